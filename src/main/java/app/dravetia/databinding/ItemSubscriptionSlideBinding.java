package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one subscription slide (item_subscription_slide): the image, which the adapter sets
 * itself, and the caption text variable.
 */
public abstract class ItemSubscriptionSlideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    /**
     * Null until setText is first called.
     */
    @Nullable
    protected String text;

    public ItemSubscriptionSlideBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        // The image view comes from the subclass's slot 2; no binding expression writes it.
        this.imageView = imageView;
    }

    /**
     * Implementations store the caption and request a rebind.
     */
    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }
}
