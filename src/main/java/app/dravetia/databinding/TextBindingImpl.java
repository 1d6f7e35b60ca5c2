/*
 * Binds a single phone string into the layout's root text view. setPhone stores the value, sets
 * dirty bit 1 and asks for a rebind, and invalidateAll sets bit 2. executeBindings copies the
 * field into the text view when either bit is pending.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;

public class TextBindingImpl extends TextBinding {

    public final TextView textView;
    public long dirtyFlags;

    public TextBindingImpl(DataBindingComponent dbc, View view) {
        // Asks for one slot, the root view, which the private constructor casts to TextView.
        this(dbc, view, ViewDataBinding.mapBindings(dbc, view, 1, null, null));
    }

    private TextBindingImpl(DataBindingComponent dbc, View view, Object[] mapBindings) {
        super(dbc, view, 0);
        this.dirtyFlags = -1L;
        this.textView = (TextView) mapBindings[0];
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String phoneLocal = this.phone;
        if ((dirtyFlagsLocal & 3) != 0) {
            // A null phone empties the text view.
            TextViewBindingAdapter.setText(this.textView, phoneLocal);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This sets the flags rather than ORing into them, but bit 2 alone still passes the
            // mask 3 test, so the current phone is written again.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 18 is the one setPhone reports to notifyPropertyChanged; any other id
        // returns false.
        if (18 == variableId) {
            setPhone((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhone(String Phone) {
        this.phone = Phone;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
