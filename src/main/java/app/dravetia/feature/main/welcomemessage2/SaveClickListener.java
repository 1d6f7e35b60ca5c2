/*
 * Hands the text typed on the welcome message screen back to the screen that started it, then
 * closes the screen.
 */
package app.dravetia.feature.main.welcomemessage2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dravetia.feature.main.welcomemessage.WelcomeMessageActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final WelcomeMessageActivity activity;

    public SaveClickListener(WelcomeMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // The text travels under the "welcome_message" extra; setResult has to run before finish
        // so that the result is delivered.
        intent.putExtra("welcome_message", activity.getDataBinding().textInput.getText().toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
