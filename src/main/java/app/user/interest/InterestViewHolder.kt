package app.user.interest

import androidx.recyclerview.widget.RecyclerView
import app.dravetia.databinding.ItemInterestBinding

/**
 * Holds the generated binding for one interest row.
 */
class InterestViewHolder(val dataBinding: ItemInterestBinding) :
    RecyclerView.ViewHolder(dataBinding.root)
