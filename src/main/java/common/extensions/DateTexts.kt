@file:JvmName("DateTexts")

package common.extensions

import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/** The time of day of a date, short style in the default locale; null for null. */
fun Date?.toTimeText(): String? = this?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(it) }

/** The day of a date, medium style in the default locale; null for null. */
fun Date?.toDateText(): String? = this?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }

/** Whether two dates fall on the same calendar day. */
fun Date.isSameDayAs(other: Date): Boolean =
    Calendar.getInstance().apply { time = this@isSameDayAs }
        .isSameDayAs(Calendar.getInstance().apply { time = other })

/** Whether two calendars fall on the same calendar day. */
fun Calendar.isSameDayAs(other: Calendar): Boolean =
    get(Calendar.ERA) == other.get(Calendar.ERA) &&
        get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
        get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
