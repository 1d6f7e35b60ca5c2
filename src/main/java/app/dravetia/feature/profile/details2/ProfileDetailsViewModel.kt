/*
 * Prepares editable profile fields from the repository's current user: each LiveData is seeded
 * once in init, and the language options are sorted for display.
 */
package app.dravetia.feature.profile.details2

import app.dravetia.profile.Gender
import app.dravetia.profile.Language
import app.dravetia.profile.LanguageOrderComparator
import app.dravetia.data.repository2.UserRepository
import app.dravetia.feature.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import java.util.Date

class ProfileDetailsViewModel(
    val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Read once at construction, so later repository changes are not picked up.
     */
    @JvmField var profile = userRepository.currentUser()
    val languages = Language.values().sortedWith(LanguageOrderComparator())
    @JvmField val name = MutableLiveData<String>()
    @JvmField val birthday = MutableLiveData<Date>()
    @JvmField val gender = MutableLiveData<Gender>()
    @JvmField val aboutText = MutableLiveData<String>()
    /**
     * A separate mutable copy of the profile's languages, so edits to it leave profile.languages
     * unchanged.
     */
    @JvmField val selectedInterests = profile.languages.toMutableList()
    val saved = MutableLiveData<Boolean>()

    init {
        name.value = profile.name
        birthday.value = profile.birthDate
        gender.value = profile.gender
        aboutText.value = profile.biography
    }

    fun setGender(gender: Gender) {
        this.gender.value = gender
    }

}
