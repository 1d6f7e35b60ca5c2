/*
 * Dialog button handler that finishes the user screen with the same result as a dislike click:
 * RESULT_OK and a "dislike" extra of true. The report-success dialog uses it, so a reported user
 * also comes back as disliked.
 */
package app.dravetia.feature.user.internal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.dravetia.feature.user.UserActivity;


public final class DismissResultListener implements DialogInterface.OnClickListener {

    public final UserActivity activity;

    public DismissResultListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface ignored, int ignored2) {
        final Intent intent = new Intent();
        intent.putExtra("dislike", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
