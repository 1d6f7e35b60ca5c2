/*
 * Keeps the subscriptions screen's description in step with the observed user. When the user has a
 * subscription with an expiry date, the text says to manage it in the Play Store and shows that
 * date as text.
 */
package app.dravetia.feature.subscriptions;

import android.widget.TextView;

import app.dravetia.R;
import app.dravetia.feature.subscriptions.SubscriptionsActivity;

import app.dravetia.login.model.FullUser;
import app.dravetia.login.model.Subscription;
import app.dravetia.databinding.OnboardingBaseBinding;

import androidx.lifecycle.Observer;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import common.extensions.DateTexts;

public final class PlayStoreTextObserver implements Observer {

    public final SubscriptionsActivity activity;

    public PlayStoreTextObserver(SubscriptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        final SubscriptionsActivity activity = this.activity;
        final FullUser user = (FullUser) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final TextView descriptionText = ((OnboardingBaseBinding) activity.getDataBinding()).descriptionText;
        final Subscription subscription = user.getSubscription();
        // Text starts as null, so a missing subscription or expiry date clears the description
        // instead of leaving the text from an earlier user value.
        String text = null;
        if (subscription != null) {
            final Date expiresAt = subscription.getExpiresAt();
            if (expiresAt != null)
                text = activity.getString(R.string.subscriptions_manage_in_play_store, DateTexts.toDateText(expiresAt));
        }
        descriptionText.setText(text);
    }
}
