/*
 * Declares the view references and a nullable Integer value for a count badge; a concrete subclass
 * supplies the views and turns setData into a rebind.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeBaseBinding extends ViewDataBinding {
    public Integer mData;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final View todoView;
    public BadgeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, TextView countView, View todoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.countView = countView;
        this.todoView = todoView;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind; null is accepted.
     */
    public abstract void setData(@Nullable Integer data);
}
