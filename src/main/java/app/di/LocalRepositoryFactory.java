package app.di;

import app.core.di.AppComponent;
import javax.inject.Provider;

/**
 * Each get call builds a new LocalRepository instance from the component; nothing is cached here.
 */
public class LocalRepositoryFactory implements Provider<Object> {
    public final AppComponent component;

    public LocalRepositoryFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ThirdFragmentSubcomponentFactory();
    }
}
