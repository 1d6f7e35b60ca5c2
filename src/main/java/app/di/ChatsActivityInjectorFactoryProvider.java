package app.di;

import app.core.di.AppComponent;
import javax.inject.Provider;

/**
 * Each get call returns a new ChatsActivitySubcomponentFactory instance created by the component.
 */
public class ChatsActivityInjectorFactoryProvider implements Provider<Object> {
    /**
     * Needed because each factory, an inner class of AppComponent, is created through this
     * component.
     */
    public final AppComponent component;

    public ChatsActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ChatsActivitySubcomponentFactory();
    }
}
