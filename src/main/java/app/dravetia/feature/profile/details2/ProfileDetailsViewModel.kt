package app.dravetia.feature.profile.details2

import app.dravetia.profile.Gender
import app.dravetia.profile.Language
import app.dravetia.profile.LanguageOrderComparator
import app.dravetia.data.repository2.UserRepository
import app.dravetia.feature.base.BaseViewModel
import e.p.t
import java.util.Date

class ProfileDetailsViewModel(
    val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Read once at creation; later repository changes are not picked up here.
     */
    var profile = userRepository.currentUser()
    val genders = Language.values().sortedWith(LanguageOrderComparator())
    val name = t<String>()
    val birthday = t<Date>()
    val gender = t<Gender>()
    val aboutText = t<String>()
    /**
     * A copy taken at creation, so later changes to the profile's languages are not reflected.
     */
    val selectedInterests = profile.languages.toList()
    val saved = t<Boolean>()

    /**
     * Seeds the editable fields from the loaded profile.
     */
    init {
        name.l(profile.name)
        birthday.l(profile.birthDate)
        gender.l(profile.gender)
        aboutText.l(profile.biography)
    }

    fun setGender(gender: Gender) {
        this.gender.l(gender)
    }

}
