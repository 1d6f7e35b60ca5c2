package app.dravetia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.instructions.listeners.ReactionViewModel;

/**
 * Base for the instructions layout (activity_instructions): it holds the ReactionViewModel, which
 * the subclass takes through setVariable and whose reaction state it shows.
 */
public abstract class SimpleBaseBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setVariable; null before that.
     */
    public ReactionViewModel viewModel;

    public SimpleBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
