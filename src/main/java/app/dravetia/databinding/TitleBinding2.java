package app.dravetia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dravetia.R;
import app.dravetia.login.model.Interest;

/**
 * Binds an Interest item's name to a single title text view.
 */
public class TitleBinding2 extends ItemBinding {

    public final LinearLayout rootLayout;
    public final TextView titleText;
    public long dirtyFlags = -1L;

    public TitleBinding2(@NonNull e.k.d_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 2
                , null, null));
    }

    private TitleBinding2(e.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    /**
     * Bit 1 marks a new item and bit 2 a full rebind; a null item clears the text.
     */
    @Override
    public void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Interest item = this.item;
        String itemName = null;
        if ((dirtyFlags & 3L) != 0) if (item != null) itemName = item.getName();
        if ((dirtyFlags & 3L) != 0) e.h.b.e_2.P(titleText, itemName);
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            // Bit 2 forces the title to refresh even if no item has been set.
            dirtyFlags = 2L;
        }
        q();
    }

    @Override
    public boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean u(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 (the item) is accepted.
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
        b(5);
        q();
    }
}
