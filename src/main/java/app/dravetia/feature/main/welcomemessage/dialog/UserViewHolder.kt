/*
 * Holds the data binding for one user row plus its click listener, and sets up a nested interest
 * list once at construction. The tags are laid out in a row starting at the left edge.
 */
package app.dravetia.feature.main.welcomemessage.dialog

import androidx.recyclerview.widget.RecyclerView
import app.dravetia.login.model.User
import app.dravetia.databinding.PhotoGridBinding
import app.user.interest.InterestAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class UserViewHolder(
    val binding: PhotoGridBinding,
    @JvmField val listener: UserClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder, so each bind only replaces its items through setInterests.
     */
    val tagAdapter = InterestAdapter()

    init {
        val layoutManager = FlexboxLayoutManager(itemView.context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.interestsList.layoutManager = layoutManager
        binding.interestsList.adapter = tagAdapter
    }

    interface UserClickListener {

        fun onUserClick(user: User)

    }

}
