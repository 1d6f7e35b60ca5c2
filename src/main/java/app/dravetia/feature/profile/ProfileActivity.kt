/*
 * Runs the profile hub: eight picture slots, rows that open other screens, and the upload of a
 * newly picked picture. setupViews creates the ImagePicker and binds each slot and row to its
 * click listener. Results from other activities go into the picker, which hands a cropped image
 * Uri back through onImageCropped. That method starts UploadPictureJob in the view model's scope.
 * The profile is refreshed on every resume, and the gold status and error LiveData are passed to
 * their observers.
 */
package app.dravetia.feature.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.dravetia.R
import app.dravetia.databinding.ContentSettingsBinding
import app.dravetia.databinding.TextInputBinding
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.profile2.BackPressClickListener
import app.dravetia.feature.profile2.DetailsClickListener
import app.dravetia.feature.profile2.FilterClickListener
import app.dravetia.feature.profile2.GoldStatusObserver
import app.dravetia.feature.profile2.InterestsClickListener
import app.dravetia.feature.profile2.MessageObserver
import app.dravetia.feature.profile2.OpenUserClickListener
import app.dravetia.feature.profile2.PictureClickListener
import app.dravetia.feature.profile2.ProfileViewModel
import app.dravetia.feature.profile2.SettingsClickListener
import app.dravetia.feature.profile2.SubscriptionsClickListener
import app.dravetia.feature.profile2.UploadPictureJob
import app.common.ui.ImagePicker
import kotlinx.coroutines.launch

class ProfileActivity
    : BaseActivity<ProfileViewModel, ContentSettingsBinding>(),
        ImagePicker.OnImagePickedListener {

    // Null until setupViews runs, so the safe call in onActivityResult skips forwarding before
    // then.
    @JvmField var imagePicker: ImagePicker? = null

    override fun setupViews() {
        // The activity passes itself both times. It implements OnImagePickedListener, so cropped
        // pictures arrive in onImageCropped.
        this.imagePicker = ImagePicker(this, this)
        dataBinding.actionButton.setOnClickListener(BackPressClickListener(this))
        // Array order sets the slot index passed to PictureClickListener, from firstPicture = 0 to
        // eighthPicture = 7.
        val pictureInputs : Array<TextInputBinding> = arrayOf(dataBinding.firstPicture, dataBinding.secondPicture, dataBinding.thirdPicture, dataBinding.fourthPicture, dataBinding.fifthPicture, dataBinding.sixthPicture, dataBinding.seventhPicture, dataBinding.eighthPicture)
        for ((i, pictureBinding) in pictureInputs.withIndex()) {
            // Each listener keeps its own index, so slot i always reports i whatever order clicks
            // happen in.
            pictureBinding.root.setOnClickListener(PictureClickListener(this, i))
        }
        dataBinding.detailsRow.root.setOnClickListener(DetailsClickListener(this))
        dataBinding.filterRow.root.setOnClickListener(FilterClickListener(this))
        dataBinding.ownProfileRow.root.setOnClickListener(OpenUserClickListener(this))
        dataBinding.settingsRow.root.setOnClickListener(SettingsClickListener(this))
        dataBinding.subscriptionRow.root.setOnClickListener(SubscriptionsClickListener(this))
        dataBinding.interestsRow.root.setOnClickListener(InterestsClickListener(this))
    }

    @SuppressLint("SetTextI18n")
    override fun setupObservers() {
        // The profile LiveData goes to GoldStatusObserver and errors go to MessageObserver.
        this.viewModel.profile.observe(this, GoldStatusObserver(this))
        this.viewModel.error.observe(this, MessageObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result without filtering, so the picker itself must ignore request codes
        // it did not start.
        this.imagePicker?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from screens opened by the row listeners, so
        // edits made there are fetched again.
        this.viewModel.refreshProfile()
    }

    override fun onImageCropped(picture: Uri) {
        // With no profile loaded yet, the cropped picture is dropped and the loading flag is left
        // unchanged.
        val profile = this.viewModel.profile.value ?: return
        // Set before the job is launched, so the loading state is visible before the upload
        // begins.
        this.viewModel.loading.value = true
        // Launched in the view model's scope, so the upload belongs to the view model, not to this
        // activity's current instance.
        this.viewModel.viewModelScope.launch(block = UploadPictureJob(this.viewModel, profile, picture))
    }

    override val viewModelClass: Class<ProfileViewModel> = ProfileViewModel::class.java

    override val layoutResource: Int = R.layout.activity_profile
}
