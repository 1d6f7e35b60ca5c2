/*
 * Handles the keyboard action key on the profile name field: the Done action drops focus from the
 * name input, and every other action is left to the framework.
 */
package app.dravetia.feature.profile.details2;

import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.TextView;

import app.dravetia.databinding.ProfileEditBinding;
import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.profile.details.ProfileDetailsActivity;

public final class ProfileDetailsEditorActionListener implements TextView.OnEditorActionListener {
    public final ProfileDetailsActivity activity;

    public ProfileDetailsEditorActionListener(ProfileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        // Returning true consumes the Done action, so the default IME handling does not also run
        // for it.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((ProfileEditBinding) activity.getDataBinding()).nameEditText.clearFocus();
            handled = true;
        } else {
            // Returning false lets Next, Search and the rest fall through to their default
            // behaviour.
            handled = false;
        }
        return handled;
    }
}
