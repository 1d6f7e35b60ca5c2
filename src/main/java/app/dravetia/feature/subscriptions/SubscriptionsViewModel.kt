/*
 * Drives a subscriptions screen. On creation it posts the user, reloads it, and looks up the GOLD
 * subscription, reporting a failed lookup through the inherited error value. purchase runs the
 * billing flow, stores a completed purchase as a subscription, reloads the user and logs an
 * analytics event. It then posts a blocking success or failure message.
 */
package app.dravetia.feature.subscriptions

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.dravetia.R
import app.dravetia.repository.RepositoryMessage
import app.dravetia.login.model.FullUser
import app.dravetia.login.model.Subscription
import app.dravetia.login.model.AnalyticsEvent
import app.dravetia.profile.ProductType
import app.dravetia.profile.SubscriptionTier
import app.dravetia.data.repository.BillingRepository
import app.dravetia.data.repository2.EventLogRepository
import app.dravetia.data.repository2.PurchaseRepository
import app.dravetia.data.repository2.SubscriptionsRepository
import app.dravetia.data.repository2.UserRepository
import app.dravetia.feature.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.launch

class SubscriptionsViewModel(
    private val userRepository: UserRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val billingRepository: BillingRepository,
    private val purchaseRepository: PurchaseRepository,
    private val eventLogRepository: EventLogRepository
) :
    BaseViewModel() {
    val user = MutableLiveData<FullUser>()
    @JvmField val purchaseInProgress = MutableLiveData<Boolean>()
    @JvmField val currentSubscription = MutableLiveData<Subscription>()

    init {
        // refresh never touches loading, so loading covers only the subscription lookup below.
        refresh()

        loading.value = true
        viewModelScope.launch {
            val result = subscriptionsRepository.all()
            if (result.isSuccess) {
                // Takes the first entry whose sku is GOLD, so with SILVER then GOLD it posts the
                // GOLD one; no match or null data posts null.
                currentSubscription.value = result.data?.firstOrNull { it.sku == SubscriptionTier.GOLD }
            } else {
                error.value = result.message
            }
            loading.value = false
        }

    }

    fun refresh() {
        // Posts the user the repository already holds at once, then again after current()
        // finishes, so observers may see two values.
        user.value = userRepository.currentUser()
        viewModelScope.launch {
            userRepository.current()
            user.value = userRepository.currentUser()
        }
    }

    fun purchase(activity: Activity, plan: ProductDetails) {
        viewModelScope.launch {
            // A null purchase skips storing and messaging; only the progress flag is cleared.
            val purchase = billingRepository.purchase(activity, plan) ?: run {
                purchaseInProgress.value = false
                return@launch
            }

            val res = purchaseRepository.store(purchase, ProductType.SUBSCRIPTION)
            if (res.isSuccess) {
                refresh()
                eventLogRepository.log(AnalyticsEvent.PurchasedSubscription)
                // The success notice also goes through error, carrying a title and image as well
                // as the body.
                error.value = RepositoryMessage(
                    R.string.purchase_subscription_success_body,
                    R.string.purchase_subscription_success_title,
                    R.drawable.alert_purchase,
                    blocking = true
                )
            } else {
                error.value = RepositoryMessage(R.string.purchase_subscription_failed, blocking = true)
            }
            purchaseInProgress.value = false
        }
    }
}
