package app.dravetia.login.model

/** Registration process steps for analytics tracking */
enum class RegistrationStep(val value: String) {
    /** Name or alias screen */
    NAME_OR_ALIAS("name_or_alias"),
    /** Date of birth screen */
    BIRTH_DATE("birth_date"),
    /** Gender screen */
    GENDER("gender"),
    /** Profile photo screen */
    PROFILE_PHOTO("profile_photo")
}
