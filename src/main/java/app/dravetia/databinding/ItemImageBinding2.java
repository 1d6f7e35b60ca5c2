/*
 * Base for bindings that show a Message with a single ImageView; setData() is left to subclasses,
 * and getData() returns the protected data field.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dravetia.login.model.Message;

public abstract class ItemImageBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  // variables
  protected Message data;

  // views
  @NonNull
  public final ImageView image;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemImageBinding2(Object bindingComponent, View root, int localFieldCount,
      @NonNull ImageView image) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
  }

  public abstract void setData(Message data);

  public Message getData() {
    return data;
  }
}
