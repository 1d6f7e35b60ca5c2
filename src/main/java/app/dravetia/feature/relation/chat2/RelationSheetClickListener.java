/*
 * Opens a bottom sheet of actions for the current relation. The sheet shows the relation's user
 * and wires terminate, report and cancel buttons. Terminate and report launch their work through
 * the view model and then dismiss the sheet. Cancel only dismisses it.
 */
package app.dravetia.feature.relation.chat2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.dravetia.R;
import app.dravetia.login.model.Relation;
import app.dravetia.databinding.RelationDialogBinding;
import app.dravetia.feature.relation.chat.ChatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RelationSheetClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public RelationSheetClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Relation relation = ((ChatViewModel) activity.getViewModel()).relationState.getValue();
        // Without a current relation no sheet is built, so the click does nothing.
        if (relation != null) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            // The binding is inflated without a parent and is not attached; its root becomes the
            // dialog's content further down.
            RelationDialogBinding inflate = (RelationDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_terminate_relation, null, false, null);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
            // The sheet's layout binds the relation's user as its data.
            inflate.setData(relation.getUser());
            // The terminate button runs ChatTerminateClickListener, which starts
            // TerminateCoroutine. The report button below runs ChatReportClickListener, which
            // starts ReportCoroutine.
            inflate.terminateButton.setOnClickListener(new ChatTerminateClickListener(activity, relation, bottomSheetDialog));
            inflate.reportButton.setOnClickListener(new ChatReportClickListener(activity, relation, bottomSheetDialog));
            // All three listeners share the one dialog instance, which is how each of them can
            // close the sheet.
            inflate.cancelButton.setOnClickListener(new DismissDialogClickListener(bottomSheetDialog));
            // Content must be set before show, otherwise the sheet appears empty.
            bottomSheetDialog.setContentView(inflate.getRoot());
            bottomSheetDialog.show();
        }
    }
}
