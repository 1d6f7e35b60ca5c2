/*
 * Holds the chat screen's ChatViewModel and six view references shared with the concrete binding,
 * which passes the views from its mapped array in this constructor order. The view model field is
 * public and has no setter here; the concrete binding assigns it in setVariable and then rebinds.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dravetia.feature.relation.chat2.ChatViewModel;

public abstract class ChatBaseBinding extends ViewDataBinding {
    /**
     * Read on each binding pass and by the text-change callback; while it is null, the bound
     * values fall back to null or false.
     */
    public ChatViewModel mViewModel;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton sendButton;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout userLayout;
    public ChatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backButton, ImageButton sendButton, EditText messageInput,
            ImageButton moreButton, RecyclerView recyclerView, LinearLayout userLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.sendButton = sendButton;
        this.messageInput = messageInput;
        this.moreButton = moreButton;
        this.recyclerView = recyclerView;
        this.userLayout = userLayout;
    }
}
