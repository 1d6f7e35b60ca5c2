/*
 * Abstract binding base holding three RadioButtons and a RegisterViewModel field, the same model
 * type ButtonBinding carries; the constructor keeps the buttons in argument order and passes the
 * rest to ViewDataBinding.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.authentication.register2.RegisterViewModel;

public abstract class RadioGroupBinding extends ViewDataBinding {
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public RegisterViewModel model;

    public RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
    }
}
