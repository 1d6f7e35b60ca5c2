package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dravetia.R;
import app.common.ui.ImageBindingsKt;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds three views inherited from AnimationBinding plus a root CoordinatorLayout. Dirty bits: 0x1
 * is checked, 0x2 is enabled, 0x4 is a full rebind.
 */
public class ActionButtonsBinding extends AnimationBinding {

    /**
     * Starts with every bit set, so the binding reads as pending until the first executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final CoordinatorLayout rootLayout;

    public ActionButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots by index. The private constructor casts slots 0 to 3 to fixed
        // view types, so the layout must keep that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[2]
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[3]
        );
        // Clears the tags on the bound views once mapping has used them to locate the views.
        this.animationView.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs during the rebind sets
        // fresh bits and causes another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean checked = this.checked;
        final Boolean enabled = this.enabled;

        long dirtyFlagsComposite = dirtyFlags;

        // 0x5 is the checked bit or the full-rebind bit.
        if ((dirtyFlagsComposite & 0x5L) != 0) {
            ImageBindingsKt.setVisible(this.animationView, checked);
        }
        // 0x6 is the enabled bit or the full-rebind bit. Both buttons always share one
        // visibility.
        if ((dirtyFlagsComposite & 0x6L) != 0) {
            ImageBindingsKt.setVisible(this.leftButton, enabled);
            ImageBindingsKt.setVisible(this.rightButton, enabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone matches both masks above, so every view is
            // refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 goes to setChecked and id 1 to setEnabled. Any other id returns false, meaning the
        // variable is not bound here.
        if (7 == variableId) {
            setChecked((Boolean) variable);
        } else if (1 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // The value is stored in enabled under bit 0x2, so it drives the visibility of
        // leftButton and rightButton.
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        // The value is stored in checked under bit 0x1, so it drives the visibility of
        // animationView.
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
