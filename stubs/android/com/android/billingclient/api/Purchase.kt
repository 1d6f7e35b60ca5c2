// Stand-in for Google Play Billing's purchase record (see PlayStoreStandIn).
package com.android.billingclient.api

class Purchase internal constructor(val products: List<String>, val purchaseToken: String) {
    var isAcknowledged = false
        internal set
}
