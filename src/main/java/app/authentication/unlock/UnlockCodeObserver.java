/*
 * Reacts to each new value of the entered code. On null it focuses the code field and forces the
 * soft keyboard open. Once the value is longer than three characters it hides the keyboard and
 * starts the unlock request. The request reads the code from the view model's enteredCode rather
 * than from the observed value, stores it on the application object, sets loading to true and
 * launches UnlockAccessCodeCoroutine in the view model's scope.
 */
package app.authentication.unlock;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dravetia.databinding.CodeEntryBinding2;
import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UnlockCodeObserver implements Observer {

    public final UnlockAccessCodeActivity activity;

    public UnlockCodeObserver(UnlockAccessCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes the observed LiveData holds Strings; a value of any other type throws
        // ClassCastException here.
        String code = (String) obj;
        if (code == null) {
            // The field is focused first because showSoftInput acts on the view that has input
            // focus.
            activity.getDataBinding().codeView.requestFocus();

            View view = activity.getDataBinding().codeView;

            Object systemService = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodManager inputMethodManager = null;
            // getSystemService may return null or an unexpected type; the instanceof check leaves
            // the manager null, and the null check below then skips the keyboard call.
            if (systemService instanceof InputMethodManager) {
                inputMethodManager = (InputMethodManager) systemService;
            }

            if (inputMethodManager != null) {
                // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }


        } else if (code.length() > 3) {
            // The code is complete: hide the keyboard and submit it
            View view = activity.getDataBinding().codeView;

            // Codes of length 1 to 3 match neither branch and do nothing: "123" keeps waiting,
            // while "1234" reaches this point.
            Object systemService = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodManager inputMethodManager = null;
            if (systemService instanceof InputMethodManager) {
                inputMethodManager = (InputMethodManager) systemService;
            }

            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            UnlockAccessCodeViewModel viewModel =
                activity.getViewModel();

            // The code to submit is read from enteredCode, not from the observed value; if it is
            // null nothing is sent.
            String accessCode = viewModel.enteredCode.getValue();

            if (accessCode != null) {
                // Loading is set before the launch, so the progress state is already visible when
                // the coroutine starts.
                viewModel.loading.setValue(Boolean.TRUE);
                viewModel.application.accessCode = accessCode;
                // viewModelScope ties the request to the view model's lifetime rather than to this
                // observer or the activity.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new UnlockAccessCodeCoroutine(viewModel, null));
            }
        }
    }
}
