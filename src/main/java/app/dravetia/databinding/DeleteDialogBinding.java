/*
 * Binds a dialog layout whose root LinearLayout holds delete and cancel buttons, which are looked
 * up by id and handed to DialogButtonsBinding2. No variables or observed fields are bound, so
 * executeBindings only clears the dirty bit and setVariable stores nothing.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dravetia.R;

public class DeleteDialogBinding extends DialogButtonsBinding2 {

	/**
	 * Maps each button id to its slot in the bindings array. The private constructor passes slot 2
	 * as cancelButton and slot 1 as deleteButton, in the parameter order the parent constructor
	 * expects.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final LinearLayout rootLayout;
	public long dirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.delete_button, 1);
		sViewsWithIds.put(R.id.cancel_button, 2);
	}

	public DeleteDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}

	private DeleteDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Sets 0x1, replacing the initial -1, so hasPendingBindings reports work until the first
		// executeBindings clears it.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}
}
