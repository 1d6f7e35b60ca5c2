/*
 * Passes a view holder's check change on to the adapter's listener, reading that listener at the
 * time of each call.
 */
package app.dravetia.feature.relation.checklist

import app.dravetia.login.model.CheckableItem

class CheckableListenerForwarder<T : CheckableItem>(
        private val adapter: CheckableAdapter<T>
) : CheckableViewHolder.CheckableViewHolderListener<T> {

    override fun onItemChecked(item: T, checked: Boolean) {
        adapter.listener.onItemChecked(item, checked)
    }
}
