/*
 * Bridges the holder's click interface to the adapter's, forwarding each selected image unchanged.
 */
package app.user.picture

import app.dravetia.login.model.Image

class UserPictureAdapterListener(
    val adapter: UserPictureAdapter
) : UserPictureViewHolder.OnImageSelectedListener {
    override fun onImageSelected(image: Image) = adapter.listener.onImageSelected(image)
}
