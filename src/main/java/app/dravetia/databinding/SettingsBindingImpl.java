package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.dravetia.R;
import app.dravetia.feature.profile.settings.listeners.SettingsViewModel;
import app.dravetia.login.model.FullUser;

/**
 * Binds the settings screen: six included item_menu rows, a version line and two containers,
 * driven by a SettingsViewModel.
 */
public class SettingsBindingImpl extends ToolbarBaseBinding {
    public static final ViewDataBinding.f_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven bound views; the six item_menu includes sit in slots 3 through 8 under the view
        // at slot 1.
        ViewDataBinding.f_2 includes = new ViewDataBinding.f_2(11);
        sIncludes = includes;
        includes.a(1, new String[]{"item_menu", "item_menu", "item_menu", "item_menu", "item_menu", "item_menu"}, new int[]{3, 4, 5, 6, 7, 8}, new int[]{R.layout.item_menu, R.layout.item_menu, R.layout.item_menu, R.layout.item_menu, R.layout.item_menu, R.layout.item_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_image_button, 9);
        sViewsWithIds.put(R.id.version_copy_button, 10);
    }

    /**
     * Starts with every bit set so the first rebind refreshes everything; j() then narrows it to
     * the full-rebind bit 1024.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    public final TextView versionText;

    public SettingsBindingImpl(e.k.d_2 dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.m(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(e.k.d_2 dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 9, (ItemMenuBinding) bindings[3], (ImageButton) bindings[9], (ItemMenuBinding) bindings[7], (ItemMenuBinding) bindings[8], (ItemMenuBinding) bindings[5], (ItemMenuBinding) bindings[4], (ItemMenuBinding) bindings[6], (Button) bindings[10]);
        // Each included row gets this binding as its container, so row changes reach this binding
        // and call onChange.
        ViewDataBinding itemMenuBinding = this.accessCodeItem;
        if (itemMenuBinding != null) {
            itemMenuBinding.l = this;
        }
        ViewDataBinding itemMenuBinding2 = this.deleteAccountItem;
        if (itemMenuBinding2 != null) {
            itemMenuBinding2.l = this;
        }
        ViewDataBinding itemMenuBinding3 = this.logoutItem;
        if (itemMenuBinding3 != null) {
            itemMenuBinding3.l = this;
        }
        LinearLayout firstContainer1 = (LinearLayout) bindings[0];
        firstContainer = firstContainer1;
        firstContainer1.setTag(null);
        LinearLayout secondContainer1 = (LinearLayout) bindings[1];
        secondContainer = secondContainer1;
        secondContainer1.setTag(null);
        TextView textView = (TextView) bindings[2];
        versionText = textView;
        textView.setTag(null);
        ViewDataBinding itemMenuBinding4 = this.privacyPolicyItem;
        if (itemMenuBinding4 != null) {
            itemMenuBinding4.l = this;
        }
        ViewDataBinding itemMenuBinding5 = this.supportItem;
        if (itemMenuBinding5 != null) {
            itemMenuBinding5.l = this;
        }
        ViewDataBinding itemMenuBinding6 = this.termsItem;
        if (itemMenuBinding6 != null) {
            itemMenuBinding6.l = this;
        }
        // The root tag lets the view be mapped back to this binding; j() must come last, after all
        // fields are assigned.
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        // Flag bits: 1,4,8,16,32,64 are the rows; 2 user; 128 deleting; 256 loading2; 512
        // viewModel; 1024 full rebind; 2048/4096 record the access code outcome.
        long j;
        synchronized (this) {
            // Flags are read and cleared under the lock, so changes arriving during the rebind
            // mark dirty again instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        String str = null;
        Boolean b = null;
        String str2 = null;
        Boolean loading = null;
        // 1922 is 2|128|256|512|1024: any change that needs viewModel data.
        if ((j & 1922) != 0) {
            // 1538 is 2|512|1024: the user changed, the viewModel changed, or a full rebind.
            if ((j & 1538) != 0) {
                LiveData liveData = settingsViewModel != null ? settingsViewModel.user : null;
                // Observes the user LiveData in slot 1, so updates come back through n() as
                // onChangeViewModelUser.
                v(1, liveData);
                FullUser user = liveData != null ? (FullUser) liveData.d() : null;
                // A missing viewModel, LiveData or user counts as no access code.
                boolean accessCodeSet = user != null && user.hasAccessCode();
                if ((j & 1538) != 0) {
                    j |= accessCodeSet ? 4096 : 2048;
                }

                str2 = f_4.getResources().getString(accessCodeSet ?
                        R.string.access_code_unset_title :
                        R.string.settings_setup_access_code);
            }

            // 1536 is 512|1024; appVersion is a plain field, so it is only re-read when the
            // viewModel is replaced or on a full rebind.
            if ((j & 1536) != 0) {
                String appVersion = settingsViewModel != null ? settingsViewModel.appVersion : null;
                str = versionText.getResources().getString(R.string.general_version, appVersion);
            }
            // 1664 is 128|512|1024; 1792 below is 256|512|1024.
            if ((j & 1664) != 0) {
                LiveData liveData2 = settingsViewModel != null ? settingsViewModel.deleting : null;
                v(7, liveData2);
                b = liveData2 != null ? (Boolean) liveData2.d() : null;
            }
            if ((j & 1792) != 0) {
                LiveData liveData3 = settingsViewModel != null ? settingsViewModel.loading2 : null;
                v(8, liveData3);
                loading = liveData3 != null ? (Boolean) liveData3.d() : null;
            }
        }
        if ((j & 1792) != 0) {
            accessCodeItem.setLoading(loading);
        }
        if ((j & 1538) != 0) {
            accessCodeItem.setTitle(str2);
        }
        if ((j & 1664) != 0) {
            deleteAccountItem.setLoading(b);
        }
        // Static titles are only set on a full rebind.
        if ((j & 1024) != 0) {
            deleteAccountItem.setTitle(f_4.getResources().getString(R.string.settings_delete_account));
            logoutItem.setTitle(f_4.getResources().getString(R.string.settings_logout));
            privacyPolicyItem.setTitle(f_4.getResources().getString(R.string.general_privacy_policy));
            supportItem.setTitle(f_4.getResources().getString(R.string.settings_support));
            termsItem.setTitle(f_4.getResources().getString(R.string.general_terms_and_conditions));
        }
        // A null viewModel yields the version string formatted with a null appVersion rather than
        // skipping the update.
        if ((j & 1536) != 0) {
            e.h.b.e_2.P(versionText, str);
        }
        // Always runs each included row's pending bindings, even when this binding changed nothing
        // for that row.
        accessCodeItem.e();
        supportItem.e();
        privacyPolicyItem.e();
        termsItem.e();
        deleteAccountItem.e();
        logoutItem.e();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.accessCodeItem.h()
                || this.supportItem.h()
                || this.privacyPolicyItem.h()
                || this.termsItem.h()
                || this.deleteAccountItem.h()
                || this.logoutItem.h();
    }

    @Override
    public void j() {
        synchronized (this) {
            // Replaces, not ORs, the flags with the full-rebind bit, and resets every row as well.
            this.dirtyFlags = 1024L;
        }
        this.accessCodeItem.j();
        this.supportItem.j();
        this.privacyPolicyItem.j();
        this.termsItem.j();
        this.deleteAccountItem.j();
        this.logoutItem.j();
        q();
    }

    @Override
    public boolean n(int i, Object obj, int i2) {
        // The field id matches the slot passed to v() or set for the rows; unknown ids report no
        // change.
        switch (i) {
            case 0:
                return onChangeAccessCodeItem((ItemMenuBinding) obj, i2);
            case 1:
                return onChangeViewModelUser((e.p.t) obj, i2);
            case 2:
                return onChangeDeleteAccountItem((ItemMenuBinding) obj, i2);
            case 3:
                return onChangeLogoutItem((ItemMenuBinding) obj, i2);
            case 4:
                return onChangePrivacyPolicyItem((ItemMenuBinding) obj, i2);
            case 5:
                return onChangeSupportItem((ItemMenuBinding) obj, i2);
            case 6:
                return onChangeTermsItem((ItemMenuBinding) obj, i2);
            case 7:
                return onChangeViewModelDeleting((e.p.t) obj, i2);
            case 8:
                return onChangeViewModelLoading2((e.p.t) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeAccessCodeItem(ItemMenuBinding item, int i) {
        // Only property id 0, meaning the whole object, marks dirty; finer property changes are
        // ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeDeleteAccountItem(ItemMenuBinding item, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeLogoutItem(ItemMenuBinding item, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangePrivacyPolicyItem(ItemMenuBinding item, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeSupportItem(ItemMenuBinding item, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeTermsItem(ItemMenuBinding item, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeViewModelDeleting(e.p.t liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onChangeViewModelLoading2(e.p.t liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        return true;
    }

    private boolean onChangeViewModelUser(e.p.t liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void t(e.p.m_2 owner) {
        super.t(owner);
        this.accessCodeItem.t(owner);
        this.supportItem.t(owner);
        this.privacyPolicyItem.t(owner);
        this.termsItem.t(owner);
        this.deleteAccountItem.t(owner);
        this.logoutItem.t(owner);
    }

    @Override
    public boolean u(int i, Object obj) {
        // 21 is the only variable id this binding accepts; other ids return false so the caller
        // can look elsewhere.
        if (21 != i) {
            return false;
        }
        // The new viewModel is read on the next rebind; the new LiveData are observed there
        // through v().
        this.viewModel = (SettingsViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        b(21);
        q();
        return true;
    }
}
