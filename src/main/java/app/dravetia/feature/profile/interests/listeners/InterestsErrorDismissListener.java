/*
 * Runs when an interests error dialog is dismissed and closes the screen only for the error whose
 * message is the all-interests-failed text.
 */
package app.dravetia.feature.profile.interests.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import app.dravetia.R;
import app.dravetia.feature.profile.interests.InterestsActivity;
import app.dravetia.repository.RepositoryMessage;

public final class InterestsErrorDismissListener implements DialogInterface.OnClickListener {
    public final RepositoryMessage error;
    public final InterestsActivity activity;

    public InterestsErrorDismissListener(RepositoryMessage repositoryMessage, InterestsActivity interestsActivity) {
        this.error = repositoryMessage;
        this.activity = interestsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The message resource can be null, and a null resource, or any other message, keeps the
        // screen open.
        Integer messageResId = error.getMessageStringRes();
        // Nothing to show when every interest failed to load, so leave the screen.
        if (messageResId != null && messageResId.intValue() == R.string.interests_all_failed) {
            activity.finish();
        }
    }
}
