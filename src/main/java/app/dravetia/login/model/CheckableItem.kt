package app.dravetia.login.model

import app.dravetia.profile.ResString

/**
 * An item of a checklist (an interest or a language): the prefix and the name that its chip shows.
 */
interface CheckableItem {
    /**
     * Null when the chip shows the name alone, as it does for an interest.
     */
    val checkPrefix: String?
    val checkName: ResString
}
