/*
 * Abstract binding base that holds one image view for subclasses; its constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;
  // views
  @NonNull
  public final ImageView imageView;

  public ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
