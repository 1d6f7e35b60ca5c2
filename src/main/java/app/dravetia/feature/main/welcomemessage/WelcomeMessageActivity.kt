/*
 * Shows a user's pictures and interests on a card screen with close and save actions, and dims an
 * overlay as its height changes. setupViews wires the pager, dots indicator, flex-wrapped interest
 * list and click listeners, and sizes the card once on the first scroll-view layout.
 * setupObservers seeds the view model with the "user" extra from the launching intent and hands
 * changes to WelcomeObserver. Tapping a picture opens ImageActivity. onResume and onPause add and
 * remove the global-layout listener in pairs, so onGlobalLayout runs only while the screen is in
 * the foreground.
 */
package app.dravetia.feature.main.welcomemessage

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import app.dravetia.R
import app.dravetia.databinding.PicturesBinding
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.image.ImageActivity
import app.dravetia.feature.main.welcomemessage2.BackClickListener
import app.dravetia.feature.main.welcomemessage2.ConsumeTouchListener
import app.dravetia.feature.main.welcomemessage2.SaveClickListener
import app.dravetia.feature.main.welcomemessage2.UserDetailsViewModel
import app.dravetia.feature.main.welcomemessage2.WelcomeObserver
import app.user.interest.InterestAdapter
import app.user.picture.UserPictureAdapter
import app.dravetia.login.model.Image
import app.dravetia.login.model.User
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class WelcomeMessageActivity
    : BaseActivity<UserDetailsViewModel, PicturesBinding>(),
        ViewTreeObserver.OnGlobalLayoutListener,
        UserPictureAdapter.OnImageSelectedListener {
    // Passed this activity, which implements OnImageSelectedListener, so picture taps come back to
    // onImageSelected.
    @JvmField val pictureAdapter = UserPictureAdapter(this)

    // Given to the flexbox list in setupViews, so interests wrap into rows.
    @JvmField val interestAdapter = InterestAdapter()

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        dataBinding.closeButton.setOnClickListener(BackClickListener(this))
        // ConsumeTouchListener is attached to the scroll view.
        dataBinding.scrollView.setOnTouchListener(ConsumeTouchListener())
        // Sizes the card once, to the scroll view's height minus the bottom view
        val layoutListener = object : View.OnLayoutChangeListener {

            // Starts false, so the first layout pass does the sizing.
            private var cardSized: Boolean = false

            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                if (this.cardSized) {
                    return
                }
                // Example: a 1600 px scroll view with a 200 px bottom view gives a 1400 px card.
                dataBinding.scrollCardView.layoutParams.height = dataBinding.scrollView.height - dataBinding.bottomView.height
                this.cardSized = true
            }
        }
        // The listener stays attached after the first pass but returns at once on every later
        // layout change.
        dataBinding.scrollView.addOnLayoutChangeListener(layoutListener)
        dataBinding.picturesPager.adapter = this.pictureAdapter
        // Ties the dots to the pager's adapter, so it comes after the adapter is set.
        dataBinding.dotsIndicator.setViewPager2(dataBinding.picturesPager)
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.adapter = this.interestAdapter
        dataBinding.actionButton.setOnClickListener(SaveClickListener(this))
    }

    override fun setupObservers() {
        // Null when the intent has no "user" extra, and that null is still stored in the view
        // model.
        val user: User? = intent.getParcelableExtra("user")
        // The value is set before observing, so WelcomeObserver gets this user once the activity
        // is active.
        this.viewModel.user.value = user
        this.viewModel.user.observe(this, WelcomeObserver(this))
    }

    override fun onImageSelected(image: Image) {
        val intent = Intent(this, ImageActivity::class.java)
        intent.putExtra("image", image)
        // The title is null when the view model holds no user.
        intent.putExtra("title", this.viewModel.user.value?.name)
        startActivity(intent)
    }

    // Starts at 0, so the first layout with a nonzero overlay height counts as growth and animates
    // the alpha to 0.
    private var lastOverlayHeight: Int = 0

    override val layoutResource: Int = R.layout.activity_welcome_message

    override val viewModelClass: Class<UserDetailsViewModel> = UserDetailsViewModel::class.java

    // Dims the overlay when its height shrinks and clears it when the height grows
    override fun onGlobalLayout() {
        // Example: 1800 to 1000 animates to 0.4 alpha, and 1000 back to 1800 animates to 0. Equal
        // heights start no animation.
        if (this.lastOverlayHeight > dataBinding.overlay.height) {
            dataBinding.overlay.animate().alpha(0.4f).setDuration(200)
        } else if (this.lastOverlayHeight < dataBinding.overlay.height) {
            dataBinding.overlay.animate().alpha(0f).setDuration(200)
        }
        // Saved after each pass, so every comparison is against the previous layout.
        this.lastOverlayHeight = dataBinding.overlay.height
    }

    override fun onPause() {
        super.onPause()
        // Removed here to match the add in onResume, so registrations do not pile up across
        // resumes.
        dataBinding.overlay.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onResume() {
        super.onResume()
        dataBinding.overlay.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

}
