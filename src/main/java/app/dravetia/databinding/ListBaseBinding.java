/*
 * Holds a ChatsViewModel field and four final view references (back, action and more buttons and a
 * RecyclerView). A concrete binding passes these views from its mapped array in this constructor
 * order.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dravetia.feature.relation.chats2.ChatsViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {
    /**
     * Public and not final, with no setter or rebind here, so assigning it directly does not by
     * itself refresh any view.
     */
    public ChatsViewModel viewModel;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final RecyclerView listView;
    public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backButton, Button actionButton, ImageButton moreButton,
            RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.moreButton = moreButton;
        this.listView = listView;
    }
}
