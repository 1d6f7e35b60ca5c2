/*
 * Handles the delete button of the picture bottom sheet. It marks the profile view model as
 * loading, starts a DeletePictureJob for the chosen picture in the view model's coroutine scope,
 * and closes the sheet.
 */
package app.dravetia.feature.profile2;

import android.view.View;

import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.profile.ProfileActivity;
import app.dravetia.login.model.Picture;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeletePictureClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final Picture picture;
    public final BottomSheetDialog dialog;

    public DeletePictureClickListener(ProfileActivity activity, Picture picture, BottomSheetDialog dialog) {
        this.activity = activity;
        this.picture = picture;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ProfileViewModel viewModel = (ProfileViewModel) activity.getViewModel();
        // Loading is set before the job is launched, so progress is already showing when the
        // deletion starts.
        viewModel.loading.setValue(Boolean.TRUE);
        // The job runs in the view model's scope, so it belongs to the view model and not to this
        // dialog.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DeletePictureJob(viewModel, picture, null));
        // The sheet closes at once, without waiting for the job to finish.
        dialog.dismiss();
    }
}
