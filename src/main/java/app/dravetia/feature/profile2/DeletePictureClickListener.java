package app.dravetia.feature.profile2;

import android.view.View;

import app.dravetia.feature.base.BaseActivity;
import app.dravetia.feature.profile.ProfileActivity;
import app.dravetia.login.model.Picture;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Deletes one picture from the profile, then closes the bottom sheet that offered the choice.
 */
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
        BaseActivity activity = this.activity;
        Picture picture = this.picture;
        AppCompatDialog dialog = this.dialog;
        ProfileViewModel viewModel = (ProfileViewModel) activity.getViewModel();
        // Loading is set before the coroutine starts, so the indicator shows for the whole delete.
        viewModel.loading.l(Boolean.TRUE);
        // The delete runs in a coroutine tied to the view model's scope, so it is cancelled when
        // the view model is cleared.
        g.h.a.a.i_2.S(e.m.a.h(viewModel), null, null, new DeleteProfileJob(viewModel, picture, null), 3, null);
        dialog.dismiss();
    }
}
