package app.dravetia.feature.relation.active.holders;

import android.view.View;

import app.dravetia.login.model.Message;


/**
 * Passes a tap on a user row to the holder's listener, along with the message bound at bind time.
 */
public final class UserImageClickListener implements View.OnClickListener {
    public final UserImageMessageHolder viewModel;
    public final Message message;

    /**
     * Keeps the holder rather than its listener, so the listener is read from the holder on every
     * tap.
     */
    public UserImageClickListener(UserImageMessageHolder activeUserHolder, Message message) {
        this.viewModel = activeUserHolder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        // Rebinding must replace this listener, or an old message is reported.
        viewModel.listener.onItemClick(message);
    }
}
