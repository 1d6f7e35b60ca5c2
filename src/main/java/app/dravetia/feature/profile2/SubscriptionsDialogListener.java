/*
 * Dialog button listener that opens the subscriptions screen. The picture limit alert uses it for
 * its positive button, and it ignores which dialog and which button fired.
 */
package app.dravetia.feature.profile2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.dravetia.feature.profile.ProfileActivity;
import app.dravetia.feature.subscriptions.SubscriptionsActivity;


public final class SubscriptionsDialogListener implements DialogInterface.OnClickListener {
    public final ProfileActivity activity;

    public SubscriptionsDialogListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent(activity, SubscriptionsActivity.class));
    }
}
