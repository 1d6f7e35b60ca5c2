package app.dravetia.feature.instructions.listeners;

import javax.inject.Provider;

/**
 * Stateless provider of the instructions screen's ReactionViewModel; a fresh instance on every get.
 */
public final class ReactionViewModelFactory implements Provider<ReactionViewModel> {
    @Override
    public ReactionViewModel get() {
        // Stateless, so the one InstanceHolder factory serves all; each call still builds a
        // separate view model.
        return new ReactionViewModel();
    }

    /**
     * Lazy holder for the shared factory instance.
     */
    public static final class InstanceHolder {
        public static final ReactionViewModelFactory INSTANCE = new ReactionViewModelFactory();
    }
}
