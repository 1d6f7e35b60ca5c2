/*
 * Click handler that makes the chats screen act as if system back were pressed, by calling the
 * activity's onBackPressed.
 */
package app.dravetia.feature.relation.chats2;

import android.view.View;

import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.relation.chats.ChatsActivity;

public final class ChatsBackClickListener implements View.OnClickListener {
    public final ChatsActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public ChatsBackClickListener(ChatsActivity activity) {
        this.activity = activity;
    }
}
