/*
 * Exposes the current user, a live list of pending relations observed from the relation DAO, and
 * the relation repository that the accept, decline and refresh coroutine blocks call to set the
 * error message.
 */
package app.dravetia.feature.relation.invites

import androidx.lifecycle.LiveData
import app.dravetia.data.repository2.RelationRepository
import app.dravetia.data.repository2.UserRepository
import app.dravetia.data.dao.RelationDao
import app.dravetia.feature.base.BaseViewModel
import app.dravetia.login.model.Relation

class InvitesViewModel(userRepository: UserRepository, relationDao: RelationDao, val relationRepository: RelationRepository)
    : BaseViewModel() {

    @JvmField val currentUser = userRepository.currentUser()
    @JvmField val invites: LiveData<List<Relation>> = relationDao.observePendingRelations()

}
