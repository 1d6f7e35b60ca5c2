/*
 * Abstract binding for one image view tied to a Message. getItem returns the protected item field,
 * which stays null until a subclass's setItem, or code in the same package, assigns it.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.dravetia.login.model.Message;

public abstract class ItemImageBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    protected Message item;
    public final ImageView imageView;

    public ItemImageBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setItem(Message item);


    public Message getItem() {

    
    return item;

    }
}
