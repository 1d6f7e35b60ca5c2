/*
 * Makes the chat's send button do one of two things depending on the input. If sendResult holds
 * text, it stops typing, clears the input and launches a SendTextCoroutine with the current
 * relation. If the input is empty, it opens the image picker.
 */
package app.dravetia.feature.relation.chat2;

import android.view.View;

import app.common.ui.ImagePicker;
import app.dravetia.login.model.Relation;
import app.dravetia.feature.relation.chat.ChatActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public SendMessageClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // For example, a null value and "" both count as empty and open the picker, while "hi" is
        // sent.
        CharSequence value = ((ChatViewModel) activity.getViewModel()).sendResult.getValue();
        boolean hasText = true;
        if (value == null || value.length() == 0) {
            hasText = false;
        }
        // Entered text is sent; an empty input opens the image picker instead.
        if (hasText) {
            ChatViewModel chatViewModel = activity.getViewModel();
            Relation relation = chatViewModel.relationState.getValue();
            // Without a relation the text is kept and nothing is sent.
            if (relation != null) {
                String text = chatViewModel.sendResult.getValue();
                if (text != null) {
                    // Typing stops and the input clears before launch. A quick second tap then
                    // finds empty input and opens the picker rather than sending the text again.
                    chatViewModel.stopTyping();
                    chatViewModel.sendResult.setValue(null);
                    // Starts the coroutine in the view model's scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(chatViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SendTextCoroutine(chatViewModel, relation, text, null));
                }
            }
        } else {
            ImagePicker imagePicker = activity.imagePicker;
            // If the activity has no picker, the empty-input click does nothing.
            if (imagePicker != null) {
                imagePicker.showPickerSheet();
            }
        }
    }
}
