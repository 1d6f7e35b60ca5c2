/*
 * Binds an Interest item's name into a single TextView. setItem stores the item, sets bit 1 and
 * requests a rebind; invalidateAll sets bit 2. executeBindings writes the text whenever either bit
 * (mask 3) is pending. For example, after setItem(null) the copy is 1, and 1 & 3 is nonzero, so
 * titleText is set to null.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;
import app.dravetia.login.model.Interest;

public class TitleBinding2 extends ItemBinding {

    public final LinearLayout rootLayout;
    public final TextView titleText;
    /**
     * Bit 1 is the item and bit 2 a full rebind; the -1 lasts only until the constructor's
     * invalidateAll().
     */
    public long dirtyFlags = -1L;

    public TitleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2
                , null, null));
    }

    private TitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copied and cleared under the lock, so a setItem during the pass stays dirty for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Interest item = this.item;
        String itemName = null;
        if ((dirtyFlags & 3L) != 0) if (item != null) itemName = item.getName();
        if ((dirtyFlags & 3L) != 0) TextViewBindingAdapter.setText(titleText, itemName);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setItem or invalidateAll make this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the same one setItem reports through notifyPropertyChanged. Other ids return
        // false, and a non-Interest value fails the cast.
        if (5 == variableId) {
            setItem((Interest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Interest item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
