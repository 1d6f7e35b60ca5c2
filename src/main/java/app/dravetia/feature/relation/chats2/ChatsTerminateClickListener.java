/*
 * Click handler for the terminate option in a relation's bottom sheet. It passes the captured
 * relation to the chats view model's terminate, then dismisses the sheet.
 */
package app.dravetia.feature.relation.chats2;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.dravetia.login.model.Relation;
import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.relation.chats.ChatsActivity;

public final class ChatsTerminateClickListener implements View.OnClickListener {
    public final ChatsActivity activity;
    public final Relation relation;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        // The cast assumes the activity's view model is a ChatsViewModel. Any other type throws
        // ClassCastException on click.
        ChatsViewModel viewModel = (ChatsViewModel) activity.getViewModel();
        viewModel.terminate(relation);
        dialog.dismiss();
    }

    public ChatsTerminateClickListener(ChatsActivity activity, Relation relation, BottomSheetDialog dialog) {
        this.activity = activity;
        this.relation = relation;
        this.dialog = dialog;
    }
}
