/*
 * Binds three gender radio buttons and an error label to a RegisterViewModel. Each button gets an
 * OnClickListener built with a source id, and clicks come back to _internalCallbackOnClick, which
 * calls setGender with the matching Gender. executeBindings observes the gender and genderError
 * LiveData in slots 0 and 1, checks the button whose Gender equals the current value and shows the
 * resolved error string. Dirty bits are 0x1 for gender, 0x2 for genderError, 0x4 for a new model
 * and 0x8 for a full invalidate.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.generated.callback.OnClickListener;
import app.dravetia.feature.authentication.register2.RegisterViewModel;
import app.dravetia.profile.Gender;
import app.common.ui.ImageBindingsKt;

public class GenderSelectBinding extends RadioGroupBinding implements OnClickListener.Listener {

  public final LinearLayout rootLayout;

  public final TextView labelText;
  public final View.OnClickListener femaleClickListener;
  public final View.OnClickListener nonBinaryClickListener;
  public final View.OnClickListener maleClickListener;
  public long dirtyFlags = -1L;

  public GenderSelectBinding(
      final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private GenderSelectBinding(
      final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 2,
              (RadioButton) bindings[3],
                (RadioButton) bindings[1],
                (RadioButton) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelText = (TextView) bindings[4];
    this.labelText.setTag(null);
    this.firstRadio.setTag(null);
    this.secondRadio.setTag(null);
    this.thirdRadio.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source ids 1, 2 and 3 select FEMALE, MALE and NON_BINARY in _internalCallbackOnClick. Each
    // listener is attached to the button that executeBindings checks for the same Gender.
    femaleClickListener = new OnClickListener(this, 1);
    nonBinaryClickListener = new OnClickListener(this, 3);
    maleClickListener = new OnClickListener(this, 2);
    this.invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
    // A click with no model does nothing, and an unknown source id falls through the switch.
    switch (sourceId) {
      case 1:
        {
          RegisterViewModel model = this.model;
          boolean hasModel = model != null;
          if (hasModel) {
            model.setGender(Gender.FEMALE);
          }
          break;
        }
      case 2:
        {
          RegisterViewModel model = this.model;
          boolean hasModel = model != null;
          if (hasModel) {
            model.setGender(Gender.MALE);
          }
          break;
        }
      case 3:
        {
          RegisterViewModel model = this.model;
          boolean hasModel = model != null;
          if (hasModel) {
            model.setGender(Gender.NON_BINARY);
          }
          break;
        }
    }
  }

  @Override
  public void executeBindings() {
    LiveData<Gender> gender;
    boolean genderNonBinary = false;
    boolean genderMale = false;
    boolean genderFemale = false;
    Gender genderResolvedGender;
    LiveData<Integer> genderError;
    String labelResolvedString = null;
    Integer genderErrorResolvedInt = null;
    boolean labelVisible = false;

    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final RegisterViewModel animatedVisibilityViewModel = this.model;
    if ((dirtyFlags & 0xfL) != 0L) {
      // 0xd combines the gender, model and invalidate bits, so a genderError change alone skips
      // this block.
      if ((dirtyFlags & 0xdL) != 0L) {
        gender = animatedVisibilityViewModel != null ? animatedVisibilityViewModel.gender : null;
        updateLiveDataRegistration(0, gender);
        genderResolvedGender = gender != null ? gender.getValue() : null;
        // A null gender leaves all three flags false, so no button is checked.
        genderNonBinary = genderResolvedGender == Gender.NON_BINARY;
        genderMale = genderResolvedGender == Gender.MALE;
        genderFemale = genderResolvedGender == Gender.FEMALE;
      }
      if ((dirtyFlags & 0xeL) != 0L) {
        genderError = animatedVisibilityViewModel != null ? animatedVisibilityViewModel.genderError : null;
        updateLiveDataRegistration(1, genderError);
        genderErrorResolvedInt = genderError != null ? genderError.getValue() : null;
        labelVisible = genderErrorResolvedInt != null;
        if ((dirtyFlags & 0xeL) != 0L) {
          // 0x20 marks a non-null error id to resolve below; 0x10 marks that there is none.
          dirtyFlags |= labelVisible ? 0x20L : 0x10L;
        }
      }
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Reached only when 0x20 was set, so the Integer is non-null here; it is a string resource
      // id.
      labelResolvedString = getRoot().getContext().getString(ViewDataBinding.safeUnbox(genderErrorResolvedInt));
    }
    // The label text is null whenever the error section is clean or there is no error, so a hidden
    // label carries no text.
    final String labelShownString = (dirtyFlags & 0xeL) != 0L && labelVisible ? labelResolvedString : null;
    if ((dirtyFlags & 0xeL) != 0L) {
      TextViewBindingAdapter.setText(labelText, labelShownString);
      ImageBindingsKt.setVisible(labelText, labelVisible);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      CompoundButtonBindingAdapter.setChecked(firstRadio, genderNonBinary);
      CompoundButtonBindingAdapter.setChecked(secondRadio, genderFemale);
      CompoundButtonBindingAdapter.setChecked(thirdRadio, genderMale);
    }
    // Listeners are set only on a full invalidate; they read this.model at click time, so a model
    // swap needs no rewiring.
    if ((dirtyFlags & 0x8L) != 0) {
      firstRadio.setOnClickListener(nonBinaryClickListener);
      secondRadio.setOnClickListener(femaleClickListener);
      thirdRadio.setOnClickListener(maleClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(
      int localFieldId, Object observable, int fieldId) {
    // Slot 0 is gender and slot 1 is genderError, matching the updateLiveDataRegistration calls;
    // only BR._all changes mark the binding dirty.
    switch (localFieldId) {
      case 0:
        {
          if (fieldId != BR._all) {
            return false;
          }
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
      case 1:
        {
          if (fieldId != BR._all) {
            return false;
          }
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
          return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      this.model = (RegisterViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
