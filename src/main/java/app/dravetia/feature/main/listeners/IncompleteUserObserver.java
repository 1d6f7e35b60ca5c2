package app.dravetia.feature.main.listeners;

import androidx.lifecycle.Observer;

import app.dravetia.feature.main.MainActivity;
import app.dravetia.feature.main.welcomemessage.dialog.UserAdapter;
import app.dravetia.login.model.FullUser;

/**
 * Follows the signed-in user: while the user is not complete (no search location yet) there is no
 * deck to swipe, so cards left from before are taken off the stack (the binding shows the "set a
 * location" state).
 */
public final class IncompleteUserObserver implements Observer<FullUser> {
    public final MainActivity activity;

    public IncompleteUserObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(FullUser user) {
        UserAdapter adapter = this.activity.adapter;
        // A null or complete user leaves the deck alone; an already empty deck skips the redraw.
        if (user != null && !user.isComplete() && !adapter.users.isEmpty()) {
            adapter.users.clear();
            // The whole list changed, so a full refresh instead of per-item notifications.
            adapter.notifyDataSetChanged();
        }
    }
}
