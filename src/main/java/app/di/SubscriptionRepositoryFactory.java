package app.di;

import app.core.di.AppComponent;

/**
 * Each get call returns a new SubscriptionRepository instance created by the component.
 */
public class SubscriptionRepositoryFactory implements j.a.a<Object> {
    public final AppComponent component;

    public SubscriptionRepositoryFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new UserDetailsFragmentSubcomponentFactory();
    }
}
