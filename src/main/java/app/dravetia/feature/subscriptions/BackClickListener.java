/*
 * Click handler for the subscriptions screen's back control. It calls the activity's
 * onBackPressed, so it acts exactly like the system Back press.
 */
package app.dravetia.feature.subscriptions;

import android.view.View;

import app.dravetia.feature.subscriptions.SubscriptionsActivity;

import app.dravetia.feature.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {

    public final SubscriptionsActivity activity;

    public BackClickListener(SubscriptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final BaseActivity activity = this.activity;
        // This is Kotlin's null check on the captured activity, and it throws if the listener was
        // built with null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
