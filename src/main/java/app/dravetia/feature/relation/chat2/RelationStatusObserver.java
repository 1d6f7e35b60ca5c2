/*
 * Closes the chat screen once the observed relation is no longer ACTIVE, so the chat stays open
 * only for an active relation.
 */
package app.dravetia.feature.relation.chat2;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.dravetia.login.model.Relation;
import app.dravetia.profile.RelationStatus;
import app.dravetia.feature.relation.chat.ChatActivity;


public final class RelationStatusObserver implements Observer {
    public final ChatActivity activity;

    public RelationStatusObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Relation relation = (Relation) obj;
        // A missing relation closes the screen the same way as any non-ACTIVE status; finish is
        // called each time this holds.
        if (relation == null || relation.getStatus() != RelationStatus.ACTIVE) {
            activity.finish();
        }
    }
}
