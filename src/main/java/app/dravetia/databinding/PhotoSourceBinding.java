/*
 * Binds a photo-source dialog layout with a title and gallery, camera and cancel buttons, none of
 * which carry bound expressions. The constructor maps the views and hands them to
 * DialogButtonsBinding3. executeBindings() only clears the pending flags, so the binding never
 * changes any view content.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.dravetia.R;

public class PhotoSourceBinding extends DialogButtonsBinding3 {
  public static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // state
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // All four child views are located by layout id: title at 1, gallery at 2, camera at 3 and
    // cancel at 4; slot 0 is the root.
    sViewsWithIds.put(R.id.title_text_view, 1);
    sViewsWithIds.put(R.id.gallery_button, 2);
    sViewsWithIds.put(R.id.camera_button, 3);
    sViewsWithIds.put(R.id.cancel_button, 4);
  }

  public PhotoSourceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // the mapped views have to be known before the super constructor runs
  private PhotoSourceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views go up in camera, cancel, gallery, title order, so the indexes 3, 4, 2, 1 must stay
    // matched to that parameter order.
    super(bindingComponent, root, 0
        , (Button) bindings[3], (Button) bindings[4]
        , (Button) bindings[2], (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, because nothing else sets bits here; it only makes
        // hasPendingBindings() report true until the next pass.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
