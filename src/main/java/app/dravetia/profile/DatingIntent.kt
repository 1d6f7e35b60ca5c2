/*
 * Lists the relationship kinds a profile can state it is seeking.
 */
package app.dravetia.profile

enum class DatingIntent {
    FRIENDS_WITH_BENEFITS,
    ONE_NIGHT_STAND,
    POLYAMORY,
    SERIOUS_DATING
}
