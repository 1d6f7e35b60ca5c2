package app.dravetia.feature.relation.chat2;

import javax.inject.Provider;

import app.dravetia.data.repository2.MessageRepository;
import app.dravetia.data.repository2.RelationRepository;
import app.dravetia.data.repository2.ReportRepository;
import app.dravetia.data.repository2.UserRepository;
import app.dravetia.data.dao.MessageDao;
import app.dravetia.data.dao.RelationDao;

/**
 * Builds a ChatViewModel from six providers. A new instance is created on each get().
 */
public final class ChatViewModelFactory implements Provider<ChatViewModel> {
    public final Provider<UserRepository> repositoryProvider;
    public final Provider<RelationDao> messageRepositoryProvider;
    public final Provider<RelationRepository> userProvider;
    public final Provider<ReportRepository> relationProvider;
    public final Provider<MessageDao> messageProvider;
    public final Provider<MessageRepository> settingsProvider;

    /**
     * The arguments are stored in the order given. Each field holds the provider type it is
     * declared with, whatever its name says.
     */
    public ChatViewModelFactory(Provider<UserRepository> repositoryProvider, Provider<RelationDao> messageRepositoryProvider, Provider<RelationRepository> userProvider, Provider<ReportRepository> relationProvider, Provider<MessageDao> messageProvider, Provider<MessageRepository> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.userProvider = userProvider;
        this.relationProvider = relationProvider;
        this.messageProvider = messageProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ChatViewModel get() {
        // The arguments are passed in the constructor's order: UserRepository, RelationDao,
        // RelationRepository, ReportRepository, MessageDao, MessageRepository.
        return new ChatViewModel(this.repositoryProvider.get(), this.messageRepositoryProvider.get(), this.userProvider.get(), this.relationProvider.get(), this.messageProvider.get(), this.settingsProvider.get());
    }
}
