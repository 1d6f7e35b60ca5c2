package app.di;

import app.core.di.AppComponent;
import javax.inject.Provider;

/**
 * Each get call returns a new SubscriptionRepository instance created by the component.
 */
public class SubscriptionRepositoryFactory implements Provider<Object> {
    public final AppComponent component;

    public SubscriptionRepositoryFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new UserDetailsFragmentSubcomponentFactory();
    }
}
