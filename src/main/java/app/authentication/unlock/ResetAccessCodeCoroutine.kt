package app.authentication.unlock

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Every launch of this block calls reset on the view model it was built with.
 */
class ResetAccessCodeCoroutine(
    private val viewModel: UnlockAccessCodeViewModel,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reset()
}
