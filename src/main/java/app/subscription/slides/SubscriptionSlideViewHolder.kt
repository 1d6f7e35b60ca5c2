/*
 * Holds a slide row's binding so the adapter can set its views.
 */
package app.subscription.slides

import androidx.recyclerview.widget.RecyclerView
import app.dravetia.databinding.ItemSubscriptionSlideBinding

class SubscriptionSlideViewHolder(val binding: ItemSubscriptionSlideBinding) :
    RecyclerView.ViewHolder(binding.root)
