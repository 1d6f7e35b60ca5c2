/*
 * Each of the view model's LiveData is a local field from 0 to 4, and a change to one ORs its own
 * bit into mDirtyFlags. executeBindings takes and clears those bits under the lock. It then
 * reapplies only the view groups whose mask holds a changed bit, the view-model bit 0x20 or the
 * full-refresh bit 0x40. The included badge binding is invalidated, checked for pending work and
 * given the lifecycle owner together with this one.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.generated.callback.OnClickListener;
import app.dravetia.feature.profile.interests.listeners.InterestsViewModel;
import app.dravetia.feature.profile.interests.NaughtyMeterView;
import app.dravetia.login.model.Interest;
import app.dravetia.profile.Mood;
import app.common.ui.ImageBindingsKt;

import java.util.List;

/**
 * Binds the interests screen: it observes five LiveData fields of the view model, lays out one
 * included naughty badge and forwards clicks on the action button to the view model's save.
 */
public class InterestsBinding extends ItemListBinding implements OnClickListener.Listener {
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(9);
  public static final SparseIntArray sViewsWithIds;
  static {
    // View 3 (badgeContainer) hosts the partial_naughty_badge include, whose binding lands at
    // index 7 of the nine-slot mapped array.
    sIncludes.setIncludes(3, new String[] {"partial_naughty_badge"}, new int[] {7}, new int[] {R.layout.partial_naughty_badge});
    sViewsWithIds = new SparseIntArray();
    // The back button carries no binding expressions, so it is found by id and placed at index 8.
    sViewsWithIds.put(R.id.back_image_button, 8);
  }
  // state
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ProgressBar loadingProgress;
  @NonNull
  public final LinearLayout badgeContainer;
  @NonNull
  public final StateBinding containerNaughtyBadge;
  @NonNull
  public final NaughtyMeterView naughtyMeter;
  @NonNull
  public final ProgressBar saveProgress;
  // listeners
  public final View.OnClickListener actionClickListener;

  public InterestsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a nine-slot array from the inflated tree; the private constructor casts
    // each index to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private InterestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five is the number of LiveData slots used by updateLiveDataRegistration and onFieldChange,
    // ids 0 to 4.
    super(bindingComponent, root, 5
        , (ImageButton) bindings[8]
        , (RecyclerView) bindings[5]
        , (Button) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Each setTag(null) clears the binding tag that mapBindings matched on.
    this.rootLayout.setTag(null);
    this.loadingProgress = (ProgressBar) bindings[2];
    this.loadingProgress.setTag(null);
    this.badgeContainer = (LinearLayout) bindings[3];
    this.badgeContainer.setTag(null);
    this.containerNaughtyBadge = (StateBinding) bindings[7];
    setContainedBinding(this.containerNaughtyBadge);
    this.naughtyMeter = (NaughtyMeterView) bindings[4];
    this.naughtyMeter.setTag(null);
    this.saveProgress = (ProgressBar) bindings[6];
    this.saveProgress.setTag(null);
    this.itemList.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // Listener id 1 is the sourceId handed back to _internalCallbackOnClick; only one clickable
    // exists, so that method never checks it.
    this.actionClickListener = new OnClickListener(this, 1);
    // Sets the full-refresh bit, so the first executeBindings fills every view and attaches the
    // click listener.
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    InterestsViewModel viewModel = this.viewModel;
    // With no view model bound, a click does nothing.
    if (viewModel != null) {
      // Setting loading first makes the next pass hide the action button and show loadingProgress
      // before save runs.
      viewModel.loading.setValue(Boolean.TRUE);
      viewModel.save();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying and zeroing the flags under the lock means a change arriving during this pass sets a
    // fresh bit for a later pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    InterestsViewModel viewModel = this.viewModel;
    Boolean loadingValue;
    boolean actionButtonVisible;
    Mood mood;
    int interestCount;
    boolean interestsLoading;
    boolean notInterestsLoading;
    if ((dirtyFlags & 0x7fL) != 0L) {
      // Each mask is the field's bit plus 0x20 and 0x40, e.g. 0x61 = 0x40 | 0x20 | 0x1 for
      // loading, so a new model or invalidateAll recomputes every group.
      if ((dirtyFlags & 0x61L) != 0L) {
        LiveData<Boolean> loading = viewModel != null ? viewModel.loading : null;
        // Registering again with the current LiveData makes a new view model's instance the one
        // observed.
        updateLiveDataRegistration(0, loading);
        loadingValue = loading != null ? loading.getValue() : null;
        // safeUnbox turns a null loading value into false, so the action button shows until
        // loading is first set to true.
        actionButtonVisible = !safeUnbox(loadingValue);
      } else {
        loadingValue = null;
        actionButtonVisible = false;
      }
      if ((dirtyFlags & 0x62L) != 0L) {
        LiveData<Mood> interestListState = viewModel != null ? viewModel.interestListState : null;
        updateLiveDataRegistration(1, interestListState);
        mood = interestListState != null ? interestListState.getValue() : null;
      } else {
        mood = null;
      }
      if ((dirtyFlags & 0x68L) != 0L) {
        LiveData<Integer> interestCountData = viewModel != null ? viewModel.interestCount : null;
        updateLiveDataRegistration(3, interestCountData);
        interestCount = safeUnbox(interestCountData != null ? interestCountData.getValue() : null);
      } else {
        interestCount = 0;
      }
      if ((dirtyFlags & 0x74L) != 0L) {
        LiveData<Boolean> interestsLoadingData = viewModel != null ? viewModel.interestsLoading : null;
        updateLiveDataRegistration(4, interestsLoadingData);
        interestsLoading = safeUnbox(interestsLoadingData != null ? interestsLoadingData.getValue() : null);
        // These bits exist only in this pass: 0x400 and 0x80 both mean interestsLoading is true,
        // 0x200 and 0x100 that it is false.
        if (interestsLoading) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
        notInterestsLoading = !interestsLoading;
        if (notInterestsLoading) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      } else {
        interestsLoading = false;
        notInterestsLoading = false;
      }
    } else {
      loadingValue = null;
      actionButtonVisible = false;
      interestCount = 0;
      mood = null;
      interestsLoading = false;
      notInterestsLoading = false;
    }
    boolean listVisible;
    boolean progressVisible;
    // the interests list is only read when one of the visibility branches needs it
    if ((dirtyFlags & 0x480L) != 0L) {
      // Since 0x480 is set only while interestsLoading is true, the list registration is refreshed
      // only then.
      LiveData<List<Interest>> interests = viewModel != null ? viewModel.interestsLiveData : null;
      updateLiveDataRegistration(2, interests);
      List<Interest> interestsData = interests != null ? interests.getValue() : null;
      // Worked example: loading with an empty list gives progressVisible true and listVisible
      // false; with three items progress is hidden and the list shown; a null list hides both.
      progressVisible = (dirtyFlags & 0x400L) != 0L && interestsData != null ? interestsData.isEmpty() : false;
      listVisible = (dirtyFlags & 0x80L) != 0L && (interestsData != null ? interestsData.size() : 0) > 0;
    } else {
      listVisible = false;
      progressVisible = false;
    }
    if ((dirtyFlags & 0x74L) != 0L) {
      // When interests are not loading, the list is always shown and the save progress hidden,
      // whatever the list holds.
      if (notInterestsLoading) {
        listVisible = true;
      }
      if (!interestsLoading) {
        progressVisible = false;
      }
    } else {
      listVisible = false;
      progressVisible = false;
    }
    if ((dirtyFlags & 0x61L) != 0L) {
      ImageBindingsKt.setVisible(this.loadingProgress, loadingValue);
      ImageBindingsKt.setVisible(this.actionButton, actionButtonVisible);
    }
    if ((dirtyFlags & 0x62L) != 0L) {
      this.containerNaughtyBadge.setItem(mood);
    }
    // Bit 0x40 comes only from invalidateAll, so the unselected badge state and the click listener
    // are applied once per full refresh.
    if ((dirtyFlags & 0x40L) != 0L) {
      this.containerNaughtyBadge.setSelected(Boolean.FALSE);
      this.actionButton.setOnClickListener(actionClickListener);
    }
    if ((dirtyFlags & 0x68L) != 0L) {
      this.naughtyMeter.setCount(interestCount);
    }
    if ((dirtyFlags & 0x74L) != 0L) {
      ImageBindingsKt.setVisible(this.saveProgress, progressVisible);
      ImageBindingsKt.setVisible(this.itemList, listVisible);
    }
    // The included badge runs its pending work in this same pass, after receiving its item above.
    executeBindingsOn(containerNaughtyBadge);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (containerNaughtyBadge.hasPendingBindings()) {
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
    containerNaughtyBadge.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the slots given to updateLiveDataRegistration; a true result marks the
    // change as handled so a rebind is scheduled.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelLoading((MutableLiveData<?>) object, fieldId);
      case 1:
        return onChangeViewModelInterestListState((MutableLiveData<?>) object, fieldId);
      case 2:
        return onChangeViewModelInterests((LiveData<?>) object, fieldId);
      case 3:
        return onChangeViewModelInterestCount((MutableLiveData<?>) object, fieldId);
      case 4:
        return onChangeViewModelInterestsLoading((MutableLiveData<?>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLoading(MutableLiveData<?> viewModelLoading, int fieldId) {
    // Only BR._all is acted on; any other field id leaves the flags alone and returns false. The
    // handlers below follow the same pattern.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelInterestListState(MutableLiveData<?> viewModelInterestListState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelInterests(LiveData<?> viewModelInterests, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelInterestCount(MutableLiveData<?> viewModelInterestCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelInterestsLoading(MutableLiveData<?> viewModelInterestsLoading, int fieldId) {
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
    // The badge include gets the same owner, so its LiveData is observed on the same lifecycle.
    containerNaughtyBadge.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    // 21 is the id of the viewModel variable
    if (BR.viewModel == variableId) {
      // Bit 0x20 lies in every group mask, so the next pass re-reads and re-registers all five
      // fields from the new model; any other variable id returns false.
      this.viewModel = (InterestsViewModel) variable;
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
