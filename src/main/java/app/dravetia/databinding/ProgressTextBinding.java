/*
 * Shows a progress bar and two texts from three bindable values held in TextBinding2. Each setter
 * stores its value, sets one dirty bit (0x1 loading, 0x2 primary, 0x4 secondary) and requests a
 * rebind. executeBindings then updates only the views whose bit, or the full-rebind bit 0x8, is
 * set. setVariable maps ids 7, 18 and 20 to those three setters.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;
import app.common.ui.ImageBindingsKt;

public class ProgressTextBinding extends TextBinding2 {

	// Views
	@NonNull
	public final LinearLayout rootLayout;
	public final TextView primaryTextView;
	public final ProgressBar progressBar;
	/**
	 * Set to -1 in the constructor and replaced by 0x8 in invalidateAll before the first pass. It
	 * is always read and written under the object's lock.
	 */
	public long dirtyFlags;

	public ProgressTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
	}

	/**
	 * The slots come from mapBindings with 4 entries: 0 root, 1 primary text, 2 secondary text
	 * (passed up to TextBinding2) and 3 progress bar.
	 */
	private ProgressTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[2]
		);
		this.dirtyFlags = -1L;
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.primaryTextView = (TextView) bindings[1];
		this.primaryTextView.setTag(null);
		this.progressBar = (ProgressBar) bindings[3];
		this.progressBar.setTag(null);
		this.secondaryTextView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	/**
	 * Example: after only setSecondaryText the snapshot is 0x4. The masks 0xa and 0x9 miss it and
	 * 0xc matches, so only the secondary view changes.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final Boolean loading = this.mLoading;
		final String primaryText = this.mPrimaryText;
		final String secondaryText = this.mSecondaryText;

		long dirtyFlagsComposite = dirtyFlags;

		if ((dirtyFlagsComposite & 0xaL) != 0) {
			TextViewBindingAdapter.setText(this.primaryTextView, primaryText);
		}
		if ((dirtyFlagsComposite & 0x9L) != 0) {
			ImageBindingsKt.setVisible(this.progressBar, loading);
		}
		// The secondary view is visible only while its text is non-null.
		if ((dirtyFlagsComposite & 0xcL) != 0) {
			TextViewBindingAdapter.setText(this.secondaryTextView, secondaryText);
			ImageBindingsKt.setVisible(this.secondaryTextView, secondaryText != null);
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

	/**
	 * 0x8 matches all three masks, so the next pass refreshes every view.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (7 == variableId) {
			setLoading((Boolean) variable);
		} else if (18 == variableId) {
			setPrimaryText((String) variable);
		} else if (20 == variableId) {
			setSecondaryText((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * The value is stored in the parent's field first, so executeBindings reads the new value once
	 * the bit is seen.
	 */
	@Override
	public void setLoading(@Nullable Boolean loading) {
		this.mLoading = loading;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public void setPrimaryText(@Nullable String primaryText) {
		this.mPrimaryText = primaryText;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}

	@Override
	public void setSecondaryText(@Nullable String secondaryText) {
		this.mSecondaryText = secondaryText;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(20);
		super.requestRebind();
	}
}
