/*
 * Abstract base for a binding that shows a user profile: subclasses store it through setProfile,
 * and getProfile reads it back. The picture image and interests list are exposed as final fields
 * to code that holds the binding.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dravetia.login.model.User;

public abstract class PhotoGridBinding extends ViewDataBinding {

  public static final int UNSET = 0;
  protected User profile;
  public final ImageView pictureImage;
  public final RecyclerView interestsList;

  public PhotoGridBinding(Object object, View view, int id, CoordinatorLayout leftOverlay, ImageView pictureImage, RecyclerView interestsList, CoordinatorLayout rightOverlay, CoordinatorLayout topOverlay) {
    super(object, view, id);
    this.pictureImage = pictureImage;
    this.interestsList = interestsList;
  }

  public abstract void setProfile(User profile);

  public User getProfile() {
    return profile;
  }
}
