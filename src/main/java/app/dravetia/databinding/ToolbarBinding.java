/*
 * Holds the accept and decline buttons and the avatar binding handed in by a subclass constructor,
 * plus a nullable Relation field that getViewModel returns. Storing that field is left to
 * subclasses through the abstract setViewModel.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.dravetia.login.model.Relation;
import app.dravetia.R;

/**
 * Base for the toolbar layout. avatar is the included user card binding.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ImageButton acceptButton;
    public final UserCardBinding avatar;
    public final ImageButton declineButton;

    @Nullable
    protected Relation viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageButton acceptButton,
                          UserCardBinding avatar, ImageButton declineButton) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.avatar = avatar;
        this.declineButton = declineButton;
    }

    public abstract void setViewModel(@Nullable Relation viewModel);

    public Relation getViewModel() {
        return viewModel;
    }

    /**
     * Inflates layout item_relation_pending; the mapper makes the binding.
     */
    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so its result is typed as ToolbarBinding here;
        // attachToRoot decides whether the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_relation_pending, root, attachToRoot);
    }
}
