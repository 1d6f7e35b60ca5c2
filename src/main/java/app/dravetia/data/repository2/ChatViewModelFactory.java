package app.dravetia.data.repository2;

import app.dravetia.data.remote.PurchaseApi;

/**
 * get() returns a new PurchaseRepository; a null source fails only then, with
 * NullPointerException.
 */
public final class ChatViewModelFactory implements j.a.a {
    public final j.a.a<PurchaseApi> chatProvider;

    public final j.a.a<UserRepository> sessionRepositoryProvider;

    public ChatViewModelFactory(j.a.a<PurchaseApi> chatProvider, j.a.a<UserRepository> sessionRepositoryProvider) {
        this.chatProvider = chatProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public Object get() {
        return new PurchaseRepository(chatProvider.get(), sessionRepositoryProvider.get());
    }
}
