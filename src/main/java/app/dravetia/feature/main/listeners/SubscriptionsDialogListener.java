package app.dravetia.feature.main.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.dravetia.feature.main.MainActivity;
import app.dravetia.feature.subscriptions.SubscriptionsActivity;

/**
 * Positive button of the "become Gold" dialog: closes the dialog and opens the subscriptions screen.
 */
public final class SubscriptionsDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public SubscriptionsDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is closed first, so it is no longer showing when the user comes back from the
        // subscriptions screen.
        dialogInterface.dismiss();
        activity.startActivity(new Intent(activity, SubscriptionsActivity.class));
    }
}
