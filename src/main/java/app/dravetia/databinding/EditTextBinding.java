/*
 * Abstract base binding that holds one EditText and a public RegisterViewModel field. The
 * constructor passes the component, root and local field count to ViewDataBinding and stores the
 * view.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.authentication.register2.RegisterViewModel;

public abstract class EditTextBinding extends ViewDataBinding {

  public final EditText editText;

  // Fields
  public RegisterViewModel viewModel;

  public EditTextBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final EditText editText) {
    super(bindingComponent, root, localFieldCount);
    this.editText = editText;
  }
}
