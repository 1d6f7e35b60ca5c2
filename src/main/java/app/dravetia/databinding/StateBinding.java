/*
 * Declares two bindable variables, a Mood item and a selected flag, with abstract setters that a
 * concrete binding must implement. No views are held here, and the local field count goes straight
 * to ViewDataBinding.
 */
package app.dravetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dravetia.profile.Mood;

public abstract class StateBinding extends ViewDataBinding {

	// Variables
	@Bindable
	public Mood mItem;
	@Bindable
	public Boolean mSelected;


	public StateBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setItem(@Nullable Mood item);

	public abstract void setSelected(@Nullable Boolean selected);
}
