/*
 * Keeps the access-code unlock screen in step with three LiveData values of the view model:
 * loading, remaining attempts and the entered code. Setters and LiveData callbacks only set bits
 * in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes just the affected values into the views. The code view is also bound the other
 * way, so typing flows back into the view model. Until a view model is set through setVariable,
 * every LiveData read is skipped and views get default values.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.BR;
import app.dravetia.R;
import app.authentication.code.CodeViewKt;
import app.authentication.unlock.UnlockAccessCodeViewModel;
import app.dravetia.feature.authentication.CodeView;
import app.common.ui.ImageBindingsKt;

/**
 * Binds loading, remaining attempts and the code text to the access-code screen. The code view's
 * edits are written back into enteredCode.
 */
public class AccessCodeBinding extends CodeEntryBinding2 {

  /**
   * Maps the logout button's view id to slot 5 of the array that mapBindings fills, which the
   * constructor then passes on as the logout button.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.logout_button, 5);
  }

  public final CoordinatorLayout rootLayout;
  public final ProgressBar loadingIndicator;
  public final TextView errorText;
  /**
   * Bits 1, 2 and 4 mean loading, remainingAttempts and enteredCode changed. 8 means viewModel set,
   * 16 means full rebind. 32, 64, 128 and 256 are derived during executeBindings.
   */
  public long dirtyFlags = -1;
  /**
   * Attached to the code view only in a pass where bit 16 is set, that is the first pass or a full
   * rebind.
   */
  public InverseBindingListener codeListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse binding: each code edit is pushed into the enteredCode LiveData. It is skipped while
      // there is no view model or enteredCode.
      String providedCode = CodeViewKt.readText(AccessCodeBinding.this.codeView);
      UnlockAccessCodeViewModel viewModel = AccessCodeBinding.this.viewModel;
      if (viewModel != null && viewModel.enteredCode != null) {
        viewModel.enteredCode.setValue(providedCode);
      }
    }
  };

  public AccessCodeBinding(DataBindingComponent component, View view) {
    // Six slots: 0 root layout, 1 code view, 2 progress bar, 3 error text, 4 reset button, 5
    // logout button.
    this(component, view, mapBindings(component, view, 6, null, VIEW_IDS));
  }

  // Takes the views that were mapped once from the layout.
  private AccessCodeBinding(DataBindingComponent component, View view, Object[] viewIds) {
    // Three observed LiveData slots: 0 loading, 1 remainingAttempts, 2 enteredCode.
    super(component, view, 3, (CodeView) viewIds[1], (Button) viewIds[4], (Button) viewIds[5]);

    // Clearing each mapped view's tag removes the layout tag that data binding used to find the
    // view.
    this.codeView.setTag(null);
    this.resetButton.setTag(null);
    this.rootLayout = (CoordinatorLayout)viewIds[0];
    this.rootLayout.setTag(null);
    this.loadingIndicator = (ProgressBar)viewIds[2];
    this.loadingIndicator.setTag(null);
    this.errorText = (TextView)viewIds[3];
    this.errorText.setTag(null);
    // Storing the binding on the root view lets it be looked up again from that view.
    view.setTag(R.id.dataBinding, this);
    // Starts from bit 16, so the first executeBindings binds every view and attaches the code
    // listener.
    this.invalidateAll();
  }

  /**
   * The flags are copied and cleared under the lock, so a change that arrives during the pass
   * marks a new pass instead of being lost. Each LiveData read also re-registers that LiveData in
   * its slot, so a new view model moves the observers to its values.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    UnlockAccessCodeViewModel viewModel = this.viewModel;
    LiveData<Boolean> viewModelLoading = null;
    boolean viewModelLoadingGetValue = false;
    boolean hasRaisedError = false;
    LiveData<Integer> viewModelRemainingAttempts = null;
    boolean nonempty = false;
    LiveData<String> viewModelEnteredCode = null;
    Boolean viewModelLoadingGetValueJavaLangObjectNull = null;
    String viewModelEnteredCodeGetValue = null;
    Integer viewModelRemainingAttemptsGetValueJavaLangObjectNull = null;
    String textViewResourcesGetQuantityStringViewModelRemainingAttemptsGetValueJavaLangInteger = null;
    String errorMessage = null;

    if ((dirtyFlags & 31l) != 0) {

      // Loading is also read when bit 2 changes, because the error text's visibility depends on
      // both loading and remaining attempts.
      if ((dirtyFlags & 27l) != 0) {
        if (viewModel != null) {
          viewModelLoading = viewModel.loading;
        }
        this.updateLiveDataRegistration(0, viewModelLoading);
        if (viewModelLoading != null) {
          viewModelLoadingGetValueJavaLangObjectNull = viewModelLoading.getValue();
        }
        // Holds "not loading": a null loading value unboxes to false and so counts as not loading.
        // Bit 64 marks not loading, 32 marks loading.
        viewModelLoadingGetValue = !ViewDataBinding.safeUnbox(viewModelLoadingGetValueJavaLangObjectNull);
        if ((dirtyFlags & 27l) != 0) {
          if (viewModelLoadingGetValue) {
            dirtyFlags |= 64l;
          }
          else {
            dirtyFlags |= 32l;
          }
        }
      }
      if ((dirtyFlags & 26l) != 0) {
        if (viewModel != null) {
          viewModelRemainingAttempts = viewModel.remainingAttempts;
        }
        this.updateLiveDataRegistration(1, viewModelRemainingAttempts);
        if (viewModelRemainingAttempts != null) {
          viewModelRemainingAttemptsGetValueJavaLangObjectNull = viewModelRemainingAttempts.getValue();
        }
        nonempty = (viewModelRemainingAttemptsGetValueJavaLangObjectNull != null);
        if ((dirtyFlags & 26l) != 0) {
          if (nonempty) {
            dirtyFlags |= 256l;
          }
          else {
            dirtyFlags |= 128l;
          }
        }
      }
      if ((dirtyFlags & 28l) != 0) {
        if (viewModel != null) {
          viewModelEnteredCode = viewModel.enteredCode;
        }
        this.updateLiveDataRegistration(2, viewModelEnteredCode);
        if (viewModelEnteredCode != null) {
          viewModelEnteredCodeGetValue = viewModelEnteredCode.getValue();
        }
      }
    }
    // When only loading changed, none of bits 26 are set, so remaining attempts was not read
    // above; this block reads it so hasRaisedError gets a real value. The inner check keeps it
    // from setting 256 in that case, since the error message itself did not change.
    if ((dirtyFlags & 64l) != 0) {
      if (viewModel != null) {
        viewModelRemainingAttempts = viewModel.remainingAttempts;
      }
      this.updateLiveDataRegistration(1, viewModelRemainingAttempts);
      if (viewModelRemainingAttempts != null) {
        viewModelRemainingAttemptsGetValueJavaLangObjectNull = viewModelRemainingAttempts.getValue();
      }
      nonempty = (viewModelRemainingAttemptsGetValueJavaLangObjectNull != null);
      if ((dirtyFlags & 26l) != 0) {
        if (nonempty) {
          dirtyFlags |= 256l;
        }
        else {
          dirtyFlags |= 128l;
        }
      }
    }
    if ((dirtyFlags & 27l) != 0) {
      // The error text shows only when not loading and a remaining-attempts count exists; for
      // example, loading false with 2 attempts gives true, and loading true gives false whatever
      // the count.
      hasRaisedError = !(viewModelLoadingGetValue) ? false : nonempty;
    }
    if ((dirtyFlags & 256l) != 0) {
      // The count selects the plural form and is also the format argument, so a count of 3 yields
      // the text for three attempts.
      textViewResourcesGetQuantityStringViewModelRemainingAttemptsGetValueJavaLangInteger = this.errorText.getResources().getQuantityString(R.plurals.access_code_unlock_invalid, viewModelRemainingAttemptsGetValueJavaLangObjectNull,  viewModelRemainingAttemptsGetValueJavaLangObjectNull);
    }
    if ((dirtyFlags & 26l) != 0) {
      // With no count, the error text gets the general_empty string instead of a plural message.
      errorMessage = (!nonempty) ? this.errorText.getResources().getString(R.string.general_empty) : textViewResourcesGetQuantityStringViewModelRemainingAttemptsGetValueJavaLangInteger;
    }
    if ((dirtyFlags & 28l) != 0) {
      CodeViewKt.updateText(this.codeView, viewModelEnteredCodeGetValue);
    }
    if ((dirtyFlags & 16l) != 0) {
      CodeViewKt.watchChanges(this.codeView, codeListener);
    }
    if ((dirtyFlags & 26l) != 0) {
      // The reset button is shown exactly when a remaining-attempts count exists.
      ImageBindingsKt.setVisible(this.resetButton, nonempty);
      TextViewBindingAdapter.setText(this.errorText, errorMessage);
    }
    if ((dirtyFlags & 25l) != 0) {
      // Passes the boxed loading value as it was read, so it may be null.
      ImageBindingsKt.setVisible(this.loadingIndicator, viewModelLoadingGetValueJavaLangObjectNull);
    }
    if ((dirtyFlags & 27l) != 0) {
      ImageBindingsKt.setVisible(this.errorText, hasRaisedError);
    }
  }
  /**
   * Replaces all bits with 16 instead of adding to them, since bit 16 alone is inside every mask
   * that executeBindings checks.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 16l;
    }
    this.requestRebind();
  }

  /**
   * Stays true until executeBindings has taken the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only BR.viewModel is accepted; any other id returns false and changes nothing. Bit 8 makes the
   * next pass re-read all three LiveData values from the new model.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      this.viewModel = (UnlockAccessCodeViewModel) variable;
      synchronized(this) {
          dirtyFlags |= 8l;
      }
      notifyPropertyChanged(BR.viewModel);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Reached through onFieldChange for slot 0. Only the whole-object change id BR._all marks the
   * binding dirty; any other id returns false.
   */
  private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 1l;
    }
    return true;
  }

  private boolean onChangeViewModelRemainingAttempts(MutableLiveData<Integer> ViewModelRemainingAttempts, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 2l;
    }
    return true;
  }

  private boolean onChangeViewModelEnteredCode(MutableLiveData<String> ViewModelEnteredCode, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 4l;
    }
    return true;
  }

  /**
   * Routes a change by the slot it was registered under in executeBindings; any unknown slot
   * returns false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
      }
      case 1: {
        return onChangeViewModelRemainingAttempts((MutableLiveData<Integer>) object, fieldId);
      }
      case 2: {
        return onChangeViewModelEnteredCode((MutableLiveData<String>) object, fieldId);
      }
    }
    return false;
  }
}
