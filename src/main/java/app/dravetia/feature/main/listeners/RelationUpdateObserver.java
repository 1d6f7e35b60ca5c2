package app.dravetia.feature.main.listeners;

import androidx.lifecycle.Observer;

import app.dravetia.feature.main.MainActivity;

/**
 * A push changed the user's relations (a match, an invite, an ended chat): the relations and the
 * user are fetched again, which also updates the chat badge.
 */
public final class RelationUpdateObserver implements Observer<Object> {
    public final MainActivity activity;

    public RelationUpdateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object update) {
        // A null value is ignored; any non-null update refetches, whatever its content.
        if (update != null) {
            this.activity.getViewModel().updateUserState();
        }
    }
}
