/*
 * Reacts to the report outcome. Only a TRUE value opens a success dialog, whose OK button finishes
 * the user screen through the dismiss listener, while false or null show nothing.
 */
package app.dravetia.feature.user.internal;

import app.dravetia.R;
import app.dravetia.feature.user.UserActivity;

import app.common.ui.AlertDialogBuilder;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ReportResultObserver implements Observer {

    public final UserActivity activity;

    public ReportResultObserver(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        final Boolean success = (Boolean) obj;
        // areEqual handles null, so a null value counts as not successful and does not throw.
        if (Intrinsics.areEqual(success, Boolean.TRUE)) {
            final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle(R.string.user_report_success_title);
            builder.setMessage(R.string.user_report_success_body);
            builder.setPositiveButton(R.string.general_ok, new DismissResultListener(activity));
            builder.show();
        }
    }
}
