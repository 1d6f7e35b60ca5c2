/*
 * Shows checkable items in a RecyclerView, labelling each row with its optional prefix and built
 * name and asking the outside listener for its check state on every bind. Each new view holder
 * gets a forwarder that passes check changes back to that same listener, so the listener is both
 * the source and the receiver of check state.
 */
package app.dravetia.feature.relation.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dravetia.databinding.CheckableLabelBinding
import app.dravetia.login.model.CheckableItem

class CheckableAdapter<T : CheckableItem>(
        val listener: CheckableAdapterListener<T>
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val items = mutableListOf<T>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CheckableViewHolder<T>

        val item = items[position]
        // Check state lives with the listener, not the item, so a recycled row shows the
        // listener's current answer.
        val isChecked = listener.isItemChecked(item)

        val prefix = item.checkPrefix
        val content = item.checkName.buildString(viewHolder.itemView.context)

        // A prefix of 3 and a name of Milk give "3 Milk"; a null prefix leaves just the name.
        viewHolder.binding.label = if (prefix != null) "$prefix $content" else content
        viewHolder.binding.checked = isChecked

        viewHolder.binding.checkBox.setOnCheckedChangeListener(
                ItemCheckListener(isChecked, viewHolder, item)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CheckableLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckableViewHolder<T>(binding, CheckableListenerForwarder<T>(this))
    }

    interface CheckableAdapterListener<T> {

        fun onItemChecked(item: T, checked: Boolean)

        fun isItemChecked(item: T): Boolean
    }
}
