package app.dravetia.feature.image.listeners;

import javax.inject.Provider;

/**
 * Stateless provider of the image screen's FilterOptionsViewModel; a fresh instance on every get.
 */
public final class FilterOptionsViewModelFactory implements Provider<FilterOptionsViewModel> {
    @Override
    public FilterOptionsViewModel get() {
        return new FilterOptionsViewModel();
    }

    /**
     * Lazy holder for the shared factory instance.
     */
    public static final class InstanceHolder {
        public static final FilterOptionsViewModelFactory INSTANCE = new FilterOptionsViewModelFactory();
    }
}
