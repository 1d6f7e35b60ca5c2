/*
 * Shows a single image screen. The image, title and subtitle from the launching intent are copied
 * into ImageViewModel's observable values, and the action button gets an ImageBackClickListener
 * that holds this activity.
 */
package app.dravetia.feature.image

import app.dravetia.R
import app.dravetia.databinding.ActionButtonBinding
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.image.listeners.ImageViewModel
import app.dravetia.feature.image.listeners.ImageBackClickListener

class ImageActivity : BaseActivity<ImageViewModel, ActionButtonBinding>() {

    override val layoutResource: Int
        get() = R.layout.activity_image

    override val viewModelClass: Class<ImageViewModel>
        get() = ImageViewModel::class.java

    override fun setupViews() {
        dataBinding.actionButton.setOnClickListener(ImageBackClickListener(this))
    }

    override fun setupObservers() {
        // A missing extra gives null, which is stored as it is. The keys "image", "title" and
        // "subtitle" must match what the launcher puts.
        viewModel.selectedItem.value = intent.getParcelableExtra("image")
        viewModel.title.value = intent.getStringExtra("title")
        viewModel.subtitle.value = intent.getStringExtra("subtitle")
    }
}
