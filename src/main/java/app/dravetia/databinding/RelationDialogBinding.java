/*
 * Abstract binding for a bottom sheet about a User, holding the cancel, report and terminate
 * buttons and a static inflate that builds the concrete binding from its layout. setData is left
 * to the subclass, which stores the user and rebinds.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.dravetia.login.model.User;
import app.dravetia.R;

public abstract class RelationDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * The subclass's setData writes this field; assigning it directly does not trigger a rebind.
     */
    public User mData;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button reportButton;
    @NonNull
    public final Button terminateButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public RelationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, Button reportButton, Button terminateButton,
            TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.reportButton = reportButton;
        this.terminateButton = terminateButton;
    }

    public abstract void setData(@Nullable User data);

    /**
     * Inflates layout bottom_sheet_terminate_relation with no parent; the mapper makes the binding.
     */
    public static RelationDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, nothing is attached, and the layout's root layout_ attributes have
        // no parent to apply to; the caller places the returned root view.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_terminate_relation, null, false);
    }
}
