/*
 * Abstract base for a user pictures screen binding: it keeps the UserViewModel variable and six
 * members that a subclass constructor resolves and passes up.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.dravetia.feature.user.internal.UserViewModel;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class PicturesBaseBinding extends ViewDataBinding {
  // variables
  public UserViewModel viewModel;
  // views
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final DotsIndicator dotsIndicator;
  /**
   * A binding of an included layout, not a view; UserProfileBinding links it as a contained
   * binding, invalidates it and passes it the lifecycle owner together with its own state.
   */
  @NonNull
  public final AnimationBinding impressionsBinding;
  @NonNull
  public final ViewPager2 picturesPager;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Button reportButton;

  /**
   * _localFieldCount is the number of observed slots the subclass uses.
   */
  public PicturesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton,
      DotsIndicator dotsIndicator,
      AnimationBinding impressionsBinding,
      ViewPager2 picturesPager,
      RecyclerView recyclerView, Button reportButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.dotsIndicator = dotsIndicator;
    this.impressionsBinding = impressionsBinding;
    this.picturesPager = picturesPager;
    this.recyclerView = recyclerView;
    this.reportButton = reportButton;
  }
}
