/*
 * Base binding for the profile edit screen. It holds the back, birthday and save buttons, the
 * languages list, the name field and three gender radio buttons, plus the public mViewModel field
 * that a subclass reads when binding and handling clicks. Views arrive already mapped through the
 * constructor, which forwards the observed-field count to ViewDataBinding and stores each view.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dravetia.feature.profile.details2.ProfileDetailsViewModel;

public abstract class ProfileEditBinding extends ViewDataBinding {
  /**
   * Assigning this field directly schedules no rebind; ProfileEditBindingImpl.setVariable() is the
   * path that marks it dirty.
   */
  public ProfileDetailsViewModel mViewModel;

  // views
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final Button birthdayButton;
  @NonNull
  public final RecyclerView languagesRecyclerView;
  @NonNull
  public final EditText nameEditText;
  @NonNull
  public final RadioButton nonBinaryRadio;
  @NonNull
  public final RadioButton femaleRadio;
  @NonNull
  public final RadioButton maleRadio;
  @NonNull
  public final Button saveButton;

  public ProfileEditBinding(Object bindingComponent, View root, int localFieldCount,
      @NonNull ImageButton backButton, @NonNull Button birthdayButton,
      @NonNull RecyclerView languagesRecyclerView, @NonNull EditText nameEditText,
      @NonNull RadioButton nonBinaryRadio, @NonNull RadioButton femaleRadio,
      @NonNull RadioButton maleRadio, @NonNull Button saveButton) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.birthdayButton = birthdayButton;
    this.languagesRecyclerView = languagesRecyclerView;
    this.nameEditText = nameEditText;
    this.nonBinaryRadio = nonBinaryRadio;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.saveButton = saveButton;
  }
}
