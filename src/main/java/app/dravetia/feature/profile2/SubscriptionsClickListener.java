/*
 * Opens the subscriptions screen from the profile screen when clicked; this is the same screen
 * that the positive button of the maximum pictures alert opens.
 */
package app.dravetia.feature.profile2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dravetia.feature.profile.ProfileActivity;
import app.dravetia.feature.subscriptions.SubscriptionsActivity;


public final class SubscriptionsClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public SubscriptionsClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SubscriptionsActivity.class));
    }
}
