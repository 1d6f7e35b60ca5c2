package app.dravetia.data.repository2;

import app.dravetia.data.remote.PurchaseApi;
import javax.inject.Provider;

/**
 * get() returns a new PurchaseRepository; a null source fails only then, with
 * NullPointerException.
 */
public final class ChatViewModelFactory implements Provider {
    public final Provider<PurchaseApi> chatProvider;

    public final Provider<UserRepository> sessionRepositoryProvider;

    public ChatViewModelFactory(Provider<PurchaseApi> chatProvider, Provider<UserRepository> sessionRepositoryProvider) {
        this.chatProvider = chatProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public Object get() {
        return new PurchaseRepository(chatProvider.get(), sessionRepositoryProvider.get());
    }
}
