package app.dravetia.feature.main.listeners;

import android.view.View;

import app.dravetia.feature.main.MainActivity;

/**
 * The "search settings" button, shown while the user is not complete (no search location yet):
 * opens the search filter, where the location is chosen.
 */
public final class IncompletePreferencesClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public IncompletePreferencesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The filter is where a location is chosen, which is what this state lacks.
        activity.openFilter();
    }
}
