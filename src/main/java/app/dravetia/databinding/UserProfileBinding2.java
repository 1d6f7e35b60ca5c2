/*
 * Binds a User item to a profile row: name with age, a subscription tier badge, the distance and a
 * divider tied to online state. setItem(), also reached through setVariable() with id 19, stores
 * the item and sets bit 0x1; invalidateAll() sets 0x2. executeBindings() takes and clears the bits
 * under the lock, derives every view value from the item in one pass and writes them all when
 * either bit was set. No view is located by layout id; all six come from the mapped array.
 */
package app.dravetia.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;
import app.dravetia.login.model.User;
import app.dravetia.profile.SubscriptionTier;
import app.common.ui.ImageBindingsKt;

public class UserProfileBinding2 extends PartialUserBinding {
  // state
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView nameTextView;
  @NonNull
  public final ImageView tierBadge;
  @NonNull
  public final LinearLayout distanceLayout;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView distanceText;

  public UserProfileBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are six slots and no id map: 0 root, 1 name, 2 tier badge, 3 distance layout, 4
    // divider, 5 distance text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  // the mapped views have to be known before the fields are assigned
  private UserProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields are registered, so onFieldChange() always returns false.
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameTextView = (TextView) bindings[1];
    this.nameTextView.setTag(null);
    this.tierBadge = (ImageView) bindings[2];
    this.tierBadge.setTag(null);
    this.distanceLayout = (LinearLayout) bindings[3];
    this.distanceLayout.setTag(null);
    this.divider = (View) bindings[4];
    this.divider.setTag(null);
    this.distanceText = (TextView) bindings[5];
    this.distanceText.setTag(null);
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
    User item = this.item;
    // Starts false and is set only when a tier exists, so a null item or a null tier hides the
    // badge.
    boolean tierVisible = false;
    SpannableString nameWithAge = null;
    long dirtyFlagsLocal = dirtyFlags & 3;
    String distanceLabel;
    boolean online;
    boolean distanceVisible;
    Drawable tierDrawable;
    String tierDescription;
    if (dirtyFlagsLocal != 0) {
        Integer distance;
        SubscriptionTier tier;
        if (item != null) {
            nameWithAge = item.getNameWithAge();
            // The distance label is built with the root view's context, and so are the tier text
            // and drawable below.
            distanceLabel = item.getDistanceLabel(getRoot().getContext());
            distance = item.getDistance();
            online = item.isOnline();
            tier = item.getSubscription();
        } else {
            nameWithAge = null;
            distanceLabel = null;
            distance = null;
            tier = null;
            online = false;
        }
        // The distance row shows only when getDistance() returns a value; the label is still
        // written while the row is hidden.
        distanceVisible = distance != null;
        if (tier != null) {
            tierVisible = true;
        }
        if (tier != null) {
            // The tier text becomes the badge's content description and the drawable its image;
            // both are null when there is no tier.
            tierDescription = tier.string(getRoot().getContext());
            tierDrawable = tier.drawable(getRoot().getContext());
        } else {
            tierDrawable = null;
            tierDescription = null;
        }
    } else {
        tierDescription = null;
        distanceLabel = null;
        tierDrawable = null;
        distanceVisible = false;
        online = false;
    }
    // All writes share one condition, so any item change rewrites every view. Example: an item
    // with no subscription and a null distance hides the badge and the distance row and clears the
    // drawable and description, while the divider shows only if isOnline() is true.
    if (dirtyFlagsLocal != 0) {
      TextViewBindingAdapter.setText(this.nameTextView, nameWithAge);
      ImageBindingsKt.setVisible(this.tierBadge, tierVisible);
      ImageBindingsKt.setDrawable(this.tierBadge, tierDrawable);
      ImageBindingsKt.setVisible(this.distanceLayout, distanceVisible);
      // The divider's visibility follows isOnline(), not the distance.
      ImageBindingsKt.setVisible(this.divider, online);
      TextViewBindingAdapter.setText(this.distanceText, distanceLabel);
      // Below build SDK level 4 the badge keeps whatever description it already had.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.tierBadge.setContentDescription(tierDescription);
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1 with the full-rebind bit 0x2.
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
      // Id 19 is the only variable this binding takes; other ids return false.
      if (19 == variableId) {
          setItem((User) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(User Item) {
      this.item = Item;
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(19);
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
