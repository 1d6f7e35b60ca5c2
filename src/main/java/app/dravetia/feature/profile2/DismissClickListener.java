/*
 * Closes the given bottom sheet when clicked; the picture sheet uses it for its cancel button, so
 * cancelling leaves everything unchanged.
 */
package app.dravetia.feature.profile2;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
