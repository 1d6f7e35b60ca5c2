package app.dravetia.feature.filter2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SaveFilterCoroutine(private val viewModel: FilterViewModel, completion: Continuation<Unit>? = null) :
        suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Saved becomes true only on success, which closes the screen; loading is cleared on both
     * paths.
     */
    suspend fun run() {
        // Runs on viewModelScope's main dispatcher, so the LiveData below can be set with value
        // instead of postValue.
        val response = viewModel.filterRepository.update(viewModel.filterPreferences)
        if (response.isSuccess) {
            viewModel.saved.value = true
        } else {
            viewModel.error.value = response.message
        }
        viewModel.loading.value = false
    }

}
