/*
 * Builds a new ChatViewModel each time get is called, pulling one object from each of six injected
 * providers covering users, relations, reports and messages. Only providers are stored, so every
 * get asks them again. Whether those calls return fresh or shared objects depends on how each
 * provider is bound.
 */
package app.dravetia.feature.relation.chat2;

import javax.inject.Provider;

import app.dravetia.data.repository2.MessageRepository;
import app.dravetia.data.repository2.RelationRepository;
import app.dravetia.data.repository2.ReportRepository;
import app.dravetia.data.repository2.UserRepository;
import app.dravetia.data.dao.MessageDao;
import app.dravetia.data.dao.RelationDao;

public final class ChatViewModelFactory implements Provider<ChatViewModel> {
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<RelationDao> relationDaoProvider;
    public final Provider<RelationRepository> relationRepositoryProvider;
    public final Provider<ReportRepository> reportRepositoryProvider;
    public final Provider<MessageDao> messageDaoProvider;
    /**
     * Each field holds a provider rather than a resolved object, so no repository or DAO is
     * created until get runs.
     */
    public final Provider<MessageRepository> messageRepositoryProvider;

    /**
     * The arguments are stored in the order given.
     */
    public ChatViewModelFactory(Provider<UserRepository> userRepositoryProvider, Provider<RelationDao> relationDaoProvider, Provider<RelationRepository> relationRepositoryProvider, Provider<ReportRepository> reportRepositoryProvider, Provider<MessageDao> messageDaoProvider, Provider<MessageRepository> messageRepositoryProvider) {
        // Construction only stores the providers and resolves nothing, so building the factory
        // cannot fail because a dependency is unavailable.
        this.userRepositoryProvider = userRepositoryProvider;
        this.relationDaoProvider = relationDaoProvider;
        this.relationRepositoryProvider = relationRepositoryProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
        this.messageDaoProvider = messageDaoProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
    }

    /**
     * Each call makes a separate view model instance. If the same object is needed on several
     * calls, the caller has to keep it. The six parameter types are all distinct, so arguments
     * placed in the wrong order would not compile.
     */
    @Override
    public ChatViewModel get() {
        // The arguments are passed in the constructor's order: UserRepository, RelationDao,
        // RelationRepository, ReportRepository, MessageDao, MessageRepository.
        return new ChatViewModel(this.userRepositoryProvider.get(), this.relationDaoProvider.get(), this.relationRepositoryProvider.get(), this.reportRepositoryProvider.get(), this.messageDaoProvider.get(), this.messageRepositoryProvider.get());
    }
}
