/*
 * Moves work from a java.util.Timer thread into the view model's coroutine scope to flush queued
 * dislikes.
 */
package app.dravetia.feature.main.listeners

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.TimerTask

class SendDislikesTimerTask(private val viewModel: MainViewModel) : TimerTask() {

    override fun run() {
        viewModel.viewModelScope.launch { viewModel.sendDislikes() }
    }

}
