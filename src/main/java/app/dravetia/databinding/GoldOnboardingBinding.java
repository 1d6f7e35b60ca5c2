/*
 * Binds a SubscriptionsViewModel to the subscription screen by observing three of its LiveData
 * fields. Each change arrives through onFieldChange as a dirty bit, and executeBindings recomputes
 * and sets only the views whose value bit, view-model bit or full-rebind bit is set. A null view
 * model clears the name, enables the button and passes null to the progress bar's visibility.
 * LiveData changes reach the binding only once a lifecycle owner is set on it.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.common.ui.ImageBindingsKt;
import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.subscriptions.SubscriptionsViewModel;
import app.dravetia.login.model.Subscription;

/**
 * Binds the Gold subscription screen (activity_subscriptions): the name of the subscription on
 * offer, the purchase button (disabled while a purchase runs) and the progress bar (loading).
 * Dirty bits: 0x1 currentSubscription, 0x2 purchaseInProgress, 0x4 loading, 0x8 viewModel, 0x10
 * full rebind.
 */
public class GoldOnboardingBinding extends OnboardingBaseBinding {

    /**
     * These views have an id but no binding expression; they fill slots 4–7 of the eight-entry
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_image_button, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.dots_indicator, 6);
        sViewsWithIds.put(R.id.description_text_view, 7);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView subscriptionNameText;
    @NonNull
    public final Button purchaseButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final DotsIndicator dotsIndicator;

    /**
     * Overwritten by the constructor's invalidateAll with 0x10, so the first pass recomputes every
     * value.
     */
    public long dirtyFlags = -1L;

    public GoldOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private GoldOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed LiveData: 0 currentSubscription, 1 purchaseInProgress, 2 loading.
        super(bindingComponent, root, 3, (TextView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Views 0–3 carry binding expressions and lose the tag mapBindings found them by; the
        // id-only views from 4 on keep theirs.
        this.rootLayout.setTag(null);
        this.subscriptionNameText = (TextView) bindings[1];
        this.subscriptionNameText.setTag(null);
        this.purchaseButton = (Button) bindings[2];
        this.purchaseButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.backButton = (ImageButton) bindings[4];
        this.viewPager = (ViewPager2) bindings[5];
        this.dotsIndicator = (DotsIndicator) bindings[6];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubscriptionsViewModel viewModel = this.viewModel;
        String subscriptionName = null;
        boolean notPurchasing = false;
        Boolean loading = null;
        // 0x19, 0x1a and 0x1c: the value's own bit, the view model or a full rebind.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<Subscription> current = viewModel != null ? viewModel.currentSubscription : null;
            // Moves slot 0's observer onto the current LiveData and drops any observer on a
            // previous view model's field; with no view model, the slot is left unobserved.
            updateLiveDataRegistration(0, current);
            Subscription subscription = current != null ? current.getValue() : null;
            subscriptionName = subscription != null ? subscription.getSkuName() : null;
        }
        // Example: purchaseInProgress set to true arrives as local field 1, bit 0x2. Since 0x2 &
        // 0x1a is non-zero while 0x2 & 0x19 and 0x2 & 0x1c are zero, only the button is updated,
        // and it is disabled.
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<Boolean> purchaseInProgress = viewModel != null ? viewModel.purchaseInProgress : null;
            updateLiveDataRegistration(1, purchaseInProgress);
            // safeUnbox turns a null value into false, so with no value yet the button ends up
            // enabled: null → false → notPurchasing true.
            notPurchasing = !safeUnbox(purchaseInProgress != null ? purchaseInProgress.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<Boolean> loadingData = viewModel != null ? viewModel.loading : null;
            updateLiveDataRegistration(2, loadingData);
            // Kept as a nullable Boolean; setVisible receives null when the view model or the
            // value is missing.
            loading = loadingData != null ? loadingData.getValue() : null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subscriptionNameText, subscriptionName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.purchaseButton.setEnabled(notPurchasing);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ImageBindingsKt.setVisible(this.progressBar, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ignores property-level changes and any slot outside 0–2; accepted slots map straight to
        // bits: 0 → 0x1, 1 → 0x2, 2 → 0x4.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (SubscriptionsViewModel) variable;
            synchronized (this) {
                // 0x8 is in all three masks, so a new view model re-registers and recomputes every
                // LiveData-backed value.
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            return true;
        }
        return false;
    }
}
