/*
 * Derives a mood from how many interests a profile has and supplies the matching icons, badge
 * backgrounds, meter backgrounds and labels for it. Callers first get a Mood from
 * moodForInterests, then ask that value for its resources.
 */
package app.dravetia.profile

import android.content.Context
import android.graphics.drawable.Drawable
import app.dravetia.R
import app.dravetia.login.model.Interest
import java.util.Locale

enum class Mood {
    MYSTERIOUS,
    ADVENTUROUS,
    NAUGHTY;

    companion object {
        /**
         * Only the count of interests matters: 0 to 2 give MYSTERIOUS, 3 to 9 ADVENTUROUS, 10 or
         * more NAUGHTY, so 3 interests already make ADVENTUROUS.
         */
        fun moodForInterests(interests: List<Interest>): Mood {
            val naughtyScore = interests.size
            return when {
                naughtyScore < 3 -> MYSTERIOUS
                else -> if (naughtyScore < 10) ADVENTUROUS else NAUGHTY
            }
        }
    }

    /**
     * MYSTERIOUS has no icon here, so callers must handle null.
     */
    fun drawable(context: Context): Drawable? {
        return when (this) {
            MYSTERIOUS -> null
            ADVENTUROUS -> context.getDrawable(R.drawable.ic_naughty_adventurous)
            NAUGHTY -> context.getDrawable(R.drawable.ic_naughty_naughty)
        }
    }

    /**
     * White variants of the icons for badges; MYSTERIOUS again yields null.
     */
    fun getBadgeDrawable(context: Context): Drawable? {
        return when (this) {
            MYSTERIOUS -> null
            ADVENTUROUS -> context.getDrawable(R.drawable.ic_naughty_adventurous_white)
            NAUGHTY -> context.getDrawable(R.drawable.ic_naughty_naughty_white)
        }
    }

    fun getBadgeBackgroundDrawable(context: Context): Drawable? {
        return when (this) {
            MYSTERIOUS -> context.getDrawable(R.drawable.naughty_mysterious_badge_background)
            ADVENTUROUS -> context.getDrawable(R.drawable.naughty_adventurous_badge_background)
            NAUGHTY -> context.getDrawable(R.drawable.naughty_naughty_badge_background)
        }
    }

    /**
     * With uppercase set, the resource text is returned unchanged; otherwise it is lowercased in
     * the default locale and placed into the prefix template.
     */
    fun getBadgeString(context: Context, uppercase: Boolean): String {
        val moodName = when (this) {
            MYSTERIOUS -> context.getString(R.string.interests_mood_mysterious)
            ADVENTUROUS -> context.getString(R.string.interests_mood_adventurous)
            NAUGHTY -> context.getString(R.string.interests_mood_very_naughty)
        }
        return when {
            uppercase -> moodName
            else -> context.getString(R.string.interests_mood_prefix, moodName.lowercase(Locale.getDefault()))
        }
    }

    /**
     * Every mood, including MYSTERIOUS, has a meter background.
     */
    fun getMeterBackgroundDrawable(context: Context): Drawable? {
        return when (this) {
            MYSTERIOUS -> context.getDrawable(R.drawable.naughty_mysterious_meter_background)
            ADVENTUROUS -> context.getDrawable(R.drawable.naughty_adventurous_meter_background)
            NAUGHTY -> context.getDrawable(R.drawable.naughty_naughty_meter_background)
        }
    }
}
