package app.dravetia.feature.relation.chats2

import androidx.lifecycle.viewModelScope
import app.dravetia.data.dao.RelationDao
import app.dravetia.data.repository2.RelationRepository
import app.dravetia.data.repository2.ReportRepository
import app.dravetia.data.repository2.UserRepository
import app.dravetia.feature.base.BaseViewModel
import app.dravetia.login.model.Relation
import kotlinx.coroutines.launch

class ChatsViewModel(
        relationDao: RelationDao,
        val userRepository: UserRepository,
        val relationRepository: RelationRepository,
        val reportRepository: ReportRepository
) : BaseViewModel() {

    // Live Data
    @JvmField val activeRelations = relationDao.observeActiveRelations()
    /**
     * Both lists come straight from the DAO and update on their own after the repositories write.
     */
    @JvmField val archivedRelations = relationDao.observePendingRelations()

    /*
    PUBLIC API
     */
    fun refresh() {
        // The coroutine is cancelled when the view model is cleared, so the response is then
        // dropped.
        viewModelScope.launch {
            // Refresh the the active relations
            val response = relationRepository.fetchActiveRelations()

            // Update the error message
            error.value = response.message
        }
    }

    fun report(relation: Relation) {
        // Each call launches its own coroutine, so repeated taps send repeated reports.
        viewModelScope.launch {
            // Reports the relation using the repository
            val response = reportRepository.reportRelation(relation)

            // Update the error message
            error.value = response.message
        }
    }

    /**
     * The result message of the call replaces error, and a later call overwrites it.
     */
    fun terminate(relation: Relation) {
        viewModelScope.launch {
            // Terminates the relation using the repository
            val response = relationRepository.terminateRelation(relation)

            // Update the error message
            error.value = response.message
        }
    }

}
