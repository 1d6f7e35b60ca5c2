/*
 * Binds a single String to the caption of a subscription slide. setText records the value and sets
 * bit 0x1, and executeBindings later writes it to the caption when bit 0x1 or the full-rebind bit
 * 0x2 is set. No fields are observed, so text changes arrive only through setText or setVariable.
 */
package app.dravetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.BR;
import app.dravetia.R;

/**
 * Binds one subscription slide (item_subscription_slide): the caption shows text. Dirty bits: 0x1
 * text, 0x2 full rebind.
 */
public class ImageCaptionBinding extends ItemSubscriptionSlideBinding {

    /**
     * The slide image has an id but no expression; it takes slot 2 and is passed to the base
     * class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_image_view, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView captionText;

    /**
     * Replaced by 0x2 in the constructor's invalidateAll, so the first pass always writes the
     * caption, even when the text is null.
     */
    public long dirtyFlags = -1L;

    public ImageCaptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ImageCaptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText = (TextView) bindings[1];
        this.captionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The read-and-clear happens under the lock, so a setText during the pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        // 0x3 covers both bits: setText gives 0x1 and invalidateAll gives 0x2, and either makes
        // 0x3 & flags non-zero, so the same write serves both cases.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, text);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 13 is the id of the text variable, as in CardBinding (BR numbers are fixed; see app.dravetia.BR).
        if (13 == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with the same literal id 13 that setVariable accepts.
        notifyPropertyChanged(13);
        requestRebind();
    }
}
