package app.dravetia.feature.main.listeners;

import android.view.View;

import app.dravetia.feature.main.MainActivity;

/**
 * The search settings button, shown when the deck is empty: opens the search filter to widen the search.
 */
public final class EmptyDeckPreferencesClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public EmptyDeckPreferencesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Same target as the location row and the incomplete-user button: all three open the
        // filter.
        activity.openFilter();
    }
}
