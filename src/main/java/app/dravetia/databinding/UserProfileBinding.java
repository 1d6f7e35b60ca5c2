/*
 * Binds a user profile screen to a UserViewModel. The showImpressions, reportee, user and loading
 * LiveData are local fields 0 to 3, and each change sets its own bit in mDirtyFlags.
 * executeBindings takes and clears the bits, then recomputes only the groups whose mask holds a
 * changed bit, the view-model bit 0x20 or the full-refresh bit 0x40. Most texts and visibilities
 * come from the reportee, and the report layout compares the reportee with the user value. The
 * partial_user and partial_impressions includes are invalidated, checked for pending work and
 * given the lifecycle owner with this one.
 */
package app.dravetia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.user.internal.UserViewModel;
import app.dravetia.login.model.FullUser;
import app.dravetia.login.model.Interest;
import app.dravetia.login.model.Picture;
import app.dravetia.login.model.User;
import app.common.ui.ImageBindingsKt;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.List;

public class UserProfileBinding extends PicturesBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(19);
  public static final SparseIntArray sViewsWithIds;
  static {
    // headerContainer (view 1) hosts partial_impressions bound at index 16, and infoContainer
    // (view 4) hosts partial_user bound at 15, out of 19 slots.
    sIncludes.setIncludes(1, new String[] {"partial_impressions"}, new int[] {16}, new int[] {R.layout.partial_impressions});
    sIncludes.setIncludes(4, new String[] {"partial_user"}, new int[] {15}, new int[] {R.layout.partial_user});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pictures_view_pager, 17);
    // The pager and close button carry no expressions and are found by id at 17 and 18; the close
    // button goes into the base class's backButton field.
    sViewsWithIds.put(R.id.close_image_button, 18);
  }
  // state
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final LinearLayout headerContainer;
  @NonNull
  public final TextView interestsTitle;
  @NonNull
  public final CoordinatorLayout reportLayout;
  @NonNull
  public final ProgressBar loadingProgress;
  @NonNull
  public final TextView idText;
  @NonNull
  public final LinearLayout infoContainer;
  @NonNull
  public final PartialUserBinding containerUser;
  @NonNull
  public final ImageView genderIcon;
  @NonNull
  public final TextView genderText;
  @NonNull
  public final LinearLayout languagesLayout;
  @NonNull
  public final TextView languagesText;
  @NonNull
  public final TextView locationText;

  public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // Five local fields: slots 0 to 3 for the LiveData, and slot 4 handled as the impressions
    // binding in onFieldChange.
    super(bindingComponent, root, 5
        , (ImageButton) bindings[18]
        , (DotsIndicator) bindings[2]
        , (AnimationBinding) bindings[16]
        , (ViewPager2) bindings[17]
        , (RecyclerView) bindings[11]
        , (Button) bindings[13]
        );
    this.dotsIndicator.setTag(null);
    // Links the impressions include to this binding as its container; containerUser is linked the
    // same way below.
    setContainedBinding(this.impressionsBinding);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.headerContainer = (LinearLayout) bindings[1];
    this.headerContainer.setTag(null);
    this.interestsTitle = (TextView) bindings[10];
    this.interestsTitle.setTag(null);
    this.reportLayout = (CoordinatorLayout) bindings[12];
    this.reportLayout.setTag(null);
    this.loadingProgress = (ProgressBar) bindings[14];
    this.loadingProgress.setTag(null);
    this.idText = (TextView) bindings[3];
    this.idText.setTag(null);
    this.infoContainer = (LinearLayout) bindings[4];
    this.infoContainer.setTag(null);
    this.containerUser = (PartialUserBinding) bindings[15];
    setContainedBinding(this.containerUser);
    this.genderIcon = (ImageView) bindings[5];
    this.genderIcon.setTag(null);
    this.genderText = (TextView) bindings[6];
    this.genderText.setTag(null);
    this.languagesLayout = (LinearLayout) bindings[7];
    this.languagesLayout.setTag(null);
    this.languagesText = (TextView) bindings[8];
    this.languagesText.setTag(null);
    this.locationText = (TextView) bindings[9];
    this.locationText.setTag(null);
    this.recyclerView.setTag(null);
    this.reportButton.setTag(null);
    setRootTag(root);
    // Sets 0x40, so the first pass fills every view, enables the impressions include and hides
    // idText.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking and zeroing the flags under the lock means a change arriving mid-pass sets a fresh
    // bit for another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    UserViewModel viewModel = this.viewModel;
    String displayName;
    String details;
    Drawable icon;
    boolean locationVisible;
    boolean detailsVisible;
    boolean interestsVisible;
    boolean dotsVisible;
    boolean otherUser;
    Boolean showImpressionsValue;
    String reportTitle;
    String location;
    Boolean loadingValue;
    User reportee;
    String reporteeIdText;
    boolean reportButtonVisible;
    // 0x6f covers field bits 0x1 to 0x8 plus 0x20 and 0x40; each inner mask is those two plus the
    // field bits it reads, e.g. 0x66 = 0x40 | 0x20 | 0x4 | 0x2.
    if ((dirtyFlags & 0x6fL) != 0L) {
      if ((dirtyFlags & 0x61L) != 0L) {
        LiveData<Boolean> showImpressions = viewModel != null ? viewModel.showImpressions : null;
        updateLiveDataRegistration(0, showImpressions);
        showImpressionsValue = showImpressions != null ? showImpressions.getValue() : null;
      } else {
        showImpressionsValue = null;
      }
      if ((dirtyFlags & 0x66L) != 0L) {
        LiveData<User> reporteeData;
        LiveData<FullUser> userData;
        if (viewModel != null) {
          reporteeData = viewModel.reportee;
          userData = viewModel.user;
        } else {
          reporteeData = null;
          userData = null;
        }
        // Both are registered together, so the report layout recomputes when either the reportee
        // or the user changes.
        updateLiveDataRegistration(1, reporteeData);
        updateLiveDataRegistration(2, userData);
        reportee = reporteeData != null ? reporteeData.getValue() : null;
        FullUser user = userData != null ? userData.getValue() : null;
        // Mask 0x62 limits the reportee-derived texts and lists to reportee changes; a change to
        // user alone skips them and only updates the report layout.
        if ((dirtyFlags & 0x62L) != 0L) {
          List<Interest> interests;
          String name;
          List<Picture> pictures;
          if (reportee != null) {
            location = reportee.getDistanceLabel(getRoot().getContext());
            displayName = reportee.getGenderLabel(getRoot().getContext());
            interests = reportee.getInterests();
            name = reportee.getName();
            pictures = reportee.getPictures();
            details = reportee.getSpokenLanguages(getRoot().getContext());
            icon = reportee.getGenderIcon(getRoot().getContext());
          } else {
            details = null;
            icon = null;
            displayName = null;
            interests = null;
            location = null;
            name = null;
            pictures = null;
          }
          locationVisible = location != null;
          // The title is formatted from R.string.user_report_title with the reportee's name as the
          // argument, even when that name is null.
          reportTitle = this.reportButton.getResources().getString(R.string.user_report_title, name);
          detailsVisible = details != null;
          int interestsSize = interests != null ? interests.size() : 0;
          int picturesSize = pictures != null ? pictures.size() : 0;
          interestsVisible = interestsSize > 0;
          // Worked example: one picture hides the dots indicator and three show it; a single
          // interest is enough to show the interests title and list.
          dotsVisible = picturesSize > 1;
        } else {
          reportTitle = null;
          detailsVisible = false;
          interestsVisible = false;
          details = null;
          icon = null;
          displayName = null;
          dotsVisible = false;
          location = null;
          locationVisible = false;
        }
        // A missing reportee or user counts as id 0.
        int reporteeId = reportee != null ? reportee.getId() : 0;
        int userId = user != null ? user.getId() : 0;
        if ((dirtyFlags & 0x62L) != 0L) {
          reporteeIdText = Integer.toString(reporteeId);
        } else {
          reporteeIdText = null;
        }
        // Worked example: user id 7 and reportee id 7 hide the report layout, while reportee id 12
        // shows it; with both values null, 0 equals 0 and it stays hidden.
        otherUser = userId != reporteeId;
      } else {
        reportTitle = null;
        detailsVisible = false;
        interestsVisible = false;
        otherUser = false;
        reportee = null;
        details = null;
        icon = null;
        displayName = null;
        dotsVisible = false;
        reporteeIdText = null;
        location = null;
        locationVisible = false;
      }
      if ((dirtyFlags & 0x68L) != 0L) {
        LiveData<Boolean> loading = viewModel != null ? viewModel.loading : null;
        updateLiveDataRegistration(3, loading);
        loadingValue = loading != null ? loading.getValue() : null;
        // A null loading value unboxes to false, so the report button shows until loading is set
        // to true.
        reportButtonVisible = !safeUnbox(loadingValue);
      } else {
        reportButtonVisible = false;
        loadingValue = null;
      }
    } else {
      reportee = null;
      location = null;
      detailsVisible = false;
      interestsVisible = false;
      reportTitle = null;
      reportButtonVisible = false;
      reporteeIdText = null;
      details = null;
      icon = null;
      displayName = null;
      dotsVisible = false;
      showImpressionsValue = null;
      loadingValue = null;
      otherUser = false;
      locationVisible = false;
    }
    // The reportee-driven views are written only when 0x62 matched, since the derived values are
    // otherwise null or false.
    if ((dirtyFlags & 0x62L) != 0L) {
      ImageBindingsKt.setVisible(this.dotsIndicator, dotsVisible);
      ImageBindingsKt.setVisible(this.interestsTitle, interestsVisible);
      TextViewBindingAdapter.setText(this.idText, reporteeIdText);
      this.containerUser.setItem(reportee);
      ImageBindingsKt.setDrawable(this.genderIcon, icon);
      TextViewBindingAdapter.setText(this.genderText, displayName);
      ImageBindingsKt.setVisible(this.languagesLayout, detailsVisible);
      TextViewBindingAdapter.setText(this.languagesText, details);
      TextViewBindingAdapter.setText(this.locationText, location);
      ImageBindingsKt.setVisible(this.locationText, locationVisible);
      ImageBindingsKt.setVisible(this.recyclerView, interestsVisible);
      TextViewBindingAdapter.setText(this.reportButton, reportTitle);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
      // The whole included impressions layout is shown or hidden through its root view.
      ImageBindingsKt.setVisible(this.impressionsBinding.getRoot(), showImpressionsValue);
    }
    // Bit 0x40 comes only from invalidateAll, so these fixed settings apply once per full refresh;
    // idText still gets its text on reportee changes but stays hidden.
    if ((dirtyFlags & 0x40L) != 0L) {
      this.impressionsBinding.setEnabled(Boolean.TRUE);
      ImageBindingsKt.setVisible(this.idText, Boolean.FALSE);
    }
    if ((dirtyFlags & 0x66L) != 0L) {
      ImageBindingsKt.setVisible(this.reportLayout, otherUser);
    }
    if ((dirtyFlags & 0x68L) != 0L) {
      ImageBindingsKt.setVisible(this.loadingProgress, loadingValue);
      ImageBindingsKt.setVisible(this.reportButton, reportButtonVisible);
    }
    // The includes run their own pending work last, after containerUser received the reportee
    // above.
    executeBindingsOn(containerUser);
    executeBindingsOn(impressionsBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding or either include still has work.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (containerUser.hasPendingBindings()) {
      return true;
    }
    if (impressionsBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // bits 0x1-0x10 are the observed fields, 0x20 the view model, 0x40 the first bind
    synchronized (this) {
      mDirtyFlags = 64L;
    }
    containerUser.invalidateAll();
    impressionsBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Cases 0 to 3 match the LiveData slots registered in executeBindings; each handler sets its
    // bit only for BR._all and returns true, so a rebind follows.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelShowImpressions((MutableLiveData<?>) object, fieldId);
      case 1:
        return onChangeViewModelReportee((MutableLiveData<?>) object, fieldId);
      case 2:
        return onChangeViewModelUser((MutableLiveData<?>) object, fieldId);
      case 3:
        return onChangeViewModelLoading((MutableLiveData<?>) object, fieldId);
      case 4:
        return onChangeImpressionsBinding((AnimationBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelShowImpressions(MutableLiveData<?> viewModelShowImpressions, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelReportee(MutableLiveData<?> viewModelReportee, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelUser(MutableLiveData<?> viewModelUser, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoading(MutableLiveData<?> viewModelLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeImpressionsBinding(AnimationBinding impressionsBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both includes share this binding's lifecycle owner, so their LiveData observation follows
    // the same lifecycle.
    containerUser.setLifecycleOwner(lifecycleOwner);
    impressionsBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    // 21 is the id of the viewModel variable
    if (BR.viewModel == variableId) {
      // Bit 0x20 lies in every group mask, so the next pass re-reads and re-registers all four
      // LiveData from the new model; other ids return false.
      this.viewModel = (UserViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(BR.viewModel);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
