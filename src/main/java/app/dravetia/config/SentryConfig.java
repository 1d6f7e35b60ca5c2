/*
 * Sets the reporting target, turns off ANR detection and tags events as release whenever Sentry
 * calls configure with its options.
 */
package app.dravetia.config;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * This singleton provides the Sentry configuration options.
 */
public final class SentryConfig implements Sentry.OptionsConfiguration {
    public static final SentryConfig INSTANCE = new SentryConfig();

    @Override public final void configure(SentryOptions options) {
        // The cast throws ClassCastException unless Sentry passes Android options.
        SentryAndroidOptions androidOptions = (SentryAndroidOptions) options;
        androidOptions.setDsn("https://YOUR_SENTRY_KEY@sentry.example/YOUR_PROJECT_ID");
        androidOptions.setAnrEnabled(false);
        androidOptions.setEnvironment("release");
    }
}
