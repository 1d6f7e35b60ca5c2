/*
 * Runs when the reset dialog is confirmed. It clears remainingAttempts, sets loading to true, then
 * launches ResetAccessCodeCoroutine in the view model's scope.
 */
package app.authentication.unlock;

import android.content.DialogInterface;

import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity;
import app.dravetia.feature.base.BaseActivity;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UnlockResetConfirmListener implements DialogInterface.OnClickListener {

    public final UnlockAccessCodeActivity activity;

    public UnlockResetConfirmListener(UnlockAccessCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UnlockAccessCodeViewModel viewModel =
            activity.getViewModel();

        // Null rather than zero leaves no attempt count set at all while the reset runs.
        viewModel.remainingAttempts.setValue(null);

        // Loading is raised before the launch so the progress state shows before any result
        // arrives.
        viewModel.loading.setValue(Boolean.TRUE);

        // The coroutine belongs to viewModelScope, so it is not tied to the dialog or the activity
        // instance.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new ResetAccessCodeCoroutine(viewModel, null));
    }
}
