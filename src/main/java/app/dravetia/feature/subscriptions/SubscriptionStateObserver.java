/*
 * Shows each message from the subscriptions view model as a dialog on the subscriptions screen. It
 * passes the general error text resource and an error dialog listener, which decides whether the
 * screen closes.
 */
package app.dravetia.feature.subscriptions;

import app.dravetia.feature.subscriptions.SubscriptionsActivity;

import app.dravetia.R;
import app.dravetia.repository.RepositoryMessage;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionStateObserver implements Observer {

    public final SubscriptionsActivity activity;

    public SubscriptionStateObserver(SubscriptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        final SubscriptionsActivity activity = this.activity;
        final RepositoryMessage result = (RepositoryMessage) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Null values are skipped, so clearing the message opens no dialog.
        if (result != null)
            result.show(activity, null, R.string.general_error_message, new ErrorDialogListener(result, activity));
    }
}
