/*
 * Binds a layout of six numbered edit fields and one separate code field under a CoordinatorLayout
 * root, and hands the edit fields to the EditFieldsBinding superclass. No bindable variable is
 * stored. Its dirty-flag cycle therefore tracks only the full invalidation: invalidateAll sets the
 * one flag and requests a rebind, and executeBindings just clears it.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dravetia.R;

public class CodeInputBinding extends EditFieldsBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
   * layout, which is why the ids start at 1.
   */
  public static final SparseIntArray EDIT_TEXT_IDS = new SparseIntArray();
  static {
    EDIT_TEXT_IDS.put(R.id.edit_text_1, 1);
    EDIT_TEXT_IDS.put(R.id.edit_text_2, 2);
    EDIT_TEXT_IDS.put(R.id.edit_text_3, 3);
    EDIT_TEXT_IDS.put(R.id.edit_text_4, 4);
    EDIT_TEXT_IDS.put(R.id.edit_text_5, 5);
    EDIT_TEXT_IDS.put(R.id.edit_text_6, 6);
    EDIT_TEXT_IDS.put(R.id.code_edit_text, 7);
  }
  // views
  public final CoordinatorLayout rootLayout;

  public CodeInputBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root view tree and fills an 8-element array: the root in slot 0 and
    // the seven mapped edit texts in slots 1 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, EDIT_TEXT_IDS));
  }
  private CodeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 7, the code field, is passed ahead of slots 1 to 6, so it fills the superclass's first
    // edit-text parameter.
    super(bindingComponent, root, 0
        , (EditText) bindings[7]
        , (EditText) bindings[1]
        , (EditText) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (EditText) bindings[6]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only flag 0 is defined, so 0x1 marks the whole binding dirty. The field starts with all
        // bits set, so the binding counts as pending until the first executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flags are read under the same lock that invalidateAll and executeBindings use to
        // write them, so a concurrent clear or set is not read half done.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
