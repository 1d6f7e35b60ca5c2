package app.dravetia.feature.relation.active.holders;

import android.view.View;

import app.dravetia.login.model.Message;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes a tap on a user row to the holder's listener, along with the message bound at bind time.
 */
public final class UserImageClickListener implements View.OnClickListener {
    public final UserImageMessageHolder viewModel;
    public final Message message;

    public UserImageClickListener(UserImageMessageHolder activeUserHolder, Message message) {
        this.viewModel = activeUserHolder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        UserImageMessageHolder activeUserHolder = this.viewModel;
        Intrinsics.checkNotNullParameter(activeUserHolder, "this$0");
        Intrinsics.checkNotNullParameter(message, "$message");
        // Rebinding must replace this listener, or an old message is reported.
        activeUserHolder.listener.onItemClick(message);
    }
}
