/*
 * Binds one message item: a date text, a status icon and an image view held by the
 * ItemImageBinding2 superclass, under a CoordinatorLayout root. Setting the data through
 * setVariable with id 8, or through setData, stores the Message, marks flag 0 dirty and requests a
 * rebind. executeBindings then takes and clears the flags under the lock, reads the message's
 * creation date and status drawable, formats the date as time text and pushes both values into the
 * views. Flag 1 is the initial full-invalidation flag.
 */
package app.dravetia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;
import app.dravetia.login.model.Message;
import app.common.ui.ImageBindingsKt;

import java.util.Date;
import common.extensions.DateTexts;

public class ItemDetailBinding extends ItemImageBinding2 {
  /**
   * Only the image view is mapped by id, into slot 3. The root, date text and status icon are
   * found through their binding tags and fill slots 0, 1 and 2.
   */
  public static final SparseIntArray IMAGE_IDS = new SparseIntArray();
  static {
    IMAGE_IDS.put(R.id.image_image_view, 3);
  }
  // views
  public final TextView dateView;
  public final ImageView statusIcon;
  public final CoordinatorLayout rootLayout;

  public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, IMAGE_IDS));
  }
  private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        );
    this.dateView = (TextView) bindings[1];
    this.dateView.setTag(null);
    this.statusIcon = (ImageView) bindings[2];
    this.statusIcon.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Id 8 is the data variable. Any other id returns false so the caller can tell the variable
    // was not handled here.
    if (8 == variableId) {
      setData((Message) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setData(Message data) {
    this.data = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells any property-change listeners that variable 8 changed before the rebind is scheduled.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied to a local and reset inside the lock, so a setData that arrives during
    // the update marks a new pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Message data = this.data;
    java.lang.String dataGetCreatedAtTimeDate  = null;
    Date dataGetCreatedAt = null;
    Drawable dataStatusIcon = null;

    // Mask 0x3 covers both the data flag and the invalidate-all flag, so either one triggers a
    // refresh of both views.
    if ((dirtyFlags & 0x3L) != 0) {



                // With null data both values stay null: the date text comes from toTimeText(null)
                // and the icon receives a null drawable. getStatusIcon needs a Context, which is
                // taken from the root view.
                if (data != null) {
                    // read data.createdAt
                    dataGetCreatedAt = data.getCreatedAt();
                    // read data.statusIcon
                    dataStatusIcon = data.getStatusIcon(getRoot().getContext());
                }


                // format data.createdAt
                dataGetCreatedAtTimeDate = DateTexts.toTimeText(dataGetCreatedAt);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both views are written in the same guarded block, so the date and the icon always come
        // from the same message snapshot.
        TextViewBindingAdapter.setText(this.dateView, dataGetCreatedAtTimeDate);
        ImageBindingsKt.setDrawable(this.statusIcon, dataStatusIcon);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
