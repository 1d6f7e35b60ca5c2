package app.dravetia.feature.profile.interests.listeners;

import android.app.Activity;

import app.dravetia.feature.profile.interests.InterestsActivity;

import e.p.u;

/**
 * Closes the interests screen only when the observed value is true.
 */
public final class InterestsFinishObserver implements u {
    public final InterestsActivity activity;

    public InterestsFinishObserver(InterestsActivity activity2) {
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
