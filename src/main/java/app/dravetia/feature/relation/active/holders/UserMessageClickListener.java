package app.dravetia.feature.relation.active.holders;

import android.view.View;

import app.dravetia.login.model.Message;


/**
 * Passes a tap on a status row to the holder's listener, along with the message bound at bind
 * time.
 */
public final class UserMessageClickListener implements View.OnClickListener {
    public final UserMessageHolder viewModel;
    public final Message message;

    /**
     * Built for each bind. The message is final, so a recycled status row needs a new listener to
     * report its current message.
     */
    public UserMessageClickListener(UserMessageHolder activeStatusHolder, Message message) {
        this.viewModel = activeStatusHolder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        // The same onMessageClick callback is used by all three holder types.
        viewModel.listener.onItemClick(message);
    }
}
