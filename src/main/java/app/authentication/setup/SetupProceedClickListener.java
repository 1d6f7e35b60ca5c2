/*
 * A click listener that calls the setup activity's proceed step directly, whatever view was
 * clicked. It is the same step the enabled observer takes when proceedOnSuccess is set.
 */
package app.authentication.setup;

import android.view.View;

import app.dravetia.feature.authentication.accesscode.setup.SetupAccessCodeActivity;

public final class SetupProceedClickListener implements View.OnClickListener {
    public final SetupAccessCodeActivity activity;

    public SetupProceedClickListener(SetupAccessCodeActivity setupAccessCodeActivity) {
        this.activity = setupAccessCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.proceed();
    }
}
