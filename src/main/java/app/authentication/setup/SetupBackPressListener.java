/*
 * A click listener that sends a button press through the setup activity's back-press handling, so
 * the button behaves exactly like a back press.
 */
package app.authentication.setup;

import android.view.View;

import app.dravetia.feature.authentication.accesscode.setup.SetupAccessCodeActivity;

public final class SetupBackPressListener implements View.OnClickListener {
    public final SetupAccessCodeActivity activity;

    public SetupBackPressListener(SetupAccessCodeActivity setupAccessCodeActivity) {
        this.activity = setupAccessCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
