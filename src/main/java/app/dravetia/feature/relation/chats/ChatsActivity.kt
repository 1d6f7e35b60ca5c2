/*
 * Lists the user's active relations and routes taps from the list. Tapping a user opens
 * UserActivity with the user as a "user" extra, tapping a row opens the chat screen, and the
 * terminate action opens a bottom sheet whose buttons act on that relation. Active relations and
 * errors from the view model reach the screen through observers. Each resume refreshes both the
 * relations and the pending relations when a user is signed in.
 */
package app.dravetia.feature.relation.chats

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.dravetia.R
import app.dravetia.databinding.ListBaseBinding
import app.dravetia.databinding.RelationDialogBinding
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.relation.chat.ChatActivity
import app.dravetia.feature.relation.chats2.ChatsAdapter
import app.dravetia.feature.relation.chats2.ChatsBackClickListener
import app.dravetia.feature.relation.chats2.ChatsEventObserver
import app.dravetia.feature.relation.chats2.ActiveRelationsObserver
import app.dravetia.feature.relation.chats2.ChatsReportClickListener
import app.dravetia.feature.relation.chats2.DialogDismissClickListener
import app.dravetia.feature.relation.chats2.ChatsViewModel
import app.dravetia.feature.relation.chats2.OpenInvitesClickListener
import app.dravetia.feature.relation.chats2.OpenInvitesMenuClickListener
import app.dravetia.feature.relation.chats2.ChatsTerminateClickListener
import app.dravetia.feature.user.UserActivity
import app.dravetia.login.model.Relation
import app.dravetia.login.model.User
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch

class ChatsActivity :
    BaseActivity<ChatsViewModel, ListBaseBinding>(),
    ChatsAdapter.ChatsAdapterListener {

    override val viewModelClass: Class<ChatsViewModel> =
        ChatsViewModel::class.java

    override val layoutResource: Int = R.layout.activity_chats
    /**
     * The adapter is created with this activity as its ChatsAdapterListener, so row actions call
     * back into onUserClick, onRelationClick and onRelationTerminate.
     */
    @JvmField val relationAdapter = ChatsAdapter(this)

    override fun setupViews() {
        dataBinding.backButton.setOnClickListener(ChatsBackClickListener(this))
        dataBinding.moreButton.setOnClickListener(OpenInvitesClickListener(this))
        dataBinding.actionButton.setOnClickListener(OpenInvitesMenuClickListener(this))
        dataBinding.listView.apply {
            itemAnimator = null
            adapter = relationAdapter
        }
    }

    override fun setupObservers() {
        // Observers are attached once per creation with this activity as owner, so they follow its
        // lifecycle.
        viewModel.activeRelations.observe(
            this,
            ActiveRelationsObserver(this)
        )
        viewModel.error.observe(
            this,
            ChatsEventObserver(this)
        )
    }

    override fun onUserClick(user: User) {
        startActivity(
            Intent(this, UserActivity::class.java).apply {
                putExtra("user", user)
            }
        )
    }

    /**
     * A row click opens the chat screen with an int "relation.id" extra, which is the
     * non-notification path ChatActivity reads.
     */
    override fun onRelationClick(relation: Relation) {
        startActivity(
            Intent(this, ChatActivity::class.java).apply {
                putExtra("relation.id", relation.id)
            }
        )
    }

    override fun onRelationTerminate(relation: Relation) {
        // A new sheet is built on every call. The terminate and report listeners get both the
        // relation and this dialog, while cancel gets only the dialog.
        val dialog = BottomSheetDialog(this)
        val dialogBinding = RelationDialogBinding.inflate(layoutInflater).apply {
            // Binds the other user of the relation into the sheet layout.
            setData(relation.user)
            terminateButton.setOnClickListener(ChatsTerminateClickListener(this@ChatsActivity, relation, dialog))
            reportButton.setOnClickListener(ChatsReportClickListener(this@ChatsActivity, relation, dialog))
            cancelButton.setOnClickListener(DialogDismissClickListener(dialog))
        }
        dialog.run {
            setContentView(dialogBinding.root)
            show()
        }
    }

    override fun onResume() {
        super.onResume()

        // Refresh the relations for a logged-in user.
        if (runCatching { viewModel.userRepository.currentUser() }.isSuccess) {
            viewModel.viewModelScope.launch {
                viewModel.relationRepository.refreshRelations()
            }
            viewModel.relationRepository.refreshPendingRelations()
        }
    }
}
