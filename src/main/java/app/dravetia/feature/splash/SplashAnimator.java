/*
 * Exit animation for the system splash screen: it fades the splash view to fully transparent over
 * 1000 ms, and only when the fade ends does it remove the view.
 */
package app.dravetia.feature.splash;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAnimator implements SplashScreen.OnExitAnimationListener {

    /**
     * The listener keeps no state, so one shared instance serves every splash.
     */
    public static final SplashAnimator INSTANCE = new SplashAnimator();

    // Fades the splash view out, then removes it
    @Override
    public final void onSplashScreenExit(SplashScreenViewProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "splashScreenViewProvider");
        provider.getView().animate()
                .alpha(0.f)
                .setDuration(1000L)
                .withEndAction(new SplashDismissRunnable(provider))
                .start();
    }
}
