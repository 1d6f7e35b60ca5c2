/*
 * Hides the soft keyboard whenever the observed value changes, whatever the new value is, using
 * the window token of the profile edit layout's root view.
 */
package app.dravetia.feature.profile.details2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dravetia.databinding.ProfileEditBinding;
import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.profile.details.ProfileDetailsActivity;

import androidx.lifecycle.Observer;

public final class ProfileDetailsKeyboardHideObserver implements Observer {
    public final ProfileDetailsActivity activity;

    public ProfileDetailsKeyboardHideObserver(ProfileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        View root = ((ProfileEditBinding) activity.getDataBinding()).getRoot();
        Object systemService = root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager manager;
        // The instanceof test also covers a null service, so the keyboard is simply left alone if
        // no input method manager is available.
        if (systemService instanceof InputMethodManager) {
            manager = (InputMethodManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            // Flags 0 hides the keyboard unconditionally, whether it was shown implicitly or
            // explicitly.
            manager.hideSoftInputFromWindow(root.getWindowToken(), 0);
        }
    }
}
