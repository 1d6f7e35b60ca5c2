/*
 * Starts a Play billing purchase for the subscription currently selected in the subscriptions view
 * model. The click does nothing when no subscription is selected or the selected one has no
 * product details, so that value must be loaded first. Otherwise it raises the
 * purchase-in-progress flag and asks the view model to run the purchase against this activity.
 */
package app.dravetia.feature.subscriptions;

import android.view.View;

import app.dravetia.feature.subscriptions.SubscriptionsActivity;

import app.dravetia.login.model.Subscription;
import app.dravetia.feature.base.BaseActivity;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseClickListener implements View.OnClickListener {

    public final SubscriptionsActivity activity;

    public PurchaseClickListener(SubscriptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final Subscription current = ((SubscriptionsViewModel) activity.getViewModel()).currentSubscription.getValue();
        ProductDetails productDetails;
        if (current == null) productDetails = null;
        else productDetails = current.getProductDetails();
        if (productDetails != null) {
            final SubscriptionsViewModel subscriptionsViewModel = (SubscriptionsViewModel) activity.getViewModel();
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(productDetails, "productDetails");
            // The flag is set before purchase is called, so it is already true as the flow begins.
            subscriptionsViewModel.purchaseInProgress.setValue(Boolean.TRUE);
            // Start the purchase flow in the view model's scope
            subscriptionsViewModel.purchase(activity, productDetails);
        }
    }
}
