// Stand-in for the Android Image Cropper (com.theartofdev.edmodo), which the registry does not
// serve: CropImageActivity crops the source image to the options' aspect ratio, centred, writes it
// as a JPEG file in the cache and returns its file URI. Only the members the app calls are here.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.io.File

object CropImage {
    const val CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
    const val CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS"
    const val CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE"
    const val CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"

    /**
     * Throws on a null intent or a missing result; the library gives null for a null intent.
     */
    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult = data?.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT)
        ?: throw IllegalArgumentException("no crop result")

    class ActivityResult(val uri: Uri) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeParcelable(uri, flags)
        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ActivityResult> {
            override fun createFromParcel(parcel: Parcel) =
                ActivityResult(parcel.readParcelable(Uri::class.java.classLoader, Uri::class.java)!!)
            override fun newArray(size: Int) = arrayOfNulls<ActivityResult>(size)
        }
    }
}

class CropImageOptions() : Parcelable {
    /**
     * Never read here: the crop is always written to a file, whereas the library then saves no
     * image.
     */
    @JvmField var noOutputImage = false
    @JvmField var aspectRatioX = 1
    @JvmField var aspectRatioY = 1
    @JvmField var fixAspectRatio = false

    fun validate() {
        require(aspectRatioX > 0 && aspectRatioY > 0) { "Cannot set aspect ratio value to a number less than or equal to 0." }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (noOutputImage) 1 else 0)
        out.writeInt(aspectRatioX)
        out.writeInt(aspectRatioY)
        out.writeInt(if (fixAspectRatio) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CropImageOptions> {
        override fun createFromParcel(parcel: Parcel) = CropImageOptions().apply {
            noOutputImage = parcel.readInt() != 0
            aspectRatioX = parcel.readInt()
            aspectRatioY = parcel.readInt()
            fixAspectRatio = parcel.readInt() != 0
        }
        override fun newArray(size: Int) = arrayOfNulls<CropImageOptions>(size)
    }
}

class CropImageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)
        val source = bundle?.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, Uri::class.java)
        val options = bundle?.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, CropImageOptions::class.java) ?: CropImageOptions()
        val image = source?.let { contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
        if (image == null) {
            setResult(RESULT_CANCELED)
        } else {
            val file = File.createTempFile("cropped", ".jpg", cacheDir)
            file.outputStream().use { crop(image, options).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(Uri.fromFile(file))))
        }
        finish()
    }

    /**
     * Unlike the library, no crop window is shown: the largest centred area at the fixed ratio is
     * cut, else the whole image is kept.
     */
    private fun crop(image: Bitmap, options: CropImageOptions): Bitmap {
        if (!options.fixAspectRatio) return image
        val ratio = options.aspectRatioX.toFloat() / options.aspectRatioY
        val width = minOf(image.width, (image.height * ratio).toInt()).coerceAtLeast(1)
        val height = minOf(image.height, (width / ratio).toInt()).coerceAtLeast(1)
        return Bitmap.createBitmap(image, (image.width - width) / 2, (image.height - height) / 2, width, height)
    }
}
