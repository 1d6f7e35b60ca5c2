/*
 * Handles the logout button on the unlock screen. It first hides the soft keyboard from the root
 * view's window, then builds a confirmation dialog. The positive button runs
 * UnlockExitClickListener, which performs the actual logout; the cancel button has no listener
 * attached.
 */
package app.authentication.unlock;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dravetia.R;
import app.dravetia.databinding.CodeEntryBinding2;
import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity;

import app.common.ui.AlertDialogBuilder;

public final class UnlockLogoutClickListener implements View.OnClickListener {

    public final UnlockAccessCodeActivity activity;

    public UnlockLogoutClickListener(UnlockAccessCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Hide the keyboard before showing the dialog
        View root = activity.getDataBinding().getRoot();
        Object systemService = root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager inputMethodManager = null;
        // A null or unexpected system service leaves the manager null, and the keyboard step is
        // skipped instead of failing.
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        }

        if (inputMethodManager != null) {
            // The root view's window token hides the keyboard for the whole window, whichever
            // field held focus.
            inputMethodManager.hideSoftInputFromWindow(root.getWindowToken(), 0);
        }

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.setTitle(R.string.general_logout_title);
        dialogBuilder.setMessage(R.string.general_logout_body);
        // The logout title string is reused as the confirm button label.
        dialogBuilder.setPositiveButton(R.string.general_logout_title,
            new UnlockExitClickListener(activity));
        dialogBuilder.setNegativeButton(R.string.general_cancel);
        dialogBuilder.show();
    }
}
