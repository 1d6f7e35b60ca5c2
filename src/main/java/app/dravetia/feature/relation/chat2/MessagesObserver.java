/*
 * Applies each emitted message list to the chat activity's adapter. It computes a diff against the
 * adapter's current messages, swaps in the new list and then dispatches the change notifications
 * so only altered rows are rebound.
 */
package app.dravetia.feature.relation.chat2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import app.dravetia.feature.relation.chat.ChatActivity;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MessagesObserver implements Observer {
    public final ChatActivity activity;

    public MessagesObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        ChatViewAdapter messageAdapter = activity.messageAdapter;
        // A null list is treated as empty, so it clears every message row instead of throwing.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Objects.requireNonNull(messageAdapter);
        Intrinsics.checkNotNullParameter(list, "items");
        // The diff is computed while the adapter still holds the old messages; the callback
        // receives both the adapter and the new list.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new MessageDiffCallback(messageAdapter, list));
        messageAdapter.messages.clear();
        messageAdapter.messages.addAll(list);
        // Notifications go out only after the backing list holds the new items, so rebinding reads
        // the new data.
        diff.dispatchUpdatesTo(messageAdapter);
    }
}
