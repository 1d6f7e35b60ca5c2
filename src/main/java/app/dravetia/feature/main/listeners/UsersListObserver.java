package app.dravetia.feature.main.listeners;

import androidx.lifecycle.Observer;

import app.dravetia.feature.main.MainActivity;
import app.dravetia.feature.main.welcomemessage.dialog.UserAdapter;
import app.dravetia.login.model.User;

import java.util.List;

/**
 * Puts a newly fetched deck on the card stack. A failed fetch (null) leaves the cards as they are.
 */
public final class UsersListObserver implements Observer<List<User>> {
    public final MainActivity activity;

    public UsersListObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<User> deck) {
        if (deck == null) {
            return;
        }
        UserAdapter adapter = this.activity.adapter;
        // Copied, not shared: the view model takes swiped cards off its own list.
        adapter.users.clear();
        // An empty deck leaves the stack empty; only null keeps the old cards.
        adapter.users.addAll(deck);
        // Any card may have changed, so the adapter rebinds everything rather than single
        // positions.
        adapter.notifyDataSetChanged();
    }
}
