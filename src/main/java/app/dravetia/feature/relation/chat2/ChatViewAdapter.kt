/*
 * Shows chat messages in a RecyclerView using four layouts, chosen by whether a message's userId
 * matches currentProfile's id and whether it has an image. getItemViewType picks a type number,
 * and onCreateViewHolder inflates the matching data-binding layout and holder. onBindViewHolder
 * dispatches on the holder's class rather than the type number; it sets the message on the binding
 * and, for image layouts, loads the image URL with Glide. onViewRecycled clears what binding set.
 * MessageDiffCallback reads messages as the old list, so it must still hold the previous contents
 * while a diff is computed.
 */
package app.dravetia.feature.relation.chat2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dravetia.R
import app.dravetia.login.model.Message
import app.dravetia.login.model.User
import app.dravetia.databinding.ItemImageBinding
import app.dravetia.databinding.ItemImageBinding2
import app.dravetia.databinding.MessageItemBinding
import app.dravetia.databinding.CoordinatorBinding
import app.dravetia.feature.relation.active.holders.TargetMessageHolder
import app.dravetia.feature.relation.active.holders.TargetImageMessageHolder
import app.dravetia.feature.relation.active.holders.UserMessageHolder
import app.dravetia.feature.relation.active.holders.UserImageMessageHolder
import app.dravetia.feature.relation.active.holders.TargetImageClickListener
import app.dravetia.feature.relation.active.holders.UserImageClickListener
import app.dravetia.feature.relation.active.holders.UserMessageClickListener
import com.bumptech.glide.Glide

/**
 * Taps are forwarded to listener from the image holders and from the user's own text holder, but
 * not from the other user's text holder.
 */
class ChatViewAdapter(
    private val listener: MessageClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A plain ArrayList, so changing it does not notify the RecyclerView by itself; every notify
     * call, or every dispatched diff result, has to come from whoever changes it.
     */
    @JvmField val messages = ArrayList<Message>()
    /**
     * While this is null, currentProfile?.id is null, so a message counts as the user's own only
     * if its userId is null too; every other message gets one of the other user's layouts.
     */
    var currentProfile: User? = null

    override fun getItemCount(): Int = messages.size

    // Own messages and the other user's messages use separate layouts, each with and without an image
    override fun getItemViewType(position: Int): Int {
        // For example, with currentProfile id 7, a message with userId 7 and an image gives
        // VIEW_TYPE_IMAGE_USER (1), and a message with userId 9 and no image gives 2.
        val itemIsMine = messages[position].userId == currentProfile?.id
        return when (itemIsMine) {
            true -> if (messages[position].image == null) VIEW_TYPE_MESSAGE_USER else VIEW_TYPE_IMAGE_USER
            // The other user's text-only type is the bare literal 2, which has to match the 2
            // branch in onCreateViewHolder.
            false -> if (messages[position].image == null) 2 else VIEW_TYPE_IMAGE_TARGET
        }

    }

    override
    /**
     * Each type number maps to exactly one layout and holder class, and onBindViewHolder relies on
     * those classes to bind the right fields.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_IMAGE_TARGET -> {
                val binding: ItemImageBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_message_image_target_user,
                        parent, false
                    )
                // This anonymous object adapts the holder's own callback interface to the
                // adapter's MessageClickListener, and the same pattern is used for the other
                // clickable holders.
                TargetImageMessageHolder(binding, object : TargetImageMessageHolder.ItemClickListener {
                    override fun onItemClick(message: Message) {
                        listener.onMessageClick(message)
                    }
                })
            }
            VIEW_TYPE_IMAGE_USER -> {
                val binding: ItemImageBinding2 =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_message_image_user,
                        parent, false
                    )
                UserImageMessageHolder(binding, object : UserImageMessageHolder.ItemClickListener {
                    override fun onItemClick(message: Message) {
                        listener.onMessageClick(message)
                    }
                })
            }
            2 -> {
                val binding: MessageItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_message_target_user,
                        parent, false
                    )
                // This holder gets an empty NoticeListener and no reference to listener, so its
                // taps never reach onMessageClick.
                TargetMessageHolder(binding, object : TargetMessageHolder.NoticeListener {})
            }
            VIEW_TYPE_MESSAGE_USER -> {
                val binding: CoordinatorBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_message_user,
                        parent, false
                    )
                UserMessageHolder(binding, object : UserMessageHolder.ItemClickListener {
                    override fun onItemClick(message: Message) {
                        listener.onMessageClick(message)
                    }
                })
            }
            else -> {
                // This is reached only for a number outside 0 to 3, which getItemViewType does not
                // return.
                throw RuntimeException("Invalid view type in ChatViewAdapter.onCreateViewHolder")
            }
        }
    }

    /**
     * A new click listener is set on every bind, so a reused view reports the message now at this
     * position and not the one it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = messages[position]

        when (holder) {
            is TargetImageMessageHolder -> {
                holder.binding.item = item
                holder.binding.imageView.setOnClickListener(TargetImageClickListener(holder, item))
                // getItemViewType chooses image holders only for messages whose image is non-null,
                // so this let exists for nullability.
                item.image?.let {
                    Glide.with(holder.binding.imageView)
                        .load(it.url)
                        .into(holder.binding.imageView)
                }
            }
            is UserImageMessageHolder -> {
                holder.binding.data = item
                holder.binding.image.setOnClickListener(UserImageClickListener(holder, item))
                item.image?.let {
                    Glide.with(holder.binding.image)
                        .load(it.url)
                        .into(holder.binding.image)
                }
            }
            is TargetMessageHolder -> {
                holder.binding.data = item
            }
            is UserMessageHolder -> {
                holder.binding.model = item
                holder.binding.imageView.setOnClickListener(UserMessageClickListener(holder, item))
            }
        }
    }

    /**
     * Clearing the binding and the drawable keeps a reused view from briefly showing the previous
     * message's text or image until the next bind and Glide load finish.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is TargetImageMessageHolder -> {
                holder.binding.item = null
                holder.binding.imageView.setImageDrawable(null)
            }
            is UserImageMessageHolder -> {
                holder.binding.data = null
                holder.binding.image.setImageDrawable(null)
            }
            is TargetMessageHolder -> {
                holder.binding.data = null
            }
            is UserMessageHolder -> {
                holder.binding.model = null
            }
        }
    }

    /**
     * The click callback the adapter forwards message taps to.
     */
    interface MessageClickListener {
        fun onMessageClick(message: Message)
    }

    /**
     * The constants are 0, 1 and 3, and the other user's text type uses the unnamed value 2.
     */
    companion object {
        private const val VIEW_TYPE_IMAGE_TARGET = 0
        private const val VIEW_TYPE_IMAGE_USER = 1
        private const val VIEW_TYPE_MESSAGE_USER = 3
    }
}
