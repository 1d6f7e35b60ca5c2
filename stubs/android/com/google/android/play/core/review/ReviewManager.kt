// Stand-in for Google Play's in-app review (ReviewManagerFactory, ReviewManager, ReviewInfo), which
// needs the Play Store: the request is always granted and a launched flow completes at once, as when
// the user closes the review card. It keeps which activities launched a flow (launched) for a run to
// read. Only the members the app calls are here.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ReviewInfo internal constructor()

object ReviewManager {
    /** The activity of each review flow launched in this process, in order. */
    val launched = mutableListOf<Class<out Activity>>()

    fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(ReviewInfo())

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> {
        launched += activity.javaClass
        return Tasks.forResult(null)
    }
}

object ReviewManagerFactory {
    fun create(context: Context) = ReviewManager
}
