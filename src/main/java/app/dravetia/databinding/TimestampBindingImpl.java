/*
 * Binds a RegisterViewModel's birth date and birth-date error to a button and an error text. The
 * two LiveData are observed in slots 0 (error) and 1 (date); their changes set bits 1 and 2,
 * setVariable() sets 4 and invalidateAll() sets 8. executeBindings() uses mask 13 for the error
 * path and 14 for the date path, so each view is refreshed only when its own input, the model or a
 * full rebind changed.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.authentication.register2.RegisterViewModel;
import app.common.ui.ImageBindingsKt;

import java.util.Date;
import common.extensions.DateTexts;

public class TimestampBindingImpl extends ButtonBinding {

    public long dirtyFlags = -1L;

    public final LinearLayout container;

    public final TextView errorText;

    public TimestampBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Three tagged views: slot 0 the container, 1 the button, 2 the error text.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private TimestampBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Two observed fields, matching the two cases in onFieldChange().
        super(dataBindingComponent, view, 2, (Button) bindings[1]);
        button.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        container = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        errorText = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        Integer errorId = null;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegisterViewModel model = this.model;
        String str = null;
        String errorText = null;
        boolean hasError = false;
        if ((flags & 15) != 0) {
            if ((flags & 13) != 0) {
                LiveData liveData2 = null;
                if (model != null) {
                    liveData2 = model.birthDateError;
                }
                // Re-registered on each pass, so a new model's LiveData replaces the previous
                // observation.
                updateLiveDataRegistration(0, liveData2);
                if (liveData2 != null) {
                    errorId = (Integer) liveData2.getValue();
                } else {
                    errorId = null;
                }
                // The error value is a string resource id; any non-null id counts as an error and
                // sets bit 32, while null sets 16.
                hasError = errorId != null;
                if ((flags & 13) != 0) {
                    flags |= hasError ? 32 : 16;
                }
            }
            if ((flags & 14) != 0) {
                LiveData liveData = null;
                if (model != null) {
                    liveData = model.birthDate;
                }
                updateLiveDataRegistration(1, liveData);
                // The button shows the formatted birth date; a null model or LiveData passes null
                // to toDateText().
                str = DateTexts.toDateText(liveData != null ? (Date) liveData.getValue() : null);
            }
        }
        // The id is unboxed and resolved only when bit 32 was set in this pass, which happens only
        // for a non-null id.
        if ((flags & 32) != 0) {
            int errorRes = ViewDataBinding.safeUnbox(errorId);
            errorText = getRoot().getContext().getString(errorRes);
        }
        // Example: the error LiveData posts an id, bit 1 is set, hasError becomes true and the
        // resolved message is shown; posting null later makes hasError false, clears the text and
        // hides the view.
        String str2 = (flags & 13) != 0 && hasError ? errorText : null;
        if ((flags & 14) != 0) {
            TextViewBindingAdapter.setText(button, str);
        }
        // The local errorText holds the message and shadows the field, so the view is reached as
        // this.errorText.
        if ((flags & 13) != 0) {
            TextViewBindingAdapter.setText(this.errorText, str2);
            ImageBindingsKt.setVisible(this.errorText, hasError);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeModelBirthDateError((LiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeModelBirthDate((LiveData) obj, i2);
    }

    private boolean onChangeModelBirthDateError(LiveData livedata, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeModelBirthDate(LiveData livedata, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        // The view model arrives under BR.viewModel but is stored in model; bit 4 is in both
        // masks, so both LiveData are re-registered on the next pass.
        this.model = (RegisterViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
        return true;
    }
}
