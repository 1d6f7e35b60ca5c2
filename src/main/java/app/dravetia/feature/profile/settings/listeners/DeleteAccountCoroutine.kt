package app.dravetia.feature.profile.settings.listeners

import app.dravetia.feature.profile.settings.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeleteAccountCoroutine(
    private val activity: SettingsActivity,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Deletes the account and, only when that worked, leaves for the splash screen.
     */
    suspend fun run() {
        // The deleting and the navigation both happen in the activity; this class only lets a
        // coroutine launch call it.
        activity.deleteAccountAndExit()
    }
}
