/*
 * End action for the splash fade, which removes the splash view held by the provider it was built
 * with once the animation finishes.
 */
package app.dravetia.feature.splash;

import androidx.core.splashscreen.SplashScreenViewProvider;


public final class SplashDismissRunnable implements Runnable {
    public final SplashScreenViewProvider viewProvider;

    public SplashDismissRunnable(SplashScreenViewProvider provider) {
        viewProvider = provider;
    }

    @Override
    public final void run() {
        viewProvider.remove();
    }
}
