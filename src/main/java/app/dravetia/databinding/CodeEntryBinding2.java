/*
 * Abstract base for the access-code screen binding: it holds the view model to bind from, plus the
 * code view, reset button and logout button given by the subclass constructor.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.authentication.unlock.UnlockAccessCodeViewModel;
import app.dravetia.feature.authentication.CodeView;

public abstract class CodeEntryBinding2 extends ViewDataBinding {
  public UnlockAccessCodeViewModel viewModel;
  public final CodeView codeView;
  public final Button resetButton;
  public final Button logoutButton;

  public CodeEntryBinding2(Object object, View view, int id, CodeView codeView, Button resetButton, Button logoutButton) {
    super(object, view, id);
    this.codeView = codeView;
    this.resetButton = resetButton;
    this.logoutButton = logoutButton;
  }
}
