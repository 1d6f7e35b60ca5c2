/*
 * Syncs the signed-in user's relations between RelationApi and the RelationDao table. The fetch
 * and change helpers call the server, store successful results, and wrap either the result or an
 * error message in a RepositoryResponse. Incoming push messages set or clear a relation's typing
 * time in the table.
 */
package app.dravetia.data.repository2

import app.dravetia.R
import app.dravetia.data.dao.RelationDao
import app.dravetia.data.remote.RelationApi
import app.dravetia.login.model.Relation
import app.dravetia.login.model.User
import app.dravetia.profile.RelationStatus
import app.dravetia.repository.RepositoryMessage
import app.dravetia.repository.RepositoryResponse
import com.google.firebase.messaging.RemoteMessage
import common.extensions.toRepositoryMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.Date
import java.util.Timer

/**
 * The signed-in user's relations: kept in the relations table from the server, which the chats,
 * invites and main screens observe, and changed through the server first.
 */
class RelationRepository(
    val userRepository: UserRepository,
    private val relationService: RelationApi,
    private val relationDao: RelationDao
) {

    /**
     * Replaces the stored relations of the status with the server's list.
     */
    private suspend fun fetch(status: RelationStatus, call: suspend (Int) -> Response<List<Relation>>): RepositoryResponse<List<Relation>> {
        return try {
            // The user id comes from userRepository.currentUser() at call time, so each fetch
            // follows whichever user is current.
            val response = call(userRepository.currentUser().id)
            val relations = response.body()
            // A success with a null body counts as a failure and leaves the table untouched.
            if (response.isSuccessful && relations != null) {
                // The table is written before returning, so observers of the table see the new
                // list even if the caller drops the response.
                relationDao.replaceRelationsWithStatus(relations, status)
                RepositoryResponse(relations)
            } else {
                RepositoryResponse(response.toRepositoryMessage(R.string.general_error_message))
            }
        } catch (_: Exception) {
            // Any thrown exception, from the network or the database, yields a RepositoryMessage
            // with its defaults instead of the server's error.
            RepositoryResponse(RepositoryMessage())
        }
    }

    suspend fun fetchActiveRelations() = fetch(RelationStatus.ACTIVE) { relationService.getActiveRelations(it) }

    suspend fun fetchPendingRelations() = fetch(RelationStatus.PENDING) { relationService.getPendingRelations(it) }

    suspend fun refreshRelations() {
        // These run one after the other: pending is fetched after active finishes, even when
        // active failed, and both responses are dropped.
        fetchActiveRelations()
        fetchPendingRelations()
    }

    fun refreshActiveRelationsAsync() {
        // Returns at once; the refresh runs in GlobalScope, outside any caller's lifecycle, by
        // invoking a RelationRefreshActiveAsync built on this repository.
        GlobalScope.launch { RelationRefreshActiveAsync(this@RelationRepository)() }
    }

    fun refreshPendingRelations() {
        GlobalScope.launch { fetchPendingRelations() }
    }

    /**
     * Stores the relation as the server returns it after the change.
     */
    private suspend fun change(call: suspend () -> Response<Relation>): RepositoryResponse<Relation> {
        return try {
            val response = call()
            val relation = response.body()
            if (response.isSuccessful && relation != null) {
                relationDao.saveRelation(relation)
                RepositoryResponse(relation)
            } else {
                RepositoryResponse(response.toRepositoryMessage(R.string.general_error_message))
            }
        } catch (_: Exception) {
            RepositoryResponse(RepositoryMessage())
        }
    }

    suspend fun acceptRelation(relation: Relation) = change { relationService.acceptRelation(relation.id) }

    suspend fun declineRelation(relation: Relation) = change { relationService.declineRelation(relation.id) }

    suspend fun terminateRelation(relation: Relation) = change { relationService.terminateRelation(relation.id) }

    suspend fun setStatusAndSave(relation: Relation, status: RelationStatus, updatedAt: Date = Date()) {
        // Changes the caller's object in place and saves it locally only; the server is not told.
        relation.status = status
        relation.updateAt = updatedAt
        relationDao.saveRelation(relation)
    }

    suspend fun updateRelationStatus(user: User, status: RelationStatus) = userRepository.update(user, status)

    /**
     * Typing notices are sent and forgotten: a failure only means the other side sees no notice.
     */
    suspend fun notifyStartTyping(relation: Relation) {
        try {
            relationService.startTyping(relation.id)
        } catch (_: Exception) { }
    }

    suspend fun notifyEndTyping(relation: Relation) {
        try {
            relationService.endTyping(relation.id)
        } catch (_: Exception) { }
    }

    /**
     * The other user started typing: shown until the end notice, or for 5000 ms when none comes.
     */
    suspend fun handleTargetUserStartTyping(remoteMessage: RemoteMessage) {
        // A missing relation_id, or an id with no stored relation, returns quietly; a non-numeric
        // id throws NumberFormatException from toInt.
        val relation = relationDao.getRelation(remoteMessage.data["relation_id"]?.toInt() ?: return) ?: return
        relation.startedTypingAt = Date()
        relationDao.saveRelation(relation)
        // Each notice creates a new Timer and schedules one TypingTimerTask, given this repository
        // and the message, 5000 ms later.
        Timer().schedule(TypingTimerTask(this, remoteMessage), 5000)
    }

    fun onEndTypingReceived(remoteMessage: RemoteMessage) {
        // This is not suspend: the lookup and save run in GlobalScope, and return@launch ends only
        // that coroutine.
        GlobalScope.launch {
            val relation = relationDao.getRelation(remoteMessage.data["relation_id"]?.toInt() ?: return@launch) ?: return@launch
            relation.startedTypingAt = null
            relationDao.saveRelation(relation)
        }
    }
}
