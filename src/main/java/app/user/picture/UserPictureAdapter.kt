/*
 * Shows a user's pictures in a RecyclerView, loading each with Glide. A tap on a picture goes
 * through the holder's listener, a UserPictureAdapterListener, which passes the picture's image to
 * the listener given to this adapter.
 */
package app.user.picture

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dravetia.R
import app.dravetia.login.model.Image
import app.dravetia.login.model.Picture
import app.dravetia.databinding.ImageBaseBinding
import com.bumptech.glide.Glide

class UserPictureAdapter(val listener: OnImageSelectedListener) :
    RecyclerView.Adapter<UserPictureViewHolder>() {

    @JvmField val pictures: MutableList<Picture> = ArrayList()

    override fun getItemCount(): Int = pictures.size

    override fun onBindViewHolder(holder: UserPictureViewHolder, position: Int) {
        val picture = pictures[position]
        // The placeholder shows until the image at the URL has loaded.
        Glide.with(holder.dataBinding.root)
            .load(picture.image.url)
            .placeholder(R.drawable.user_placeholder)
            .into(holder.dataBinding.imageView)
        // Set on each bind so a tap reports the picture now at this position, not one from an
        // earlier bind.
        holder.dataBinding.imageView.setOnClickListener { holder.listener.onImageSelected(picture.image) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserPictureViewHolder {
        val binding: ImageBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_user_picture,
            parent,
            false
        )
        return UserPictureViewHolder(binding, UserPictureAdapterListener(this))
    }

    interface OnImageSelectedListener {
        fun onImageSelected(image: Image)
    }
}
