package app.dravetia.feature.subscriptions

import app.dravetia.R
import app.dravetia.databinding.GoldOnboardingBinding
import app.dravetia.feature.base.BaseActivity
import app.subscription.slides.SubscriptionSlideAdapter

/**
 * The Gold subscription screen: slides of what Gold gives with their dots, the plan on offer, the
 * purchase button, and the text that sends a subscriber to the store to manage the subscription.
 */
class SubscriptionsActivity : BaseActivity<SubscriptionsViewModel, GoldOnboardingBinding>() {

    override fun setupViews() {
        // Each listener gets this activity, so what it does acts on this screen and its view
        // model.
        dataBinding.backButton.setOnClickListener(BackClickListener(this))
        dataBinding.purchaseButton.setOnClickListener(PurchaseClickListener(this))
        // The dots follow the pager, so they are attached once the pager has its adapter.
        dataBinding.viewPager.adapter = SubscriptionSlideAdapter()
        dataBinding.dotsIndicator.setViewPager2(dataBinding.viewPager)
    }

    /**
     * Observing with the activity as lifecycle owner stops delivery once it is destroyed, so
     * observers holding the activity do not outlive it.
     */
    override fun setupObservers() {
        // The store text follows the user, who is reloaded after a purchase.
        this.viewModel.user.observe(this, PlayStoreTextObserver(this))
        // Purchase failures and store state arrive through error, and SubscriptionStateObserver
        // shows each of them on this screen.
        this.viewModel.error.observe(this, SubscriptionStateObserver(this))
    }

    override val viewModelClass: Class<SubscriptionsViewModel> = SubscriptionsViewModel::class.java

    override val layoutResource: Int = R.layout.activity_subscriptions
}
