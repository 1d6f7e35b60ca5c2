package app.common.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.dravetia.R
import app.dravetia.databinding.DialogButtonsBinding3
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions

/**
 * Helper class for picking an image using the Android API.
 */
class ImagePicker(
    val listener: OnImagePickedListener,
    val activity: Activity,
    val fragment: Fragment? = null,
    val cropAspectX: Int? = 335,
    val cropAspectY: Int? = 529
) {

    /** The URI of the current picture. */
    var cameraImageUri: Uri? = null

    /**
     * A result handling function for the picking operation.
     *
     * @param requestCode the request code.
     * @param resultCode  the result code.
     * @param data        the data.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancel or failure in any step ends the flow with no callback.
        if (resultCode != Activity.RESULT_OK) {
            // A cancelled capture leaves the empty entry made for it, so it is removed.
            if (requestCode == 1001) cameraImageUri?.let { activity.contentResolver.delete(it, null, null) }
            return
        }

        when (requestCode) {
            // Code 1001 is the camera capture. The image was written to cameraImageUri, which must
            // outlive the capture. A new activity or holder instance made in between would have
            // lost it and pass null here.
            1001 -> startCrop(cameraImageUri)
            // Code 1000 is the gallery pick, and the chosen image arrives in the result data.
            1000 -> startCrop(data?.data)
            // Code 1002 is the crop result. onImageCropped is called only for this step.
            1002 -> {
                val result = CropImage.getActivityResult(data)
                listener.onImageCropped(result.uri)
            }
        }
    }

    /**
     * Shows the picker dialog.
     */
    fun showPickerSheet() {
        val pickerSheet = BottomSheetDialog(activity)
        val binding: DialogButtonsBinding3 = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.bottom_sheet_select_or_take_picture, null, false
        )

        binding.galleryButton.setOnClickListener {
            // Request codes are 1000 for gallery, 1001 for camera and 1002 for crop. They must
            // stay distinct, and the host must route them back to onActivityResult.
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            // When a fragment is given, it starts the request, so the result comes back to that
            // fragment and not the activity.
            fragment?.startActivityForResult(intent, 1000)
                ?: activity.startActivityForResult(intent, 1000)
            pickerSheet.dismiss()
        }
        binding.cameraButton.setOnClickListener {
            // Makes an empty MediaStore entry for the camera to write into. If the capture is
            // cancelled, onActivityResult removes it.
            cameraImageUri = activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()
            )
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            fragment?.startActivityForResult(intent, 1001)
                ?: activity.startActivityForResult(intent, 1001)
            pickerSheet.dismiss()
        }
        binding.cancelButton.setOnClickListener {
            pickerSheet.dismiss()
        }

        pickerSheet.setContentView(binding.root)
        pickerSheet.show()
    }

    /**
     * Starts the crop activity with the picked image.
     *
     * @param imageUri the image URI.
     */
    private fun startCrop(imageUri: Uri?) {
        val options = CropImageOptions()
            .apply {
                noOutputImage = false
                // The crop box is locked to cropAspectX:cropAspectY, 335:529 by default. If either
                // value is null, the crop is freeform. These values set the aspect ratio only, not
                // the output size in pixels.
                if (cropAspectX != null && cropAspectY != null) {
                    aspectRatioX = cropAspectX
                    aspectRatioY = cropAspectY
                    fixAspectRatio = true
                }
            }
        // validate() checks the options before they are parcelled into the crop intent.
        options.validate()
        val intent = Intent()
            .apply {
                setClass(activity, CropImageActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, imageUri)
                bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options)
                putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle)
            }
        fragment?.startActivityForResult(intent, 1002)
            ?: activity.startActivityForResult(intent, 1002)
    }

    /**
     * The listener interface for the result of the picking operation.
     */
    interface OnImagePickedListener {

        /**
         * A callback triggered when the crop operation has finished successfully.
         */
        fun onImageCropped(uri: Uri)
    }
}
