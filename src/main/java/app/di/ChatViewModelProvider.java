package app.di;

import javax.inject.Provider;

public class ChatViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public ChatViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new ChatViewModelFactory(null);
  }
}
