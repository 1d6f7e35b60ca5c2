/*
 * Provider that builds a new UserDetailsViewModel on each get call; Holder keeps one shared
 * instance of the factory.
 */
package app.dravetia.feature.main.welcomemessage2;

import javax.inject.Provider;

public final class WelcomeFactory implements Provider<UserDetailsViewModel> {
    public static final class Holder {
        public static final WelcomeFactory INSTANCE = new WelcomeFactory();
    }

    @Override
    public UserDetailsViewModel get() {
        return new UserDetailsViewModel();
    }
}
