package app.dravetia.feature.profile.settings.listeners;

import android.content.DialogInterface;

import app.dravetia.feature.profile.settings.SettingsActivity;

/**
 * Starts account deletion in a coroutine tied to the activity's lifecycle.
 */
public final class SettingsDeleteAccountConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public SettingsDeleteAccountConfirmListener(SettingsActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsActivity activity = this.activity;
        g.h.a.a.i_2.S(e.p.n_2.a(activity), null, null, new DeleteAccountCoroutine(activity, null), 3, null);
    }
}
