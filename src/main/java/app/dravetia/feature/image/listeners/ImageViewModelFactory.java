package app.dravetia.feature.image.listeners;

import javax.inject.Provider;

/**
 * Stateless provider of the image screen's ImageViewModel; a fresh instance on every get.
 */
public final class ImageViewModelFactory implements Provider<ImageViewModel> {
    @Override
    public ImageViewModel get() {
        // Stateless, so the one InstanceHolder factory serves all; each call still builds a
        // separate view model.
        return new ImageViewModel();
    }

    /**
     * Lazy holder for the shared factory instance.
     */
    public static final class InstanceHolder {
        public static final ImageViewModelFactory INSTANCE = new ImageViewModelFactory();
    }
}
