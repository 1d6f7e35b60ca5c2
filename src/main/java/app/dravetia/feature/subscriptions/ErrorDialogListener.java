/*
 * Button handler for the error dialog on the subscriptions screen. It closes the screen only when
 * the shown message is the all-subscriptions-failed text, and it leaves the screen open for any
 * other message.
 */
package app.dravetia.feature.subscriptions;

import android.app.Activity;
import android.content.DialogInterface;

import app.dravetia.R;
import app.dravetia.feature.subscriptions.SubscriptionsActivity;

import app.dravetia.repository.RepositoryMessage;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogListener implements DialogInterface.OnClickListener {

    public final RepositoryMessage result;
    public final SubscriptionsActivity activity;

    public ErrorDialogListener(RepositoryMessage result, SubscriptionsActivity activity) {
        this.result = result;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final RepositoryMessage result = this.result;
        final Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A message may carry no string resource. A null id fails the first test, so the screen
        // stays open.
        final Integer num = result.getMessageStringRes();
        // Nothing to show when every subscription failed to load
        if (num != null && num == R.string.subscriptions_all_failed)
            activity.finish();
    }
}
