/*
 * Abstract data binding base for a list item bound to an Interest. The subclass implements
 * setItem, and getItem returns what was stored, or null before that.
 */
package app.dravetia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dravetia.login.model.Interest;

public abstract class ItemBinding extends ViewDataBinding  {

    protected Interest item;

    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(Interest item);

    public static final int defaultValue = 0;

    public Interest getItem() {
        return item;
    }
}
