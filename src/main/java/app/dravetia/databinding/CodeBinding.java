/*
 * Abstract data binding base for a code entry screen. It holds the back and resend buttons, the
 * code view, the text input and the content layout, plus the login view model the layout reads.
 * The subclass supplies the binding logic; this class only stores the views handed to its
 * constructor.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.authentication.CodeView;
import app.dravetia.feature.authentication.login2.LoginViewModel;

public abstract class CodeBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final CodeView codeView;
    public final CoordinatorLayout contentLayout;
    public final EditText inputField;
    public final Button resendButton;
    public LoginViewModel viewModel;

    public CodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imageButton, CodeView codeView2, CoordinatorLayout coordinatorLayout, EditText editText, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = imageButton;
        this.codeView = codeView2;
        this.contentLayout = coordinatorLayout;
        this.inputField = editText;
        this.resendButton = button;
    }
}
