/*
 * Reports a Google Play purchase to the backend and refreshes the current user once it is
 * accepted. store makes one verifyPurchase call per product, each with the same token, the user's
 * id, the Google Play store value and the given product type. Every rejected call is logged to
 * Sentry. The result is a failure only when no call was accepted.
 */
package app.dravetia.data.repository2

import app.dravetia.R
import app.dravetia.repository.RepositoryMessage
import app.dravetia.repository.RepositoryResponse
import app.dravetia.profile.ProductType
import app.dravetia.profile.PurchaseStore
import app.dravetia.data.remote.PurchaseApi
import com.android.billingclient.api.Purchase
import common.extensions.toRepositoryMessage
import io.sentry.Sentry

class PurchaseRepository(
    private val purchaseService: PurchaseApi,
    private val userRepository: UserRepository
) {

    /**
     * Example: for products A and B where only B is accepted, A's code and error body are logged
     * with any=true, then the user is refreshed and true is returned.
     */
    suspend fun store(purchase: Purchase, storeSource: ProductType): RepositoryResponse<Boolean> {
        try {
            val user = userRepository.currentUser()

            // The calls run one after another in product order; an exception from any of them
            // skips the remaining products and goes to the catch.
            val responses = purchase.products.map { product ->
                purchaseService.verifyPurchase(
                    user.id,
                    PurchaseStore.GOOGLE_PLAY.value,
                    storeSource.value,
                    product,
                    purchase.purchaseToken
                )
            }

            // The purchase counts as stored if at least one product was accepted
            val succeeded = responses.any { response -> response.isSuccessful() }

            responses.filter { response -> !response.isSuccessful() }.forEach { response ->
                Sentry.captureMessage(
                    "Store purchase error (any=$succeeded): ${response.code()} - ${response.errorBody()?.string()}"
                )
            }

            if (!succeeded) {
                // With every call rejected, the message comes from the first product's response.
                // If purchase.products is empty, succeeded is false and first() throws, which
                // leads to the catch's blocking message.
                return RepositoryResponse(
                    responses.first().toRepositoryMessage(
                        R.string.purchase_store_failed,
                        isError = true
                    )
                )
            }

            userRepository.current()
        } catch (exception: Exception) {
            // Any exception, including one from the refresh, reports a blocking failure instead of
            // true.
            return RepositoryResponse(
                RepositoryMessage(
                    messageStringRes = R.string.purchase_store_failed,
                    blocking = true
                )
            )
        }

        return RepositoryResponse(true)
    }
}
