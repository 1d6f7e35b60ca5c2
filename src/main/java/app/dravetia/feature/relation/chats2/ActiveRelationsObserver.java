/*
 * Replaces the chat screen adapter's relations with each list the observed data emits, and uses a
 * DiffUtil diff so that only changed rows are redrawn. The diff is calculated first, then the
 * adapter's list is replaced, then the updates are dispatched.
 */
package app.dravetia.feature.relation.chats2;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import app.dravetia.databinding.ListBaseBinding;
import app.dravetia.feature.relation.chats.ChatsActivity;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Collections;

public final class ActiveRelationsObserver implements Observer {
    public final ChatsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // Keep the scroll position across the list update.
        RecyclerView.LayoutManager layoutManager = ((ListBaseBinding) activity.getDataBinding()).listView.getLayoutManager();
        // The state is captured before any row changes. With no layout manager it stays null, and
        // the restore below is skipped.
        Parcelable parcelable = layoutManager == null ? null : layoutManager.onSaveInstanceState();
        ChatsAdapter adapter = activity.relationAdapter;

        // A null emission is treated as an empty list, which clears every row.
        if (list == null) {
            list = Collections.emptyList();
        }
        // The callback gets the adapter while it still holds the old rows, so this line must come
        // before the clear.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new RelationDiffCallback(adapter, list));
        adapter.relations.clear();
        adapter.relations.addAll(list);
        diff.dispatchUpdatesTo(adapter);
        RecyclerView.LayoutManager layoutManager2 = ((ListBaseBinding) activity.getDataBinding()).listView.getLayoutManager();
        if (layoutManager2 != null) {
            layoutManager2.onRestoreInstanceState(parcelable);
        }
    }

    public ActiveRelationsObserver(ChatsActivity activity) {
        this.activity = activity;
    }
}
