/*
 * Starts the Play in-app review flow from an activity: a review request is made first, and only
 * when it succeeds is the returned info used to launch the review.
 */
package app.common.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Helper class for launching [com.google.android.play.core.review.ReviewManager].
 *
 * @param activity the [AppCompatActivity].
 */
class InAppReviewHelper(val activity: AppCompatActivity) {

    /**
     * Opens the private preferences file named after the package.
     */
    fun getPreferences(): SharedPreferences =
        activity.getSharedPreferences("${activity.packageName}_preferences", Context.MODE_PRIVATE)

    /**
     * Requests an in-app review.
     */
    fun requestReview() {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
            }
        }
    }
}
