/*
 * Click handler that ends the user screen with RESULT_OK and a boolean "dislike" extra set to
 * true. The calling screen gets that dislike through the returned intent.
 */
package app.dravetia.feature.user.internal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dravetia.feature.user.UserActivity;


public final class DislikeClickListener implements View.OnClickListener {

    public final UserActivity activity;

    public DislikeClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("dislike", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
