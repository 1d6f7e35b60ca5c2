/*
 * Opens a confirmation dialog to report the user held in the view model's reportee value, naming
 * that user in both the subtitle and the body. A click while no reportee is loaded does nothing.
 */
package app.dravetia.feature.user.internal;

import android.view.View;

import app.dravetia.R;
import app.dravetia.feature.user.UserActivity;

import app.dravetia.login.model.User;
import app.common.ui.AlertDialogBuilder;


public final class ReportClickListener implements View.OnClickListener {

    public final UserActivity activity;

    public ReportClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final User reportee = ((UserViewModel) activity.getViewModel()).reportee.getValue();
        if (reportee != null) {
            final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            final String reportTitle = activity.getString(R.string.user_report_title, reportee.getName());
            builder.getBinding().setSubtitle(reportTitle);
            final String reportBody = activity.getString(R.string.user_report_body, reportee.getName());
            builder.getBinding().setDescription(reportBody);
            // When pressed, the confirm listener reads the reportee again instead of using the one
            // captured here.
            builder.setPositiveButton(R.string.user_report_report, new ReportConfirmListener(activity));
            builder.setNegativeButton(R.string.general_cancel);
            builder.show();
        }
    }
}
