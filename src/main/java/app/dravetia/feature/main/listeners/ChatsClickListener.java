package app.dravetia.feature.main.listeners;

import android.content.Intent;
import android.view.View;

import app.dravetia.feature.main.MainActivity;
import app.dravetia.feature.relation.chats.ChatsActivity;

/**
 * The chat button of the main screen: opens the list of chats.
 */
public final class ChatsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ChatsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity serves as context and no extras are passed, so the chats screen opens
        // without any input.
        activity.startActivity(new Intent(activity, ChatsActivity.class));
    }
}
