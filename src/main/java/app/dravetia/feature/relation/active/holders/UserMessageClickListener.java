package app.dravetia.feature.relation.active.holders;

import android.view.View;

import app.dravetia.login.model.Message;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes a tap on a status row to the holder's listener, along with the message bound at bind
 * time.
 */
public final class UserMessageClickListener implements View.OnClickListener {
    public final UserMessageHolder viewModel;
    public final Message message;

    public UserMessageClickListener(UserMessageHolder activeStatusHolder, Message message) {
        this.viewModel = activeStatusHolder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        UserMessageHolder activeStatusHolder = this.viewModel;
        Intrinsics.checkNotNullParameter(activeStatusHolder, "this$0");
        Intrinsics.checkNotNullParameter(message, "$message");
        // The same onMessageClick callback is used by all three holder types.
        activeStatusHolder.listener.onItemClick(message);
    }
}
