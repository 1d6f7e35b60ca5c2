/*
 * Drives the invites list screen from an InvitesViewModel whose invites LiveData is observed as
 * local field 0. Each pass picks one of three states. A loaded list with items shows the
 * RecyclerView. A loaded empty list shows either the empty layout or the invisible layout,
 * depending on the current user's invisible flag. A list that is still null hides all three.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.relation.invites.InvitesViewModel;
import app.dravetia.login.model.FullUser;
import app.dravetia.login.model.Relation;
import app.common.ui.ImageBindingsKt;

import java.util.List;

public class ListBinding extends ListBaseBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The back button carries no expressions, so it is located by id at index 4 of the five mapped
    // views.
    sViewsWithIds.put(R.id.back_image_button, 4);
  }
  // state
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout emptyLayout;
  @NonNull
  public final LinearLayout invisibleLayout;

  public ListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // One local field: slot 0, for the invites LiveData.
    super(bindingComponent, root, 1
        , (ImageButton) bindings[4]
        , (RecyclerView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyLayout = (LinearLayout) bindings[1];
    this.emptyLayout.setTag(null);
    this.invisibleLayout = (LinearLayout) bindings[2];
    this.invisibleLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    InvitesViewModel viewModel = this.viewModel;
    FullUser currentUser = null;
    // Starts true and is cleared below unless the list is loaded and has no items.
    boolean emptyList = true;
    int invitesSize;
    boolean invitesLoaded;
    boolean listVisible;
    if ((dirtyFlags & 0x7L) != 0L) {
      LiveData<List<Relation>> invites = viewModel != null ? viewModel.invites : null;
      updateLiveDataRegistration(0, invites);
      List<Relation> invitesData = invites != null ? invites.getValue() : null;
      invitesSize = invitesData != null ? invitesData.size() : 0;
      invitesLoaded = invitesData != null;
      if (invitesLoaded) {
        // Bits local to this pass: 0x40 means the list is non-null and 0x20 that it is null; 0x10
        // with 0x100 later mark an empty loaded list, and 0x8 with 0x80 mark any other state.
        dirtyFlags |= 0x40L;
      } else {
        dirtyFlags |= 0x20L;
      }
      listVisible = invitesSize > 0;
    } else {
      invitesLoaded = false;
      invitesSize = 0;
      listVisible = false;
    }
    // Worked example: a loaded list of 0 items has 0x40 set and size 0, so emptyList stays true; 2
    // items or a null list clear it.
    if ((dirtyFlags & 0x40L) == 0L || invitesSize != 0) {
      emptyList = false;
    }
    if ((dirtyFlags & 0x7L) != 0L) {
      if (!invitesLoaded) {
        emptyList = false;
      }
      if (emptyList) {
        dirtyFlags |= 0x10L | 0x100L;
      } else {
        dirtyFlags |= 0x8L | 0x80L;
      }
    } else {
      emptyList = false;
    }
    boolean invisible;
    boolean notInvisible;
    // the current user is only read when the loaded list is empty
    if ((dirtyFlags & 0x110L) != 0L) {
      if (viewModel != null) {
        currentUser = viewModel.currentUser;
      }
      // A null user counts as not invisible.
      invisible = currentUser != null ? currentUser.getInvisible() : false;
      notInvisible = (dirtyFlags & 0x10L) != 0L ? !invisible : false;
    } else {
      invisible = false;
      notInvisible = false;
    }
    boolean emptyVisible = false;
    boolean invisibleVisible = false;
    // Worked example: an empty list with an invisible user shows only invisibleLayout; an empty
    // list with a visible user shows only emptyLayout.
    if ((dirtyFlags & 0x7L) != 0L) {
      if (!emptyList) {
        notInvisible = false;
      }
      if (emptyList) {
        invisibleVisible = invisible;
      }
      emptyVisible = notInvisible;
    }
    if ((dirtyFlags & 0x7L) != 0L) {
      ImageBindingsKt.setVisible(this.emptyLayout, emptyVisible);
      ImageBindingsKt.setVisible(this.invisibleLayout, invisibleVisible);
      ImageBindingsKt.setVisible(this.recyclerView, listVisible);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 is the full-refresh bit; it falls inside the 0x7 mask, so every view is
      // recomputed.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelInvites((LiveData<?>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelInvites(LiveData<?> viewModelInvites, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    // 21 is the id of the viewModel variable
    if (BR.viewModel == variableId) {
      this.viewModel = (InvitesViewModel) variable;
      synchronized (this) {
        // Bit 0x2 also lies in the 0x7 mask, so the new model's invites are registered and read on
        // the next pass; other ids return false.
        mDirtyFlags |= 0x2L;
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
