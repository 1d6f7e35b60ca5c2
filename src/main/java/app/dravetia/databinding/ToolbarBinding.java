package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dravetia.login.model.Relation;

/**
 * Base for the toolbar layout. toolbarContent is the included user card binding.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ImageButton backButton;
    public final UserCardBinding toolbarContent;
    public final ImageButton closeButton;

    @Nullable
    public Relation viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton,
                          UserCardBinding toolbarContent, ImageButton closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.toolbarContent = toolbarContent;
        this.closeButton = closeButton;
    }

    /**
     * Implementations store the value and request a rebind. Null is allowed.
     */
    public abstract void setViewModel(@Nullable Relation viewModel);

}
