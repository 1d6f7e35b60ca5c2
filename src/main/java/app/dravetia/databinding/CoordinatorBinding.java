package app.dravetia.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.dravetia.login.model.Message;

/**
 * Base for a layout binding around a CoordinatorLayout; subclasses must implement setModel so the
 * bound Message triggers a rebind.
 */
public abstract class CoordinatorBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final CoordinatorLayout coordinator;
    public Message model;

    public CoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
    }

    public abstract void setModel(Message model);
}
