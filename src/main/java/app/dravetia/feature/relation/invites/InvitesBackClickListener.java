/*
 * Click handler that makes the invites screen act as if system back were pressed, by calling the
 * activity's onBackPressed.
 */
package app.dravetia.feature.relation.invites;

import android.view.View;

import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.relation.invites.InvitesActivity;

public final class InvitesBackClickListener implements View.OnClickListener {
    public final InvitesActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public InvitesBackClickListener(InvitesActivity activity) {
        this.activity = activity;
    }
}
