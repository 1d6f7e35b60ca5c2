/*
 * Shows a phone number in phoneTextView. setPhoneNumber(), called directly or through
 * setVariable() with id 12, stores the value, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll() sets bit 0x2. executeBindings() clears the bits under the lock and copies the
 * number into the text view when either bit was set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;

public class PhoneVerifyBindingImpl extends PhoneVerifyBinding {
  /**
   * Slots 2, 3 and 4 of the mapped array hold the resend, edit-phone and cancel buttons, located
   * by layout id; slots 0 and 1 are the root and the phone text.
   */
  public static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView phoneTextView;

  // state
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.resend_button, 2);
    sViewsWithIds.put(R.id.edit_phone_button, 3);
    sViewsWithIds.put(R.id.cancel_button, 4);
  }

  public PhoneVerifyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // the mapped views have to be known before the super constructor runs
  private PhoneVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The buttons go up in cancel, edit-phone, resend order, that is slots 4, 3 and 2; changing
    // these indexes would wire the wrong button to each parent field.
    super(bindingComponent, root, 0
        , (Button) bindings[4], (Button) bindings[3]
        , (Button) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.phoneTextView = (TextView) bindings[1];
    this.phoneTextView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String phoneNumber = this.mPhoneNumber;

    // Example: setPhoneNumber("123") leaves the flags at 0x1, and 0x1 & 3 is nonzero, so the view
    // gets "123"; a null number is passed on as null text.
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.phoneTextView, phoneNumber);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Id 12 is the only variable accepted; any other id returns false.
      if (12 == variableId) {
          setPhoneNumber((java.lang.String) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPhoneNumber(java.lang.String PhoneNumber) {
      this.mPhoneNumber = PhoneNumber;
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(12);
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
