package app.dravetia.feature.relation.checklist;

import android.widget.CompoundButton;

import app.dravetia.login.model.CheckableItem;


/**
 * Checkbox listener that reports a toggle of one item to the owning holder's listener, comparing
 * against the state the item was bound with or last reported.
 */
public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    public boolean checked;
    public final CheckableViewHolder owner;
    public final CheckableItem item;

    public ItemCheckListener(boolean checked, CheckableViewHolder owner, CheckableItem item) {
        this.checked = checked;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CheckableViewHolder holder = owner;
        // Only report real changes, not the initial state being bound; each reported change is
        // the state the next one is told from.
        if (checked != isChecked) {
            checked = isChecked;
            holder.listener.onItemChecked(item, isChecked);
        }
    }
}
