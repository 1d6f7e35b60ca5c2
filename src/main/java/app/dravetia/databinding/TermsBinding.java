/*
 * Abstract base holding a getting-started button and a terms description text view, both fixed at
 * construction; TermsFragmentBinding supplies them from binding slots 2 and 1 with a local field
 * count of zero.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TermsBinding extends ViewDataBinding {

    public final Button gettingStartedButton;
    public final TextView termsDescription;

    public TermsBinding(Object bindingComponent, View root, int localFieldCount, Button gettingStartedButton, TextView termsDescription) {
        super(bindingComponent, root, localFieldCount);
        this.gettingStartedButton = gettingStartedButton;
        this.termsDescription = termsDescription;
    }
}
