/*
 * Binds a Message item to a list row, showing its creation time in dateTextView next to the image
 * view that ItemImageBinding holds. The constructor maps the layout's views, and invalidateAll()
 * then schedules a first pass. setItem() and setVariable() mark the item bit and request a rebind.
 * executeBindings() takes the pending bits under the object's lock and writes the formatted time.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;
import app.dravetia.login.model.Message;

import java.util.Date;
import common.extensions.DateTexts;

public class DateImageBinding extends ItemImageBinding {
  /**
   * Maps the layout ids of views that have no bound expression to their slot in the mapped array;
   * only the image is found this way, at slot 2.
   */
  public static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  public final CoordinatorLayout rootLayout;
  @NonNull
  public final TextView dateTextView;

  // state
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_image_view, 2);
  }

  public DateImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // the mapped views have to be known before the super constructor runs
  private DateImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the image handed to ItemImageBinding; the 0 means no observable fields are
    // tracked, so onFieldChange() always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dateTextView = (TextView) bindings[1];
    this.dateTextView.setTag(null);
    // Stores this binding on the root view under the dataBinding tag, so it can be found from the
    // view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the bits under the lock; a setItem() arriving during the pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Message item = this.item;
    java.lang.String androidXDatabindingExpression0 = null;

    // Bit 0x1 comes from setItem() and bit 0x2 from invalidateAll(), and either one refreshes the
    // text. Example: right after construction the flags are 2, and 2 & 3 = 2, so the text is
    // written even while item is null.
    long dirtyFlagsLocal = dirtyFlags & 3;
    // A null item hands null to DateTexts.toTimeText(), so the shown text then depends on how that
    // helper treats null.
    if (dirtyFlagsLocal != 0) {
            // read item != null ? item.createdAt : null
            androidXDatabindingExpression0 = DateTexts.toTimeText(item != null ? item.getCreatedAt() : null);
    }
    if (dirtyFlagsLocal != 0) {
      TextViewBindingAdapter.setText(this.dateTextView, androidXDatabindingExpression0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1 with just the full-rebind bit 0x2.
        mDirtyFlags = 2L;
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
      // Only variable id 8, the item, is accepted; any other id returns false, telling the caller
      // nothing was set.
      if (8 == variableId) {
          setItem((Message) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(Message Item) {
      this.item = Item;
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(8);
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
