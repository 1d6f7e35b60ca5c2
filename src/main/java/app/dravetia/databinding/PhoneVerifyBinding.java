/*
 * Base binding for a phone verification layout, holding the cancel, edit-phone and resend buttons
 * and a public mPhoneNumber field. setPhoneNumber() is left to a subclass, which turns the number
 * into view updates.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PhoneVerifyBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public String mPhoneNumber;

  // views
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final Button editPhoneButton;
  @NonNull
  public final Button resendButton;

  static {
    DEFAULT_VALUE = 0;
  }

  public PhoneVerifyBinding(Object bindingComponent, View root, int localFieldCount,
      @NonNull Button cancelButton, @NonNull Button editPhoneButton,
      @NonNull Button resendButton) {
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.editPhoneButton = editPhoneButton;
    this.resendButton = resendButton;
  }

  public abstract void setPhoneNumber(String phoneNumber);
}
