/*
 * Reports users to the server and keeps the stored relation status in step with the result.
 * reportRelation marks the relation TERMINATED before the request and rolls it back if the request
 * fails. reportRequest changes the status only after a successful response. Either failure returns
 * a blocking message instead of a value.
 */
package app.dravetia.data.repository2

import app.dravetia.R
import app.dravetia.data.remote.ReportApi
import app.dravetia.login.model.Relation
import app.dravetia.login.model.User
import app.dravetia.profile.RelationStatus
import app.dravetia.repository.RepositoryMessage
import app.dravetia.repository.RepositoryResponse

class ReportRepository(private val reportService: ReportApi, private val relationRepository: RelationRepository) {

    suspend fun reportRelation(relation: Relation): RepositoryResponse<Boolean> {
        // Both values are captured first because setStatusAndSave below overwrites them before the
        // network call.
        val oldStatus = relation.status
        val oldUpdatedAt = relation.updateAt
        relationRepository.setStatusAndSave(relation, RelationStatus.TERMINATED)
        try {
            val response = reportService.reportUser(relation.user.id)
            // A non-success HTTP status and a thrown exception both fall through to the restore
            // below.
            if (response.isSuccessful) {
                return RepositoryResponse(true)
            }
        } catch (ex: Exception) { }
        // the report failed, so the previous status is put back
        relationRepository.setStatusAndSave(relation, oldStatus, oldUpdatedAt)
        return RepositoryResponse(RepositoryMessage(
                messageStringRes = R.string.user_report_failed,
                blocking = true
        ))
    }

    suspend fun reportRequest(user: User): RepositoryResponse<Boolean> {
        try {
            val response = reportService.reportUser(user.id)
            if (response.isSuccessful) {
                // Unlike reportRelation, the status changes only after the server accepts the
                // report, so a failure leaves nothing to undo.
                relationRepository.updateRelationStatus(user, RelationStatus.TERMINATED)
                return RepositoryResponse(true)
            }
        } catch (ex: Exception) { }
        return RepositoryResponse(RepositoryMessage(
                messageStringRes = R.string.user_report_failed,
                blocking = true
        ))
    }
}
