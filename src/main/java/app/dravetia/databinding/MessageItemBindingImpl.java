/*
 * Shows one Message as a text and a time inside a container that hides when the message text is
 * null. setData records the message, sets dirty bit 0x1 and requests a rebind; executeBindings
 * then reads the message text and creation date and writes all three views at once. All four views
 * come from layout tags, so the mapper needs no id table and the array holds four slots.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.R;
import app.dravetia.login.model.Message;
import app.common.ui.ImageBindingsKt;

import java.util.Date;
import common.extensions.DateTexts;

public class MessageItemBindingImpl extends MessageItemBinding  {

    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CoordinatorLayout container;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView dateView;
    public MessageItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.container = (CoordinatorLayout) bindings[1];
        this.container.setTag(null);
        this.messageView = (TextView) bindings[2];
        this.messageView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; together with bit 0x1 for new data, both fall
                // under the 0x3 guard in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 8 is the id of the data variable
            if (8 == variableId) {
                setData((Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Message Data) {
        // The value is stored before the bit is set, so the pass triggered by requestRebind reads
        // the new message.
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setData during the pass schedules another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dateViewText = null;
        String dataMessage = null;
        Message data = mData;
        boolean dataMessageJavaLangObjectNull = false;
        Date dataCreatedAt = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null message leaves both the text and the date null.
                    if (data != null) {
                        dataMessage = data.getMessage();
                        dataCreatedAt = data.getCreatedAt();
                    }

                    // True when the message text exists. The container therefore shows for any
                    // non-null text, even an empty string, and hides for null text or a null
                    // message.
                    dataMessageJavaLangObjectNull = (dataMessage) != (null);

                    // Called even when the date is null; what that yields is up to
                    // DateTexts.toTimeText.
                    dateViewText = DateTexts.toTimeText(dataCreatedAt);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingsKt.setVisible(this.container, dataMessageJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.messageView, dataMessage);
            TextViewBindingAdapter.setText(this.dateView, dateViewText);
        }
    }
}
