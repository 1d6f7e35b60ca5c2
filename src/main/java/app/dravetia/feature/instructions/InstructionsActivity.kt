/*
 * Hosts the instructions screen by declaring its layout and view-model class for BaseActivity, and
 * sends each reactionState change to an InstructionsFinishObserver that holds this activity.
 */
package app.dravetia.feature.instructions

import app.dravetia.R
import app.dravetia.databinding.SimpleBaseBinding
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.instructions.listeners.InstructionsFinishObserver
import app.dravetia.feature.instructions.listeners.ReactionViewModel

class InstructionsActivity : BaseActivity<ReactionViewModel, SimpleBaseBinding>() {

    override val layoutResource: Int
        get() = R.layout.activity_instructions

    override val viewModelClass: Class<ReactionViewModel>
        get() = ReactionViewModel::class.java

    override fun setupObservers() {
        // Because this activity is the lifecycle owner, changes are only delivered while it is
        // active.
        viewModel.reactionState.observe(this, InstructionsFinishObserver(this))
    }
}
