/*
 * Sends a click on the welcome message screen's back control through the activity's own back
 * handling, so it acts exactly like the system back action.
 */
package app.dravetia.feature.main.welcomemessage2;

import android.view.View;

import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.main.welcomemessage.WelcomeMessageActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WelcomeMessageActivity activity;

    public BackClickListener(WelcomeMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
