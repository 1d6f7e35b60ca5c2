/*
 * Starts the filter screen from the profile screen when clicked, with a plain intent that carries
 * no extras and asks for no result.
 */
package app.dravetia.feature.profile2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dravetia.feature.filter.FilterActivity;
import app.dravetia.feature.profile.ProfileActivity;

public final class FilterClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public FilterClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, FilterActivity.class));
    }
}
