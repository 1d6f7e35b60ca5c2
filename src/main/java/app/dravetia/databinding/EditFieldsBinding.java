/*
 * Holds seven EditText views, handed in already mapped by a subclass constructor and kept as final
 * fields; it declares no variables and no binding logic of its own.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditFieldsBinding extends ViewDataBinding {
  // views
  @NonNull
  public final EditText firstEdit;
  @NonNull
  public final EditText secondEdit;
  @NonNull
  public final EditText thirdEdit;
  @NonNull
  public final EditText fourthEdit;
  @NonNull
  public final EditText fifthEdit;
  @NonNull
  public final EditText sixthEdit;
  @NonNull
  public final EditText seventhEdit;

  public EditFieldsBinding(Object bindingComponent, View root, int localFieldCount,
      @NonNull EditText firstEdit, @NonNull EditText secondEdit, @NonNull EditText thirdEdit,
      @NonNull EditText fourthEdit, @NonNull EditText fifthEdit, @NonNull EditText sixthEdit,
      @NonNull EditText seventhEdit) {
    // localFieldCount is forwarded to ViewDataBinding as the number of observed fields a subclass
    // will register.
    super(bindingComponent, root, localFieldCount);
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
    this.fourthEdit = fourthEdit;
    this.fifthEdit = fifthEdit;
    this.sixthEdit = sixthEdit;
    this.seventhEdit = seventhEdit;
  }
}
