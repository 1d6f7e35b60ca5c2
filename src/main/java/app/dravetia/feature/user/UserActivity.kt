package app.dravetia.feature.user

import android.content.Intent
import app.dravetia.R
import app.dravetia.databinding.PicturesBaseBinding
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.image.ImageActivity
import app.dravetia.feature.user.internal.BackClickListener
import app.dravetia.feature.user.internal.DislikeClickListener
import app.dravetia.feature.user.internal.ErrorObserver
import app.dravetia.feature.user.internal.LikeClickListener
import app.dravetia.feature.user.internal.PicturesObserver
import app.dravetia.feature.user.internal.ReportClickListener
import app.dravetia.feature.user.internal.ReportResultObserver
import app.dravetia.feature.user.internal.UserViewModel
import app.dravetia.login.model.Image
import app.dravetia.login.model.User
import app.user.interest.InterestAdapter
import app.user.picture.UserPictureAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * Shows the user passed in the "user" extra: a picture pager with dots, the details and interests,
 * like and dislike buttons (their choice goes back to the caller as the "like" or "dislike" result)
 * and a report button.
 */
class UserActivity : BaseActivity<UserViewModel, PicturesBaseBinding>(),
        UserPictureAdapter.OnImageSelectedListener {

    /**
     * Built when the activity is constructed, with the activity as listener, so a tap on a picture
     * reaches onImageSelected.
     */
    @JvmField val pictureAdapter = UserPictureAdapter(this)

    @JvmField val interestAdapter = InterestAdapter()

    override val layoutResource: Int
        get() = R.layout.activity_user

    override val viewModelClass: Class<UserViewModel>
        get() = UserViewModel::class.java

    override fun setupViews() {
        dataBinding.backButton.setOnClickListener(BackClickListener(this))
        dataBinding.impressionsBinding.leftButton.setOnClickListener(DislikeClickListener(this))
        dataBinding.impressionsBinding.rightButton.setOnClickListener(LikeClickListener(this))
        dataBinding.reportButton.setOnClickListener(ReportClickListener(this))
        dataBinding.picturesPager.adapter = pictureAdapter
        // The dots are attached only after the pager has its adapter, because they follow its
        // pages.
        dataBinding.dotsIndicator.setViewPager2(dataBinding.picturesPager)
        // Interests wrap into rows from the start, like chips, instead of running along one
        // scrolling line.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.adapter = interestAdapter
    }

    override fun setupObservers() {
        // Null when the extra is absent: the screen then stays empty and nothing can be reported.
        val user: User? = intent.getParcelableExtra("user")
        // reportee holds the shown user. PicturesObserver fills the pictures and details from it,
        // and a report names it.
        viewModel.reportee.value = user
        // The like and dislike buttons show only where a caller waits for that choice (the deck).
        viewModel.showImpressions.value = callingActivity != null
        viewModel.reportee.observe(this, PicturesObserver(this))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.reportSuccess.observe(this, ReportResultObserver(this))
    }

    /**
     * Opens the tapped picture full screen, titled with the user's name. The title is null when no
     * user was passed.
     */
    override fun onImageSelected(image: Image) {
        val intent = Intent(this, ImageActivity::class.java)
        intent.putExtra("image", image)
        intent.putExtra("title", viewModel.reportee.value?.name)
        startActivity(intent)
    }
}
