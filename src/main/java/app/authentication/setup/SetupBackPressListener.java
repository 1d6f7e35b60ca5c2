package app.authentication.setup;

import android.view.View;

import app.dravetia.feature.authentication.accesscode.setup.SetupAccessCodeActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Treats a click as a back press on the activity, so it behaves the same as the system back
 * action.
 */
public final class SetupBackPressListener implements View.OnClickListener {
    public final SetupAccessCodeActivity activity;

    public SetupBackPressListener(SetupAccessCodeActivity setupAccessCodeActivity) {
        this.activity = setupAccessCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        SetupAccessCodeActivity setupAccessCodeActivity = this.activity;
        Intrinsics.checkNotNullParameter(setupAccessCodeActivity, "this$0");
        setupAccessCodeActivity.onBackPressed();
    }
}
