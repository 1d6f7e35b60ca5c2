/*
 * Base binding for a dialog with a cancel and a delete button. It keeps both buttons as final
 * fields set once by the constructor and passes the component, root and local field count on to
 * ViewDataBinding.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {

	public static final int DEFAULT_ID = 0x0;
	@NonNull
	public final Button cancelButton;
	@NonNull
	public final Button deleteButton;

	public DialogButtonsBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
									int _localFieldCount, Button cancelButton, Button deleteButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cancelButton = cancelButton;
		this.deleteButton = deleteButton;
	}
}
