package app.authentication.setup

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Every launch of this block submits the code given at construction to the view model.
 */
class SubmitAccessCodeCoroutine(
    private val viewModel: SetupAccessCodeViewModel,
    private val code: String,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // A launchable block; completion is the slot that the Java launch form fills with null.
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submit(code)
}
