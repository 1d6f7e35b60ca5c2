/*
 * Wraps the Play Billing client so it can connect on demand, query product details and run a
 * purchase flow that suspends until its outcome arrives. Each public suspend method calls connect
 * first, which either reuses a ready client or builds a new one with this object as listener, then
 * suspends until BillingSetupListener resumes it. purchase launches the billing flow and waits on
 * purchaseFlow, which onPurchasesUpdated fills, so each purchase call takes the oldest queued
 * result. As a lifecycle observer, onDestroy ends a ready connection.
 */
package app.dravetia.data.repository

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.dravetia.DravetiaApplication
import app.dravetia.repository.RepositoryResponse
import app.dravetia.data.repository2.BillingSetupListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import io.sentry.Sentry
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.suspendCoroutine

class BillingRepository(
    private val application: DravetiaApplication
) : PurchasesUpdatedListener, LifecycleObserver {
    private var billingClient: BillingClient? = null
    /**
     * The channel is effectively unbounded, so trySend from the billing listener never fails for
     * lack of capacity and results wait until purchase receives them.
     */
    private val purchaseFlow = Channel<PurchaseResult>(Integer.MAX_VALUE)

    /**
     * The billing client calls this with the results of launched flows; the result is queued here,
     * not handled, so the suspended purchase call can pick it up.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        purchaseFlow.trySend(PurchaseResult(billingResult, purchases))
    }

    /**
     * A ready client is reused; otherwise the field is replaced by a new client, and the call
     * suspends until BillingSetupListener resumes the continuation, so callers only continue after
     * setup completes.
     */
    suspend fun connect() {
        if (billingClient?.isReady == true)
            return

        val billingClient = BillingClient.newBuilder(this.application)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // The client is stored before connecting, so onDestroy and later calls see it even while
        // setup is still pending.
        this.billingClient = billingClient

        suspendCoroutine<Unit> { continuation ->
            billingClient.startConnection(BillingSetupListener(continuation))
        }
    }

    /**
     * Builds one query entry per product id, all with the same type, and returns an empty response
     * when there is no client or the response code is not 0, the library's OK code.
     */
    suspend fun getProductDetails(type: String, productIds: List<String>): RepositoryResponse<List<ProductDetails>> {
        this.connect()

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                productIds.map { productId ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductType(type)
                        .setProductId(productId)
                        .build()
                }
            )
            .build()

        val productDetailsResult = this.billingClient?.queryProductDetails(queryProductDetailsParams)
        return if (productDetailsResult != null && productDetailsResult.billingResult.responseCode == 0)
            RepositoryResponse(productDetailsResult.productDetailsList)
        else
            RepositoryResponse()
    }

    suspend fun purchase(activity: Activity, productDetails: ProductDetails): Purchase? {
        this.connect()

        // For one-time products, the existing purchases are listed first, and any unacknowledged
        // ones are acknowledged before a new flow starts.
        if (productDetails.productType == BillingClient.ProductType.INAPP) {
            val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(productDetails.productType)
                .build()

            val purchaseResult = this.billingClient?.queryPurchasesAsync(queryPurchasesParams)

            purchaseResult?.purchasesList?.forEach { purchase ->
                // Only purchases that are not yet acknowledged get acknowledged
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    // acknowledgePurchase suspends, so the acknowledgements run one after another
                    // inside the forEach.
                    this@BillingRepository.billingClient?.acknowledgePurchase(acknowledgePurchaseParams)
                }
            }
        }

        // Only the first subscription offer is used; when there is none, a Sentry message is
        // recorded and an empty token is passed to the flow.
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken

        if (offerToken == null) {
            Sentry.captureMessage("Purchase missing offer token, using empty string instead!")
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken ?: "")
                        .build()
                )
            )
            .build()

        // The outcome of the flow reaches this class only through onPurchasesUpdated, not through
        // this call's return value.
        this.billingClient?.launchBillingFlow(activity, billingFlowParams)

        // Suspends until a result is queued, then returns its first purchase, or null when the
        // result carries none.
        return purchaseFlow.receive().purchases?.getOrNull(0)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (this.billingClient?.isReady == true)
            this.billingClient?.endConnection()
    }

    /**
     * Pairs the response status with the purchase list that the listener delivers.
     */
    data class PurchaseResult(
        val billingResult: BillingResult,
        val purchases: List<Purchase>?
    )
}
