package app.dravetia.feature.relation.invites;

import app.dravetia.feature.relation.invites.InvitesActivity;

import e.p.u;

import java.util.List;

/**
 * Replaces the invites adapter contents with each new pending-relations list. Unlike the chats
 * observer, it does not keep the scroll position.
 */
public final class PendingRelationsObserver implements u {
    public final InvitesActivity activity;

    @Override
    public final void d(Object obj) {
        InvitesActivity activity = this.activity;

        List list = (List) obj;
        RelationAdapter adapter = activity.relationAdapter;

        // A null emission is treated as an empty list, which clears the adapter.
        if (list == null) {
            list = k.i.f_2.n;
        }
        // The diff is computed against the old rows before they are replaced.
        e.s.b.n_2.c diff = e.s.b.n_2.a(new RelationDiffCallback(adapter, list));
        adapter.relations.clear();
        adapter.relations.addAll(list);
        diff.a(adapter);
    }

    public PendingRelationsObserver(InvitesActivity activity) {
        this.activity = activity;
    }
}
