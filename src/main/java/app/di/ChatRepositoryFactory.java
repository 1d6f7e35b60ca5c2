package app.di;

import app.core.di.AppComponent;
import javax.inject.Provider;

/**
 * Each get call returns a new ChatRepository created by the component.
 */
public class ChatRepositoryFactory implements Provider<Object> {
    public final AppComponent component;

    public ChatRepositoryFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new InvitesActivitySubcomponentFactory();
    }
}
