/*
 * Abstract binding base for a layout with a CoordinatorLayout and an ImageView, and a Message as
 * its single model; subclasses decide how setModel() stores it and schedules a rebind.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.dravetia.login.model.Message;

public abstract class CoordinatorBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final CoordinatorLayout coordinator;
    public final ImageView imageView;
    protected Message model;

    public CoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinator,
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.imageView = imageView;
    }

    public abstract void setModel(Message model);

    /**
     * Returns whatever a subclass last stored, or null until one does.
     */
    public Message getModel() {
        return model;
    }
}
