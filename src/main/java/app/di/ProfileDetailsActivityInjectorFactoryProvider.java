package app.di;

import app.core.di.AppComponent;
import javax.inject.Provider;

/**
 * Each get call returns a new ProfileDetailsActivitySubcomponentFactory instance created by the component.
 */
public class ProfileDetailsActivityInjectorFactoryProvider implements Provider<Object> {
    /**
     * Kept because each factory is an inner class of AppComponent and is bound to this component.
     */
    public final AppComponent component;

    public ProfileDetailsActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ProfileDetailsActivitySubcomponentFactory();
    }
}
