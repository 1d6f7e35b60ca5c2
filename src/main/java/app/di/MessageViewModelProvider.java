package app.di;

import javax.inject.Provider;

public class MessageViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public MessageViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new MessageViewModelFactory(null);
  }
}
