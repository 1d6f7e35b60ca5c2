/*
 * Watches the repeated access-code entry. Once it is longer than three characters, the observer
 * hides the soft keyboard and compares the repeat with the first entry held in the view model. A
 * mismatch sets an error resource and clears both entries. A match sets the loading flag and
 * launches SubmitAccessCodeCoroutine in the view model's scope with the entered code.
 */
package app.authentication.setup;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dravetia.databinding.CodeEntryBinding;
import app.dravetia.R;
import app.dravetia.feature.authentication.accesscode.setup.SetupAccessCodeActivity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AccessCodeTextObserver implements Observer {
    public final SetupAccessCodeActivity activity;

    public AccessCodeTextObserver(SetupAccessCodeActivity setupAccessCodeActivity) {
        this.activity = setupAccessCodeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        // A null value counts as length zero, so for example "123" or null does nothing, while
        // "1234" passes.
        if ((str == null ? 0 : str.length()) > 3) {
            View view = activity.getDataBinding().repeatCodeView;
            Intrinsics.checkNotNullExpressionValue(view, "dataBinding.repeatCodeView");
            Intrinsics.checkNotNullParameter(view, "view");
            // getSystemService can return null, so the cast is guarded and keyboard hiding is
            // simply skipped when no InputMethodManager comes back.
            InputMethodManager inputMethodManager = null;
            Object systemService = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (systemService instanceof InputMethodManager) {
                inputMethodManager = (InputMethodManager) systemService;
            }
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Once both entries are complete, they must match before the code is submitted
            SetupAccessCodeViewModel viewModel = activity.getViewModel();
            String code = viewModel.enteredCode.getValue();
            // If the first entry is null, nothing is compared or submitted, even though the
            // keyboard has already been hidden.
            if (code != null) {
                String repeatCode = viewModel.repeatCode.getValue();
                // The repeat is read back from the view model rather than taken from the emitted
                // string, and a null there stops the check.
                if (repeatCode == null) {
                    return;
                }
                if (!kotlin.jvm.internal.Intrinsics.areEqual(code, repeatCode)) {
                    // The error is set before both entries are nulled, so the observers of those
                    // entries see the cleared values with the error already in place.
                    viewModel.errorRes.setValue(Integer.valueOf(R.string.access_code_setup_invalid));
                    viewModel.enteredCode.setValue(null);
                    viewModel.repeatCode.setValue(null);
                    return;
                }
                // Loading is set before the launch. The empty context and DEFAULT start run the
                // coroutine in the scope's own context, scheduled at once, with the first entry,
                // which equals the repeat here.
                viewModel.loading.setValue(Boolean.TRUE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SubmitAccessCodeCoroutine(viewModel, code, null));
            }
        }
    }
}
