/*
 * Binds five optional values to the views of a dialog layout: an icon drawable to iconView, the
 * subtitle to subtitleText, the description to titleText, the label to the positive button and the
 * hint to the negative button, both buttons coming from DialogButtonsBinding. Each setter stores
 * its value in an inherited field, sets its own dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the instance lock and updates only the views whose bit, or
 * the full-rebind bit 32, is set. Each view's setVisible flag is true exactly when its value is
 * non-null.
 */
package app.dravetia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;
import app.common.ui.ImageBindingsKt;

public class DialogBinding extends DialogButtonsBinding {
    public final CoordinatorLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;
    /**
     * One bit per variable (icon 1, subtitle 2, description 4, hint 8, label 0x10) plus 32 for a
     * full rebind; the initial -1 is replaced by 32 when the constructor calls invalidateAll().
     */
    public long dirtyFlags = -1L;

    public DialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots, 0 to 5: slot 5 is the positive button and slot 4 the negative
        // button, as passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
                , null, null));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[4]);
        this.subtitleText = (TextView) bindings[3];
        // Clearing the plain tag removes the marker that mapBindings used to locate this view.
        this.subtitleText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first bind, so every view receives the null
        // defaults until a setter is called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the same lock the setters use means a setter that runs during
        // this pass leaves its bit set for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable icon = this.icon;
        String subtitle = this.subtitle;
        String description = this.description;
        String hint = this.hint;
        String label = this.label;
        boolean isIconVisible = false;
        boolean isSubtitleVisible = false;
        boolean isDescriptionVisible = false;
        boolean isHintVisible = false;
        boolean isLabelVisible = false;
        // Each mask is the variable's bit plus 32. After setIcon(null) the copy is 1, and 1 & 33
        // is nonzero, so iconView gets the null drawable and a false visibility flag while the
        // four text views are left as they were.
        if ((dirtyFlags & 33L) != 0) isIconVisible = icon != null;
        if ((dirtyFlags & 34L) != 0) isSubtitleVisible = subtitle != null;
        if ((dirtyFlags & 36L) != 0) isDescriptionVisible = description != null;
        if ((dirtyFlags & 40L) != 0) isHintVisible = hint != null;
        if ((dirtyFlags & 48L) != 0) isLabelVisible = label != null;
        if ((dirtyFlags & 33L) != 0) {
            ImageBindingsKt.setVisible(iconView, isIconVisible);
            ImageBindingsKt.setDrawable(iconView, icon);
        }
        if ((dirtyFlags & 36L) != 0) {
            // The description, not the subtitle, feeds titleText.
            TextViewBindingAdapter.setText(titleText, description);
            ImageBindingsKt.setVisible(titleText, isDescriptionVisible);
        }
        if ((dirtyFlags & 34L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
            ImageBindingsKt.setVisible(subtitleText, isSubtitleVisible);
        }
        if ((dirtyFlags & 48L) != 0) {
            TextViewBindingAdapter.setText(positiveButton, label);
            ImageBindingsKt.setVisible(positiveButton, isLabelVisible);
        }
        if ((dirtyFlags & 40L) != 0) {
            TextViewBindingAdapter.setText(negativeButton, hint);
            ImageBindingsKt.setVisible(negativeButton, isHintVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 rather than OR-ing it drops pending variable bits, which costs nothing
            // because 32 is in every mask.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing outside the setters and invalidateAll()
        // can make this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (4 == variableId) {
            setIcon((Drawable) variable);
        } else if (8 == variableId) {
            setSubtitle((String) variable);
        } else if (18 == variableId) {
            setDescription((String) variable);
        } else if (14 == variableId) {
            setHint((String) variable);
        } else if (11 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores the value, marks its own bit and then calls notifyPropertyChanged() with
     * the matching variable id, and requestRebind().
     */
    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setHint(@Nullable String hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
