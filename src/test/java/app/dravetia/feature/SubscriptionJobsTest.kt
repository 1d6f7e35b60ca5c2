/*
 * Drives the subscriptions screen end to end under Robolectric with one AppGraph per test. The
 * @Before step logs in, opens SubscriptionsActivity and holds until the Gold plan and its store
 * product are both loaded. Each test then presses purchase and checks the outcome in two places:
 * the screen, read through Seen, and the current user that the graph keeps.
 */
package app.dravetia.feature

import app.dravetia.AppGraph
import app.dravetia.R
import app.dravetia.feature.subscriptions.SubscriptionsActivity
import com.android.billingclient.api.PlayStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import common.extensions.toDateText

/**
 * Job 29, buying Gold, through the app as it is joined: the plan from the backend stand-in with the
 * store's product, the store's purchase flow (unpaid unless the test approves it), the purchase
 * stored on the server.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    private val graph = AppGraph()
    private lateinit var screen: SubscriptionsActivity

    @Before
    fun openTheGoldScreen() {
        runBlocking { graph.login() }
        screen = Robolectric.buildActivity(SubscriptionsActivity::class.java).setup().get()
        // The plan name and the store's product details arrive separately, so both are required
        // before any test presses purchase.
        Seen.until { screen.dataBinding.subscriptionNameText.text.toString() == "Gold" && screen.viewModel.currentSubscription.value?.productDetails != null }
        // The !! makes the setup fail outright if the pager has no adapter by this point.
        assertEquals(4, screen.dataBinding.viewPager.adapter!!.itemCount)
    }

    @Test
    fun aUserWhoDoesNotPayStaysWithoutGold() {
        screen.dataBinding.purchaseButton.performClick()
        // The button being enabled again marks the cancelled flow as handled. The empty list that
        // follows shows that no dialog text, neither success nor failure, appeared.
        Seen.until { screen.dataBinding.purchaseButton.isEnabled }
        assertEquals(emptyList<String>(), Seen.dialog())
        // graph.users.current() is run first, so the user read on the next line reflects the
        // server and not only what the screen knew.
        runBlocking { graph.users.current() }
        assertNull(graph.users.currentUser().subscription)
    }

    @Test
    fun aPurchaseTheStoreCompletesIsStoredAndMakesTheUserGold() {
        // The approval covers only the next purchase, because PlayStoreStandIn.buy resets it.
        // Without it the flow ends cancelled, as in the other test.
        PlayStoreStandIn.approveNextPurchase()
        screen.dataBinding.purchaseButton.performClick()
        Seen.until { Seen.dialog().contains(screen.getString(R.string.purchase_subscription_success_title)) }
        Seen.press(screen.getString(R.string.general_ok))

        Seen.until { screen.dataBinding.descriptionText.text.isNotEmpty() }
        // Each !! fails the test if the purchase was stored without a subscription or without an
        // expiry.
        val expiry = graph.users.currentUser().subscription!!.expiresAt!!
        assertTrue(expiry.time > System.currentTimeMillis())
        // The screen and this check format the same expiry with toDateText, so they match only if
        // the screen shows the stored value.
        assertEquals(screen.getString(R.string.subscriptions_manage_in_play_store, expiry.toDateText()), screen.dataBinding.descriptionText.text.toString())
    }
}
