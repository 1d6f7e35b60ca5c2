package app.dravetia.feature.splash;

import e.h.h.i_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs after the splash fade finishes and tells the provider to remove the splash view.
 */
public final class SplashDismissRunnable implements Runnable {
    public final i_2 viewProvider;

    public SplashDismissRunnable(i_2 provider) {
        viewProvider = provider;
    }

    @Override
    public final void run() {
        i_2 viewProvider = this.viewProvider;
        Intrinsics.e(viewProvider, "$splashScreenViewProvider");
        // Must run only from the animation end action, otherwise the view disappears before the
        // fade completes.
        viewProvider.a.c();
    }
}
