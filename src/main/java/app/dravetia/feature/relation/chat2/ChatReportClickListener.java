/*
 * Handles the report button of the relation bottom sheet. On click it launches a ReportCoroutine
 * for the captured relation in the chat view model's scope, then closes the sheet.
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

public final class ChatReportClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final Relation relation;
    public final BottomSheetDialog dialog;

    public ChatReportClickListener(ChatActivity activity, Relation relation, BottomSheetDialog bottomSheetDialog) {
        this.activity = activity;
        this.relation = relation;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // The view model is fetched from the activity on each click rather than held, so the call
        // uses whatever instance the activity holds at that moment.
        ChatViewModel chatViewModel = (ChatViewModel) activity.getViewModel();
        // A null relation throws here, before any coroutine is started.
        Intrinsics.checkNotNullParameter(relation, "relation");
        // Starts the coroutine in the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(chatViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ReportCoroutine(chatViewModel, relation, null));
        // Dismissal does not wait for the report: launch returns as soon as the coroutine is
        // scheduled, so the sheet closes even if the report later fails.
        dialog.dismiss();
    }
}
