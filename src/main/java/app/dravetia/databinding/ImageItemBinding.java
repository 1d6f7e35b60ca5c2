/*
 * Binding for a layout whose root is itself the image view handed to the base class. It binds no
 * variables, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dravetia.R;

public class ImageItemBinding extends ImageBaseBinding {

    public long dirtyFlags;

    public ImageItemBinding(DataBindingComponent dbc, View view) {
        // mapBindings is asked for one slot, and slot 0 is the root view. That root is cast to
        // ImageView, so the layout root must be an ImageView.
        super(dbc, view, 0, (ImageView) ViewDataBinding.mapBindings(dbc, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Any nonzero value makes hasPendingBindings report true until the next
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
