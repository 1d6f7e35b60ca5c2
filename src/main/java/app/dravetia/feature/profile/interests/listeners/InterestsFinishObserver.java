/*
 * Closes the interests screen once the observed flag becomes true. Null and false are ignored.
 */
package app.dravetia.feature.profile.interests.listeners;

import android.app.Activity;

import app.dravetia.feature.profile.interests.InterestsActivity;

import androidx.lifecycle.Observer;

public final class InterestsFinishObserver implements Observer {
    public final InterestsActivity activity;

    public InterestsFinishObserver(InterestsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean value = (Boolean) o;
        if (Boolean.TRUE.equals(value)) {
            activity.finish();
        }
    }
}
