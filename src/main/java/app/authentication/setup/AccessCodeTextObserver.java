package app.authentication.setup;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dravetia.databinding.CodeEntryBinding;
import app.dravetia.R;
import app.dravetia.feature.authentication.accesscode.setup.SetupAccessCodeActivity;

import androidx.lifecycle.Observer;

/**
 * Watches the repeat-code text; once it is longer than three characters, it hides the keyboard and
 * compares the repeat entry with the first entry.
 */
public final class AccessCodeTextObserver implements Observer {
    public final SetupAccessCodeActivity activity;

    public AccessCodeTextObserver(SetupAccessCodeActivity setupAccessCodeActivity) {
        this.activity = setupAccessCodeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SetupAccessCodeActivity setupAccessCodeActivity = this.activity;
        String str = (String) obj;
        int i = SetupAccessCodeActivity.F;
        k.m.c.h_2.e(setupAccessCodeActivity, "this$0");
        // A null value counts as length zero, so it never triggers a check.
        if ((str == null ? 0 : str.length()) > 3) {
            View view = ((CodeEntryBinding) setupAccessCodeActivity.getDataBinding()).firstCodeView;
            k.m.c.h_2.d(view, "dataBinding.firstCodeView");
            k.m.c.h_2.e(view, "view");
            InputMethodManager inputMethodManager = null;
            // The keyboard is hidden only if the service really is an InputMethodManager;
            // otherwise this step is skipped quietly.
            Object systemService = view.getContext().getSystemService("input_method");
            if (systemService instanceof InputMethodManager) {
                inputMethodManager = (InputMethodManager) systemService;
            }
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Once both entries are complete, they must match before the code is submitted
            SetupAccessCodeViewModel viewModel = (SetupAccessCodeViewModel) setupAccessCodeActivity.getViewModel();
            String code = viewModel.errorMessage.d();
            // Nothing happens until both values are present.
            if (code != null) {
                String repeatCode = viewModel.submitError.d();
                if (repeatCode == null) {
                    return;
                }
                // On a mismatch, the error is shown and both entries are reset to null so that the
                // user starts over.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(code, repeatCode)) {
                    viewModel.attemptsLeft.l(Integer.valueOf(R.string.access_code_setup_invalid));
                    viewModel.errorMessage.l(null);
                    viewModel.submitError.l(null);
                    return;
                }
                // The loading flag is set before the submit coroutine is launched in the view
                // model's scope.
                viewModel.loading.l(Boolean.TRUE);
                g.h.a.a.i_2.S(e.m.a.h(viewModel), null, null, new SubmitAccessCodeCoroutine(viewModel, code, null), 3, null);
            }
        }
    }
}
