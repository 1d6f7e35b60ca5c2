/*
 * Click handler that opens the invites screen from the chats screen. It starts InvitesActivity
 * with an explicit intent that carries no extras, so no data is passed.
 */
package app.dravetia.feature.relation.chats2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dravetia.feature.relation.chats.ChatsActivity;
import app.dravetia.feature.relation.invites.InvitesActivity;

public final class OpenInvitesClickListener implements View.OnClickListener {
    public final ChatsActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, InvitesActivity.class));
    }

    public OpenInvitesClickListener(ChatsActivity activity) {
        this.activity = activity;
    }
}
