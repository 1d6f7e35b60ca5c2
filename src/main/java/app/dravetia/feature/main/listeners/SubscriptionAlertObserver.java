package app.dravetia.feature.main.listeners;

import androidx.lifecycle.Observer;

import app.dravetia.R;
import app.dravetia.feature.main.MainActivity;
import app.dravetia.repository.RepositoryMessage;

/**
 * Shows the main screen's messages. The two that only Gold lifts (no likes left, a welcome message
 * without Gold) open the "become Gold" dialog; every other message is shown as it is.
 */
public final class SubscriptionAlertObserver implements Observer<RepositoryMessage> {
    public final MainActivity activity;

    public SubscriptionAlertObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(RepositoryMessage message) {
        // Null is skipped, so clearing the message shows nothing.
        if (message == null) {
            return;
        }
        Integer body = message.getMessageStringRes();
        // Matched on the body string only; either body opens the dialog, whatever the title.
        if (body != null && (body == R.string.main_subscription_expired_body
                || body == R.string.main_like_with_welcome_message_become_dravetia_gold_body)) {
            Integer title = message.getTitleStringRes();
            // A missing title falls back to the generic "become Gold" title.
            activity.showBecomeGoldDialog(title != null ? title
                    : R.string.main_like_with_welcome_message_become_dravetia_gold_become_dravetia_gold, body);
        } else {
            message.show(activity, null, R.string.general_error_message, null);
        }
    }
}
