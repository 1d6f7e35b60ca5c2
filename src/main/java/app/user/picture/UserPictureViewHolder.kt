/*
 * Holds a picture row's binding and the listener the adapter calls when that row's picture is
 * tapped.
 */
package app.user.picture

import androidx.recyclerview.widget.RecyclerView
import app.dravetia.login.model.Image
import app.dravetia.databinding.ImageBaseBinding

class UserPictureViewHolder(
    val dataBinding: ImageBaseBinding,
    val listener: OnImageSelectedListener
) : RecyclerView.ViewHolder(dataBinding.root) {

    interface OnImageSelectedListener {
        fun onImageSelected(image: Image)
    }
}
