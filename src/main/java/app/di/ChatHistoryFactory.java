package app.di;

import app.core.di.AppComponent;
import javax.inject.Provider;

/**
 * Each get call returns a new ChatHistory instance created by the component.
 */
public class ChatHistoryFactory implements Provider<Object> {
    public final AppComponent component;

    public ChatHistoryFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ChatsActivitySubcomponentFactory();
    }
}
