package app.dravetia.feature.filter.location.listeners;

import javax.inject.Provider;

/**
 * Stateless provider of the location screen's LocationViewModel; a fresh instance on every get.
 */
public final class LocationViewModelFactory implements Provider<LocationViewModel> {
    @Override
    public LocationViewModel get() {
        // No dependencies, so the shared InstanceHolder factory serves everyone; each get still
        // builds a separate view model.
        return new LocationViewModel();
    }

    /**
     * Lazy holder for the shared factory instance.
     */
    public static final class InstanceHolder {
        public static final LocationViewModelFactory INSTANCE = new LocationViewModelFactory();
    }
}
