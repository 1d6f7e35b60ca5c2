/*
 * Lists the pending match requests through RelationAdapter, which reports taps back to this
 * activity. The invites LiveData fills the list, and the error LiveData goes to
 * InvitesEventObserver. Each accept, decline or refresh runs as a coroutine in the view model's
 * scope and changes that view model's state.
 */
package app.dravetia.feature.relation.invites

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.dravetia.R
import app.dravetia.databinding.ListBaseBinding2
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.user.UserActivity
import app.dravetia.login.model.Relation
import app.dravetia.login.model.User
import kotlinx.coroutines.launch

/**
 * The pending match requests: each can be accepted or declined, and its avatar opens the user.
 */
class InvitesActivity :
    BaseActivity<InvitesViewModel, ListBaseBinding2>(),
    RelationAdapter.RelationAdapterListener {

    override val viewModelClass: Class<InvitesViewModel> =
        InvitesViewModel::class.java

    override val layoutResource: Int = R.layout.activity_invites
    /**
     * The adapter gets this activity as its RelationAdapterListener. Taps on a row's avatar,
     * accept or decline therefore arrive in the three override methods below.
     */
    @JvmField val relationAdapter = RelationAdapter(this)

    override fun setupViews() {
        dataBinding.backButton.setOnClickListener(InvitesBackClickListener(this))
        dataBinding.recyclerView.apply {
            // Turns off item animations, so the list changes without animation when the invites
            // are replaced.
            itemAnimator = null
            adapter = relationAdapter
        }
    }

    override fun setupObservers() {
        viewModel.invites.observe(
            this,
            PendingRelationsObserver(this)
        )
        viewModel.error.observe(
            this,
            InvitesEventObserver(this)
        )
    }

    override fun onUserClick(user: User) {
        startActivity(
            Intent(this, UserActivity::class.java).apply {
                putExtra("user", user)
            }
        )
    }

    override fun onAcceptClick(relation: Relation) {
        // The coroutine runs in viewModelScope rather than the activity's lifecycle. A
        // configuration change does not cancel it, but clearing the view model does.
        viewModel.viewModelScope.launch { AcceptInviteCoroutine(viewModel, relation).run() }
    }

    override fun onDeclineClick(relation: Relation) {
        viewModel.viewModelScope.launch { DeclineInviteCoroutine(viewModel, relation).run() }
    }

    /**
     * The pending list is fetched again on every return to the screen.
     */
    override fun onResume() {
        super.onResume()

        viewModel.viewModelScope.launch { RefreshInvitesCoroutine(viewModel).run() }
    }
}
