package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dravetia.R;

/**
 * The terms page of registration (fragment_register_terms): the terms text with its links, which
 * the page sets as the start screen does, the accept check box and an error text. Nothing in it is
 * bound to a variable.
 */
public class LegalBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.terms_description, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CheckBox acceptCheckBox;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView termsDescription;

    public long dirtyFlags = -1L;

    public LegalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LegalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.acceptCheckBox = (CheckBox) bindings[1];
        this.acceptCheckBox.setTag(null);
        this.errorText = (TextView) bindings[2];
        this.errorText.setTag(null);
        this.termsDescription = (TextView) bindings[3];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
