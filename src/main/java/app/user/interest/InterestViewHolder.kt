/*
 * Keeps an interest row's binding for the adapter to set its item.
 */
package app.user.interest

import androidx.recyclerview.widget.RecyclerView
import app.dravetia.databinding.ItemBinding

class InterestViewHolder(val dataBinding: ItemBinding) :
    RecyclerView.ViewHolder(dataBinding.root)
