/*
 * Forwards a click to the holder's listener with the message captured at construction. The
 * listener is read from the holder at click time, so replacing it later still takes effect.
 */
package app.dravetia.feature.relation.active.holders;

import android.view.View;

import app.dravetia.login.model.Message;


public final class TargetImageClickListener implements View.OnClickListener {
    public final TargetImageMessageHolder viewModel;
    public final Message message;

    public TargetImageClickListener(TargetImageMessageHolder activeRelationHolder, Message message) {
        this.viewModel = activeRelationHolder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        viewModel.listener.onItemClick(message);
    }
}
