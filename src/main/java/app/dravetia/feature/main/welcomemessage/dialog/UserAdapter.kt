/*
 * Shows a list of users in a RecyclerView: each row binds the user's profile, loads the picture
 * with Glide and lists up to three interests. A row click goes from the holder's UserClickListener
 * through a ForwardingUserClickListener back to this adapter's UserSelectionListener.
 */
package app.dravetia.feature.main.welcomemessage.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dravetia.R
import app.dravetia.login.model.User
import app.dravetia.databinding.PhotoGridBinding
import com.bumptech.glide.Glide

class UserAdapter(
    val listener: UserSelectionListener
) : RecyclerView.Adapter<UserViewHolder>() {

    /**
     * Read by index during binding, so its size must match what getItemCount last reported.
     */
    @JvmField val users = mutableListOf<User>()

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = users[position]
        holder.binding.profile = user
        Glide.with(holder.binding.root)
            .load(user.picture.image.url)
            .placeholder(R.drawable.user_placeholder)
            .into(holder.binding.pictureImage)
        // take(3) keeps at most the first three interests, so five interests show three and a
        // shorter list passes whole.
        holder.tagAdapter.setInterests(user.interests.take(3))
        // Set again on every bind because holders are recycled, so a click reports the user bound
        // now.
        holder.binding.root.setOnClickListener {
            holder.listener.onUserClick(user)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<PhotoGridBinding>(inflater, R.layout.item_user, parent, false)
        return UserViewHolder(
            binding,
            ForwardingUserClickListener(this)
        )
    }

    interface UserSelectionListener {

        fun onUserSelected(user: User)

    }

}
