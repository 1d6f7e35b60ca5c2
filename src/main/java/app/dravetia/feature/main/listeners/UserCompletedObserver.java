package app.dravetia.feature.main.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.dravetia.R;
import app.dravetia.feature.instructions.InstructionsActivity;
import app.dravetia.feature.main.MainActivity;
import app.dravetia.login.model.FullUser;

/**
 * The user has just become complete (a search location saved) and can start swiping: the swipe
 * instructions open, and a user who has Gold by then is told about the welcome gift.
 */
public final class UserCompletedObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public UserCompletedObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        // Only an explicit TRUE acts. Null and FALSE, including the reset written below, are
        // ignored.
        if (Boolean.TRUE.equals(value)) {
            // Handled once: a new observer (after a configuration change) must not show it again.
            activity.getViewModel().userBecameComplete.setValue(Boolean.FALSE);
            FullUser user = activity.getViewModel().user.getValue();
            if (user != null && user.isPremium()) {
                // The gift dialog is shown before the instructions start. A missing user or one
                // without Gold gets only the instructions.
                activity.showWelcomeGiftDialog(activity.getString(R.string.app_name));
            }
            activity.startActivity(new Intent(activity, InstructionsActivity.class));
        }
    }
}
