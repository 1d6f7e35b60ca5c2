/*
 * Shows the bound SplashViewModel's versionName in a single text view. versionName is read as a
 * plain field and is not observed, so the text changes only when setVariable supplies a model (bit
 * 0x1) or invalidateAll runs (bit 0x2).
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.splash.SplashViewModel;

public class TitleBinding extends HeaderBinding {

  public final CoordinatorLayout coordinatorLayout;

  public final TextView descriptionText;
  public long dirtyFlags = -1L;

  public TitleBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private TitleBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.descriptionText = (TextView) bindings[1];
    this.descriptionText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    String versionName;
    final long dirtyFlags;
    final SplashViewModel actualViewModel;
    // Snapshotting and clearing under the lock means a setVariable call during the pass leaves its
    // bit for the next rebind.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0x0L;
    }
    actualViewModel = this.viewModel;
    versionName = null;
    // A null viewModel leaves versionName null, which clears the text.
    if ((dirtyFlags & 0x3L) != 0L && actualViewModel != null) {
      versionName = actualViewModel.versionName;
    }

    // 0x1 marks a new viewModel and 0x2 a full invalidate; both rewrite the text.
    if ((dirtyFlags & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(descriptionText, versionName);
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
      // Replaces the initial -1 with 0x2, so the rebind requested from the constructor writes the
      // text.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(
      int localFieldId, Object observable, int fieldId) {
    // With zero local fields no observable is registered, so there is never a change to accept.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id is rejected. A null model is accepted and clears the text on the next
    // pass.
    if (BR.viewModel == variableId) {
      this.viewModel = (SplashViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
