/*
 * Binds a label and a checked value to a check box inside a linear layout. setLabel and setChecked
 * store the value, set bit 1 or bit 2, notify the property id and request a rebind.
 * executeBindings then applies only the value that changed, while bit 4, the full rebind, applies
 * both.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;

public class TermsCheckBinding extends CheckableLabelBinding {

  public final LinearLayout container;
  public long dirtyFlags = -1;

  public TermsCheckBinding(DataBindingComponent component, View view) {
    // Two slots: 0 is the container and 1 is the check box.
    this(component, view, mapBindings(component, view, 2, null, null));
  }

  // Takes the views that were mapped once from the layout.
  private TermsCheckBinding(DataBindingComponent component, View view, Object[] viewIds) {
    super(component, view, 0, (CheckBox) viewIds[1]);

    this.checkBox.setTag(null);
    this.container = (LinearLayout)viewIds[0];
    this.container.setTag(null);
    view.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String label = this.label;
    boolean checkedBoolean = false;
    Boolean checked = this.checked;

    if ((dirtyFlags & 6l) != 0) {

      // A null checked value unboxes to false, so the box shows unchecked.
      checkedBoolean = ViewDataBinding.safeUnbox(checked);
    }
    if ((dirtyFlags & 6l) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedBoolean);
    }
    // The label becomes the check box's own text. Only bits 1 or 4 apply it, so after setChecked
    // alone the text is left as it is.
    if ((dirtyFlags & 5l) != 0) {
      TextViewBindingAdapter.setText(this.checkBox, label);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 4l;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 9 goes to setLabel and id 6 to setChecked; other ids return false. A value of the wrong
    // type makes the cast throw ClassCastException.
    if (9 == variableId) {
      setLabel((String) variable);
    }
    else if (6 == variableId) {
      setChecked((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabel(String Label) {
    this.label = Label;
    synchronized(this) {
        dirtyFlags |= 1l;
    }
    this.notifyPropertyChanged(9);
    this.requestRebind();
  }

  @Override
  public void setChecked(Boolean Checked) {
    this.checked = Checked;
    synchronized(this) {
        dirtyFlags |= 2l;
    }
    this.notifyPropertyChanged(6);
    this.requestRebind();
  }

  /**
   * Nothing is observed, so every field change returns false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
