/*
 * Closes the bottom sheet it was built with when clicked. It is used as the cancel action of the
 * relation sheet.
 */
package app.dravetia.feature.relation.chat2;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.dravetia.feature.relation.chat.ChatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;


public final class DismissDialogClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissDialogClickListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // The BottomSheetDialog is handled through its AppCompatDialog supertype; the dismiss call
        // is the same either way.
        AppCompatDialog appCompatDialog = this.dialog;
        appCompatDialog.dismiss();
    }
}
