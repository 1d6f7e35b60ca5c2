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
    @JvmField var profile = userRepository.currentUser()
    val genders = Language.values().sortedWith(LanguageOrderComparator())
    @JvmField val name = t<String>()
    @JvmField val birthday = t<Date>()
    @JvmField val gender = t<Gender>()
    @JvmField val aboutText = t<String>()
    /**
     * A copy taken at creation, so later changes to the profile's languages are not reflected.
     */
    @JvmField val selectedInterests = profile.languages.toMutableList()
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
