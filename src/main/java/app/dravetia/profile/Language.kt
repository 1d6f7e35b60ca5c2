/*
 * Selectable profile languages, each giving a flag prefix and a label to the checkable list.
 */
package app.dravetia.profile

import app.dravetia.R
import app.dravetia.login.model.CheckableItem

/**
 * The order field ranks entries for LanguageOrderComparator, not the declaration position.
 */
enum class Language(val order: Int, private val flag: String, private val label: ResString) : CheckableItem {
    ENGLISH(0, "\uD83C\uDDFA\uD83C\uDDF8", ResString(messageResource = R.string.language_english)),
    DUTCH(1, "\uD83C\uDDF3\uD83C\uDDF1", ResString(messageResource = R.string.language_dutch));

    override val checkName: ResString get() = label
    override val checkPrefix: String get() = flag

    companion object
}
