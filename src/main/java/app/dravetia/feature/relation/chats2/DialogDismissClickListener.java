package app.dravetia.feature.relation.chats2;

import android.view.View;

/**
 * Closes the given dialog when its cancel or close view is tapped, with no other side effect.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final g.e.a.d.g.d_2 dialog;

    @Override
    public final void onClick(View view) {
        e.b.c.p dialog = this.dialog;
        dialog.dismiss();
    }

    public DialogDismissClickListener(g.e.a.d.g.d_2 dialog) {
        this.dialog = dialog;
    }
}
