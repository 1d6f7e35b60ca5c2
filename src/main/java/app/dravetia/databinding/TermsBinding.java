package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the terms layout. It holds the two view references that the concrete binding passes up.
 */
public abstract class TermsBinding extends ViewDataBinding {

    public final Button backButton;
    public final TextView gettingStartedButton;

    /**
     * localFieldCount is the number of observed fields the subclass registers.
     */
    public TermsBinding(Object bindingComponent, View root, int localFieldCount, Button backButton, TextView gettingStartedButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.gettingStartedButton = gettingStartedButton;
    }
}
