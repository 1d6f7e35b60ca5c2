/*
 * Forwards a click on a user row to the listener held by the owning view holder, passing along the
 * user that was bound when this listener was created.
 */
package app.dravetia.feature.main.welcomemessage.dialog;

import android.view.View;

import app.dravetia.login.model.User;

public final class UserClickListener implements View.OnClickListener {
    public final UserViewHolder owner;
    public final User user;

    public UserClickListener(UserViewHolder owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        owner.listener.onUserClick(user);
    }
}
