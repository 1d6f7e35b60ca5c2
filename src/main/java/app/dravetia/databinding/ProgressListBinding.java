/*
 * Shows either a progress bar or a list, depending on the loading LiveData of the bound model.
 * setVariable stores the model and sets bit 0x2, a change to loading sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. Any of these makes executeBindings re-register
 * loading in slot 0 and toggle the two views against each other.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.authentication.countries2.CountriesViewModel;
import app.dravetia.feature.base.BaseViewModel;
import app.common.ui.ImageBindingsKt;

public class ProgressListBinding extends ContactListBinding {

  /**
   * Gives back_image_button slot 3 of the four-entry array from mapBindings, which the constructor
   * casts to ImageButton.
   */
  public static final SparseIntArray VIEWS_WITH_IDS;

  public final LinearLayout rootLayout;

  public final ProgressBar progressBar;
  public long dirtyFlags = -1L;

  public ProgressListBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
  }

  private ProgressListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(
        bindingComponent,
        root,
        1,
        (ImageButton) bindings[3],
          (RecyclerView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    Boolean progressVisible = null;
    LiveData loading;
    boolean recyclerViewVisible = false;

    final long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final BaseViewModel model = this.model;
    // Every dirty bit falls inside 0x7, so any change redoes the whole binding.
    if ((dirtyFlags & 0x7L) != 0L) {
      loading = model != null ? model.loading : null;
      updateLiveDataRegistration(0, loading);
      if (loading != null) {
        progressVisible = (Boolean) loading.getValue();
      }
      // safeUnbox turns a null loading value into false, so with no model or no value the list is
      // shown. The progress bar still receives the raw Boolean, which may be null.
      recyclerViewVisible = !ViewDataBinding.safeUnbox(progressVisible);
    }
    if ((dirtyFlags & 0x7L) != 0L) {
      ImageBindingsKt.setVisible(progressBar, progressVisible);
      ImageBindingsKt.setVisible(recyclerView, recyclerViewVisible);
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
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(
      int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
      case 0:
        {
          // Slot 0, loading, is the only observed field, and only whole-object changes mark the
          // binding dirty.
          if (fieldId != BR._all) {
            return false;
          }
          synchronized (this) {
            dirtyFlags |= 0x1L;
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
      // The field is a CountriesViewModel: the countries screen is the only one with this layout.
      this.model = (CountriesViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x2L;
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
    VIEWS_WITH_IDS.put(R.id.back_image_button, 3);
  }
}
