package app.dravetia.login.model

import app.dravetia.profile.ResString

/**
 * Supplies the prefix and display name used when checking a country prefix.
 */
interface CountryPrefixSource {
    val checkPrefix: String?
    val checkName: ResString
}
