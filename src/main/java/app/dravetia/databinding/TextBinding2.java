/*
 * Base binding for a layout with a secondary text view and three bindable values: loading, primary
 * text and secondary text. ProgressTextBinding implements the abstract setters, which store into
 * these public fields and set their dirty bits.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding2 extends ViewDataBinding {

	// Views
	@NonNull
	public final TextView secondaryTextView;
	@Bindable
	public Boolean mLoading;
	@Bindable
	public String mPrimaryText;


	public TextBinding2(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, TextView secondaryTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.secondaryTextView = secondaryTextView;
	}

	public abstract void setLoading(@Nullable Boolean loading);

	public abstract void setPrimaryText(@Nullable String primaryText);

	public abstract void setSecondaryText(@Nullable String secondaryText);


	/**
	 * Read by ProgressTextBinding's executeBindings, where a null value hides secondaryTextView.
	 */
	@Bindable
	public String mSecondaryText;
}
