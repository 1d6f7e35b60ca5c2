// Stand-in for the Play Store behind Google Play Billing: it sells the app's Gold subscription and
// keeps the purchases of this process. A purchase flow completes only after a test has called
// approveNextPurchase(); otherwise the user is taken to have cancelled, as one who doesn't pay.
package com.android.billingclient.api

import java.util.UUID

object PlayStoreStandIn {
    private val catalogue = listOf(ProductDetails("dravetia_gold", BillingClient.ProductType.SUBS,
        listOf(ProductDetails.SubscriptionOfferDetails("gold-monthly"))))
    private val purchases = mutableListOf<Purchase>()
    private var approved = false

    fun approveNextPurchase() {
        approved = true
    }

    internal fun product(productId: String, type: String) = catalogue.find { it.productId == productId && it.productType == type }

    @Synchronized
    internal fun buy(productIds: List<String>): Purchase? {
        if (!approved || productIds.isEmpty()) return null
        approved = false
        return Purchase(productIds, "purchase-" + UUID.randomUUID()).also { purchases += it }
    }

    internal fun purchases(type: String) = purchases.filter { p -> p.products.any { product(it, type) != null } }

    internal fun acknowledge(purchaseToken: String) {
        purchases.find { it.purchaseToken == purchaseToken }?.isAcknowledged = true
    }
}
