/*
 * Binds a ChatsViewModel to a list screen: it observes two LiveData lists, shows the RecyclerView,
 * an empty-state layout or neither depending on the active list, and swaps the more button's icon
 * depending on whether the archived list has entries. Changes arrive through onFieldChange() or
 * setVariable(), set bits in dirtyFlags and request a rebind; executeBindings() then takes and
 * clears the bits and refreshes only the views whose inputs changed. Bits: 1 active list, 2
 * archived list, 4 viewModel, 8 full rebind; 16/32 and 64/128 record the list and archive outcomes
 * within one pass.
 */
package app.dravetia.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.relation.chats2.ChatsViewModel;
import app.dravetia.login.model.Relation;
import app.common.ui.ImageBindingsKt;

import java.util.List;

public class InvitesBindingImpl extends ListBaseBinding {
    /**
     * Maps the two views that have ids but no binding expressions to slots 4 and 5 of the array
     * mapBindings() returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_image_button, 4);
        sViewsWithIds.put(R.id.empty_invites_button, 5);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with the
     * full-rebind bit 8.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final LinearLayout emptyLayout;

    public InvitesBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private InvitesBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Two observed fields, slots 0 and 1; array slots 0 to 3 are the tagged views and 4 and 5
        // come from sViewsWithIds.
        super(dataBindingComponent, view, 2, (ImageButton) bindings[4], (Button) bindings[5], (ImageButton) bindings[1], (RecyclerView) bindings[3]);
        this.moreButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[2];
        this.emptyLayout.setTag(null);
        this.listView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        boolean hasItems;
        Drawable drawable;
        int count;
        boolean hasList;
        long j;
        boolean showEmpty = false;
        // Taking and clearing the flags under the lock means a change reported during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatsViewModel viewModel = this.viewModel;
        // 15 covers both lists, the viewModel and a full rebind; 13 is the active-list mask
        // (1|4|8) and 14 the archived one (2|4|8).
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                LiveData<List<Relation>> activeRelations = null;
                if (viewModel != null) {
                    activeRelations = viewModel.activeRelations;
                }
                // Re-registered on each pass, so a new viewModel's list replaces the old
                // observation; a null LiveData leaves the slot unobserved.
                updateLiveDataRegistration(0, activeRelations);
                List<Relation> now = (activeRelations != null) ? activeRelations.getValue() : null;
                // Example: an empty loaded list gives count 0 and hasList true, so bit 32 is set,
                // the empty layout shows and the list hides; a null value gives hasList false, so
                // both stay hidden.
                count = ((now != null) ? now.size() : 0);
                hasList = (now != null);
                if ((j & 13) != 0) {
                    if (hasList)
                        j |= 32L;
                    else
                        j |= 16L;
                }
                hasItems = count > 0;
            } else {
                hasList = false;
                count = 0;
                hasItems = false;
            }
            if ((j & 14) != 0) {
                LiveData<List<Relation>> archivedRelations = null;
                if (viewModel != null) {
                    archivedRelations = viewModel.archivedRelations;
                }
                updateLiveDataRegistration(1, archivedRelations);
                List<Relation> archived = (archivedRelations != null) ? archivedRelations.getValue() : null;
                // A null LiveData or null value counts as no archived entries.
                boolean hasArchived = ((archived != null) ? archived.size() : 0) > 0;
                if ((j & 14) != 0) {
                    if (hasArchived)
                        j |= 128L;
                    else
                        j |= 64L;
                }
                Context context;
                int drawableId;
                // A non-empty archive picks ic_account_active for the more button, otherwise
                // ic_account.
                if (hasArchived) {
                    context = moreButton.getContext();
                    drawableId = R.drawable.ic_account_active;
                } else {
                    context = moreButton.getContext();
                    drawableId = R.drawable.ic_account;
                }
                drawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                drawable = null;
            }
        } else {
            drawable = null;
            hasList = false;
            count = 0;
            hasItems = false;
        }
        // The empty state shows only once the list has loaded and is empty.
        boolean isEmpty = (j & 32L) != 0L && count == 0;
        if ((j & 13) != 0 && hasList) {
            showEmpty = isEmpty;
        }
        // Each view is touched only when its own mask saw a change, so an archive update never
        // resets the list visibility.
        if ((j & 14) != 0)
            ImageBindingsKt.setDrawable(moreButton, drawable);
        if ((j & 13) != 0) {
            ImageBindingsKt.setVisible(emptyLayout, showEmpty);
            ImageBindingsKt.setVisible(listView, hasItems);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            // Slot 0 is the active relations and slot 1 the archived ones, matching the
            // updateLiveDataRegistration() calls in executeBindings().
            return onChangeViewModelActiveRelations((LiveData<?>) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeViewModelArchivedRelations((LiveData<?>) obj, i2);
    }

    private boolean onChangeViewModelActiveRelations(LiveData<?> liveData, int i) {
        // Only change id 0 marks the list dirty; any other id is reported as no change.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelArchivedRelations(LiveData<?> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        this.viewModel = (ChatsViewModel) obj;
        synchronized (this) {
            // Bit 4 is in both masks, so the next pass re-registers both lists from the new
            // viewModel.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
        return true;
    }
}
