/*
 * Binds an image viewer layout to an ImageViewModel. setVariable stores the model, and
 * executeBindings reads the model's three LiveData, re-registers as their observer, and pushes the
 * image URL and the two texts into the views. One long of dirty bits, guarded by the binding's own
 * lock, records what changed. setVariable, onFieldChange and invalidateAll set bits and request a
 * rebind; executeBindings snapshots and clears them, then updates only the views whose bits are
 * set.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.common.ui.ImageBindingsKt;
import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.image.listeners.ImageViewModel;
import app.dravetia.login.model.Image;

/**
 * Binds the full-screen image viewer (activity_image): the selected image and the two header
 * lines. Dirty bits: 0x1 selectedItem, 0x2 title, 0x4 subtitle, 0x8 viewModel, 0x10 full rebind.
 */
public class ImageViewerBinding extends ActionButtonBinding {

    /**
     * Maps the back button's id to slot 4, so mapBindings finds that view by id rather than by a
     * binding tag; slots 0 to 3 are the tagged views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_image_button, 4);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The constructor's invalidateAll replaces this with 0x10, so the first executeBindings
     * refreshes every view.
     */
    public long dirtyFlags = -1L;

    public ImageViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImageViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed LiveData: 0 selectedItem, 1 title, 2 subtitle.
        super(bindingComponent, root, 3, (ImageButton) bindings[4]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Each view found by tag has that tag cleared once mapped; the back button, found by id,
        // is left as it is.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the bits under the lock means a bit set by another thread after
        // this point survives for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageViewModel viewModel = this.viewModel;
        String imageUrl = null;
        String title = null;
        String subtitle = null;
        // 0x19 is selectedItem, viewModel or a full rebind; 0x1a and 0x1c likewise for the texts.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<Image> selectedItem = viewModel != null ? viewModel.selectedItem : null;
            // Registration follows the current model's LiveData and drops the observer when the
            // model or its field is null; the value is then null, and null is what reaches the
            // view.
            updateLiveDataRegistration(0, selectedItem);
            Image image = selectedItem != null ? selectedItem.getValue() : null;
            imageUrl = image != null ? image.getUrl() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<String> titleData = viewModel != null ? viewModel.title : null;
            updateLiveDataRegistration(1, titleData);
            title = titleData != null ? titleData.getValue() : null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<String> subtitleData = viewModel != null ? viewModel.subtitle : null;
            updateLiveDataRegistration(2, subtitleData);
            subtitle = subtitleData != null ? subtitleData.getValue() : null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageBindingsKt.loadImage(this.imageView, imageUrl);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than or-ed, because 0x10 is in every mask, so this one
            // bit refreshes all views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (field id 0) of one of the three LiveData marks its bit.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // The shift maps the field id to its bit: 2 (subtitle) gives 0x4, which only the 0x1c
            // mask meets.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (ImageViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            return true;
        }
        // Any other variable id returns false, telling the caller this layout does not use it.
        return false;
    }
}
