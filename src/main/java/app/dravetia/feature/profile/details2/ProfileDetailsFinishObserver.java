package app.dravetia.feature.profile.details2;

import android.app.Activity;

import app.dravetia.feature.profile.details.ProfileDetailsActivity;

import e.p.u;

/**
 * Closes the screen only on a true value; false or null leaves it open.
 */
public final class ProfileDetailsFinishObserver implements u {
    public final ProfileDetailsActivity activity;

    public ProfileDetailsFinishObserver(ProfileDetailsActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void d(Object o) {
        Activity activity = this.activity;
        Boolean value = (Boolean) o;
        if (Boolean.TRUE.equals(value)) {
            activity.finish();
        }
    }
}
