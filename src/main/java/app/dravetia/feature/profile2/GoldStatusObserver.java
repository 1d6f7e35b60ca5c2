/*
 * Updates the subscription row of the settings content whenever the observed full user changes. A
 * premium user gets the label with an added suffix, the yellow colour and the extra bold font. Any
 * other user gets the plain label in the accent colour and the semi bold font. In both branches
 * the label is "Gold" only when the user has a subscription.
 */
package app.dravetia.feature.profile2;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import app.dravetia.R;
import app.dravetia.databinding.ContentSettingsBinding;
import app.dravetia.databinding.TextBinding2;
import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.profile.ProfileActivity;
import app.dravetia.login.model.FullUser;
import app.dravetia.login.model.Subscription;

public final class GoldStatusObserver implements Observer {
    public final ProfileActivity activity;

    public GoldStatusObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // The observed value must not be null, since isPremium is called on it straight away.
        FullUser fullUser = (FullUser) o;
        boolean premium = fullUser.isPremium();
        String name = null;
        if (premium) {
            TextBinding2 subscriptionBinding = ((ContentSettingsBinding) activity.getDataBinding()).subscriptionRow;
            Subscription subscription = fullUser.getSubscription();
            if (subscription != null) {
                subscription.getSku();
                name = "Gold";
            }
            // The premium label is the name followed by a space and a fixed suffix.
            subscriptionBinding.setSecondaryText(name + " \ud83d\udc51");
            ((ContentSettingsBinding) activity.getDataBinding()).subscriptionRow.secondaryTextView
                    .setTextColor(ContextCompat.getColor(activity, R.color.colorYellow));
            ((ContentSettingsBinding) activity.getDataBinding()).subscriptionRow.secondaryTextView
                    .setTypeface(ResourcesCompat.getFont(activity, R.font.mulish_extra_bold));
        } else {
            TextBinding2 subscriptionBinding = ((ContentSettingsBinding) activity.getDataBinding()).subscriptionRow;
            Subscription subscription = fullUser.getSubscription();
            if (subscription != null) {
                subscription.getSku();
                name = "Gold";
            }
            // Colour and font are set in both branches, because a row first shown as premium has
            // to be restyled when the status drops back.
            subscriptionBinding.setSecondaryText(name);
            ((ContentSettingsBinding) activity.getDataBinding()).subscriptionRow.secondaryTextView
                    .setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            ((ContentSettingsBinding) activity.getDataBinding()).subscriptionRow.secondaryTextView
                    .setTypeface(ResourcesCompat.getFont(activity, R.font.mulish_semi_bold));
        }
    }
}
