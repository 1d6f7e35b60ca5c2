package app.dravetia.feature.authentication.register2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.dravetia.R
import app.dravetia.data.repository2.EventLogRepository
import app.dravetia.data.repository2.PictureRepository
import app.dravetia.data.repository2.UserRepository
import app.dravetia.feature.base.BaseViewModel
import app.dravetia.login.model.AnalyticsEvent
import app.dravetia.login.model.RegistrationStep
import app.dravetia.profile.Gender
import e.p.t
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * The registration wizard shared by its pages: submit() checks the page shown and moves on, and on
 * the last page saves the profile and uploads the picture. Each page's error is a string resource
 * id, null while the page is fine.
 */
class RegisterViewModel(
    val userRepository: UserRepository,
    val pictureRepository: PictureRepository,
    val eventLogRepository: EventLogRepository
) : BaseViewModel() {

    /**
     * The pages in order; registrationStep is what analytics calls the page (the terms have none).
     */
    enum class Step(val registrationStep: RegistrationStep?) {
        Terms(null),
        Name(RegistrationStep.NAME_OR_ALIAS),
        BirthDate(RegistrationStep.BIRTH_DATE),
        Gender(RegistrationStep.GENDER),
        Picture(RegistrationStep.PROFILE_PHOTO)
    }

    @JvmField val step = t<Step>()
    @JvmField val name = t<String>()
    @JvmField val nameError = t<Int>()
    @JvmField val birthDate = t<Date>()
    @JvmField val birthDateError = t<Int>()
    @JvmField val gender = t<Gender>()
    @JvmField val genderError = t<Int>()
    @JvmField val profilePictureUri = t<Uri>()
    @JvmField val imageError = t<Int>()
    @JvmField val finished = t<Boolean>()

    init {
        step.l(Step.Terms)

        // A user who left registration half-way finds the answers already given.
        runCatching { userRepository.currentUser() }.getOrNull()?.let { user ->
            name.l(user.name)
            birthDate.l(user.birthDate)
            gender.l(user.gender)
        }
    }

    fun setGender(gender: Gender) {
        this.gender.l(gender)
        genderError.l(null)
    }

    /**
     * Checks the page shown; a valid page moves on to the next, and the last page registers.
     */
    fun submit() {
        if (loading.d() == true) return
        val current = step.d() ?: Step.Terms

        if (!isValid(current)) return

        val next = Step.values().getOrNull(current.ordinal + 1)
        if (next == null) {
            register(current)
        } else {
            current.registrationStep?.let { eventLogRepository.log(AnalyticsEvent.RegistrationFinished(it)) }
            step.l(next)
            next.registrationStep?.let { eventLogRepository.log(AnalyticsEvent.RegistrationStarted(it)) }
        }
    }

    /**
     * Goes back one page; false on the first page, where going back leaves registration.
     */
    fun back(): Boolean {
        val current = step.d() ?: Step.Terms
        val previous = Step.values().getOrNull(current.ordinal - 1) ?: return false

        current.registrationStep?.let { eventLogRepository.log(AnalyticsEvent.NavigationBackFrom(it)) }
        step.l(previous)
        return true
    }

    /**
     * The rules per page: a name of 2 to 64 characters (as on the profile details screen), a birth
     * date at least 18 years ago (the youngest the date pickers allow), a gender, a picture.
     */
    private fun isValid(current: Step): Boolean = when (current) {
        Step.Terms -> true
        Step.Name -> {
            val trimmed = name.d()?.trim()
            val valid = trimmed != null && trimmed.length in 2..64
            nameError.l(if (valid) null else R.string.profile_details_name_invalid)
            valid
        }
        Step.BirthDate -> {
            val latest = Calendar.getInstance().apply { add(Calendar.YEAR, -MINIMUM_AGE) }.time
            val valid = birthDate.d()?.after(latest) == false
            birthDateError.l(if (valid) null else R.string.register_birth_date_invalid)
            valid
        }
        Step.Gender -> {
            val valid = gender.d() != null
            genderError.l(if (valid) null else R.string.register_gender_invalid)
            valid
        }
        Step.Picture -> {
            val valid = profilePictureUri.d() != null
            imageError.l(if (valid) null else R.string.register_picture_invalid)
            valid
        }
    }

    /**
     * Saves name, birth date and gender, then uploads the picture as the first one. finished
     * becomes true only when both succeed; otherwise the failure is posted to error.
     */
    private fun register(last: Step) {
        val uri = profilePictureUri.d() ?: return
        loading.l(true)

        viewModelScope.launch {
            val user = userRepository.currentUser().apply {
                name = this@RegisterViewModel.name.d()?.trim()
                birthDate = this@RegisterViewModel.birthDate.d()
                gender = this@RegisterViewModel.gender.d()
            }
            val response = userRepository.update(user)
            val saved = response.data
            if (!response.isSuccess || saved == null) {
                error.l(response.message)
            } else {
                val picture = pictureRepository.store(saved, uri, 0)
                if (picture.isSuccess) {
                    last.registrationStep?.let { eventLogRepository.log(AnalyticsEvent.RegistrationFinished(it)) }
                    finished.l(true)
                } else {
                    error.l(picture.message)
                }
            }
            loading.l(false)
        }
    }

    companion object {
        const val MINIMUM_AGE = 18
    }
}
