package app.di;

import app.core.di.AppComponent;
import javax.inject.Provider;

/**
 * Each get call builds a new BirthDateFragmentSubcomponentFactory instance from the component; nothing is cached here.
 */
public class BirthDateFragmentInjectorFactoryProvider implements Provider<Object> {
    /**
     * The factory is an inner class of AppComponent, so each instance made here is bound to this
     * component.
     */
    public final AppComponent component;

    public BirthDateFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new BirthDateFragmentSubcomponentFactory();
    }
}
