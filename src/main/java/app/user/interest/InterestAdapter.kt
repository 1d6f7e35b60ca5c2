/*
 * Lists interests in a RecyclerView: setInterests replaces the adapter's own list and refreshes
 * all rows, and each row gets its interest through the binding's item variable.
 */
package app.user.interest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dravetia.R
import app.dravetia.login.model.Interest
import app.dravetia.databinding.ItemBinding

class InterestAdapter :
    RecyclerView.Adapter<InterestViewHolder>() {

    /**
     * Filled by copy in setInterests, so later changes to the caller's list don't reach the
     * adapter.
     */
    val interests: MutableList<Interest> = ArrayList()

    override fun getItemCount(): Int = interests.size

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        val interest = interests[position]
        holder.dataBinding.item = interest
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
        val binding: ItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_interest,
            parent,
            false
        )
        return InterestViewHolder(binding)
    }

    /**
     * Updates the interests displayed.
     *
     * @param interests the interests to set.
     */
    fun setInterests(interests: List<Interest>) {
        this.interests.clear()
        this.interests.addAll(interests)
        // Rebinds every row, since no per-item change is tracked.
        notifyDataSetChanged()
    }
}
