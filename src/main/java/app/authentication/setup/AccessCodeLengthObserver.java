/*
 * Watches the first access-code entry and moves focus between the two code fields. A null value
 * puts focus back on the first field. A value longer than three characters counts as complete and
 * shifts focus to the repeat field. Values of one to three characters do nothing.
 */
package app.authentication.setup;

import app.dravetia.databinding.CodeEntryBinding;
import app.dravetia.feature.authentication.accesscode.setup.SetupAccessCodeActivity;

import androidx.lifecycle.Observer;

public final class AccessCodeLengthObserver implements Observer {
    public final SetupAccessCodeActivity activity;

    public AccessCodeLengthObserver(SetupAccessCodeActivity setupAccessCodeActivity) {
        this.activity = setupAccessCodeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        if (str == null) {
            activity.getDataBinding().entryCodeView.requestFocus();
        } else if (str.length() > 3) {
            // First entry complete: clear the error and move on to the repeat entry
            SetupAccessCodeViewModel viewModel = activity.getViewModel();
            viewModel.errorRes.setValue(null);
            activity.getDataBinding().repeatCodeView.requestFocus();
        }
    }
}
