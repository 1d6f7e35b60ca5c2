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
import androidx.lifecycle.MutableLiveData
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
        /**
         * The order is the page order. Ordinals are the pager's indexes and decide next and back.
         */
        Terms(null),
        Name(RegistrationStep.NAME_OR_ALIAS),
        BirthDate(RegistrationStep.BIRTH_DATE),
        Gender(RegistrationStep.GENDER),
        Picture(RegistrationStep.PROFILE_PHOTO)
    }

    @JvmField val step = MutableLiveData<Step>()
    @JvmField val name = MutableLiveData<String>()
    @JvmField val nameError = MutableLiveData<Int>()
    @JvmField val birthDate = MutableLiveData<Date>()
    @JvmField val birthDateError = MutableLiveData<Int>()
    @JvmField val gender = MutableLiveData<Gender>()
    @JvmField val genderError = MutableLiveData<Int>()
    @JvmField val profilePictureUri = MutableLiveData<Uri>()
    @JvmField val imageError = MutableLiveData<Int>()
    @JvmField val finished = MutableLiveData<Boolean>()

    init {
        step.value = Step.Terms
        // A user who left registration half-way finds the answers already given.
        runCatching { userRepository.currentUser() }.getOrNull()?.let { user ->
            name.value = user.name
            birthDate.value = user.birthDate
            gender.value = user.gender
        }
    }

    fun setGender(gender: Gender) {
        this.gender.value = gender
        genderError.value = null
    }

    /**
     * Checks the page shown; a valid page moves on to the next, and the last page registers.
     */
    fun submit() {
        // A submit while registering is ignored, so the profile is not saved twice.
        if (loading.value == true) return
        val current = step.value ?: Step.Terms

        if (!isValid(current)) return

        // No next Step means the last page, which registers instead of moving on.
        val next = Step.values().getOrNull(current.ordinal + 1)
        if (next == null) {
            register(current)
        } else {
            // Logs the current page as finished, then the next as started. The terms log neither.
            current.registrationStep?.let { eventLogRepository.log(AnalyticsEvent.RegistrationFinished(it)) }
            step.value = next
            next.registrationStep?.let { eventLogRepository.log(AnalyticsEvent.RegistrationStarted(it)) }
        }
    }

    /**
     * Goes back one page; false on the first page, where going back leaves registration.
     */
    fun back(): Boolean {
        val current = step.value ?: Step.Terms
        // On the first page this returns false, and the step stays as it is.
        val previous = Step.values().getOrNull(current.ordinal - 1) ?: return false

        current.registrationStep?.let { eventLogRepository.log(AnalyticsEvent.NavigationBackFrom(it)) }
        step.value = previous
        return true
    }

    /**
     * The rules per page: a name of 2 to 64 characters (as on the profile details screen), a birth
     * date at least 18 years ago (the youngest the date pickers allow), a gender, a picture.
     */
    private fun isValid(current: Step): Boolean = when (current) {
        Step.Terms -> true
        Step.Name -> {
            val trimmed = name.value?.trim()
            // " A " trims to "A", length 1, which fails. A null name fails too.
            val valid = trimmed != null && trimmed.length in 2..64
            nameError.value = if (valid) null else R.string.profile_details_name_invalid
            valid
        }
        Step.BirthDate -> {
            val latest = Calendar.getInstance().apply { add(Calendar.YEAR, -MINIMUM_AGE) }.time
            // A null date makes this null, not false, so it fails. A date exactly MINIMUM_AGE
            // years ago passes.
            val valid = birthDate.value?.after(latest) == false
            birthDateError.value = if (valid) null else R.string.register_birth_date_invalid
            valid
        }
        Step.Gender -> {
            val valid = gender.value != null
            genderError.value = if (valid) null else R.string.register_gender_invalid
            valid
        }
        Step.Picture -> {
            val valid = profilePictureUri.value != null
            imageError.value = if (valid) null else R.string.register_picture_invalid
            valid
        }
    }

    /**
     * Saves name, birth date and gender, then uploads the picture as the first one. finished
     * becomes true only when both succeed; otherwise the failure is posted to error.
     */
    private fun register(last: Step) {
        // isValid already required a picture; this check only gives a non-null uri.
        val uri = profilePictureUri.value ?: return
        loading.value = true
        viewModelScope.launch {
            val user = userRepository.currentUser().apply {
                name = this@RegisterViewModel.name.value?.trim()
                birthDate = this@RegisterViewModel.birthDate.value
                gender = this@RegisterViewModel.gender.value
            }
            val response = userRepository.update(user)
            val saved = response.data
            if (!response.isSuccess || saved == null) {
                error.value = response.message
            } else {
                // Index 0 stores the picture as the first one.
                val picture = pictureRepository.store(saved, uri, 0)
                if (picture.isSuccess) {
                    last.registrationStep?.let { eventLogRepository.log(AnalyticsEvent.RegistrationFinished(it)) }
                    // The last page is logged as finished only when both the save and the upload
                    // succeed.
                    finished.value = true
                } else {
                    error.value = picture.message
                }
            }
            // Reset on every path, so submit works again after a failure.
            loading.value = false
        }
    }

    companion object {
        /**
         * Shared with BirthDateFragment, so the picker's limit and this check agree.
         */
        const val MINIMUM_AGE = 18
    }
}
