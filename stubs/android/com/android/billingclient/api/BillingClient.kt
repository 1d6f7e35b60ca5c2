// Stand-in for Google Play Billing's client, which needs the Play Store. It talks to
// PlayStoreStandIn, a store that answers as it does for a user who has not paid: a purchase flow
// ends cancelled unless a test has approved the next purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingResult(val responseCode: Int)

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    var isReady = false
        private set

    /**
     * The setup callback comes at once on the calling thread with OK, and isReady is already true.
     * The library instead connects to the Play Store service first and reports the result later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val purchase = PlayStoreStandIn.buy(params.productDetailsParamsList.map { it.productDetails.productId })
        activity.runOnUiThread {
            if (purchase == null) listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            else listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
        }
        return BillingResult(BillingResponseCode.OK)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        /**
         * Ignored here, and build() does not require it, whereas the library's build() rejects a
         * client for which pending purchases were not enabled.
         */
        fun enablePendingPurchases() = this

        fun build() = BillingClient(listener ?: error("a PurchasesUpdatedListener is needed"))
    }

    object ProductType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val found = params.products.mapNotNull { PlayStoreStandIn.product(it.productId, it.productType) }
    return ProductDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), found)
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams) =
    PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK), PlayStoreStandIn.purchases(params.productType))

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    PlayStoreStandIn.acknowledge(params.purchaseToken)
    return BillingResult(BillingClient.BillingResponseCode.OK)
}
