/*
 * Binds a SettingsViewModel to a settings screen made of six included menu rows, a version label
 * and toolbar views. The view model's user, deleting and loading LiveData are observed in slots 1,
 * 7 and 8, and the six row bindings in slots 0 and 2 to 6; each reported change ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings() takes and clears the bits, recomputes only
 * the values whose masks are hit, pushes them into the rows and version text, then runs every
 * row's own pending bindings. invalidateAll(), setLifecycleOwner() and hasPendingBindings()
 * forward to the six rows as well.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.profile.settings.listeners.SettingsViewModel;
import app.dravetia.login.model.FullUser;

public class SettingsBindingImpl extends ToolbarBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven view slots in total; the layout at slot 1 includes six item_menu layouts whose
        // bindings land in slots 3 to 8.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"item_menu", "item_menu", "item_menu", "item_menu", "item_menu", "item_menu"}, new int[]{3, 4, 5, 6, 7, 8}, new int[]{R.layout.item_menu, R.layout.item_menu, R.layout.item_menu, R.layout.item_menu, R.layout.item_menu, R.layout.item_menu});
        sViewsWithIds = new SparseIntArray();
        // The back button and copy button have ids but no expressions and are mapped to slots 9
        // and 10.
        sViewsWithIds.put(R.id.back_image_button, 9);
        sViewsWithIds.put(R.id.version_copy_button, 10);
    }

    /**
     * Starts with every bit set so the first rebind refreshes everything; invalidateAll() then narrows it to
     * the full-rebind bit 1024.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final LinearLayout menuLayout;

    public final TextView versionText;

    public SettingsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Nine observed fields, ids 0 to 8, matching the cases in onFieldChange().
        super(dataBindingComponent, view, 9, (TextBinding2) bindings[3], (ImageButton) bindings[9], (TextBinding2) bindings[7], (TextBinding2) bindings[8], (TextBinding2) bindings[5], (TextBinding2) bindings[4], (TextBinding2) bindings[6], (Button) bindings[10]);
        ViewDataBinding itemMenuBinding = this.accessCodeItem;
        if (itemMenuBinding != null) {
            // Each included row is registered as a child binding of this one; a null row is
            // skipped.
            setContainedBinding(itemMenuBinding);
        }
        ViewDataBinding itemMenuBinding2 = this.deleteAccountItem;
        if (itemMenuBinding2 != null) {
            setContainedBinding(itemMenuBinding2);
        }
        ViewDataBinding itemMenuBinding3 = this.logoutItem;
        if (itemMenuBinding3 != null) {
            setContainedBinding(itemMenuBinding3);
        }
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        menuLayout = (LinearLayout) bindings[1];
        menuLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        versionText = textView;
        textView.setTag(null);
        ViewDataBinding itemMenuBinding4 = this.privacyPolicyItem;
        if (itemMenuBinding4 != null) {
            setContainedBinding(itemMenuBinding4);
        }
        ViewDataBinding itemMenuBinding5 = this.supportItem;
        if (itemMenuBinding5 != null) {
            setContainedBinding(itemMenuBinding5);
        }
        ViewDataBinding itemMenuBinding6 = this.termsItem;
        if (itemMenuBinding6 != null) {
            setContainedBinding(itemMenuBinding6);
        }
        // The root tag lets the view be mapped back to this binding; invalidateAll() must come last, after all
        // fields are assigned.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flag bits: 1,4,8,16,32,64 are the rows; 2 user; 128 deleting; 256 loading; 512
        // viewModel; 1024 full rebind; 2048/4096 record the access code outcome.
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        String str = null;
        Boolean b = null;
        String str2 = null;
        Boolean loading = null;
        // 1922 is the union of the masks below (2|128|256|512|1024), so row bits alone skip this
        // block.
        if ((j & 1922) != 0) {
            if ((j & 1538) != 0) {
                // A null viewModel leaves the slot unobserved and the user null.
                LiveData liveData = settingsViewModel != null ? settingsViewModel.userLiveData : null;
                // Observes the user LiveData in slot 1, so updates come back through onFieldChange() as
                // onChangeViewModelUser.
                updateLiveDataRegistration(1, liveData);
                FullUser user = liveData != null ? (FullUser) liveData.getValue() : null;
                boolean accessCodeSet = user != null && user.hasAccessCode();
                // Records the outcome in bit 4096 when an access code is set and 2048 otherwise.
                if ((j & 1538) != 0) {
                    j |= accessCodeSet ? 4096 : 2048;
                }

                // Example: a user with an access code gets access_code_unset_title; a null user,
                // null LiveData or a user without a code gets settings_setup_access_code.
                str2 = getRoot().getResources().getString(accessCodeSet ?
                        R.string.access_code_unset_title :
                        R.string.settings_setup_access_code);
            }

            // The version text depends only on the viewModel, so it is rebuilt on a viewModel
            // change or full rebind, not on LiveData updates.
            if ((j & 1536) != 0) {
                String appVersion = settingsViewModel != null ? settingsViewModel.appVersion : null;
                str = versionText.getResources().getString(R.string.general_version, appVersion);
            }
            // Deleting and loading stay null when the viewModel or LiveData is null, and that null
            // is passed to the row as is.
            if ((j & 1664) != 0) {
                LiveData liveData2 = settingsViewModel != null ? settingsViewModel.deleting : null;
                updateLiveDataRegistration(7, liveData2);
                b = liveData2 != null ? (Boolean) liveData2.getValue() : null;
            }
            if ((j & 1792) != 0) {
                LiveData liveData3 = settingsViewModel != null ? settingsViewModel.loading : null;
                updateLiveDataRegistration(8, liveData3);
                loading = liveData3 != null ? (Boolean) liveData3.getValue() : null;
            }
        }
        // Example: loading posts a value, bit 256 is set and j is 256, so only the access-code
        // row's loading state changes; the titles and version are left alone.
        if ((j & 1792) != 0) {
            accessCodeItem.setLoading(loading);
        }
        if ((j & 1538) != 0) {
            accessCodeItem.setPrimaryText(str2);
        }
        if ((j & 1664) != 0) {
            deleteAccountItem.setLoading(b);
        }
        // Static titles are only set on a full rebind.
        if ((j & 1024) != 0) {
            deleteAccountItem.setPrimaryText(getRoot().getResources().getString(R.string.settings_delete_account));
            logoutItem.setPrimaryText(getRoot().getResources().getString(R.string.settings_logout));
            privacyPolicyItem.setPrimaryText(getRoot().getResources().getString(R.string.general_privacy_policy));
            supportItem.setPrimaryText(getRoot().getResources().getString(R.string.settings_support));
            termsItem.setPrimaryText(getRoot().getResources().getString(R.string.general_terms_and_conditions));
        }
        if ((j & 1536) != 0) {
            TextViewBindingAdapter.setText(versionText, str);
        }
        // The six rows are run on every pass whatever bits were set, so a row's own pending
        // changes are applied even when only its row bit was set.
        executeBindingsOn(accessCodeItem);
        executeBindingsOn(supportItem);
        executeBindingsOn(privacyPolicyItem);
        executeBindingsOn(termsItem);
        executeBindingsOn(deleteAccountItem);
        executeBindingsOn(logoutItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // After this binding's own bits, any row with pending work also makes the screen pending;
        // the check stops at the first row that has some.
        return this.accessCodeItem.hasPendingBindings()
                || this.supportItem.hasPendingBindings()
                || this.privacyPolicyItem.hasPendingBindings()
                || this.termsItem.hasPendingBindings()
                || this.deleteAccountItem.hasPendingBindings()
                || this.logoutItem.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }
        // Each row is invalidated too, so a full rebind also redoes every row's own bindings.
        this.accessCodeItem.invalidateAll();
        this.supportItem.invalidateAll();
        this.privacyPolicyItem.invalidateAll();
        this.termsItem.invalidateAll();
        this.deleteAccountItem.invalidateAll();
        this.logoutItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The field id matches the slot passed to updateLiveDataRegistration() or set for the rows; unknown ids report no
        // change.
        switch (i) {
            case 0:
                return onChangeAccessCodeItem((TextBinding2) obj, i2);
            case 1:
                return onChangeViewModelUser((LiveData) obj, i2);
            case 2:
                return onChangeDeleteAccountItem((TextBinding2) obj, i2);
            case 3:
                return onChangeLogoutItem((TextBinding2) obj, i2);
            case 4:
                return onChangePrivacyPolicyItem((TextBinding2) obj, i2);
            case 5:
                return onChangeSupportItem((TextBinding2) obj, i2);
            case 6:
                return onChangeTermsItem((TextBinding2) obj, i2);
            case 7:
                return onChangeViewModelDeleting((LiveData) obj, i2);
            case 8:
                return onChangeViewModelLoading((LiveData) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Row callbacks each accept only change id 0 and set the row's bit; those bits feed no mask in
     * executeBindings(), only hasPendingBindings() and the row passes at its end.
     */
    private boolean onChangeAccessCodeItem(TextBinding2 item, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeDeleteAccountItem(TextBinding2 item, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeLogoutItem(TextBinding2 item, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangePrivacyPolicyItem(TextBinding2 item, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeSupportItem(TextBinding2 item, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeTermsItem(TextBinding2 item, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Bit 128 reaches only mask 1664, refreshing the delete row's loading state.
     */
    private boolean onChangeViewModelDeleting(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Bit 256 reaches only mask 1792, the access-code row's loading state.
     */
    private boolean onChangeViewModelLoading(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Bit 2 reaches mask 1538: the user is re-read and the access-code title recomputed.
     */
    private boolean onChangeViewModelUser(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The rows get the same owner so their bindings follow the same lifecycle as this screen.
        this.accessCodeItem.setLifecycleOwner(owner);
        this.supportItem.setLifecycleOwner(owner);
        this.privacyPolicyItem.setLifecycleOwner(owner);
        this.termsItem.setLifecycleOwner(owner);
        this.deleteAccountItem.setLifecycleOwner(owner);
        this.logoutItem.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        // The new viewModel is read on the next rebind; the new LiveData are observed there
        // through updateLiveDataRegistration().
        this.viewModel = (SettingsViewModel) obj;
        synchronized (this) {
            // Bit 512 is in every mask except the static-title check, so all observed values and
            // the version text are recomputed but the fixed titles are not.
            this.dirtyFlags |= 512L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
        return true;
    }
}
