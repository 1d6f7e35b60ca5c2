/*
 * After a one-second delay, counts likes in shared preferences and requests an in-app review on
 * every tenth call, resetting the counter to 0 at that point.
 */
package app.dravetia.feature.main.listeners

import app.common.ui.InAppReviewHelper
import app.dravetia.feature.main.MainActivity

class ReviewLikedCoroutine(private val activity: MainActivity) {

    /**
     * Count the likes and ask the user for a review every 10 likes
     */
    suspend fun run() {
        kotlinx.coroutines.delay(1000)
        val reviewHelper = InAppReviewHelper(activity)
        val prefs = reviewHelper.getPreferences()

        var swipeLikes = prefs.getInt("in_app_review.swipe_likes", 0)
        // A stored 9 becomes 10 here, so reviewDue is true and 0 is written back.
        val reviewDue = ++swipeLikes > 9

        prefs.edit()
                .putInt("in_app_review.swipe_likes", if (reviewDue) 0 else swipeLikes)
                .apply()
        if (reviewDue) reviewHelper.requestReview()
    }

}
