package app.authentication.setup;

import app.dravetia.feature.authentication.accesscode.setup.SetupAccessCodeActivity;

import e.p.u;

/**
 * Reacts only to TRUE; false or null does nothing.
 */
public final class AccessCodeEnabledObserver implements u {
    public final SetupAccessCodeActivity activity;

    public AccessCodeEnabledObserver(SetupAccessCodeActivity setupAccessCodeActivity) {
        this.activity = setupAccessCodeActivity;
    }

    @Override
    public final void d(Object obj) {
        SetupAccessCodeActivity setupAccessCodeActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int i = SetupAccessCodeActivity.F;
        k.m.c.h_2.e(setupAccessCodeActivity, "this$0");
        if (k.m.c.h_2.a(bool, Boolean.TRUE)) {
            // The proceedOnSuccess flag chooses between moving on to the next step and returning
            // to the previous screen.
            if (setupAccessCodeActivity.proceedOnSuccess) {
                setupAccessCodeActivity.proceed();
            } else {
                setupAccessCodeActivity.onBackPressed();
            }
        }
    }
}
