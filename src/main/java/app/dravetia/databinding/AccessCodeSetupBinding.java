/*
 * Binds an access-code setup screen to a SetupAccessCodeViewModel. executeBindings reads four
 * LiveData from the model (loading, repeatCode, enteredCode and errorRes) and pushes them into two
 * code views, a heading, a progress bar and an error text. Each LiveData is registered under its
 * own local field slot, so a change reaches onFieldChange, which sets one dirty bit and lets the
 * base class schedule a rebind. The two inverse listeners carry typed text back into repeatCode
 * and enteredCode. Every dirty-bit read and write happens inside a synchronized block.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.authentication.CodeView;
import app.authentication.code.CodeViewKt;
import app.authentication.setup.SetupAccessCodeViewModel;
import app.common.ui.ImageBindingsKt;

public class AccessCodeSetupBinding extends CodeEntryBinding {

  /**
   * Gives the back button, title text and skip button slots 6, 7 and 8 of the array that
   * mapBindings fills, which is why that array is sized nine.
   */
  public static final SparseIntArray VIEWS_WITH_IDS;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView headingText;
  public final ProgressBar progressBar;
  public final TextView errorText;

  // Writes the text of the first code view back into the view model
  public InverseBindingListener repeatCodeListener =
          new InverseBindingListener() {
            @Override
            public void onChange() {
              // Reads the first code view and pushes the text into repeatCode; nothing is written
              // when the model or that LiveData is null.
              final String text = CodeViewKt.readText(repeatCodeView);
              final SetupAccessCodeViewModel model = AccessCodeSetupBinding.this.model;
              if ((model != null) && (model.repeatCode != null)) {
                model.repeatCode.setValue(text);
              }
            }
          };

  // Writes the text of the second code view back into the view model
  public InverseBindingListener entryCodeListener =
          new InverseBindingListener() {
            @Override
            public void onChange() {
              // Reads the second code view and pushes the text into enteredCode, whose length
              // also decides which form is shown.
              final String text = CodeViewKt.readText(entryCodeView);
              final SetupAccessCodeViewModel model = AccessCodeSetupBinding.this.model;
              if ((model != null) && (model.enteredCode != null)) {
                model.enteredCode.setValue(text);
              }
            }
          };
  /**
   * Dirty bits: 0x1 to 0x8 are the four LiveData slots in registration order, 0x10 is a new model
   * and 0x20 is a full invalidate. Each per-LiveData mask in executeBindings includes both 0x10
   * and 0x20, so either one refreshes every section.
   */
  public long dirtyFlags = -1L;

  public AccessCodeSetupBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
  }

  private AccessCodeSetupBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Four local fields, one per observed LiveData: dismissed, repeatCode, enteredCode and
    // errorRes.
    super(
      bindingComponent,
      root,
      4,
      (ImageButton) bindings[6],
      (CodeView) bindings[3],
      (CodeView) bindings[2],
      (Button) bindings[8],
      (TextView) bindings[7]);
    // Clears the layout tags that mapBindings used to find each bound view.
    this.repeatCodeView.setTag(null);

    this.entryCodeView.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.headingText = (TextView) bindings[1];
    this.headingText.setTag(null);
    this.progressBar = (ProgressBar) bindings[4];
    this.progressBar.setTag(null);
    this.errorText = (TextView) bindings[5];
    this.errorText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // invalidateAll replaces the initial -1 with 0x20 and requests a rebind, so the first pass
    // fills every view and attaches the text watchers.
    this.invalidateAll();
  }

  /** Applies the latest variable values to the views. */
  @Override
  public void executeBindings() {
    Boolean loading = null;
    String secondValue = null;
    String enteredCode = null;
    Integer errorRes = null;
    boolean hasErrorRes = false;
    boolean showRepeatForm = false;
    boolean showEntryForm = false;
    String title = null;

    long dirtyFlags;
    // Snapshotting and clearing under the lock means a change that arrives during the pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final SetupAccessCodeViewModel model = this.model;
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        final LiveData dismissed = model != null ? model.loading : null;
        // Switches the observer in slot 0 to the current model's LiveData, or drops it when the
        // model is null, so a replaced model stops driving the progress bar.
        updateLiveDataRegistration(0, dismissed);
        loading = dismissed != null ? (Boolean) dismissed.getValue() : null;
      }
      if ((dirtyFlags & 0x32L) != 0) {
        final LiveData repeatCode = model != null ? model.repeatCode : null;
        updateLiveDataRegistration(1, repeatCode);
        secondValue = repeatCode != null ? (String) repeatCode.getValue() : null;
      }
      if ((dirtyFlags & 0x34L) != 0) {
        final LiveData enteredCodeData = model != null ? model.enteredCode : null;
        updateLiveDataRegistration(2, enteredCodeData);
        enteredCode = enteredCodeData != null ? (String) enteredCodeData.getValue() : null;
        final int length = enteredCode != null ? enteredCode.length() : 0;
        // The entered code's length picks the form. "123" has length 3, so the entry view stays
        // visible with the setup title; "1234" has length 4, which hides the entry view and shows
        // the repeat view with the repeat title. A null code counts as length 0.
        showRepeatForm = length > 3;
        showEntryForm = length < 4;
        if ((dirtyFlags & 0x34L) != 0) {
          dirtyFlags |= showRepeatForm ? 0x80L : 0x40L;
        }
        title =
          headingText
            .getResources()
            .getString(showRepeatForm ? R.string.access_code_setup_repeat_title : R.string.access_code_setup_title);
      }
      if ((dirtyFlags & 0x38L) != 0) {
        final LiveData errorResData = model != null ? model.errorRes : null;
        updateLiveDataRegistration(3, errorResData);
        errorRes = errorResData != null ? (Integer) errorResData.getValue() : null;
        hasErrorRes = errorRes != null;
        if ((dirtyFlags & 0x38L) != 0) {
          // 0x200 marks that errorRes holds a resource id to be resolved; 0x100 marks that it
          // was null.
          dirtyFlags |= hasErrorRes ? 0x200L : 0x100L;
        }

      }
    }
    String attemptsText = null;
    if ((dirtyFlags & 0x200L) != 0) {
      // Reached only when 0x200 was set, so errorRes is non-null here; it is a string resource id
      // resolved against the root's context.
      attemptsText = getRoot().getContext().getString(ViewDataBinding.safeUnbox(errorRes));
    }
    // Leaves the error text null whenever there is no error, so the view is emptied as it is
    // hidden.
    if ((dirtyFlags & 0x38L) == 0 || !hasErrorRes) {
      attemptsText = null;
    }
    if ((dirtyFlags & 0x32L) != 0) {
      CodeViewKt.updateText(repeatCodeView, secondValue);
    }
    // Watchers are attached only on a full invalidate, not on each model change; the listeners
    // read this.model when they fire, so a new model needs no rewiring.
    if ((dirtyFlags & 0x20L) != 0) {
      CodeViewKt.watchChanges(repeatCodeView, repeatCodeListener);
      CodeViewKt.watchChanges(entryCodeView, entryCodeListener);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      ImageBindingsKt.setVisible(repeatCodeView, showRepeatForm);
      CodeViewKt.updateText(entryCodeView, enteredCode);
      ImageBindingsKt.setVisible(entryCodeView, showEntryForm);
      TextViewBindingAdapter.setText(headingText, title);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // loading is null when the model or its LiveData is null, and it is passed to setVisible
      // unchanged.
      ImageBindingsKt.setVisible(progressBar, loading);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      TextViewBindingAdapter.setText(errorText, attemptsText);
      ImageBindingsKt.setVisible(errorText, hasErrorRes);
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
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(
      int localFieldId, Object observable, int fieldId) {
    // Slots match the registration indices in executeBindings: 0 loading, 1 repeatCode, 2
    // enteredCode, 3 errorRes. Only whole-object changes (BR._all) mark the binding dirty, and
    // returning true lets the base class request a rebind.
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
      case 2:
        {
          if (fieldId != BR._all) {
            return false;
          }
          synchronized (this) {
            dirtyFlags |= 0x4L;
          }
          return true;
        }
      case 3:
        {
          if (fieldId != BR._all) {
            return false;
          }
          synchronized (this) {
            dirtyFlags |= 0x8L;
          }
          return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // A new model sets 0x10, so all four LiveData are re-read and re-registered on the next pass.
    // Any other variable id is rejected with false.
    if (BR.viewModel == variableId) {
      this.model = (SetupAccessCodeViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.back_image_button, 6);
    VIEWS_WITH_IDS.put(R.id.title_text_view, 7);
    VIEWS_WITH_IDS.put(R.id.skip_button, 8);
  }
}
