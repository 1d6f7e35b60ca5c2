/*
 * Abstract base for a binding with a single image button, fixed by the subclass constructor, and a
 * nullable ImageViewModel field that starts null; the component, root view and local field count
 * go straight to ViewDataBinding.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.image.listeners.ImageViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public final ImageButton actionButton;

    @Nullable
    public ImageViewModel viewModel;

    public ActionButtonBinding(Object bindingComponent, View root, int localFieldCount, ImageButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }
}
