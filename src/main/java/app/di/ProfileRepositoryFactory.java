package app.di;

import app.core.di.AppComponent;
import javax.inject.Provider;

/**
 * Each get call returns a new ProfileRepository instance created by the component.
 */
public class ProfileRepositoryFactory implements Provider<Object> {
    public final AppComponent component;

    public ProfileRepositoryFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ProfileDetailsActivitySubcomponentFactory();
    }
}
