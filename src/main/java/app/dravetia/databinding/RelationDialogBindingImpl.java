/*
 * Fills the report button's text from the bound User's name; the cancel and terminate buttons and
 * the title are only held as views. setData or setVariable stores the user, sets bit 0x1 and
 * requests a rebind. executeBindings formats the string and writes it when bit 0x1 or the
 * full-invalidation bit 0x2 is set.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;
import app.dravetia.login.model.User;

public class RelationDialogBindingImpl extends RelationDialogBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title, terminate and cancel views are found by id into slots 2 to 4; slot 0 is the
        // root and slot 1 is the tagged report button.
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.terminate_button, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
    }
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public RelationDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RelationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is observed, so the binding has zero observation slots and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[4] // R.id.cancel_button
            , (Button) bindings[1]
            , (Button) bindings[3] // R.id.terminate_button
            , (TextView) bindings[2] // R.id.title_text_view
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reportButton.setTag(null);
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
            // 19 is the id of the data variable
            if (19 == variableId) {
                setData((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable User Data) {
        // Storing the user before setting the bit lets the scheduled pass read it.
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
        String dataName = null;
        String reportButtonText = null;
        User data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
                    if (data != null) {
                        // A null user leaves the name null, which is still passed to the format
                        // string.
                        dataName = data.getName();
                    }

                    // relation_terminate_report receives the name as its single format argument.
                    reportButtonText = reportButton.getResources().getString(R.string.relation_terminate_report, dataName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.reportButton, reportButtonText);
        }
    }
}
