/*
 * Abstract binding base that keeps five views (a back ImageButton, two CodeViews, a submit Button
 * and a title TextView) and a SetupAccessCodeViewModel field for a subclass to bind.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.authentication.CodeView;
import app.authentication.setup.SetupAccessCodeViewModel;

public abstract class CodeEntryBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final CodeView repeatCodeView;
    public final CodeView entryCodeView;
    public final Button submitButton;
    public final TextView titleText;
    public SetupAccessCodeViewModel model;

    /**
     * View arguments are stored in the order given; the first three go unchanged to
     * ViewDataBinding, where the count sets how many observed fields a subclass may register.
     */
    public CodeEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, CodeView repeatCodeView, CodeView entryCodeView, Button submitButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.repeatCodeView = repeatCodeView;
        this.entryCodeView = entryCodeView;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }
}
