/*
 * Click handler that ends the user screen with RESULT_OK and a boolean "like" extra set to true.
 * The dislike handlers set a "dislike" extra instead, so the two results differ only by the
 * extra's key.
 */
package app.dravetia.feature.user.internal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dravetia.feature.user.UserActivity;


public final class LikeClickListener implements View.OnClickListener {

    public final UserActivity activity;

    public LikeClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final Intent intent = new Intent();
        intent.putExtra("like", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
