/*
 * Binds a Country model into a list row, putting its name in one text view and its numeric prefix,
 * formatted through a string resource, in another. setModel stores the country in the inherited
 * model field, sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2, and
 * executeBindings refreshes both views whenever either bit is pending.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;
import app.dravetia.login.model.Country;

public class PhoneItemBinding extends SingleModelBaseBinding  {

    public final LinearLayout rootLayout;
    public final TextView countryNameView;
    public final TextView prefixView;
    public long dirtyFlags;

    public PhoneItemBinding(DataBindingComponent dbc, View view) {
        // Asks for three slots: 0 is the root row, 1 the country name and 2 the prefix, as the
        // private constructor reads them.
        this(dbc, view, ViewDataBinding.mapBindings(dbc, view, 3, null, null));
    }

    private PhoneItemBinding(DataBindingComponent dbc, View view, Object[] mapBindings) {
        super(dbc, view, 0);
        // All bits set, so the first pass of executeBindings() treats every binding as changed.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.countryNameView = (TextView) mapBindings[1];
        this.countryNameView.setTag(null);
        this.prefixView = (TextView) mapBindings[2];
        this.prefixView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String item;
        String phoneLabelViewAndroidRStringGeneralPhone;
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Country country = this.model;
        String phoneNumberViewAndroidDatabindingTrim = null;
        // Bit 1 is set by setModel and bit 2 by invalidateAll(), so either one refreshes both views.
        if ((dirtyFlagsLocal & 3) != 0) {
            int modelPrefix;
            if (country != null) {
                item = country.getName();
                modelPrefix = country.getPrefix();
            } else {
                item = null;
                // A null country gives a null name, which empties the name view, and prefix 0. The
                // prefix view therefore still shows the formatted string, filled with 0.
                modelPrefix = 0;
            }
            phoneNumberViewAndroidDatabindingTrim = item;
            // The prefix is boxed and passed as the format argument. For example, a country with
            // prefix 44 yields getString(R.string.general_phone, 44).
            phoneLabelViewAndroidRStringGeneralPhone = this.prefixView.getResources().getString(R.string.general_phone, Integer.valueOf(modelPrefix));
        } else {
            phoneLabelViewAndroidRStringGeneralPhone = null;
        }
        if ((dirtyFlagsLocal & 3) != 0) {
            TextViewBindingAdapter.setText(this.countryNameView, phoneNumberViewAndroidDatabindingTrim);
            TextViewBindingAdapter.setText(this.prefixView, phoneLabelViewAndroidRStringGeneralPhone);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This sets the flags rather than ORing into them, which replaces any pending bit 1.
            // Bit 2 alone still makes executeBindings refresh both views.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the same id that setModel reports to notifyPropertyChanged; any other
        // id is rejected with false.
        if (3 == variableId) {
            setModel((Country) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(Country Model) {
        this.model = Model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies property listeners for id 3, then schedules executeBindings to apply the new
        // model.
        notifyPropertyChanged(3);
        requestRebind();
    }
}
