package app.dravetia.feature.profile.details2;

import android.view.KeyEvent;
import android.widget.TextView;

import app.dravetia.databinding.ProfileEditBinding;
import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.profile.details.ProfileDetailsActivity;

/**
 * Drops focus from the name field when the keyboard's done action fires.
 */
public final class ProfileDetailsEditorActionListener implements TextView.OnEditorActionListener {
    public final ProfileDetailsActivity activity;

    public ProfileDetailsEditorActionListener(ProfileDetailsActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        BaseActivity activity = this.activity;
        boolean handled;
        // 6 is the "done" IME action.
        if (actionId == 6) {
            ((ProfileEditBinding) activity.getDataBinding()).nameEditText.clearFocus();
            handled = true;
        } else {
            handled = false;
        }
        // Returning false for other actions lets the default handling run.
        return handled;
    }
}
