/*
 * Paid subscription tiers with their Gson name, icon and display name; GOLD is the only tier, so
 * each when has a single branch.
 */
package app.dravetia.profile

import android.content.Context
import android.graphics.drawable.Drawable
import app.dravetia.R
import com.google.gson.annotations.SerializedName

enum class SubscriptionTier(val value: String) {
    @SerializedName("dravetia_gold")
    GOLD("dravetia_gold");

    fun drawable(context: Context): Drawable? {
        return when (this) {
            GOLD -> context.getDrawable(R.drawable.ic_subscription_gold)
        }
    }

    fun string(context: Context): String {
        return when (this) {
            GOLD -> context.getString(R.string.subscriptions_gold)
        }
    }
}
