/*
 * Starts InvitesActivity from the chats screen with an explicit intent and no extras. It performs
 * the same action as OpenInvitesClickListener but is a separate listener instance.
 */
package app.dravetia.feature.relation.chats2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dravetia.feature.relation.chats.ChatsActivity;
import app.dravetia.feature.relation.invites.InvitesActivity;

public final class OpenInvitesMenuClickListener implements View.OnClickListener {
    public final ChatsActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, InvitesActivity.class));
    }

    public OpenInvitesMenuClickListener(ChatsActivity activity) {
        this.activity = activity;
    }
}
