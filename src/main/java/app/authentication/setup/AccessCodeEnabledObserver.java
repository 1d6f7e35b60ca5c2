/*
 * Observes a Boolean value for the access-code setup screen, and only TRUE acts: the activity
 * either continues forward or goes back, depending on its proceedOnSuccess flag.
 */
package app.authentication.setup;

import app.dravetia.feature.authentication.accesscode.setup.SetupAccessCodeActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class AccessCodeEnabledObserver implements Observer {
    public final SetupAccessCodeActivity activity;

    public AccessCodeEnabledObserver(SetupAccessCodeActivity setupAccessCodeActivity) {
        this.activity = setupAccessCodeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // areEqual treats null and FALSE alike, so both are ignored.
        if (kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE)) {
            if (activity.proceedOnSuccess) {
                activity.proceed();
            } else {
                activity.onBackPressed();
            }
        }
    }
}
