package app.dravetia.feature.main.listeners;

import androidx.lifecycle.Observer;

import app.dravetia.feature.main.MainActivity;

/**
 * A like with a welcome message that did not go out (no Gold, cancelled or failed): the view model has put the profile back on top of its deck, so the swiped card comes back too.
 */
public final class WelcomeMessageObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public WelcomeMessageObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        // Only TRUE rewinds. The FALSE written back below also reaches this observer and is
        // ignored.
        if (Boolean.TRUE.equals(value)) {
            // Handled once: a new observer (after a configuration change) must not rewind again.
            activity.getViewModel().likeWithWelcomeUndone.setValue(Boolean.FALSE);
            // One rewind brings back one card, matching the single profile the view model put
            // back.
            activity.getDataBinding().cardStackView.rewind();
        }
    }
}
