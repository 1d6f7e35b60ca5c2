package app.dravetia.feature.user.internal;

import android.content.DialogInterface;

import app.dravetia.feature.user.UserActivity;

import app.dravetia.login.model.User;
import app.dravetia.feature.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Positive button of the report confirmation; starts the report request for the current reportee.
 */
public final class ReportConfirmListener implements DialogInterface.OnClickListener {

    public final UserActivity activity;

    public ReportConfirmListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface ignored, int ignored2) {
        final BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final UserViewModel vm = (UserViewModel) activity.getViewModel();
        final User reportee = vm.reportee.getValue();
        // If the reportee was cleared while the dialog was open, nothing is sent.
        if (reportee != null) {
            // Loading is flagged before launching the report job.
            vm.loading.l(Boolean.TRUE);
            g.h.a.a.i_2.S(e.m.a.h(vm), null, null, new ReportUserSuspendLambda(vm, reportee, null), 3, null);
        }
    }
}
