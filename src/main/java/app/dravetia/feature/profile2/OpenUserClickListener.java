/*
 * Opens the user screen for the profile's own user, passing that user in the "user" extra. The
 * profile is read from the view model at click time, not when the listener is created.
 */
package app.dravetia.feature.profile2;

import android.content.Intent;
import android.view.View;

import app.dravetia.feature.profile.ProfileActivity;
import app.dravetia.feature.user.UserActivity;
import app.dravetia.login.model.FullUser;
import app.dravetia.login.model.User;

public final class OpenUserClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public OpenUserClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FullUser fullUser = ((ProfileViewModel) activity.getViewModel()).profile.getValue();
        User user;
        if (fullUser == null) {
            user = null;
        } else {
            user = fullUser.getUser();
        }
        // If the profile hasn't loaded or holds no user, the click does nothing.
        if (user != null) {
            Intent intent = new Intent(activity, UserActivity.class);
            intent.putExtra("user", user);
            activity.startActivity(intent);
        }
    }
}
