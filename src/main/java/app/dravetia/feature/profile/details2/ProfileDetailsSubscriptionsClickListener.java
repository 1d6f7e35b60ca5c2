/*
 * Opens the subscriptions screen from a dialog button on the profile details screen, ignoring
 * which button was pressed.
 */
package app.dravetia.feature.profile.details2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.dravetia.feature.profile.details.ProfileDetailsActivity;
import app.dravetia.feature.subscriptions.SubscriptionsActivity;


public final class ProfileDetailsSubscriptionsClickListener implements DialogInterface.OnClickListener {
    public final ProfileDetailsActivity activity;

    public ProfileDetailsSubscriptionsClickListener(ProfileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.startActivity(new Intent(activity, SubscriptionsActivity.class));
    }
}
