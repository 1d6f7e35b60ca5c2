/*
 * Bridges the billing client's setup callback to a suspended coroutine: an OK response resumes it
 * normally, and any other response code resumes it with an exception.
 */
package app.dravetia.data.repository2

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BillingSetupListener(
    private val continuation: Continuation<Unit>,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            continuation.resume(Unit)
        } else {
            continuation.resumeWithException(Exception())
        }
    }

    /**
     * Disconnects are ignored, so the continuation is resumed only from onBillingSetupFinished.
     */
    override fun onBillingServiceDisconnected() {}
}
