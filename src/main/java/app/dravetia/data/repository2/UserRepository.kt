/*
 * Wraps the remote user API, an encrypted preference store and a relation DAO behind suspend calls
 * that return a RepositoryResponse instead of throwing. Every network call except update(FullUser)
 * identifies the caller through currentUser, which reads the signed-in user cached under
 * "authentication.user", so a user must already be stored before those calls. A successful fetch
 * or update of the full user writes it back under that same key. Liking and disliking first
 * succeed on the server and then set the local relation status to ACTIVE or DECLINED.
 */
package app.dravetia.data.repository2

import app.dravetia.R
import app.dravetia.repository.RepositoryMessage
import app.dravetia.repository.RepositoryResponse
import app.dravetia.login.model.FullUser
import app.dravetia.login.model.User
import app.dravetia.profile.RelationStatus
import app.dravetia.data.dao.RelationDao
import app.dravetia.data.remote.UserApi
import app.network.api.request.DislikeRequest
import common.extensions.toRepositoryMessage

class UserRepository(private val sharedPreferencesRepository: EncryptedPreferenceStore,
                     private val userService: UserApi,
                     private val relationDao: RelationDao) {

    /**
     * Throws IllegalStateException when nothing is stored; inside the try blocks below, that
     * exception is caught and becomes a generic failure response.
     */
    fun currentUser(): FullUser {
        return sharedPreferencesRepository.getStoredModel("authentication.user") ?: error("User is null.")
    }

    /**
     * Retrieve the deck of users.
     */
    suspend fun deck(): RepositoryResponse<List<User>> {
        try {
            val response = userService.getDeck(currentUser().id)

            // A non-2xx status is turned into an exception so it takes the same catch path, which
            // gives an empty RepositoryMessage with no server detail.
            if (!response.isSuccessful) {
                throw Exception()
            }

            return RepositoryResponse(response.body())
        } catch (_: Exception) {
            return RepositoryResponse(RepositoryMessage())
        }
    }

    /**
     * Retrieve the current user.
     */
    suspend fun current(): RepositoryResponse<FullUser> {
        try {
            val response = userService.getUser(currentUser().id)

            if (!response.isSuccessful) {
                throw Exception()
            }


            // Caches the fresh body so that later currentUser calls see the updated profile.
            sharedPreferencesRepository.putValue("authentication.user", response.body())
            return RepositoryResponse(response.body())
        } catch (_: Exception) {
            return RepositoryResponse(RepositoryMessage())
        }
    }

    /**
     * Update the current user with the given attributes in [user].
     */
    suspend fun update(user: FullUser): RepositoryResponse<FullUser> {
        try {
            // Uses the id carried by user rather than the stored user's id.
            val response = userService.updateUser(user.id, user)

            if (response.isSuccessful) {
                sharedPreferencesRepository.putValue("authentication.user", response.body())
                return RepositoryResponse(response.body())
            } else {
                // A non-2xx response is mapped to a message, with register_failed as the fallback
                // resource.
                return RepositoryResponse(response.toRepositoryMessage(R.string.register_failed))
            }
        } catch (_: Exception) {
            return RepositoryResponse(R.string.register_failed)
        }
    }

    /**
     * Set the relation status with another user.
     */
    suspend fun update(user: User, status: RelationStatus) {
        // Loads every relation and takes the first one whose user id matches; if none matches,
        // nothing is saved. This is not wrapped in try, so DAO errors reach the caller.
        val relation = relationDao.getAllRelations().find { it.user.id == user.id }

        if (relation != null) {
            relation.status = status
            relationDao.saveRelation(relation)
        }
    }

    /**
     * Set the relation status with multiple users.
     */
    suspend fun update(users: List<User>, status: RelationStatus) {
        // Each user triggers its own full relation load, so the cost grows with the number of
        // users times the number of stored relations.
        for (user in users) {
            update(user, status)
        }
    }

    /**
     * Like a user.
     */
    suspend fun like(user: User, message: String?): RepositoryResponse<Boolean> {
        try {
            val response = userService.likeUser(currentUser().id, user.id, message)

            if (!response.isSuccessful) {
                // Status 402 is reported as an expired subscription rather than as a generic like
                // failure.
                if (response.code() == 402) {
                    return RepositoryResponse(R.string.main_subscription_expired_body)
                } else {
                    return RepositoryResponse(response.toRepositoryMessage(R.string.main_like_failed))
                }
            }

            // Update the relation status.
            update(user, RelationStatus.ACTIVE)

            // Refresh the stored current user.
            current()

            // Returned even when the refresh above failed, because current() reports failure
            // through its own response, which is discarded.
            return RepositoryResponse(true)
        } catch (_: Exception) {
            return RepositoryResponse(R.string.main_like_failed)
        }
    }

    /**
     * Dislike multiple users.
     */
    suspend fun dislike(users: List<User>): RepositoryResponse<Boolean> {
        try {
            val response = userService.dislikeUsers(currentUser().id, DislikeRequest(users))

            if (!response.isSuccessful) {
                throw Exception()
            }

            // Update the relation status.
            update(users, RelationStatus.DECLINED)

            // Reached only after the server accepted the dislike and every listed user with a
            // stored relation was set to DECLINED.
            return RepositoryResponse(true)
        } catch (_: Exception) {
            return RepositoryResponse(RepositoryMessage())
        }
    }

    /**
     * Delete the current user.
     */
    suspend fun delete(): RepositoryResponse<Boolean> {
        try {
            val response = userService.deleteUser(currentUser().id)

            if (!response.isSuccessful) {
                throw Exception()
            }

            // Success here means only that the server accepted the deletion; the user cached under
            // "authentication.user" is left as is.
            return RepositoryResponse(true)
        } catch (_: Exception) {
            return RepositoryResponse(RepositoryMessage())
        }
    }
}
