/*
 * Binds a profile settings screen to a ProfileViewModel using the AndroidX data binding runtime. A
 * single long of dirty bits records what changed: one bit for each observed LiveData, one for each
 * included child binding, one for a new view model and one for a full refresh. executeBindings
 * later turns those bits into view updates. The invisible switch is two-way: a checked change
 * writes the inverse value into the current FullUser, and a click marks the view model as saving
 * and starts an UpdateProfileJob in the view model's coroutine scope. The fifteen included
 * bindings are invalidated, given a lifecycle owner and executed along with this one.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.dravetia.BR;
import app.dravetia.generated.callback.OnClickListener;
import app.dravetia.feature.profile2.ProfileViewModel;
import app.dravetia.feature.profile2.UpdateProfileJob;
import app.dravetia.login.model.FullUser;
import app.dravetia.login.model.Image;
import app.dravetia.login.model.Picture;
import app.dravetia.login.model.Subscription;
import app.dravetia.login.model.User;
import app.common.ui.ImageBindingsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Adds the views and includes that ContentSettingsBinding does not declare, and receives the
 * switch click through the OnClickListener.Listener callback.
 */
public class ProfileSettingsBinding extends ContentSettingsBinding implements OnClickListener.Listener {
  /**
   * Describes which layouts are merged into which parent views, so mapBindings can build child
   * bindings in the slots that the constructor casts.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  /**
   * Views that are reached by resource id rather than by binding tag. The back button lands in
   * slot 24, the last of the 25 slots.
   */
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(25);
    // The six item_menu includes inside view 1 fill slots 18 to 23, which the constructor passes
    // to the superclass as TextBinding2 (item_menu) rows.
    INCLUDES.setIncludes(1, new String[] {"item_menu", "item_menu", "item_menu", "item_menu", "item_menu", "item_menu"}, new int[] {18, 19, 20, 21, 22, 23}, new int[] {app.dravetia.R.layout.item_menu, app.dravetia.R.layout.item_menu, app.dravetia.R.layout.item_menu, app.dravetia.R.layout.item_menu, app.dravetia.R.layout.item_menu, app.dravetia.R.layout.item_menu});
    // View 2 holds the partial_user include in slot 9. It becomes partialUser.
    INCLUDES.setIncludes(2, new String[] {"partial_user"}, new int[] {9}, new int[] {app.dravetia.R.layout.partial_user});
    // Views 3 and 4 each hold four item_profile_picture includes, in slots 10–13 and 14–17. The
    // constructor passes these eight to the superclass as TextInputBinding pictures, in slot
    // order.
    INCLUDES.setIncludes(3, new String[] {"item_profile_picture", "item_profile_picture", "item_profile_picture", "item_profile_picture"}, new int[] {10, 11, 12, 13}, new int[] {app.dravetia.R.layout.item_profile_picture, app.dravetia.R.layout.item_profile_picture, app.dravetia.R.layout.item_profile_picture, app.dravetia.R.layout.item_profile_picture});
    INCLUDES.setIncludes(4, new String[] {"item_profile_picture", "item_profile_picture", "item_profile_picture", "item_profile_picture"}, new int[] {14, 15, 16, 17}, new int[] {app.dravetia.R.layout.item_profile_picture, app.dravetia.R.layout.item_profile_picture, app.dravetia.R.layout.item_profile_picture, app.dravetia.R.layout.item_profile_picture});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(app.dravetia.R.id.back_image_button, 24);
  }

  /**
   * Inverse listener for the invisible switch. It is attached to the switch only in the
   * full-refresh pass of executeBindings.
   */
  public InverseBindingListener checkedListener;

  /**
   * Pending-change bits, read and cleared under this object's lock. Bits 0x1–0x10000 match local
   * field ids 0–16 in onFieldChange, 0x20000 means a new view model and 0x40000 means refresh
   * everything; higher bits only ever live in executeBindings' local copy.
   */
  public long dirtyFlags;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final PartialUserBinding partialUser;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subscriptionLabel;

  @NonNull
  public final TextView premiumLabel;

  /**
   * Routes switch clicks to _internalCallbackOnClick with source id 1.
   */
  public final View.OnClickListener clickListener;

  /**
   * Maps the inflated tree into 25 slots using the include and id tables, then hands the array to
   * the private constructor.
   */
  public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, INCLUDES, VIEWS_WITH_IDS));
  }

  /**
   * The 17 passed to the superclass is the number of local field ids this binding can observe, 0
   * through 16, which is the range onFieldChange handles.
   */
  private ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 17
        , (ImageButton) bindings[24]
        , (TextBinding2) bindings[18]
        , (TextBinding2) bindings[19]
        , (TextBinding2) bindings[23]
        , (SwitchCompat) bindings[7]
        , (TextInputBinding) bindings[10]
        , (TextInputBinding) bindings[11]
        , (TextInputBinding) bindings[12]
        , (TextInputBinding) bindings[13]
        , (TextInputBinding) bindings[14]
        , (TextInputBinding) bindings[15]
        , (TextInputBinding) bindings[16]
        , (TextInputBinding) bindings[17]
        , (TextBinding2) bindings[22]
        , (TextBinding2) bindings[21]
        , (TextBinding2) bindings[20]
        );
    // Runs when the switch's checked state changes. Each step is null-checked, so with no view
    // model, no profile LiveData or no loaded value the change is dropped without error.
    this.checkedListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        boolean checkValue = ProfileSettingsBinding.this.invisibleSwitch.isChecked();
        // localize variables for thread safety
        ProfileViewModel javaLangObjectNullViewModel = ProfileSettingsBinding.this.viewModel;
        FullUser javaLangObjectNullViewModelProfileGetValue = null;
        LiveData<FullUser> viewModelProfile = null;

        if ((javaLangObjectNullViewModel) != (null)) {
          viewModelProfile = javaLangObjectNullViewModel.profile;

          if ((viewModelProfile) != (null)) {
            // read viewModel.profile.getValue()
            javaLangObjectNullViewModelProfileGetValue = viewModelProfile.getValue();

            // Writes into the FullUser object already held by the LiveData instead of setting a
            // new value, so this write alone adds no dirty bit and causes no rebind.
            if ((javaLangObjectNullViewModelProfileGetValue) != (null)) {
              // the switch is checked while the profile is visible
              boolean viewModelProfileGetValueInvisible1InvisibleCheck = !(checkValue);
              // write viewModel.profile.getValue().invisible
              javaLangObjectNullViewModelProfileGetValue.setInvisible(viewModelProfileGetValueInvisible1InvisibleCheck);
            }
          }
        }
      }
    };
    // Overwritten almost at once by invalidateAll at the end of the constructor.
    this.dirtyFlags = -1L;
    // Marks each included binding as a child of this one, so its pending work runs inside this
    // binding's executeBindings.
    setContainedBinding(this.detailsRow);
    setContainedBinding(this.filterRow);
    setContainedBinding(this.interestsRow);
    // Clearing the binding tags after mapping stops these views from being treated as unbound
    // tagged views later; the root instead gets the binding itself as a tag.
    this.invisibleSwitch.setTag(null);
    this.rowOne = (LinearLayout) bindings[0];
    this.rowOne.setTag(null);
    this.rowTwo = (LinearLayout) bindings[1];
    this.rowTwo.setTag(null);
    this.rowThree = (LinearLayout) bindings[2];
    this.rowThree.setTag(null);
    this.partialUser = (PartialUserBinding) bindings[9];
    setContainedBinding(this.partialUser);
    this.rowFour = (LinearLayout) bindings[3];
    this.rowFour.setTag(null);
    this.rowFive = (LinearLayout) bindings[4];
    this.rowFive.setTag(null);
    this.progressBar = (ProgressBar) bindings[5];
    this.progressBar.setTag(null);
    this.subscriptionLabel = (TextView) bindings[6];
    this.subscriptionLabel.setTag(null);
    this.premiumLabel = (TextView) bindings[8];
    this.premiumLabel.setTag(null);
    setContainedBinding(this.firstPicture);
    setContainedBinding(this.secondPicture);
    setContainedBinding(this.thirdPicture);
    setContainedBinding(this.fourthPicture);
    setContainedBinding(this.fifthPicture);
    setContainedBinding(this.sixthPicture);
    setContainedBinding(this.seventhPicture);
    setContainedBinding(this.eighthPicture);
    setContainedBinding(this.settingsRow);
    setContainedBinding(this.subscriptionRow);
    setContainedBinding(this.ownProfileRow);
    // Lets the data binding utilities find this binding from its root view.
    root.setTag(app.dravetia.R.id.dataBinding, this);
    // listeners
    this.clickListener = new OnClickListener(this, 1);
    // Schedules the first full pass, which attaches the switch listeners and the fixed row titles.
    invalidateAll();
  }

  /**
   * Replaces every pending bit with the single full-refresh bit 0x40000, which every mask in
   * executeBindings includes, then asks each child to refresh itself and requests one rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 0x40000L;
    }
    this.partialUser.invalidateAll();
    this.firstPicture.invalidateAll();
    this.secondPicture.invalidateAll();
    this.thirdPicture.invalidateAll();
    this.fourthPicture.invalidateAll();
    this.fifthPicture.invalidateAll();
    this.sixthPicture.invalidateAll();
    this.seventhPicture.invalidateAll();
    this.eighthPicture.invalidateAll();
    this.detailsRow.invalidateAll();
    this.filterRow.invalidateAll();
    this.ownProfileRow.invalidateAll();
    this.subscriptionRow.invalidateAll();
    this.settingsRow.invalidateAll();
    this.interestsRow.invalidateAll();
    requestRebind();
  }

  /**
   * True if this binding has any dirty bit or any of the fifteen children reports pending work. It
   * checks its own flags under the lock first and the children outside it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (this.partialUser.hasPendingBindings()) {
        return true;
    }
    if (this.firstPicture.hasPendingBindings()) {
        return true;
    }
    if (this.secondPicture.hasPendingBindings()) {
        return true;
    }
    if (this.thirdPicture.hasPendingBindings()) {
        return true;
    }
    if (this.fourthPicture.hasPendingBindings()) {
        return true;
    }
    if (this.fifthPicture.hasPendingBindings()) {
        return true;
    }
    if (this.sixthPicture.hasPendingBindings()) {
        return true;
    }
    if (this.seventhPicture.hasPendingBindings()) {
        return true;
    }
    if (this.eighthPicture.hasPendingBindings()) {
        return true;
    }
    if (this.detailsRow.hasPendingBindings()) {
        return true;
    }
    if (this.filterRow.hasPendingBindings()) {
        return true;
    }
    if (this.ownProfileRow.hasPendingBindings()) {
        return true;
    }
    if (this.subscriptionRow.hasPendingBindings()) {
        return true;
    }
    if (this.settingsRow.hasPendingBindings()) {
        return true;
    }
    if (this.interestsRow.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Passes the same owner to every included binding, so their LiveData observation follows the
   * same lifecycle as this one.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.partialUser.setLifecycleOwner(lifecycleOwner);
    this.firstPicture.setLifecycleOwner(lifecycleOwner);
    this.secondPicture.setLifecycleOwner(lifecycleOwner);
    this.thirdPicture.setLifecycleOwner(lifecycleOwner);
    this.fourthPicture.setLifecycleOwner(lifecycleOwner);
    this.fifthPicture.setLifecycleOwner(lifecycleOwner);
    this.sixthPicture.setLifecycleOwner(lifecycleOwner);
    this.seventhPicture.setLifecycleOwner(lifecycleOwner);
    this.eighthPicture.setLifecycleOwner(lifecycleOwner);
    this.detailsRow.setLifecycleOwner(lifecycleOwner);
    this.filterRow.setLifecycleOwner(lifecycleOwner);
    this.ownProfileRow.setLifecycleOwner(lifecycleOwner);
    this.subscriptionRow.setLifecycleOwner(lifecycleOwner);
    this.settingsRow.setLifecycleOwner(lifecycleOwner);
    this.interestsRow.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Maps the local field id of a changed observable to the handler that sets its dirty bit. Ids 0,
   * 1 and 9 are the LiveData registered in executeBindings; the others are child bindings. Unknown
   * ids return false, meaning no rebind is needed.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProfile((LiveData<FullUser>) object, fieldId);
      case 1 :
        return onChangeViewModelSaved((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeDetailsRow((TextBinding2) object, fieldId);
      case 3 :
        return onChangeFirstPicture((TextInputBinding) object, fieldId);
      case 4 :
        return onChangeSecondPicture((TextInputBinding) object, fieldId);
      case 5 :
        return onChangeThirdPicture((TextInputBinding) object, fieldId);
      case 6 :
        return onChangeFourthPicture((TextInputBinding) object, fieldId);
      case 7 :
        return onChangeInterestsRow((TextBinding2) object, fieldId);
      case 8 :
        return onChangeFilterRow((TextBinding2) object, fieldId);
      case 9 :
        return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
      case 10 :
        return onChangeOwnProfileRow((TextBinding2) object, fieldId);
      case 11 :
        return onChangeSubscriptionRow((TextBinding2) object, fieldId);
      case 12 :
        return onChangeFifthPicture((TextInputBinding) object, fieldId);
      case 13 :
        return onChangeSettingsRow((TextBinding2) object, fieldId);
      case 14 :
        return onChangeSixthPicture((TextInputBinding) object, fieldId);
      case 15 :
        return onChangeSeventhPicture((TextInputBinding) object, fieldId);
      case 16 :
        return onChangeEighthPicture((TextInputBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler reacts only to a whole-object change (BR._all), sets its own bit under the lock
   * and returns true to request a rebind. Any other field id is ignored.
   */
  private boolean onChangeViewModelProfile(LiveData<FullUser> ViewModelProfile, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSaved(LiveData<Boolean> ViewModelSaved, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDetailsRow(TextBinding2 DetailsRow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFirstPicture(TextInputBinding FirstPicture, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondPicture(TextInputBinding SecondPicture, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeThirdPicture(TextInputBinding ThirdPicture, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFourthPicture(TextInputBinding FourthPicture, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInterestsRow(TextBinding2 InterestsRow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFilterRow(TextBinding2 FilterRow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x200 is the one checked by the 0x60200 mask that updates the progress bar.
   */
  private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOwnProfileRow(TextBinding2 OwnProfileRow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubscriptionRow(TextBinding2 SubscriptionRow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFifthPicture(TextInputBinding FifthPicture, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSettingsRow(TextBinding2 SettingsRow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSixthPicture(TextInputBinding SixthPicture, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSeventhPicture(TextInputBinding SeventhPicture, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEighthPicture(TextInputBinding EighthPicture, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Applies pending changes to the views. The pass first reads the three LiveData values the dirty
   * bits call for, then derives extra per-picture bits in a local copy, then writes only the views
   * whose masks match. It ends by running every child binding's own pass.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a change that arrives during this
    // pass sets a fresh bit for the next pass instead of being wiped out.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ProfileViewModel viewModel = this.viewModel;
    User profileUser = null;
    boolean subscriptionTrial = false;
    boolean hasSubscription = false;
    boolean notInvisible = false;
    String subscriptionSettingsText = null;
    boolean hasPicture0 = false;
    boolean hasPicture1 = false;
    boolean hasPicture2 = false;
    boolean hasPicture3 = false;
    boolean hasPicture4 = false;
    boolean hasPicture5 = false;
    boolean hasPicture6 = false;
    boolean hasPicture7 = false;
    List<Picture> pictures = null;
    boolean notSaving = false;
    Boolean viewModelLoadingGetValue = null;

    // 0x60203 covers the profile, saved and loading LiveData plus the new-view-model and
    // full-refresh bits. Changes only in child bindings skip all of this reading.
    if ((dirtyFlags & 0x60203L) != 0) {

        if ((dirtyFlags & 0x60001L) != 0) {
            LiveData<FullUser> viewModelProfile = null;
            FullUser viewModelProfileGetValue = null;
            Subscription subscription = null;
            boolean invisible = false;
            String subscriptionName = null;
            int picturesSize = 0;

            // read viewModel.profile
            if (viewModel != null) {
                viewModelProfile = viewModel.profile;
            }
            // Re-registers local id 0 on whichever profile LiveData the current view model holds,
            // so a swapped view model stops feeding changes from the old one; a null LiveData
            // clears the registration.
            updateLiveDataRegistration(0, viewModelProfile);

            if (viewModelProfile != null) {
                // read viewModel.profile.getValue()
                viewModelProfileGetValue = viewModelProfile.getValue();
            }

            // With no loaded profile, the user, subscription and pictures stay null and invisible
            // stays false, so the switch below is shown as checked.
            if (viewModelProfileGetValue != null) {
                profileUser = viewModelProfileGetValue.getUser();
                subscription = viewModelProfileGetValue.getSubscription();
                pictures = viewModelProfileGetValue.getPictures();
                invisible = viewModelProfileGetValue.getInvisible();
            }

            if (subscription != null) {
                subscriptionTrial = subscription.getFeatureInvisible();
                subscriptionName = subscription.getSkuName();
            }
            // The subscription object is only null-tested here, and that test alone decides
            // whether the interests row is visible.
            hasSubscription = subscription != null;
            notInvisible = !invisible;

            // A null picture list counts as zero pictures, so every slot below is marked empty.
            if (pictures != null) {
                picturesSize = pictures.size();
            }
            subscriptionSettingsText = this.subscriptionLabel.getResources().getString(app.dravetia.R.string.subscription_settings, subscriptionName);
            // Example: with 3 pictures, slots 0–2 are true and slots 3–7 are false.
            hasPicture3 = picturesSize > 3;
            hasPicture7 = picturesSize > 7;
            hasPicture0 = picturesSize > 0;
            hasPicture4 = picturesSize > 4;
            hasPicture1 = picturesSize > 1;
            hasPicture5 = picturesSize > 5;
            hasPicture2 = picturesSize > 2;
            hasPicture6 = picturesSize > 6;
            // one bit per picture slot: set when that slot has a picture to show
            if((dirtyFlags & 0x60001L) != 0) {
                // Each slot sets exactly one of two bits: one for a picture present and one for a
                // picture absent. With 3 pictures, slot 3 gets 0x2000000, so the read gated by
                // 0x4000000 is skipped and its URL stays null.
                dirtyFlags |= hasPicture3?0x4000000L:0x2000000L;
            }
            if((dirtyFlags & 0x60001L) != 0) {
                dirtyFlags |= hasPicture7?0x100000000L:0x80000000L;
            }
            if((dirtyFlags & 0x60001L) != 0) {
                dirtyFlags |= hasPicture0?0x1000000L:0x800000L;
            }
            if((dirtyFlags & 0x60001L) != 0) {
                dirtyFlags |= hasPicture4?0x400000L:0x200000L;
            }
            if((dirtyFlags & 0x60001L) != 0) {
                dirtyFlags |= hasPicture1?0x400000000L:0x200000000L;
            }
            if((dirtyFlags & 0x60001L) != 0) {
                dirtyFlags |= hasPicture5?0x100000L:0x80000L;
            }
            if((dirtyFlags & 0x60001L) != 0) {
                dirtyFlags |= hasPicture2?0x40000000L:0x20000000L;
            }
            if((dirtyFlags & 0x60001L) != 0) {
                dirtyFlags |= hasPicture6?0x10000000L:0x8000000L;
            }
        }

        // Only reached when saved, the view model or a full refresh is dirty. Registers the saved
        // LiveData under local id 1.
        if ((dirtyFlags & 0x60002L) != 0) {
            LiveData<Boolean> viewModelSaved = null;
            // read viewModel.saved
            if (viewModel != null) {
                viewModelSaved = viewModel.saved;
            }
            // A missing LiveData or a null value unboxes to false, so notSaving becomes true and
            // the switch stays enabled until saved is true.
            updateLiveDataRegistration(1, viewModelSaved);
            // read !(viewModel.saved.getValue())
            notSaving = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelSaved != null ? viewModelSaved.getValue() : null));
        }
        // Registers the loading LiveData under local id 9 and reads its value as a Boolean, which
        // may stay null.
        if ((dirtyFlags & 0x60200L) != 0) {
            LiveData<Boolean> viewModelLoading = null;
            // read viewModel.loading
            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            }
            updateLiveDataRegistration(9, viewModelLoading);

            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = viewModelLoading.getValue();
            }
        }
    }

    // Each slot's read runs only when that slot's present bit was set. The earlier size check
    // keeps every list index below the list size.
    String picture1Url = null;
    if ((dirtyFlags & 0x400000000L) != 0) {
        Picture picture = null;
        if (pictures != null) {
            // Index 1 is only read when the list holds at least two pictures. A picture or image
            // that is null leaves the URL null instead of throwing.
            picture = pictures.get(1);
        }
        Image image = null;
        if (picture != null) {
            image = picture.getImage();
        }
        if (image != null) {
            picture1Url = image.getUrl();
        }
    }
    String picture0Url = null;
    if ((dirtyFlags & 0x1000000L) != 0) {
        Picture picture = null;
        if (pictures != null) {
            picture = pictures.get(0);
        }
        Image image = null;
        if (picture != null) {
            image = picture.getImage();
        }
        if (image != null) {
            picture0Url = image.getUrl();
        }
    }
    String picture7Url = null;
    if ((dirtyFlags & 0x100000000L) != 0) {
        Picture picture = null;
        if (pictures != null) {
            picture = pictures.get(7);
        }
        Image image = null;
        if (picture != null) {
            image = picture.getImage();
        }
        if (image != null) {
            picture7Url = image.getUrl();
        }
    }
    String picture6Url = null;
    if ((dirtyFlags & 0x10000000L) != 0) {
        Picture picture = null;
        if (pictures != null) {
            picture = pictures.get(6);
        }
        Image image = null;
        if (picture != null) {
            image = picture.getImage();
        }
        if (image != null) {
            picture6Url = image.getUrl();
        }
    }
    String picture5Url = null;
    if ((dirtyFlags & 0x100000L) != 0) {
        Picture picture = null;
        if (pictures != null) {
            picture = pictures.get(5);
        }
        Image image = null;
        if (picture != null) {
            image = picture.getImage();
        }
        if (image != null) {
            picture5Url = image.getUrl();
        }
    }
    String picture4Url = null;
    if ((dirtyFlags & 0x400000L) != 0) {
        Picture picture = null;
        if (pictures != null) {
            picture = pictures.get(4);
        }
        Image image = null;
        if (picture != null) {
            image = picture.getImage();
        }
        if (image != null) {
            picture4Url = image.getUrl();
        }
    }
    String picture3Url = null;
    if ((dirtyFlags & 0x4000000L) != 0) {
        Picture picture = null;
        if (pictures != null) {
            picture = pictures.get(3);
        }
        Image image = null;
        if (picture != null) {
            image = picture.getImage();
        }
        if (image != null) {
            picture3Url = image.getUrl();
        }
    }
    String picture2Url = null;
    if ((dirtyFlags & 0x40000000L) != 0) {
        Picture picture = null;
        if (pictures != null) {
            picture = pictures.get(2);
        }
        Image image = null;
        if (picture != null) {
            image = picture.getImage();
        }
        if (image != null) {
            picture2Url = image.getUrl();
        }
    }

    // Blanks the URL of every slot the current list does not reach. The else branch nulls all
    // eight, but those values are not written when the profile bits are clear.
    if ((dirtyFlags & 0x60001L) != 0) {
        if (!hasPicture5) {
            picture5Url = null;
        }
        if (!hasPicture4) {
            picture4Url = null;
        }
        if (!hasPicture0) {
            picture0Url = null;
        }
        if (!hasPicture3) {
            picture3Url = null;
        }
        if (!hasPicture6) {
            picture6Url = null;
        }
        if (!hasPicture2) {
            picture2Url = null;
        }
        if (!hasPicture7) {
            picture7Url = null;
        }
        if (!hasPicture1) {
            picture1Url = null;
        }
    } else {
        picture3Url = null;
        picture6Url = null;
        picture2Url = null;
        picture0Url = null;
        picture7Url = null;
        picture1Url = null;
        picture5Url = null;
        picture4Url = null;
    }

    // Fixed titles and switch listeners are set only on a full refresh, not on each data change.
    if ((dirtyFlags & 0x40000L) != 0) {
        this.detailsRow.setPrimaryText(getRoot().getResources().getString(app.dravetia.R.string.profile_details_title));
        this.filterRow.setPrimaryText(getRoot().getResources().getString(app.dravetia.R.string.filter_title));
        this.interestsRow.setPrimaryText(getRoot().getResources().getString(app.dravetia.R.string.interests_title));
        this.invisibleSwitch.setOnClickListener(this.clickListener);
        // Installs only the inverse listener, with no plain checked-change callback, so a checked
        // change reaches the view model solely through checkedListener.
        CompoundButtonBindingAdapter.setListeners(this.invisibleSwitch, null, this.checkedListener);
        this.settingsRow.setPrimaryText(getRoot().getResources().getString(app.dravetia.R.string.settings_title));
        this.subscriptionRow.setPrimaryText(getRoot().getResources().getString(app.dravetia.R.string.subscription_title));
        this.ownProfileRow.setPrimaryText(getRoot().getResources().getString(app.dravetia.R.string.profile_user));
    }
    // Everything derived from the profile is written together whenever the profile, the view model
    // or a full refresh is dirty.
    if ((dirtyFlags & 0x60001L) != 0) {
        ImageBindingsKt.setVisible(this.interestsRow.getRoot(), hasSubscription);
        CompoundButtonBindingAdapter.setChecked(this.invisibleSwitch, notInvisible);
        // The switch, the subscription label and the premium label all follow the subscription's
        // getFeatureInvisible value. Without a subscription that value is false.
        ImageBindingsKt.setVisible(this.invisibleSwitch, subscriptionTrial);
        this.partialUser.setItem(profileUser);
        TextViewBindingAdapter.setText(this.subscriptionLabel, subscriptionSettingsText);
        ImageBindingsKt.setVisible(this.subscriptionLabel, subscriptionTrial);
        ImageBindingsKt.setVisible(this.premiumLabel, subscriptionTrial);
        // Slots fill in order: the first picture binding gets list index 0 and the eighth gets
        // index 7.
        this.firstPicture.setText(picture0Url);
        this.secondPicture.setText(picture1Url);
        this.thirdPicture.setText(picture2Url);
        this.fourthPicture.setText(picture3Url);
        this.fifthPicture.setText(picture4Url);
        this.sixthPicture.setText(picture5Url);
        this.seventhPicture.setText(picture6Url);
        this.eighthPicture.setText(picture7Url);
    }
    // The switch is disabled once saved becomes true, which the click callback sets before
    // starting the save.
    if ((dirtyFlags & 0x60002L) != 0) {
        this.invisibleSwitch.setEnabled(notSaving);
    }
    if ((dirtyFlags & 0x60200L) != 0) {
        ImageBindingsKt.setVisible(this.progressBar, viewModelLoadingGetValue);
    }
    // Children run after this binding has pushed new values into them, so each child binds the
    // values set in this same pass.
    executeBindingsOn(this.partialUser);
    executeBindingsOn(this.firstPicture);
    executeBindingsOn(this.secondPicture);
    executeBindingsOn(this.thirdPicture);
    executeBindingsOn(this.fourthPicture);
    executeBindingsOn(this.fifthPicture);
    executeBindingsOn(this.sixthPicture);
    executeBindingsOn(this.seventhPicture);
    executeBindingsOn(this.eighthPicture);
    executeBindingsOn(this.detailsRow);
    executeBindingsOn(this.filterRow);
    executeBindingsOn(this.ownProfileRow);
    executeBindingsOn(this.subscriptionRow);
    executeBindingsOn(this.settingsRow);
    executeBindingsOn(this.interestsRow);
  }

  /**
   * Accepts only the viewModel variable. Any other id returns false, so the caller can tell the
   * variable was not taken.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 21 is the id of the viewModel variable
    if (BR.viewModel == variableId) {
        this.viewModel = (ProfileViewModel) variable;
        synchronized(this) {
            // The 0x20000 bit is part of every data mask in executeBindings, so a new view model
            // makes it re-register and re-read all three LiveData.
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only the switch uses this callback, so sourceId is not checked. Without a view model or a
   * loaded profile the click does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    ProfileViewModel viewModel = this.viewModel;

    if ((viewModel != null)) {

        // A CompoundButton changes its checked state before it runs its click listener, so by this
        // point checkedListener has already written the new invisible value into this same
        // FullUser.
        FullUser data = viewModel.profile.getValue();
        if (data != null) {

            // Setting saved before launching means the next pass disables the switch while the
            // save is in progress. The job runs in viewModelScope with default start, so it is
            // cancelled along with that scope.
            viewModel.saved.setValue(true);

            // save the profile in the view model's scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new UpdateProfileJob(viewModel, data, null));
        }
    }
  }

}
