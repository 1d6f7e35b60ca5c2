/*
 * Binds a profile picture card to a RegisterViewModel. Two LiveData values, imageError in slot 0
 * and profilePictureUri in slot 1, mark dirty bits 1 and 2 when they change. executeBindings
 * drains those bits to toggle the placeholder, the picture and the error text. Bit 4 marks a new
 * view model and bit 8 a full rebind, while bits 16 and 32 are derived during the bind to record
 * whether an error id is present.
 */
package app.dravetia.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.authentication.register2.RegisterViewModel;
import app.common.ui.ImageBindingsKt;

public class ProfileCardBinding extends CardItemBinding {

    public final LinearLayout rootLayout;
    public final ImageView placeholderImage;
    public final ImageView pictureImage;
    public final TextView errorText;

    /**
     * Starts at all ones, then the constructor's invalidateAll replaces it with 8. Bits: 1
     * imageError, 2 profilePictureUri, 4 view model set, 8 full rebind; 16 and 32 are only set on
     * executeBindings' local copy.
     */
    public long mDirtyFlags = -1;

    public ProfileCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // Local field count 2 covers the imageError and profilePictureUri slots; the card view at
        // slot 4 comes from VIEW_IDS and is handed to the superclass.
        super(bindingComponent, root, 2, (CardView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        placeholderImage = (ImageView) bindings[1];
        placeholderImage.setTag(null);
        pictureImage = (ImageView) bindings[2];
        pictureImage.setTag(null);
        errorText = (TextView) bindings[3];
        errorText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RegisterViewModel viewModel = this.mViewModel;

        // Starts false because only the picture group assigns it; the view that reads it is
        // guarded by that same group's mask.
        boolean profilePictureMissing = false;

        Integer imageErrorId;

        boolean hasError;

        Uri profilePictureUri;

        boolean profilePicturePresent;

        // 15 covers all four input bits.
        if ((dirtyFlags & 15L) != 0L) {
            // 13 combines imageError (1), view model (4) and full rebind (8).
            long imageErrorDirtyFlags = dirtyFlags & 13L;
            if (imageErrorDirtyFlags != 0L) {
                LiveData viewModelImageError;
                if (viewModel != null) {
                    viewModelImageError = viewModel.imageError;
                } else {
                    viewModelImageError = null;
                }

                updateLiveDataRegistration(0, viewModelImageError);

                if (viewModelImageError != null) {
                    imageErrorId = (Integer) viewModelImageError.getValue();
                } else {
                    imageErrorId = null;
                }

                hasError = imageErrorId != null;

                // Records presence on the local copy: any non-null id adds 32 and null adds 16,
                // and only 32 leads to a string lookup.
                if (imageErrorDirtyFlags != 0L) {
                    if (hasError) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
            } else {
                imageErrorId = null;
                hasError = false;
            }

            // 14 combines profilePictureUri (2), view model (4) and full rebind (8).
            if ((dirtyFlags & 14L) != 0L) {
                LiveData viewModelProfilePictureUri;
                if (viewModel != null) {
                    viewModelProfilePictureUri = viewModel.profilePictureUri;
                } else {
                    viewModelProfilePictureUri = null;
                }

                updateLiveDataRegistration(1, viewModelProfilePictureUri);

                if (viewModelProfilePictureUri != null) {
                    profilePictureUri = (Uri) viewModelProfilePictureUri.getValue();
                } else {
                    profilePictureUri = null;
                }

                // A null uri gives missing true and present false, so the placeholder and the
                // picture always get opposite visibility values.
                profilePictureMissing = profilePictureUri == null;
                profilePicturePresent = profilePictureUri != null;
            } else {
                profilePictureUri = null;
                profilePicturePresent = false;
            }
        } else {
            imageErrorId = null;
            hasError = false;
            profilePictureUri = null;
            profilePicturePresent = false;
        }

        String imageVerificationErrorTextProperty;
        // getString runs only when 32 is set, so safeUnbox never hands it the 0 that a null id
        // would become.
        if ((dirtyFlags & 32L) != 0L) {
            int errorResId = ViewDataBinding.safeUnbox(imageErrorId);
            imageVerificationErrorTextProperty = getRoot().getContext().getString(errorResId);
        } else {
            imageVerificationErrorTextProperty = null;
        }

        long errorTextDirtyFlags = dirtyFlags & 13L;
        // Forces null text outside the error group or when no id is present, so a cleared error
        // passes null to errorText rather than an old message.
        if (errorTextDirtyFlags == 0L || !hasError) {
            imageVerificationErrorTextProperty = null;
        }

        if ((dirtyFlags & 14L) != 0L) {
            ImageBindingsKt.setVisible(placeholderImage, profilePictureMissing);

            // setImageURI is called on every pass of this group, even with a null uri, before the
            // visibility values are applied.
            pictureImage.setImageURI(profilePictureUri);

            ImageBindingsKt.setVisible(pictureImage, profilePicturePresent);
        }

        if (errorTextDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(errorText, imageVerificationErrorTextProperty);
            ImageBindingsKt.setVisible(errorText, hasError);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies in both the 13 and 14 masks, so a full rebind refreshes both groups and
            // re-registers both LiveData slots.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Bit 4 also lies in both masks, so a new view model refreshes everything; any other variable
     * id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            mViewModel = (RegisterViewModel) value;

            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }

            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 is imageError and slot 1 is profilePictureUri, matching the
     * updateLiveDataRegistration ids in executeBindings; other slots report no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageError((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelImage((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) sets bit 1, and returning true requests a rebind; the
     * picture handler below does the same with bit 2.
     */
    private boolean onChangeViewModelImageError(LiveData viewModelImageError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImage(LiveData viewModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // card_view is found by id into slot 4, the view handed to CardItemBinding as cardView.
        VIEW_IDS.put(R.id.card_view, 4);
    }
}
