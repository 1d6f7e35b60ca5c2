package app.dravetia.feature.relation.chat2

import java.util.TimerTask

/**
 * run() is called on the Timer's background thread, so stopTyping must not touch
 * main-thread-only state.
 */
class TimeoutTask(private val viewModel: ChatViewModel) : TimerTask() {

    override fun run() {
        viewModel.stopTyping()
    }
}
