package app.dravetia.feature.relation.chats2;

import android.view.View;

import app.dravetia.login.model.Relation;
import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.relation.chats.ChatsActivity;

/**
 * Confirm button of the terminate dialog. It launches the terminate job in the view model's scope
 * and then closes the dialog.
 */
public final class RejectRelationClickListener implements View.OnClickListener {
    public final ChatsActivity activity;
    public final Relation relation;
    public final g.e.a.d.g.d_2 dialog;

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        Relation relation = this.relation;
        e.b.c.p dialog = this.dialog;

        ChatsViewModel viewModel = (ChatsViewModel) activity.getViewModel();
        // The dialog is dismissed right after the launch, without waiting for the job to finish.
        g.h.a.a.i_2.S(e.m.a.h(viewModel), null, null, new TerminateChatCoroutine(viewModel, relation, null), 3, null);
        dialog.dismiss();
    }

    public RejectRelationClickListener(ChatsActivity activity, Relation relation, g.e.a.d.g.d_2 dialog) {
        this.activity = activity;
        this.relation = relation;
        this.dialog = dialog;
    }
}
