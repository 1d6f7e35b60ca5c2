package app.dravetia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.subscriptions.SubscriptionsViewModel;

/**
 * Base for the Gold subscription screen (activity_subscriptions): the Play Store management text,
 * which PlayStoreTextObserver fills in, and the SubscriptionsViewModel, which the subclass takes
 * through setVariable.
 */
public abstract class OnboardingBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionText;

    /**
     * Null until the subclass's setVariable receives it.
     */
    @Nullable
    public SubscriptionsViewModel viewModel;

    public OnboardingBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        // The subclass supplies this view from its own mapped slots.
        this.descriptionText = descriptionText;
    }
}
