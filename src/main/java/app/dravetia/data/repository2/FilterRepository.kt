/*
 * Saves an edited filter through the remote filter API and returns a RepositoryResponse holding
 * either the server's filter or a failure message.
 */
package app.dravetia.data.repository2

import app.dravetia.R
import app.dravetia.repository.RepositoryMessage
import app.dravetia.repository.RepositoryResponse
import app.dravetia.login.model.Filter
import app.dravetia.data.remote.FilterApi
import app.dravetia.util.toFailureMessage

class FilterRepository(
    private val filterService: FilterApi,
    private val userRepository: UserRepository,
) {
    suspend fun update(updatedFilter: Filter): RepositoryResponse<Filter> {
        try {
            val response = filterService.updateFilters(filterId = updatedFilter.id, updatedFilter)

            if (!response.isSuccessful) {
                return RepositoryResponse(
                    message = response.toFailureMessage(R.string.filter_update_failed),
                )
            }

            // Reached only after a successful save; the result of current() is discarded.
            userRepository.current()
            return RepositoryResponse(data = response.body())
        } catch (e: Exception) {
            return RepositoryResponse(message = RepositoryMessage(messageStringRes = R.string.filter_update_failed))
        }
    }
}
