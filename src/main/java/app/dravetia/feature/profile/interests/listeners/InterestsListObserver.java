/*
 * Copies each new interests list into the activity's checkable adapter, replacing its items
 * entirely and redrawing the list.
 */
package app.dravetia.feature.profile.interests.listeners;

import app.dravetia.feature.relation.checklist.CheckableAdapter;
import app.dravetia.feature.profile.interests.InterestsActivity;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.EmptyList;

public final class InterestsListObserver implements Observer {
    public final InterestsActivity activity;

    public InterestsListObserver(InterestsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        CheckableAdapter adapter = activity.adapter;
        if (list == null) {
            // A null list is treated as empty, so the adapter ends up cleared rather than keeping
            // stale items.
            list = EmptyList.INSTANCE;
        }
        adapter.items.clear();
        adapter.items.addAll(list);
        // A full data-set refresh is used because the whole contents were replaced, not individual
        // rows.
        adapter.notifyDataSetChanged();
    }
}
