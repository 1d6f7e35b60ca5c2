/*
 * Binds a Message to a row layout: executeBindings() shows the message text, a formatted creation
 * time and a status drawable, and shows the coordinator only when the message text is non-null.
 * setModel() is the single entry point for data; it sets bit 1 and requests a rebind, while
 * invalidateAll() sets bit 2, and either bit makes the next pass refresh all four views.
 */
package app.dravetia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;
import app.dravetia.login.model.Message;
import app.common.ui.ImageBindingsKt;

import java.util.Date;
import common.extensions.DateTexts;

public class SessionBindingImpl extends CoordinatorBinding {
    /**
     * Any non-zero value makes hasPendingBindings() true; the constructor's invalidateAll()
     * replaces the initial all-ones value with 2.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout container;

    public final TextView messageText;

    public final TextView dateText;

    public final ImageView statusIcon;

    public SessionBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five tagged views and no includes or extra ids: slot 0 container, 1 coordinator, 2 and 3
        // the texts, 4 the image.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private SessionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero observed fields, so nothing calls back through onFieldChange(); only setModel or a
        // full rebind trigger updates.
        super(dataBindingComponent, view, 0, (CoordinatorLayout) bindings[1], (ImageView) bindings[4]);

        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        this.container.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.messageText = textView;
        this.messageText.setTag(null);
        TextView textView2 = (TextView) bindings[3];
        this.dateText = textView2;
        this.dateText.setTag(null);
        // Slot 4 also went to the superclass as imageView, so imageView and statusIcon are the
        // same view.
        ImageView imageView = (ImageView) bindings[4];
        this.statusIcon = imageView;
        this.statusIcon.setTag(null);
        this.coordinator.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        Drawable drawable;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Message model = this.model;
        Date date = null;
        String dateString;
        String emojiIcon = null;
        boolean isMessage = false;
        // Mask 3 is bit 1 (model set) or bit 2 (full rebind); with neither, no view is touched.
        if ((flags & 3) != 0) {
            // With a null model the drawable, text and date all stay null, so the coordinator is
            // hidden and toTimeText() receives null.
            if (model != null) {
                drawable = model.getStatusIcon(getRoot().getContext());
                emojiIcon = model.getMessage();
                date = model.getCreatedAt();
            } else {
                drawable = null;
            }
            if (emojiIcon == null)
                isMessage = false;
            else
                isMessage = true;
            dateString = DateTexts.toTimeText(date);
        } else {
            drawable = null;
            dateString = null;
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(messageText, emojiIcon);
            TextViewBindingAdapter.setText(this.dateText, dateString);
            ImageBindingsKt.setDrawable(statusIcon, drawable);
            ImageBindingsKt.setVisible(coordinator, isMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts only variable id 8, the same id setModel() reports through
        // notifyPropertyChanged(); any other id returns false.
        if (8 != i) {
            return false;
        }
        setModel((Message) obj);
        return true;
    }

    @Override
    public void setModel(Message model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
