/*
 * Handles a tap on one picture slot of the profile screen, working from the profile the view model
 * currently holds. A filled slot opens a bottom sheet whose delete button is handled by
 * DeletePictureClickListener and whose cancel button by DismissClickListener. An empty slot opens
 * the activity's image picker, unless the picture limit applies; then a maximum pictures alert
 * appears instead, and its positive button leads to subscriptions through
 * SubscriptionsDialogListener.
 */
package app.dravetia.feature.profile2;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;

import app.dravetia.R;
import app.dravetia.databinding.DialogButtonsBinding2;
import app.dravetia.feature.profile.ProfileActivity;
import app.dravetia.login.model.FullUser;
import app.dravetia.login.model.Picture;
import app.dravetia.login.model.Subscription;
import app.common.ui.AlertDialogBuilder;
import app.common.ui.ImagePicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PictureClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    /**
     * Zero-based slot index in the profile's picture list; any value at or past the list size
     * means the slot is empty.
     */
    public final int position;

    public PictureClickListener(ProfileActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    // An existing picture offers deletion (while more than one remains); an empty slot
    // opens the picker, limited to three pictures without an active subscription.
    @Override
    public final void onClick(View view) {
        int position = this.position;
        FullUser fullUser = ((ProfileViewModel) activity.getViewModel()).profile.getValue();
        // Nothing happens until both the profile and its picture list are loaded.
        if (fullUser != null) {
            List<Picture> pictures = fullUser.getPictures();
            if (pictures != null) {
                int size = pictures.size();
                if (size > position) {
                    // The last remaining picture cannot be deleted: with one picture, a tap on
                    // slot 0 does nothing at all.
                    if (pictures.size() > 1) {
                        Picture picture = pictures.get(position);
                        BottomSheetDialog dialog = new BottomSheetDialog(activity);
                        LayoutInflater layoutInflater = activity.getLayoutInflater();
                        // The sheet layout is inflated without a parent, because setContentView
                        // below attaches it to the dialog.
                        DialogButtonsBinding2 binding = DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_delete_picture, null, false);
                        binding.deleteButton.setOnClickListener(new DeletePictureClickListener(activity, picture, dialog));
                        binding.cancelButton.setOnClickListener(new DismissClickListener(dialog));
                        dialog.setContentView(binding.getRoot());
                        dialog.show();
                    }
                } else {
                    // Example: with three pictures, a tap on slot 3 reaches this check, and the
                    // limit applies unless the user counts as premium below.
                    if (pictures.size() >= 3) {
                        Subscription subscription = fullUser.getSubscription();
                        // This is true only when a subscription exists and isPremium returns true;
                        // a null subscription compares null with TRUE and counts as not premium.
                        if (!Intrinsics.areEqual(subscription != null ? Boolean.valueOf(fullUser.isPremium()) : null,
                                Boolean.TRUE)) {
                            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                            builder.setIcon(R.drawable.alert_max_pictures);
                            builder.setTitle(R.string.picture_max_reached_title);
                            builder.setMessage(R.string.picture_max_reached_body);
                            builder.setPositiveButton(
                                    R.string.main_like_with_welcome_message_become_dravetia_gold_become_dravetia_gold,
                                    new SubscriptionsDialogListener(activity));
                            builder.setButtonBackground(R.drawable.button_gold_background);
                            builder.setNegativeButton(R.string.general_cancel);
                            builder.show();
                            // Returning here keeps the picker from opening behind the alert.
                            return;
                        }
                    }
                    ImagePicker imagePicker = activity.imagePicker;
                    // If the activity has no picker, a tap on an empty slot does nothing.
                    if (imagePicker != null) {
                        imagePicker.showPickerSheet();
                    }
                }
            }
        }
    }
}
