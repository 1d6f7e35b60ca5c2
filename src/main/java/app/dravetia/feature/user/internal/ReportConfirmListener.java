/*
 * Runs the report once the user confirms the dialog. It re-reads the reportee from the user view
 * model, turns on the loading flag, and launches the report suspend lambda in the view model's
 * coroutine scope. The work is therefore tied to the view model's lifetime rather than the
 * dialog's.
 */
package app.dravetia.feature.user.internal;

import android.content.DialogInterface;

import app.dravetia.feature.user.UserActivity;

import app.dravetia.login.model.User;
import app.dravetia.feature.base.BaseActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReportConfirmListener implements DialogInterface.OnClickListener {

    public final UserActivity activity;

    public ReportConfirmListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface ignored, int ignored2) {
        final UserViewModel vm = (UserViewModel) activity.getViewModel();
        final User reportee = vm.reportee.getValue();
        // If the reportee was cleared after the dialog opened, nothing is sent and loading stays
        // unchanged.
        if (reportee != null) {
            vm.loading.setValue(Boolean.TRUE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ReportUserSuspendLambda(vm, reportee, null));
        }
    }
}
