/*
 * Binds an Integer count to one TextView. setData or setVariable stores the value, sets a dirty
 * bit and asks for a rebind, and executeBindings later reads the bits and writes the text and
 * visibility. The constructor maps the view tree into a four-slot array, wires the fields from it
 * and calls invalidateAll, so the first pass runs even before any data is set. Dirty bit 0x1 means
 * the data changed and 0x2 means everything is invalid.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;
import app.common.ui.ImageBindingsKt;

public class BadgeBindingImpl extends BadgeBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to these slots. Slot 0 is the root and slot 1 is the tagged count
        // view, so the array needs four entries.
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.todo_view, 3);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x2.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final CoordinatorLayout root;
    public BadgeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private BadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[2] // R.id.card_view
            , (TextView) bindings[1]
            , (View) bindings[3] // R.id.todo_view
            );
        // Clears the layout tag the mapper used to find this view, once the view is held in a
        // field.
        this.countView.setTag(null);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 2 is the id of the data variable
            if (2 == variableId) {
                setData((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Integer Data) {
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String countViewText = null;
        Integer data = mData;
        boolean countViewVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns null into 0, so a null count shows "0" and stays hidden. For 5
                // the text is "5" and the view shows, while -3 gets the text "-3" but stays
                // hidden.
                int data_1 = ViewDataBinding.safeUnbox(data);

                countViewText = Integer.toString(data_1);

                if (data_1 > 0) {
                    countViewVisible = true;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countView, countViewText);
            ImageBindingsKt.setVisible(this.countView, countViewVisible);
        }
    }
}
