/*
 * Pairs each subscription slide's picture with its caption as resource ids, which become a
 * drawable and a string only when a slide is bound.
 */
package app.subscription.slides

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.dravetia.R

/**
 * The adapter lists these slides itself, so a new entry shows only once it is added there too.
 */
enum class SubscriptionSlide(@DrawableRes val image: Int, @StringRes val text: Int) {
    UnlimitedSwiping(
        R.drawable.img_subscriptions_unlimited_swiping,
        R.string.subscriptions_slide_unlimited_swiping
    ),
    WelcomeMessage(
        R.drawable.img_subscriptions_welcome_message,
        R.string.subscriptions_slide_welcome_message
    ),
    HideProfile(
        R.drawable.img_subscriptions_hide_profile,
        R.string.subscriptions_slide_hide_profile
    ),
    NaughtyMeter(
        R.drawable.img_subscriptions_naughty_meter,
        R.string.subscriptions_slide_naughty_meter
    )
}
