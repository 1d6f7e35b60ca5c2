/*
 * Routes the user away from the splash screen when a session value arrives. Each change opens
 * exactly one next activity, then finishes the splash activity and the activities below it with
 * the same affinity, so Back cannot return there.
 */
package app.dravetia.feature.splash;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity;
import app.dravetia.feature.authentication.register.RegisterActivity;
import app.dravetia.feature.main.MainActivity;
import app.dravetia.feature.splash.SplashActivity;
import app.dravetia.feature.start.StartActivity;

import app.dravetia.login.model.OAuthToken;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationObserver implements Observer {

    public final SplashActivity activity;

    public NavigationObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        final OAuthToken token = (OAuthToken) obj;
        Log.d("Splash", Intrinsics.stringPlus("Navigating with ", token));
        // Pick the next screen from the session state
        Class next;
        // Order matters here. A null token goes to the start screen before any user check, and an
        // incomplete profile wins over an access code, so a user with both still registers first.
        if (token == null) next = StartActivity.class;
        else if (!token.getUser().isProfileComplete()) next = RegisterActivity.class;
        else if (token.getUser().hasAccessCode()) next = UnlockAccessCodeActivity.class;
        else next = MainActivity.class;
        activity.startActivity(new Intent(activity, next));
        activity.finishAffinity();
    }
}
