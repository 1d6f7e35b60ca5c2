package app.authentication.unlock;

import android.content.DialogInterface;

import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity;
import app.dravetia.feature.base.BaseActivity;

/**
 * Confirmation handler for resetting the access code from the unlock dialog.
 */
public final class UnlockResetConfirmListener implements DialogInterface.OnClickListener {

    public final UnlockAccessCodeActivity activity;

    public UnlockResetConfirmListener(UnlockAccessCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity activity = this.activity;

        int code = UnlockAccessCodeActivity.REQUEST_CODE;

        UnlockAccessCodeViewModel viewModel =
            (UnlockAccessCodeViewModel) activity.getViewModel();

        // Remaining attempts are cleared first, then loading is set, then the reset coroutine is
        // launched in the view model's scope.
        viewModel.remainingAttempts.l(null);

        viewModel.loading.l(Boolean.TRUE);

        g.h.a.a.i_2.S(e.m.a.h(viewModel), null, null,
            new ResetAccessCodeCoroutine(viewModel, null), 3,
            null);
    }
}
