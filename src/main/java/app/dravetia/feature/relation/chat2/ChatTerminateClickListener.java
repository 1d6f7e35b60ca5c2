/*
 * Handles the terminate button of the relation bottom sheet. It starts a TerminateCoroutine for
 * the captured relation in the chat view model's scope and then closes the sheet.
 */
package app.dravetia.feature.relation.chat2;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelKt;

import app.dravetia.login.model.Relation;
import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.relation.chat.ChatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChatTerminateClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final Relation relation;
    public final BottomSheetDialog dialog;

    public ChatTerminateClickListener(ChatActivity chatActivity, Relation relation, BottomSheetDialog bottomSheetDialog) {
        this.activity = chatActivity;
        this.relation = relation;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // The activity supplies the view model at click time; nothing about it is cached in this
        // listener.
        ChatViewModel chatViewModel = (ChatViewModel) activity.getViewModel();
        // Fails fast on a null relation so that no coroutine is launched without one.
        Intrinsics.checkNotNullParameter(relation, "relation");
        // Starts the coroutine in the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(chatViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new TerminateCoroutine(chatViewModel, relation, null));
        // The sheet is closed right after scheduling, without waiting. Any result of the
        // termination comes back through the view model, not through this listener.
        dialog.dismiss();
    }
}
