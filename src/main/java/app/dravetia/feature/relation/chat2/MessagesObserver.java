package app.dravetia.feature.relation.chat2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import app.dravetia.feature.relation.chat.ChatActivity;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes a new message list into the adapter and animates only the rows that changed.
 */
public final class MessagesObserver implements Observer {
    public final ChatActivity activity;

    public MessagesObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        ChatViewAdapter messageAdapter = activity.messageAdapter;
        // A null list is treated as empty, so every current row is removed.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Objects.requireNonNull(messageAdapter);
        Intrinsics.checkNotNullParameter(list, "items");
        // The diff must be computed before the adapter list is replaced. The callback reads the
        // old list, and clearing it first would make the old size zero.
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new MessageDiffCallback(messageAdapter, list));
        Intrinsics.checkNotNullExpressionValue(calculateDiff, "fun render(items: List<Message>) {\n        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {\n\n            override fun getOldListSize(): Int = this@ChatViewAdapter.items.size\n\n            override fun getNewListSize(): Int = items.size\n\n            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {\n                return this@ChatViewAdapter.items[oldItemPosition].uuid == items[newItemPosition].uuid\n            }\n\n            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {\n                return !this@ChatViewAdapter.items[oldItemPosition].isChanged(items[newItemPosition])\n            }\n        })\n\n        this.items.clear()\n        this.items.addAll(items)\n\n        diff.dispatchUpdatesTo(this)\n    }");
        messageAdapter.messages.clear();
        messageAdapter.messages.addAll(list);
        // Updates are dispatched only after the adapter holds the new list, so rebinds read the
        // new items.
        calculateDiff.dispatchUpdatesTo(messageAdapter);
    }
}
