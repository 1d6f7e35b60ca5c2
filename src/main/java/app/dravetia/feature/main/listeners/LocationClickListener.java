package app.dravetia.feature.main.listeners;

import android.view.View;

import app.dravetia.feature.main.MainActivity;

/**
 * The location row of the main screen: opens the search filter, where the location is chosen.
 */
public final class LocationClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LocationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The location is edited only inside the filter, so the row opens the filter rather than
        // the map.
        activity.openFilter();
    }
}
