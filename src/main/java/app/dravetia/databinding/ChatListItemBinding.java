/*
 * Binds a Relation to a chat list row. setItem stores the relation and sets a dirty bit, and
 * executeBindings later copies its user, last message text and unread count into the text views
 * and the included avatar binding. Dirty bits are set and cleared under the binding's lock. The
 * avatar binding is kept in step through invalidateAll, setLifecycleOwner, hasPendingBindings and
 * executeBindingsOn.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.common.ui.ImageBindingsKt;
import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.login.model.Message;
import app.dravetia.login.model.Relation;
import app.dravetia.login.model.User;

/**
 * Binds one active relation row (item_relation_active): the other user's avatar in the included
 * partial_avatar, their name, the last message and the unread count. Dirty bits: 0x1 avatar,
 * 0x2 item, 0x4 full rebind.
 */
public class ChatListItemBinding extends ChoiceBinding {

    /**
     * Sized for five slots: the root and the three text views take 0–3, leaving 4 for the avatar
     * include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The partial_avatar include sits directly under the root and takes slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"partial_avatar"}, new int[] {4}, new int[] {R.layout.partial_avatar});
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView unreadText;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;

    public ChatListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private ChatListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included avatar binding.
        super(bindingComponent, root, 1, (UserCardBinding) bindings[4]);
        // Makes this binding the avatar's parent, so rebind requests from the avatar go through
        // this row.
        setContainedBinding(this.avatar);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings located the bound views by their binding tags; clearing each tag leaves the
        // views untagged, as in an ordinary layout.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.unreadText = (TextView) bindings[3];
        this.unreadText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a setter that runs mid-bind marks new bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Relation item = this.item;
        User user = null;
        String name = null;
        String lastMessage = null;
        String unread = null;
        boolean hasUnread = false;
        // 0x6 means item (0x2) or full rebind (0x4). For example, setItem gives 0x2, and 0x2 & 0x6
        // = 0x2, so every row value is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                user = item.getUser();
                Message message = item.getLastMessage();
                lastMessage = message != null ? message.getMessage() : null;
                // Visibility and text both come from getUnreadMessages(): with 3 unread the text
                // is "3" and setVisible gets true; with 0 the text is "0" and setVisible gets
                // false.
                hasUnread = item.getUnreadMessages() > 0;
                unread = Integer.toString(item.getUnreadMessages());
            }
            name = user != null ? user.getName() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatar.setUser(user);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.messageText, lastMessage);
            TextViewBindingAdapter.setText(this.unreadText, unread);
            ImageBindingsKt.setVisible(this.unreadText, hasUnread);
        }
        // Runs the avatar's own pending bindings on every pass, whatever the row's dirty bits
        // were.
        executeBindingsOn(this.avatar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The row counts as pending while the avatar still has work, even when the row's own flags
        // are clear.
        return this.avatar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        this.avatar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.avatar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the avatar, is watched, and only an all-properties change marks it;
        // anything else returns false.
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
        // 5 is the id of the item variable (BR numbers are fixed; see app.dravetia.BR).
        if (5 == variableId) {
            setItem((Relation) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable Relation item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
