/*
 * Binds a pending-relation row to a Relation: setViewModel stores it, and executeBindings takes
 * its user, hands that user to the included avatar binding and writes the user's name into the
 * name text. The avatar is a child binding. This one forwards invalidation, the lifecycle owner
 * and pending-work checks to it, and runs the child's bindings at the end of its own pass. A long
 * of dirty bits, guarded by the binding's lock, records what changed.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.login.model.Relation;
import app.dravetia.login.model.User;

/**
 * Binds one pending relation row (item_relation_pending): the other user's avatar in the included
 * partial_avatar and their name, with the accept and decline buttons. Dirty bits: 0x1
 * avatar, 0x2 viewModel, 0x4 full rebind.
 */
public class RequestItemBinding extends ToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The partial_avatar include sits directly under the root and takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the view holding the include (the root); slot 2 receives the partial_avatar
        // binding rather than a view.
        sIncludes.setIncludes(0, new String[] {"partial_avatar"}, new int[] {2}, new int[] {R.layout.partial_avatar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.decline_image_button, 3);
        sViewsWithIds.put(R.id.accept_image_button, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;

    public long dirtyFlags = -1L;

    public RequestItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RequestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included avatar binding. Slot 4 is the back (accept) button and
        // slot 3 the close (decline) button.
        super(bindingComponent, root, 1, (ImageButton) bindings[4], (UserCardBinding) bindings[2], (ImageButton) bindings[3]);
        // Makes this binding the avatar's container, so the avatar's rebind requests go through
        // this one.
        setContainedBinding(this.avatar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Relation relation = this.viewModel;
        User user = null;
        String name = null;
        // 0x6 means a viewModel change or a full rebind. The avatar bit 0x1 is not in it, so an
        // avatar change alone skips this block and only the child pass below runs. A null Relation
        // or user gives a null user and name.
        if ((dirtyFlags & 0x6L) != 0) {
            user = relation != null ? relation.getUser() : null;
            name = user != null ? user.getName() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatar.setUser(user);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        // Runs the avatar's pending bindings on every pass, including a user just set above,
        // within this same pass.
        executeBindingsOn(this.avatar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The lock is released before the avatar is asked, so the two bindings' locks are never
        // held together.
        return this.avatar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes a full rebind refresh the avatar's views, not only
        // the name.
        this.avatar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The avatar gets the same owner, so any LiveData it observes follows this row's
        // lifecycle.
        this.avatar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included avatar; a whole change of it sets 0x1.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((Relation) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable Relation viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
