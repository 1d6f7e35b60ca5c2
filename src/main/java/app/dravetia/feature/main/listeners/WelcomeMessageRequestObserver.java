package app.dravetia.feature.main.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.dravetia.feature.main.MainActivity;
import app.dravetia.feature.main.welcomemessage.WelcomeMessageActivity;
import app.dravetia.login.model.User;

/**
 * A like with a welcome message waits for the message: the composer opens for the profile, and its
 * result (request code 1001) goes back to the waiting like through MainActivity.onActivityResult.
 */
public final class WelcomeMessageRequestObserver implements Observer<User> {
    public final MainActivity activity;

    public WelcomeMessageRequestObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(User user) {
        // Null is the cleared state, so only a waiting profile opens the composer.
        if (user != null) {
            // Handled once: a new observer (after a configuration change) must not open it again.
            activity.getViewModel().pendingLike.setValue(null);
            Intent intent = new Intent(activity, WelcomeMessageActivity.class);
            // The profile goes in under the key "user", and the composer has to read it with that
            // same key.
            intent.putExtra("user", user);
            // 1001: welcome message request
            activity.startActivityForResult(intent, 1001);
        }
    }
}
