/*
 * Abstract base for a binding around one CardView, fixed at construction, with a nullable
 * RegisterViewModel in mViewModel; ProfileCardBinding extends it and reads that field during
 * executeBindings.
 */
package app.dravetia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.authentication.register2.RegisterViewModel;

public abstract class CardItemBinding extends ViewDataBinding {

    public final CardView cardView;

    public @Nullable RegisterViewModel mViewModel;

    public CardItemBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }
}
