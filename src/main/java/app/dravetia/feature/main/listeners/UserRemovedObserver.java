package app.dravetia.feature.main.listeners;

import androidx.lifecycle.Observer;

import app.dravetia.feature.main.MainActivity;
import app.dravetia.feature.main.welcomemessage.dialog.UserAdapter;
import app.dravetia.login.model.User;

/**
 * A profile that must leave the deck: its card is taken off the stack and out of the view model's
 * deck.
 */
public final class UserRemovedObserver implements Observer<User> {
    public final MainActivity activity;

    public UserRemovedObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(User user) {
        if (user == null) {
            return;
        }
        UserAdapter adapter = activity.adapter;
        // indexOf relies on User.equals. A profile not on the stack (-1) is skipped there but is
        // still taken out of the deck below.
        int index = adapter.users.indexOf(user);
        if (index >= 0) {
            adapter.users.remove(index);
            // Only the removed position is reported to the adapter, not a full data change.
            adapter.notifyItemRemoved(index);
        }
        java.util.List<User> deck = activity.getViewModel().deck.getValue();
        if (deck != null) {
            deck.remove(user);
        }
    }
}
