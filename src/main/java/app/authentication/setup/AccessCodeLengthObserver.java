package app.authentication.setup;

import app.dravetia.databinding.CodeEntryBinding;
import app.dravetia.feature.authentication.accesscode.setup.SetupAccessCodeActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drives focus from the first code entry: a null value sends focus back to the first field.
 */
public final class AccessCodeLengthObserver implements Observer {
    public final SetupAccessCodeActivity activity;

    public AccessCodeLengthObserver(SetupAccessCodeActivity setupAccessCodeActivity) {
        this.activity = setupAccessCodeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SetupAccessCodeActivity setupAccessCodeActivity = this.activity;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(setupAccessCodeActivity, "this$0");
        // Null appears after a mismatch reset, so focus returns to the first entry.
        if (str == null) {
            setupAccessCodeActivity.getDataBinding().entryCodeView.requestFocus();
        } else if (str.length() > 3) {
            // First entry complete: clear the error and move on to the repeat entry
            SetupAccessCodeViewModel viewModel = setupAccessCodeActivity.getViewModel();
            viewModel.errorRes.setValue(null);
            setupAccessCodeActivity.getDataBinding().repeatCodeView.requestFocus();
        }
    }
}
