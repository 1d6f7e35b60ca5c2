/*
 * Sends a click on the chat screen's back control to the activity's onBackPressed, so that control
 * takes the same path as the system back action.
 */
package app.dravetia.feature.relation.chat2;

import android.view.View;

import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.relation.chat.ChatActivity;


public final class BackClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public BackClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
