// Stand-in for Google Play Billing, which needs the Play Store: the products that the stand-in
// store (PlayStoreStandIn) sells. Only what the app calls is here.
package com.android.billingclient.api

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class SubscriptionOfferDetails internal constructor(val offerToken: String)
}
