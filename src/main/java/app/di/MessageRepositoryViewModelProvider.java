package app.di;

import javax.inject.Provider;

public class MessageRepositoryViewModelProvider implements Provider<Object> {
  public final DravetiaAppComponent component;

  public MessageRepositoryViewModelProvider(DravetiaAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call returns a new factory instance.
    return component.new MessageRepositoryViewModelFactory(null);
  }
}
