/*
 * Binds a registration name input and its error line to a RegisterViewModel. executeBindings reads
 * the name and error LiveData, observes them and writes them to the views. The inverse listener
 * copies typed text back into the name LiveData, and that change then flows back through
 * onFieldChange to the input. Dirty bits in one long, guarded by the binding's lock, decide which
 * of these updates a pass makes.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.ui.ImageBindingsKt;
import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.authentication.register2.RegisterViewModel;

/**
 * Binds the name page of registration (fragment_register_name): the name input, two-way with the
 * view model's name, and the error text. Dirty bits: 0x1 name, 0x2 nameError, 0x4 viewModel, 0x8
 * full rebind.
 */
public class TypingStatusBinding extends EditTextBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView errorText;

    public long dirtyFlags = -1L;

    /**
     * Two-way binding: text typed into editText is copied back into viewModel.name.
     */
    private final InverseBindingListener editTextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editText);
            RegisterViewModel viewModel = TypingStatusBinding.this.viewModel;
            // If the view model or its name is null, the typed text is not stored anywhere.
            if (viewModel != null) {
                MutableLiveData<String> name = viewModel.name;
                if (name != null) {
                    name.setValue(text);
                }
            }
        }
    };

    public TypingStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id map, so all three views are found by tag, and each has its tag cleared
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TypingStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData: 0 name, 1 nameError.
        super(bindingComponent, root, 2, (EditText) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The input comes from slot 1 and is held by the superclass.
        this.editText.setTag(null);
        this.errorText = (TextView) bindings[2];
        this.errorText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared under the lock; any bit set afterwards stays for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RegisterViewModel viewModel = this.viewModel;
        String name = null;
        String error = null;
        // 0xd is name, viewModel or a full rebind; 0xe the same for the error.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<String> nameData = viewModel != null ? viewModel.name : null;
            updateLiveDataRegistration(0, nameData);
            name = nameData != null ? nameData.getValue() : null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Integer> errorData = viewModel != null ? viewModel.nameError : null;
            updateLiveDataRegistration(1, errorData);
            Integer errorRes = errorData != null ? errorData.getValue() : null;
            // nameError holds a string resource id, which is resolved here with the root's
            // context; a null id gives null text.
            error = errorRes != null ? getRoot().getContext().getString(errorRes) : null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When this echo of the typed text matches the input, TextViewBindingAdapter.setText
            // leaves the view untouched, so the two-way round trip does not loop.
            TextViewBindingAdapter.setText(this.editText, name);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on a full rebind, which the constructor's invalidateAll
            // triggers once; a new view model (0x4) does not reattach it.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // For example, a new nameError value sets 0x2, which meets 0xe but not 0xd, so only
            // the error text and its visibility change; the error is made visible only when it is
            // non-null.
            TextViewBindingAdapter.setText(this.errorText, error);
            ImageBindingsKt.setVisible(this.errorText, error != null);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Field 0 gives 0x1 (name), and field 1 gives 0x2 (nameError).
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (RegisterViewModel) variable;
            synchronized (this) {
                // 0x4 is in both masks, so a new view model makes both the name and the error be
                // re-read and re-observed.
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            return true;
        }
        return false;
    }
}
