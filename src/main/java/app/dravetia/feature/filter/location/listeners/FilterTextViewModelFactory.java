package app.dravetia.feature.filter.location.listeners;

import javax.inject.Provider;

/**
 * Stateless provider of the location screen's FilterTextViewModel; a fresh instance on every get.
 */
public final class FilterTextViewModelFactory implements Provider<FilterTextViewModel> {
    @Override
    public FilterTextViewModel get() {
        return new FilterTextViewModel();
    }

    /**
     * Lazy holder for the shared factory instance.
     */
    public static final class InstanceHolder {
        public static final FilterTextViewModelFactory INSTANCE = new FilterTextViewModelFactory();
    }
}
