/*
 * Opens the profile screen for the user of the chat's current relation. The relation is read from
 * the view model when the click happens.
 */
package app.dravetia.feature.relation.chat2;

import android.content.Intent;
import android.view.View;

import app.dravetia.login.model.Relation;
import app.dravetia.login.model.User;
import app.dravetia.feature.relation.chat.ChatActivity;
import app.dravetia.feature.user.UserActivity;


public final class OpenProfileClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public OpenProfileClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Relation value = ((ChatViewModel) activity.getViewModel()).relationState.getValue();
        // With no relation loaded, or none carrying a user, the click does nothing.
        User user = value == null ? null : value.getUser();
        if (user != null) {
            Intent intent = new Intent(activity, UserActivity.class);
            // The user travels as an intent extra under the key "user"; the receiving screen has
            // to read that same key.
            intent.putExtra("user", user);
            activity.startActivity(intent);
        }
    }
}
