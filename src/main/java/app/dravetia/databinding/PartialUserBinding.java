/*
 * Abstract binding with no view references of its own, only a public User item; the concrete
 * subclass's setItem drives the binding.
 */
package app.dravetia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dravetia.login.model.User;

public abstract class PartialUserBinding extends ViewDataBinding {

    public User item;
    public PartialUserBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(User item);
}
