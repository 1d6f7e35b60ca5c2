/*
 * Abstract binding base holding one Button and a RegisterViewModel field; TimestampBindingImpl
 * fills the field through setVariable() and reads it on each rebind.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.authentication.register2.RegisterViewModel;

public abstract class ButtonBinding extends ViewDataBinding {
    public final Button button;
    public RegisterViewModel model;

    public ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
