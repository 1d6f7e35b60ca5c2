/*
 * Handles the reset button on the unlock screen. It hides the soft keyboard from the root view's
 * window, then shows a confirmation dialog. Only the positive button triggers the reset, through
 * UnlockResetConfirmListener; the cancel button has no listener attached.
 */
package app.authentication.unlock;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dravetia.R;
import app.dravetia.databinding.CodeEntryBinding2;
import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity;

import app.common.ui.AlertDialogBuilder;

public final class UnlockResetClickListener implements View.OnClickListener {

    public final UnlockAccessCodeActivity activity;

    public UnlockResetClickListener(UnlockAccessCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Hide the keyboard before showing the dialog
        View root = activity.getDataBinding().getRoot();
        Object systemService = root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager inputMethodManager = null;
        // If the service is missing or of another type, the manager stays null and hiding is
        // skipped.
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        }

        if (inputMethodManager != null) {
            // The root's window token is used, so focus on any particular field is not required.
            inputMethodManager.hideSoftInputFromWindow(root.getWindowToken(), 0);
        }

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.setTitle(R.string.access_code_unlock_reset_title);
        dialogBuilder.setMessage(R.string.access_code_unlock_reset_body);
        // The reset only starts from this confirm button, never from the first click itself.
        dialogBuilder.setPositiveButton(R.string.general_reset,
            new UnlockResetConfirmListener(activity));
        dialogBuilder.setNegativeButton(R.string.general_cancel);
        dialogBuilder.show();
    }
}
