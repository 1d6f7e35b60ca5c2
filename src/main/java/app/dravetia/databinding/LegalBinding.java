/*
 * Binds a layout that has no variables and no observed data; it only maps the root and the terms
 * text view, so its binding passes have nothing to write.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dravetia.R;

/**
 * The terms page of registration (fragment_register_terms): the terms text with its links, which
 * the page sets as the start screen does; going on accepts them. Nothing in it is bound to a
 * variable.
 */
public class LegalBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The terms text is found by id in slot 1 and keeps its tag; only the root, found by tag,
        // has its tag cleared.
        sViewsWithIds.put(R.id.terms_description, 1);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView termsDescription;

    public long dirtyFlags = -1L;

    public LegalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LegalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, because nothing here is observed.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.termsDescription = (TextView) bindings[1];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // This only clears the bits, so hasPendingBindings turns false after the first pass; no
        // view is written.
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
            // Setting 0x1 makes the binding report pending work until executeBindings runs once.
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
        // Returns false for every id, because no variable is stored.
        return false;
    }
}
