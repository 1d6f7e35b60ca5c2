/*
 * Starts the account deletion coroutine after the user confirms.
 */
package app.dravetia.feature.profile.settings.listeners;

import android.content.DialogInterface;

import app.dravetia.feature.profile.settings.SettingsActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsDeleteAccountConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public SettingsDeleteAccountConfirmListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Launching in the activity's lifecycle scope cancels the work if the activity is
        // destroyed. The default start schedules it right away.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DeleteAccountCoroutine(activity, null));
    }
}
