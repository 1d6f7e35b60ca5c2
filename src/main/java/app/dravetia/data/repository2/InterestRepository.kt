/*
 * Keeps a local cache of interests in step with a remote service and turns every outcome,
 * including exceptions, into a RepositoryResponse holding either data or a message. Reading
 * fetches from the service, replaces the cache and returns what the cache holds. Updating sends
 * the list for the current user without touching the interest cache.
 */
package app.dravetia.data.repository2

import app.dravetia.R
import app.dravetia.repository.RepositoryMessage
import app.dravetia.repository.RepositoryResponse
import app.dravetia.login.model.Interest
import app.dravetia.data.dao.InterestDao
import app.dravetia.data.remote.InterestApi
import app.network.api.request.UpdateInterestsRequest
import common.extensions.asMessage

class InterestRepository(
    private val interestDao: InterestDao,
    private val interestService: InterestApi,
    private val userRepository: UserRepository
) {

    /**
     * On success the result is read back from the cache after the write, not taken from the
     * response.
     */
    suspend fun all(): RepositoryResponse<List<Interest>> {
        try {
            val response = interestService.getInterests()
            if (response.isSuccessful) {
                // A successful response with no body empties the cache, since an empty list
                // replaces it.
                interestDao.replaceInterests(response.body() ?: emptyList())
                return RepositoryResponse(interestDao.getInterests())
            } else {
                // The error is marked permanent only when the cache has nothing to fall back on.
                return RepositoryResponse(
                    message = response.asMessage(
                        defaultErrorRes = R.string.interests_all_failed,
                        permanent = interestDao.getInterests().isEmpty()
                    )
                )
            }
        } catch (ex: Exception) {
            // Any exception from the service call or the cache write ends here; blocking is set
            // only when the cache is empty.
            return RepositoryResponse(
                message = RepositoryMessage(
                    messageStringRes = R.string.interests_all_failed,
                    blocking = interestDao.getInterests().isEmpty()
                )
            )
        }
    }

    suspend fun update(interests: List<Interest>): RepositoryResponse<List<Interest>> {
        try {
            val user = userRepository.currentUser()
            return interestService.updateInterests(user.id, UpdateInterestsRequest(interests)).let { response ->
                if (response.isSuccessful) {
                    // Refresh the cached user so it reflects the new interests
                    userRepository.current()
                    // Returns the service's response body directly; the local interest cache is
                    // left unchanged.
                    RepositoryResponse(response.body())
                } else {
                    RepositoryResponse(message = response.asMessage(defaultErrorRes = R.string.interests_update_failed))
                }
            }
        } catch (ex: Exception) {
            return RepositoryResponse(
                message = RepositoryMessage(
                    messageStringRes = R.string.interests_update_failed
                )
            )
        }
    }
}
