/*
 * Abstract binding base with no views of its own, exposing a String text field that subclasses set
 * through setText().
 */
package app.dravetia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextInputBinding extends ViewDataBinding {

    public String text;

    public TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(String text);
}
