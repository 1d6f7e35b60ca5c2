/*
 * Click handler that only dismisses the bottom sheet dialog it was built with and takes no other
 * action.
 */
package app.dravetia.feature.relation.chats2;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DialogDismissClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
