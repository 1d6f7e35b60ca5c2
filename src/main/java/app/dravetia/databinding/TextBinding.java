/*
 * Abstract binding base for a layout showing one phone string. The subclass implements setPhone,
 * and the public field holds the last value set.
 */
package app.dravetia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public String phone;

    public TextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPhone(String phone);

    public static final int defaultValue = 0;
}
