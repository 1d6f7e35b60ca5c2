/*
 * Abstract binding for a single Message. It keeps the value in mData and exposes it through
 * getData, leaving storing and rebinding to setData in the concrete class.
 */
package app.dravetia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dravetia.login.model.Message;

public abstract class MessageItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected Message mData;

    static {
        DEFAULT_VALUE = 0;
    }

    public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable Message data);

    @Nullable
    public Message getData() {
        return mData;
    }
}
