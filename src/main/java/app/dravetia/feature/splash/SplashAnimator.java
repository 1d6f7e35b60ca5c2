package app.dravetia.feature.splash;

import e.h.h.h_2;
import e.h.h.i_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared exit animation for the splash screen; it holds no state, so one instance serves
 * every call.
 */
public final class SplashAnimator implements h_2 {

    public static final SplashAnimator INSTANCE = new SplashAnimator();

    // Fades the splash view out, then removes it
    public final void a(i_2 provider) {
        Intrinsics.e(provider, "splashScreenViewProvider");
        // One second fade to fully transparent; removal waits for the end action.
        provider.a().animate()
                .alpha(0.f)
                .setDuration(1000L)
                .withEndAction(new SplashDismissRunnable(provider))
                .start();
    }
}
