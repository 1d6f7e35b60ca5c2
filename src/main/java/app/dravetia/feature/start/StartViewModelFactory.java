/*
 * Provider that builds a new start view model on every get call, while the nested holder keeps one
 * shared factory.
 */
package app.dravetia.feature.start;

import javax.inject.Provider;

public final class StartViewModelFactory implements Provider {

    @Override
    public Object get() {
        return new StartViewModel();
    }

    public static final class Holder {

        public static final StartViewModelFactory INSTANCE = new StartViewModelFactory();
    }
}
