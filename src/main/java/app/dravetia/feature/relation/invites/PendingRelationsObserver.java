/*
 * Replaces the invites adapter's pending relations with each emitted list through a DiffUtil diff.
 * Unlike the chats observer, it does not save or restore the scroll position.
 */
package app.dravetia.feature.relation.invites;

import app.dravetia.feature.relation.invites.InvitesActivity;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Collections;

public final class PendingRelationsObserver implements Observer {
    public final InvitesActivity activity;

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        RelationAdapter adapter = activity.relationAdapter;

        // A null emission becomes an empty list, which removes every row.
        if (list == null) {
            list = Collections.emptyList();
        }
        // The diff runs while the adapter still holds the old rows, so it must come before the
        // clear.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new RelationDiffCallback(adapter, list));
        adapter.relations.clear();
        adapter.relations.addAll(list);
        diff.dispatchUpdatesTo(adapter);
    }

    public PendingRelationsObserver(InvitesActivity activity) {
        this.activity = activity;
    }
}
