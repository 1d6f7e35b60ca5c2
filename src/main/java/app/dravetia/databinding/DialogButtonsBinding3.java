/*
 * Holds references to a dialog's three buttons for a concrete subclass to wire up. The constructor
 * passes the binding setup on to ViewDataBinding and keeps the buttons as final fields.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding3 extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final Button galleryButton;
    public final Button cameraButton;
    public final Button cancelButton;

    public DialogButtonsBinding3(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final Button galleryButton, final Button cameraButton,
        final Button cancelButton, final TextView text2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryButton = galleryButton;
        this.cameraButton = cameraButton;
        this.cancelButton = cancelButton;
    }

}
