package app.dravetia.feature.main.listeners;

import androidx.lifecycle.Observer;

import app.dravetia.feature.main.MainActivity;

/**
 * While a like is being sent the card stack takes no touches and no new layout, so the next card
 * cannot be swiped before the result of the last one is known.
 */
public final class LayoutSuppressObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public LayoutSuppressObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean loading) {
        // Boolean.TRUE.equals treats null as false, so an unset loading state leaves the stack
        // usable; false lifts the suppression.
        this.activity.getDataBinding().cardStackView.suppressLayout(Boolean.TRUE.equals(loading));
    }
}
