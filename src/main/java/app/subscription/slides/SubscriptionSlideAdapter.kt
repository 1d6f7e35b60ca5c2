/*
 * Shows the fixed set of subscription slides in a RecyclerView: each row inflates an item layout
 * through data binding, and binding fills its image and caption from the slide at that position.
 */
package app.subscription.slides

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dravetia.R
import app.dravetia.databinding.ItemSubscriptionSlideBinding

class SubscriptionSlideAdapter : RecyclerView.Adapter<SubscriptionSlideViewHolder>() {

    /**
     * Display order follows this list, not the enum's declaration order.
     */
    val slides: List<SubscriptionSlide> = listOf(
        SubscriptionSlide.UnlimitedSwiping,
        SubscriptionSlide.WelcomeMessage,
        SubscriptionSlide.HideProfile,
        SubscriptionSlide.NaughtyMeter
    )

    override fun getItemCount(): Int = slides.size

    override fun onBindViewHolder(holder: SubscriptionSlideViewHolder, position: Int) {
        val slide = slides[position]
        holder.binding.apply {
            imageView.setImageResource(slide.image)
            text = holder.itemView.context.getString(slide.text)
            // Flushes the text binding now instead of on the next frame, so a reused row never
            // shows its old caption while scrolling.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionSlideViewHolder {
        val binding: ItemSubscriptionSlideBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_subscription_slide, parent, false
        )
        return SubscriptionSlideViewHolder(binding)
    }
}
