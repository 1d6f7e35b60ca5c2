package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding3 extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;

    /**
     * Stores the three buttons in order. Like every field here they are final, so they keep the
     * same views for the life of the binding.
     */
    public DialogButtonsBinding3(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final Button firstButton, final Button secondButton,
        final Button thirdButton, final TextView text2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

}
