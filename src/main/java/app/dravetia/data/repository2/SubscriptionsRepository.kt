/*
 * Loads the subscription list from the server, then attaches to each item its store product
 * details, queried from the billing repository as subscription-type products. The server call must
 * succeed first, because its SKU values are the product IDs sent to billing.
 */
package app.dravetia.data.repository2

import app.dravetia.R
import app.dravetia.repository.RepositoryMessage
import app.dravetia.repository.RepositoryResponse
import app.dravetia.login.model.Subscription
import app.dravetia.data.repository.BillingRepository
import app.dravetia.data.remote.SubscriptionApi
import app.dravetia.util.toFailureMessage
import com.android.billingclient.api.BillingClient

class SubscriptionsRepository(
    private val subscriptionService: SubscriptionApi,
    private val billingRepository: BillingRepository,
) {
    suspend fun all(): RepositoryResponse<List<Subscription>> {
        try {
            val response = subscriptionService.getSubscriptions()

            val subscriptions = response.body()

            // A successful response with a null body also counts as a failure, since there is
            // nothing to match.
            if (!response.isSuccessful || subscriptions == null) {
                return RepositoryResponse(
                    message = response.toFailureMessage(R.string.subscriptions_all_failed, logToCrashlytics = true),
                )
            }

            val productDetails = billingRepository.getProductDetails(
                BillingClient.ProductType.SUBS,
                productIds = subscriptions.map { it.sku.value },
            )

            // Matching is by product ID equal to the SKU value; when billing returns no data or no
            // match, productDetails is set to null and the list is still returned.
            subscriptions.forEach { subscription ->
                subscription.productDetails = productDetails.data
                    ?.find { it.productId == subscription.sku.value }
            }

            return RepositoryResponse(data = subscriptions)
        } catch (e: Exception) {
            return RepositoryResponse(
                message = RepositoryMessage(messageStringRes = R.string.subscriptions_all_failed),
            )
        }
    }
}
