package app.dravetia.feature.relation.chats2;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import app.dravetia.databinding.ListBaseBinding;
import app.dravetia.feature.relation.chats.ChatsActivity;

import e.p.u;

import java.util.List;

/**
 * Pushes each new list of active relations into the chats adapter, then restores the list's scroll
 * position afterwards.
 */
public final class ActiveRelationsObserver implements u {
    public final ChatsActivity activity;

    @Override
    public final void d(Object obj) {
        ChatsActivity activity = this.activity;

        List list = (List) obj;
        // Keep the scroll position across the list update.
        RecyclerView.LayoutManager layoutManager = ((ListBaseBinding) activity.getDataBinding()).listView.getLayoutManager();
        // Saved before the update, so the restore below can undo any scroll jump caused by the
        // diff.
        Parcelable parcelable = layoutManager == null ? null : layoutManager.onSaveInstanceState();
        ChatsAdapter adapter = activity.relationAdapter;

        // A null emission is treated as an empty list, which clears the adapter instead of
        // failing.
        if (list == null) {
            list = k.i.f_2.n;
        }
        // The diff is computed before the backing list is replaced, so the callback can compare
        // the old rows with the new ones.
        e.s.b.n_2.c diff = e.s.b.n_2.a(new RelationDiffCallback(adapter, list));
        adapter.relations.clear();
        adapter.relations.addAll(list);
        // Change notifications are dispatched only after the backing list holds the new data.
        diff.a(adapter);
        RecyclerView.LayoutManager layoutManager2 = ((ListBaseBinding) activity.getDataBinding()).listView.getLayoutManager();
        if (layoutManager2 != null) {
            layoutManager2.onRestoreInstanceState(parcelable);
        }
    }

    public ActiveRelationsObserver(ChatsActivity activity) {
        this.activity = activity;
    }
}
