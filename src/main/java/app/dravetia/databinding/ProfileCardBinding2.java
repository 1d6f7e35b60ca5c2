/*
 * Fills a profile card from a User: the id text, the overlays and age by selection, and either an
 * interest-count text or the interests list depending on how many interests there are. Two
 * included layouts have child bindings: the user partial receives the whole profile and the badge
 * partial its interest summary. This binding passes on its lifecycle owner, invalidation and
 * execution to them. Bit 1 marks a new profile and bit 2 a full rebind. No LiveData is observed,
 * so the card changes only when setProfile is called again.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;
import app.dravetia.login.model.Interest;
import app.dravetia.login.model.User;
import app.dravetia.profile.Mood;
import app.common.ui.ImageBindingsKt;

import java.util.List;

public class ProfileCardBinding2 extends PhotoGridBinding {

  /**
   * Fifteen slots. The include inside the view in slot 4 is bound into slot 9, and the one inside
   * the view in slot 5 into slot 10.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);
  public static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES.setIncludes(4, new String[]{"partial_user"}, new int[]{9}, new int[]{R.layout.partial_user});
    INCLUDES.setIncludes(5, new String[]{"partial_naughty_badge"}, new int[]{10}, new int[]{R.layout.partial_naughty_badge});
    VIEW_IDS = new SparseIntArray();
    // These views are found by id and placed in slots 11 to 14: the picture image, then the right,
    // left and top overlays.
    VIEW_IDS.put(R.id.picture_image_view, 11);
    VIEW_IDS.put(R.id.right_overlay, 12);
    VIEW_IDS.put(R.id.left_overlay, 13);
    VIEW_IDS.put(R.id.top_overlay, 14);
  }

  public long dirtyFlags = -1;
  public final CardView cardView;
  public final View overlayStart;
  public final View overlayEnd;
  public final TextView idText;
  public final CoordinatorLayout badgeContainer;
  public final PartialUserBinding userPartial;
  public final LinearLayout interestsContainer;
  public final StateBinding badgePartial;
  public final TextView interestsText;
  public final TextView ageText;

  public ProfileCardBinding2(DataBindingComponent component, View view) {
    this(component, view, mapBindings(component, view, 15, INCLUDES, VIEW_IDS));
  }

  // Takes the views that were mapped once from the layout.
  private ProfileCardBinding2(DataBindingComponent component, View view, Object[] viewIds) {
    // Slot 13 is the left overlay, 11 the picture, 7 the interests list, 12 the right overlay and
    // 14 the top overlay, in the order the base constructor takes them.
    super(component, view, 0, (CoordinatorLayout) viewIds[13], (ImageView) viewIds[11], (RecyclerView) viewIds[7], (CoordinatorLayout) viewIds[12], (CoordinatorLayout) viewIds[14]);

    this.cardView = (CardView)viewIds[0];
    this.cardView.setTag(null);
    this.overlayStart = (View)viewIds[1];
    this.overlayStart.setTag(null);
    this.overlayEnd = (View)viewIds[2];
    this.overlayEnd.setTag(null);
    this.idText = (TextView)viewIds[3];
    this.idText.setTag(null);
    this.badgeContainer = (CoordinatorLayout)viewIds[4];
    this.badgeContainer.setTag(null);
    // Slots 9 and 10 hold the included layouts' bindings rather than plain views.
    this.userPartial  = (PartialUserBinding) viewIds[9];
    if (this.userPartial != null) {
        // Each child binding is linked back to this binding as its containing binding.
        setContainedBinding(this.userPartial);
    }
    this.interestsContainer = (LinearLayout)viewIds[5];
    this.interestsContainer.setTag(null);
    this.badgePartial  = (StateBinding) viewIds[10];
    if (this.badgePartial != null) {
        setContainedBinding(this.badgePartial);
    }
    this.interestsText = (TextView)viewIds[6];
    this.interestsText.setTag(null);
    this.ageText = (TextView)viewIds[8];
    this.ageText.setTag(null);
    this.interestsList.setTag(null);
    view.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    User profile = this.profile;
    List<Interest> profileGetInterests = null;
    int profileGetId = 0;
    String integerToStringProfileGetId = null;
    int profileInterestsSize = 0;
    Mood profileGetInterestSummary = null;
    String interestsTextResourcesGetQuantityStringProfileInterestsSize = null;
    boolean profileSelected = false;
    boolean profileNotSelected = false;
    boolean profileInterestsSizeGreaterThanEqual3 = false;
    boolean profileInterestsSizeLessThan3 = false;

    // Bits 1 and 2 both rebuild every value. A null profile keeps the defaults: not selected, id 0
    // and zero interests.
    if ((dirtyFlags & 3l) != 0) {

      if (profile != null) {
        profileSelected = profile.getSelected();
        profileGetInterestSummary = profile.getInterestSummary();
        profileGetInterests = profile.getInterests();
        profileGetId = profile.getId();
      }
      profileNotSelected = !profileSelected;
      // The id is shown as its decimal string, so 42 becomes "42" and a null profile shows "0".
      integerToStringProfileGetId = java.lang.Integer.toString(profileGetId);
      profileInterestsSize = (profileGetInterests != null) ? profileGetInterests.size() : 0;
      // Exactly one of the two interest views is shown. With 3 or more interests the count
      // container shows; with 0 to 2 the list shows. For example, 2 interests show the list, and 5
      // show the container with the plural text for 5.
      profileInterestsSizeGreaterThanEqual3 = (profileInterestsSize) >= (3);
      profileInterestsSizeLessThan3 = (profileInterestsSize) < (3);
      // The size selects the plural form and is also its format argument.
      interestsTextResourcesGetQuantityStringProfileInterestsSize = this.interestsText.getResources().getQuantityString(R.plurals.general_interests,  profileInterestsSize, profileInterestsSize);
      interestsTextResourcesGetQuantityStringProfileInterestsSize = this.interestsText.getResources().getQuantityString(R.plurals.general_interests,  profileInterestsSize,  profileInterestsSize);
    }
    if ((dirtyFlags & 3l) != 0) {
      // Selection decides between the two overlays: selected shows the start overlay and the age
      // text, and not selected shows the end overlay.
      ImageBindingsKt.setVisible(this.overlayStart, profileSelected);
      ImageBindingsKt.setVisible(this.overlayEnd, profileNotSelected);
      TextViewBindingAdapter.setText(this.idText, integerToStringProfileGetId);
      // The child bindings get their values here and are executed at the end of this pass.
      this.userPartial.setItem(profile);
      ImageBindingsKt.setVisible(this.interestsContainer, profileInterestsSizeGreaterThanEqual3);
      this.badgePartial.setItem(profileGetInterestSummary);
      TextViewBindingAdapter.setText(this.interestsText, interestsTextResourcesGetQuantityStringProfileInterestsSize);
      ImageBindingsKt.setVisible(this.ageText, profileSelected);
      ImageBindingsKt.setVisible(this.interestsList, profileInterestsSizeLessThan3);
    }
    // Only on a full rebind: the id text is hidden and the badge child is marked selected.
    if ((dirtyFlags & 2l) != 0) {
      ImageBindingsKt.setVisible(this.idText, Boolean.FALSE);
      this.badgePartial.setSelected(Boolean.TRUE);
    }
    // Runs both child bindings in the same pass, so the included views update together with the
    // card.
    executeBindingsOn(this.userPartial);
    executeBindingsOn(this.badgePartial);
  }

  /**
   * Pending if this binding, or either child, still has work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if ((this.userPartial).hasPendingBindings()) {
      return true;
    }
    if ((this.badgePartial).hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Also invalidates both children, so a full rebind reaches the included layouts.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2l;
    }
    (this.userPartial).invalidateAll();
    (this.badgePartial).invalidateAll();
    this.requestRebind();
  }

  /**
   * Both children get the same lifecycle owner as the card.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    (this.userPartial).setLifecycleOwner(lifecycleOwner);
    (this.badgePartial).setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 19 is routed to setProfile; any other id returns false.
    if (19 == variableId) {
      setProfile((User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProfile(User profile) {
    this.profile = profile;
    synchronized(this) {
        dirtyFlags |= 1l;
    }
    this.notifyPropertyChanged(19);
    this.requestRebind();
  }

  /**
   * No LiveData is registered, so every field change returns false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
