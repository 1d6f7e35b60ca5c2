/*
 * Binds one badge row (a container background, an icon and a text), all derived from a Mood item
 * and a selected flag. Each setter stores its value, sets its bit in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits and updates only the views the set
 * bits affect. The text depends on both inputs, while the icon and background depend only on the
 * item, so changing the selection alone leaves the drawables untouched.
 */
package app.dravetia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;
import app.dravetia.profile.Mood;
import app.common.ui.ImageBindingsKt;

public class BadgeItemBinding extends StateBinding  {

    public final LinearLayout badgeContainer;
    public final ImageView badgeIcon;
    public final TextView badgeText;

    public BadgeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views are mapped from the root; indexes 0, 1 and 2 are cast to the container, icon
        // and text, and each tag is cleared after its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.badgeContainer = (LinearLayout) bindings[0];
        this.badgeContainer.setTag(null);
        this.badgeIcon = (ImageView) bindings[1];
        this.badgeIcon.setTag(null);
        this.badgeText = (TextView) bindings[2];
        this.badgeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the invalidate-all bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, that is until executeBindings has consumed them.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, since 0x4 alone already passes both the 0x7 and 0x6
            // checks and so redraws every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Routes the two known variable ids to their setters and returns false for any other id; a
        // value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 10:
                setItem((Mood) variable);
                return true;
            case 16:
                setSelected((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setItem(Mood item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x2 passes both the 0x7 and 0x6 checks, so the text, icon and background are all
            // recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            // Bit 0x1 only passes the 0x7 check: after setSelected(true), executeBindings sees 0x1
            // & 0x6 == 0 and updates just the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter call made during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedBoolean0 = false;
        String itemBadgeString1 = null;
        Mood item = mItem;
        Boolean selected = mSelected;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected3 = false;
        Drawable itemBadgeDrawable2 = null;
        Drawable itemBadgeBackgroundDrawable4 = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null selected unboxes to false.
                androidxDatabindingViewDataBindingSafeUnboxSelected3 = ViewDataBinding.safeUnbox(selected);

            // With a null item the string stays null, so the text is cleared rather than kept.
            if (item != null) {
                itemBadgeString1 = item.getBadgeString(getRoot().getContext(),androidxDatabindingViewDataBindingSafeUnboxSelected3);
            }

            if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    itemBadgeDrawable2 = item.getBadgeDrawable(getRoot().getContext());

                    itemBadgeBackgroundDrawable4 = item.getBadgeBackgroundDrawable(getRoot().getContext());
                }

                if(itemBadgeDrawable2 != null) {
                    // the icon is shown only when the item has a badge drawable
                    selectedBoolean0 = true;
                }
            }
        }
        // For a null item, both drawables stay null and the visibility flag stays false, so the
        // background and icon are cleared and the icon is hidden.
        if ((dirtyFlags & 0x6L) != 0) {

            this.badgeContainer.setBackground(itemBadgeBackgroundDrawable4);
            ImageBindingsKt.setVisible(this.badgeIcon, selectedBoolean0);
            ImageBindingsKt.setDrawable(this.badgeIcon, itemBadgeDrawable2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.badgeText, itemBadgeString1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
