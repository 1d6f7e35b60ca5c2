package app.dravetia.feature.authentication.register.listeners.birthday

import android.content.Intent
import android.net.Uri
import app.common.ui.ImagePicker
import app.dravetia.R
import app.dravetia.databinding.CardItemBinding

/**
 * The profile picture page: the card opens the picker (gallery or camera, then a crop to the
 * card's shape), and the cropped picture becomes the view model's profilePictureUri.
 */
class PictureFragment : RegisterStepFragment<CardItemBinding>(R.layout.fragment_register_picture),
    ImagePicker.OnImagePickedListener {

    private lateinit var imagePicker: ImagePicker

    override fun setupViews() {
        // setupViews runs on every onCreateView, so the picker is made again with each new view.
        imagePicker = ImagePicker(this, requireActivity(), fragment = this)
        dataBinding.cardView.setOnClickListener { imagePicker.showPickerSheet() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on to the picker, which calls onImageCropped when it has a cropped
        // picture.
        imagePicker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onImageCropped(uri: Uri) {
        viewModel.profilePictureUri.value = uri
        // A picture clears the page's error at once, without waiting for submit.
        viewModel.imageError.value = null
    }
}
