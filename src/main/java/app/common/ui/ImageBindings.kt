/*
 * Binding adapters for layout attributes that load an image from a URL, set a drawable, or toggle
 * visibility.
 */
package app.common.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

@BindingAdapter("imageUrl")
fun loadImage(imageView: ImageView, url: String?) {
    // A null URL clears the image.
    if (url != null) {
        Glide.with(imageView)
            .load(url)
            .into(imageView)
    } else {
        imageView.setImageDrawable(null)
    }
}

@BindingAdapter("imageDrawable")
fun setDrawable(imageView: ImageView, drawable: Drawable?) {
    imageView.setImageDrawable(drawable)
}

@BindingAdapter("visible")
fun setVisible(view: View, visible: Boolean?) {
    // Null counts as false; GONE also frees the view's layout space.
    view.visibility = if (visible == true) View.VISIBLE else View.GONE
}
