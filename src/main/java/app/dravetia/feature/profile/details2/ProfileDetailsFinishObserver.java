/*
 * Closes the profile details screen once the observed flag becomes true.
 */
package app.dravetia.feature.profile.details2;

import android.app.Activity;

import app.dravetia.feature.profile.details.ProfileDetailsActivity;

import androidx.lifecycle.Observer;

public final class ProfileDetailsFinishObserver implements Observer {
    public final ProfileDetailsActivity activity;

    public ProfileDetailsFinishObserver(ProfileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean value = (Boolean) o;
        // Both null and false leave the screen open.
        if (Boolean.TRUE.equals(value)) {
            activity.finish();
        }
    }
}
