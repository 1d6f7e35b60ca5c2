/*
 * Binds a terms screen that has no bound values. It captures the root layout, the terms
 * description and the getting-started button from a three-slot binding array and observes no
 * LiveData. A view model is accepted but stored nowhere, and executeBindings only clears the dirty
 * flags.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.start.StartViewModel;

public class TermsFragmentBinding extends TermsBinding {

    public final CoordinatorLayout rootLayout;

    /**
     * Starts at all ones and is replaced with 2 by invalidateAll in the constructor; the only
     * effect of any bit is that hasPendingBindings reports true until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public TermsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (IncludedLayouts)null, VIEW_IDS));
    }


    private TermsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as gettingStartedButton and slot 1 as termsDescription. The VIEW_IDS ids map
        // to those slots.
        super(bindingComponent, root, 0, (Button)bindings[2], (TextView)bindings[1]);
        this.rootLayout = (CoordinatorLayout)bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            // the view model is accepted but not bound in this layout
            StartViewModel startViewModel = (StartViewModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Both child views are found by id, while slot 0 holds the root layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.terms_description, 1);
        VIEW_IDS.put(R.id.getting_started_button, 2);
    }
}
