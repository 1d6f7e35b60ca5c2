/*
 * Binds a LoginViewModel to a phone-number and SMS-code login screen. setVariable stores the view
 * model, and each of its nine LiveData fields is observed through a numbered slot; a change sets
 * that slot's dirty bit and requests a rebind. executeBindings then reads the values, derives
 * visibility, enabled state and strings from them, and writes only the views whose bits are set.
 * Typed code and phone text flow back into the view model through two InverseBindingListeners, and
 * the send button calls viewModel.submit() through a generated click callback. invalidateAll(),
 * called from the constructor, requests the first full pass.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.BR;
import app.dravetia.feature.authentication.CodeView;
import app.authentication.code.CodeViewKt;
import app.dravetia.feature.authentication.login2.LoginViewModel;
import app.dravetia.generated.callback.OnClickListener;
import app.dravetia.login.model.Country;
import app.dravetia.login.model.OAuthToken;
import app.dravetia.login.model.SmsCode;
import app.common.ui.ImageBindingsKt;

public class LoginCodeBinding extends CodeBinding implements OnClickListener.Listener {

    /**
     * Views that carry an id but no binding expression are located by id rather than by tag;
     * back_image_button lands in slot 17 and is handed to the superclass as an ImageButton.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.dravetia.R.id.back_image_button, 17);
    }

    public final CoordinatorLayout rootLayout;
    public final LinearLayout buttonContainer;
    public final LinearLayout contentLayout;
    public final TextView codeErrorText;
    public final TextView countryPrefixText;
    public final LinearLayout countryContainer;
    public final ProgressBar loadingProgressBar;
    public final Button sendCodeButton;
    public final TextView phoneErrorText;
    public final ProgressBar codeProgressBar;
    public final TextView resendText;
    public final ProgressBar sendCodeProgressBar;
    public final TextView titleText;
    /**
     * Built once in the constructor and attached to sendCodeButton only during a full rebind; it
     * forwards clicks to _internalCallbackOnClick.
     */
    public final View.OnClickListener submitClickListener;
    // Writes the entered code back into the view model.
    public InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = CodeViewKt.readText(LoginCodeBinding.this.codeView);
            LoginViewModel viewModel = LoginCodeBinding.this.viewModel;
            // With no view model yet, or a null code LiveData, the typed code is dropped rather
            // than stored.
            if (viewModel != null) {
                MutableLiveData<String> code = viewModel.code;
                if (code != null) {
                    code.setValue(text);
                }
            }
        }
    };
    // Writes the entered phone number back into the view model.
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(LoginCodeBinding.this.inputField);
            LoginViewModel viewModel = LoginCodeBinding.this.viewModel;
            // Same null handling as codeListener: without a view model or a phone LiveData, the
            // typed number is discarded.
            if (viewModel != null) {
                MutableLiveData<String> phone = viewModel.phone;
                if (phone != null) {
                    phone.setValue(text);
                }
            }
        }
    };
    // Bit set of the bindings that still have to be refreshed.
    public long dirtyFlags = -1L;

    public LoginCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, indices 0 to 17, cover every bound view plus the id-mapped back button
        // in slot 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18
                , null, sViewsWithIds));
    }

    private LoginCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 matches the nine LiveData slots, 0 to 8, that executeBindings registers with
        // updateLiveDataRegistration and that onFieldChange dispatches on.
        super(bindingComponent, root, 9, (ImageButton) bindings[17], (CodeView) bindings[9],
                (CoordinatorLayout) bindings[2], (EditText) bindings[5], (Button) bindings[12]);
        this.buttonContainer = (LinearLayout) bindings[14];
        this.buttonContainer.setTag(null);
        this.codeErrorText = (TextView) bindings[11];
        this.codeErrorText.setTag(null);
        this.codeView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.countryContainer = (LinearLayout) bindings[7];
        this.countryContainer.setTag(null);
        this.countryPrefixText = (TextView) bindings[4];
        this.countryPrefixText.setTag(null);
        this.sendCodeProgressBar = (ProgressBar) bindings[15];
        this.sendCodeProgressBar.setTag(null);
        this.loadingProgressBar = (ProgressBar) bindings[3];
        this.loadingProgressBar.setTag(null);
        this.codeProgressBar = (ProgressBar) bindings[10];
        this.codeProgressBar.setTag(null);
        this.resendText = (TextView) bindings[13];
        this.resendText.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeButton = (Button) bindings[16];
        this.sendCodeButton.setTag(null);
        this.phoneErrorText = (TextView) bindings[6];
        this.phoneErrorText.setTag(null);
        this.titleText = (TextView) bindings[8];
        this.titleText.setTag(null);
        this.inputField.setTag(null);
        this.resendButton.setTag(null);
        root.setTag(app.dravetia.R.id.dataBinding, this);
        // The id 1 is passed back as sourceId; _internalCallbackOnClick ignores it because this is
        // the only click listener.
        submitClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // A click before a view model is set does nothing.
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.submit();
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, then works on a local copy. Each mask also
     * contains 0x600, so a new view model or a full rebind refreshes every view. For example, mask
     * 0x601 is loadingCountry (0x1) plus 0x200 plus 0x400.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel viewModel = this.viewModel;
        float codeAlpha = 0.0F;
        String codeString;
        boolean sessionMissing;
        boolean sessionPresent;
        String titleString;
        Boolean loadingValue;
        boolean notLoading;
        Country country;
        boolean hasCountry;
        boolean hasError;
        Integer errorResValue;
        boolean hasResendText;
        String resendTextValue;
        boolean inputEnabled;
        String phoneString;
        boolean prefixVisible;
        Boolean loadingCountryValue;
        LiveData errorResData;
        LiveData resendTextData;
        // 0x7ff covers the eleven source bits. When none is set, every local keeps its default, no
        // derived bit is added and none of the view blocks below runs.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                LiveData loadingCountry = viewModel != null ? viewModel.loadingCountry : null;
                // Registering slot 0 observes this LiveData, so a later change comes back through
                // onFieldChange(0, ...) and sets bit 0x1. Each block below does the same for its
                // own slot.
                updateLiveDataRegistration(0, loadingCountry);
                loadingCountryValue = loadingCountry != null ? (Boolean) loadingCountry.getValue() : null;
                // The prefix text is shown only while loadingCountry is not true.
                prefixVisible = !ViewDataBinding.safeUnbox(loadingCountryValue);
            } else {
                loadingCountryValue = null;
                prefixVisible = false;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                LiveData code = viewModel != null ? viewModel.code : null;
                updateLiveDataRegistration(1, code);
                codeString = code != null ? (String) code.getValue() : null;
            } else {
                codeString = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData session = viewModel != null ? viewModel.session : null;
                updateLiveDataRegistration(3, session);
                SmsCode sessionValue = session != null ? (SmsCode) session.getValue() : null;
                sessionMissing = sessionValue == null;
                sessionPresent = sessionValue != null;
                String sessionPhone = sessionValue != null ? sessionValue.getPhone() : null;
                // The title is formatted with the session's phone, which is null when there is no
                // session.
                titleString = this.titleText.getResources().getString(app.dravetia.R.string.login_code_title, sessionPhone);
            } else {
                titleString = null;
                sessionMissing = false;
                sessionPresent = false;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                LiveData phone = viewModel != null ? viewModel.phone : null;
                updateLiveDataRegistration(4, phone);
                phoneString = phone != null ? (String) phone.getValue() : null;
            } else {
                phoneString = null;
            }
            // 0x7a4 is loading's own bit plus every bit whose later output depends on the loading
            // state: user (0x4), errorRes (0x80) and resendText (0x100). A change to any of them
            // therefore re-reads loading first.
            if ((dirtyFlags & 0x7a4L) != 0L) {
                LiveData loading = viewModel != null ? viewModel.loading : null;
                updateLiveDataRegistration(5, loading);
                loadingValue = loading != null ? (Boolean) loading.getValue() : null;
                boolean isLoading = ViewDataBinding.safeUnbox(loadingValue);
                if ((dirtyFlags & 0x620L) != 0L) {
                    dirtyFlags |= isLoading ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x620L) != 0L) {
                    // Example: loading true gives alpha 0.5 and a disabled input field; false or
                    // null gives 1.0 and an enabled one, since safeUnbox treats null as false.
                    codeAlpha = isLoading ? 0.5F : 1.0F;
                }
                notLoading = !isLoading;
                if ((dirtyFlags & 0x6a0L) != 0L) {
                    // 0x4000 records "not loading" for the error-visibility path, so the block
                    // after the main branch can re-read errorRes even when only loading changed.
                    dirtyFlags |= notLoading ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x724L) != 0L) {
                    // 0x400000 records "not loading" for the resend-button path; only then is the
                    // user LiveData read and observed.
                    dirtyFlags |= notLoading ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x620L) != 0L) {
                    inputEnabled = ViewDataBinding.safeUnbox(notLoading);
                } else {
                    inputEnabled = false;
                }
            } else {
                loadingValue = null;
                notLoading = false;
                inputEnabled = false;
            }
            long countryFlags = dirtyFlags & 0x640L;
            if (countryFlags != 0L) {
                LiveData selectedCountry = viewModel != null ? viewModel.selectedCountry : null;
                updateLiveDataRegistration(6, selectedCountry);
                country = selectedCountry != null ? (Country) selectedCountry.getValue() : null;
                hasCountry = country != null;
                if (countryFlags != 0L) {
                    // Only 0x1000000, a selected country, is checked later, where it formats the
                    // numeric prefix.
                    dirtyFlags |= hasCountry ? 0x1000000L : 0x800000L;
                }
            } else {
                country = null;
                hasCountry = false;
            }
            long errorResFlags = dirtyFlags & 0x680L;
            if (errorResFlags != 0L) {
                errorResData = viewModel != null ? viewModel.errorRes : null;
                updateLiveDataRegistration(7, errorResData);
                errorResValue = errorResData != null ? (Integer) errorResData.getValue() : null;
                hasError = errorResValue != null;
                if (errorResFlags != 0L) {
                    // 0x40000 marks a present error and later turns the resource id into text.
                    dirtyFlags |= hasError ? 0x40000L : 0x20000L;
                }
            } else {
                errorResData = null;
                errorResValue = null;
                hasError = false;
            }
            long resendFlags = dirtyFlags & 0x700L;
            if (resendFlags != 0L) {
                resendTextData = viewModel != null ? viewModel.resendText : null;
                updateLiveDataRegistration(8, resendTextData);
                resendTextValue = resendTextData != null ? (String) resendTextData.getValue() : null;
                hasResendText = resendTextValue != null;
                if (resendFlags != 0L) {
                    // 0x10000 marks present resend text and later formats it into
                    // login_code_resend_in.
                    dirtyFlags |= hasResendText ? 0x10000L : 0x8000L;
                }
            } else {
                resendTextData = null;
                resendTextValue = null;
                hasResendText = false;
            }
        } else {
            codeAlpha = 0.0F;
            inputEnabled = false;
            loadingCountryValue = null;
            prefixVisible = false;
            titleString = null;
            sessionMissing = false;
            phoneString = null;
            codeString = null;
            loadingValue = null;
            notLoading = false;
            country = null;
            hasCountry = false;
            resendTextData = null;
            sessionPresent = false;
            resendTextValue = null;
            hasError = false;
            errorResData = null;
            errorResValue = null;
            hasResendText = false;
        }
        boolean userMissing;
        // The user LiveData is read and observed only when loading is false. While loading,
        // userMissing stays false and slot 2 is not re-registered in this pass.
        if ((dirtyFlags & 0x400000L) != 0L) {
            LiveData user = viewModel != null ? viewModel.user : null;
            updateLiveDataRegistration(2, user);
            userMissing = (user != null ? (OAuthToken) user.getValue() : null) == null;
        } else {
            userMissing = false;
        }
        String prefixString;
        if ((dirtyFlags & 0x1000000L) != 0L) {
            // This runs only with a selected country, so the 0 fallback is not reached; the
            // integer prefix is formatted into login_country_prefix.
            int prefix = country != null ? country.getPrefix() : 0;
            prefixString = this.countryPrefixText.getResources().getString(app.dravetia.R.string.login_country_prefix, Integer.valueOf(prefix));
        } else {
            prefixString = null;
        }
        // Worked case: loading goes from true to false, so the copy is 0x20. Because 0x20 & 0x680
        // is zero, the errorRes block above was skipped. But 0x20 & 0x6a0 with notLoading added
        // 0x4000, so errorRes is read here and hasError is current for errorVisible.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (viewModel != null) {
                errorResData = viewModel.errorRes;
            }
            updateLiveDataRegistration(7, errorResData);
            if (errorResData != null) {
                errorResValue = (Integer) errorResData.getValue();
            }
            hasError = errorResValue != null;
            if ((dirtyFlags & 0x680L) != 0L) {
                dirtyFlags |= hasError ? 0x40000L : 0x20000L;
            }
        }
        boolean resendButtonVisible;
        String resendString;
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (viewModel != null) {
                resendTextData = viewModel.resendText;
            }
            updateLiveDataRegistration(8, resendTextData);
            if (resendTextData != null) {
                resendTextValue = (String) resendTextData.getValue();
            }
            // resendButtonVisible starts false on both paths and only becomes true further down.
            resendButtonVisible = false;
            resendString = this.resendText.getResources().getString(app.dravetia.R.string.login_code_resend_in, resendTextValue);
        } else {
            resendButtonVisible = false;
            resendString = null;
        }
        // The code error view is shown only when not loading and an error exists, while the phone
        // error view below follows hasError alone.
        boolean errorVisible = (dirtyFlags & 0x6a0L) != 0L && notLoading ? hasError : false;
        if ((dirtyFlags & 0x700L) != 0L) {
            // Without resend text, the formatted string is replaced by general_empty, and the
            // resend view's visibility flag is false.
            if (!hasResendText) {
                resendString = this.resendText.getResources().getString(app.dravetia.R.string.general_empty);
            }
        } else {
            resendString = null;
        }
        long userFlags = dirtyFlags & 0x724L;
        if (userFlags != 0L) {
            // While loading, the user is treated as present, so the resend button cannot be
            // flagged visible.
            if (!notLoading) {
                userMissing = false;
            }
            if (userFlags != 0L) {
                // 0x1000 (user missing) gates the resendText read below; 0x800 is the opposite
                // case.
                dirtyFlags |= userMissing ? 0x1000L : 0x800L;
            }
        } else {
            userMissing = false;
        }
        long prefixFlags = dirtyFlags & 0x640L;
        if (prefixFlags != 0L) {
            // With no selected country, the login_country_prefix_select string is shown instead of
            // a number.
            if (!hasCountry) {
                prefixString = this.countryPrefixText.getResources().getString(app.dravetia.R.string.login_country_prefix_select);
            }
        } else {
            prefixString = null;
        }
        boolean resendTextMissing;
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (viewModel != null) {
                resendTextData = viewModel.resendText;
            }
            updateLiveDataRegistration(8, resendTextData);
            // If the view model has no resendText LiveData, this falls back to the value read
            // earlier in the pass.
            resendTextMissing = (resendTextData != null ? (String) resendTextData.getValue() : resendTextValue) == null;
        } else {
            resendTextMissing = false;
        }
        String errorString;
        if ((dirtyFlags & 0x40000L) != 0L) {
            // Reached only with hasError true, so errorResValue is non-null here; it is used as a
            // string resource id.
            int errorId = ViewDataBinding.safeUnbox(errorResValue);
            errorString = getRoot().getContext().getString(errorId);
        } else {
            errorString = null;
        }
        boolean submitButtonDirty = (dirtyFlags & 0x724L) != 0L;
        // Example: not loading, user null and resend text null give resendButton a true flag. A
        // non-null resend text or a loading state keeps it false.
        if (submitButtonDirty && userMissing) {
            resendButtonVisible = resendTextMissing;
        }
        long errorFlags = dirtyFlags & 0x680L;
        // Any pass in which errorRes is dirty but null sets the text to null, so a cleared error
        // blanks both error texts.
        if (errorFlags == 0L || !hasError) {
            errorString = null;
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // View.setAlpha exists only from API 11, hence the version check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.codeView.setAlpha(codeAlpha);
            }
            this.contentLayout.setClickable(inputEnabled);
            ImageBindingsKt.setVisible(this.codeProgressBar, loadingValue);
            ImageBindingsKt.setVisible(this.sendCodeProgressBar, loadingValue);
            // The two progress bars take the raw loading value, while the send button takes its
            // negation.
            ImageBindingsKt.setVisible(this.sendCodeButton, notLoading);
            this.inputField.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            CodeViewKt.updateText(this.codeView, codeString);
        }
        // Listeners are attached only on a full rebind (0x400 from invalidateAll()); setting a new view model
        // does not reattach them.
        if ((dirtyFlags & 0x400L) != 0L) {
            CodeViewKt.watchChanges(this.codeView, codeListener);
            this.sendCodeButton.setOnClickListener(submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, phoneListener);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // With no session, the content and button areas get a true flag and the country
            // container false; with a session the flags swap.
            ImageBindingsKt.setVisible(this.contentLayout, sessionMissing);
            ImageBindingsKt.setVisible(this.buttonContainer, sessionMissing);
            ImageBindingsKt.setVisible(this.countryContainer, sessionPresent);
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }
        if (errorFlags != 0L) {
            TextViewBindingAdapter.setText(this.codeErrorText, errorString);
            // Both error views share one string; only their visibility flags differ.
            TextViewBindingAdapter.setText(this.phoneErrorText, errorString);
            ImageBindingsKt.setVisible(this.phoneErrorText, hasError);
        }
        if ((dirtyFlags & 0x6a0L) != 0L) {
            ImageBindingsKt.setVisible(this.codeErrorText, errorVisible);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            TextViewBindingAdapter.setText(this.resendText, resendString);
            ImageBindingsKt.setVisible(this.resendText, hasResendText);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            ImageBindingsKt.setVisible(this.loadingProgressBar, loadingCountryValue);
            ImageBindingsKt.setVisible(this.countryPrefixText, prefixVisible);
        }
        if (prefixFlags != 0L) {
            // Either the formatted number or the select-country string, chosen above.
            TextViewBindingAdapter.setText(this.countryPrefixText, prefixString);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, phoneString);
        }
        if (submitButtonDirty) {
            ImageBindingsKt.setVisible(this.resendButton, resendButtonVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x400 is set. Because every mask contains it, dropping pending bits here
            // loses nothing.
            dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches its updateLiveDataRegistration call; unknown slots return
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingCountry((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelCode((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelUser((LiveData<OAuthToken>) object, fieldId);
            case 3:
                return onChangeViewModelSession((LiveData<SmsCode>) object, fieldId);
            case 4:
                return onChangeViewModelPhone((LiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelSelectedCountry((LiveData<Country>) object, fieldId);
            case 7:
                return onChangeViewModelErrorRes((LiveData<Integer>) object, fieldId);
            case 8:
                return onChangeViewModelResendText((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadingCountry(LiveData<Boolean> loadingCountry, int fieldId) {
        // Only BR._all, the id a LiveData change is reported with, sets bit 0x1, and returning
        // true lets the library schedule a rebind. The other eight handlers follow the same
        // pattern with bits 0x2 to 0x100.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCode(LiveData<String> code, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUser(LiveData<OAuthToken> user, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSession(LiveData<SmsCode> session, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(LiveData<String> phone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedCountry(LiveData<Country> selectedCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorRes(LiveData<Integer> errorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResendText(LiveData<String> resendText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            this.viewModel = (LoginViewModel) variable;
            // Bit 0x200 is in every mask, so a new view model re-reads and re-registers all nine
            // slots. With null, each slot is given null and the values fall back to null or false.
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
