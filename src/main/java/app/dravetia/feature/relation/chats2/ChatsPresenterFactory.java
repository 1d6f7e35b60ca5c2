package app.dravetia.feature.relation.chats2;

import app.dravetia.data.repository2.RelationRepository;
import app.dravetia.data.repository2.ReportRepository;
import app.dravetia.data.repository2.UserRepository;
import app.dravetia.data.dao.RelationDao;

import javax.inject.Provider;

/**
 * Builds a new ChatsViewModel on every get call, pulling each dependency from its own provider.
 */
public final class ChatsPresenterFactory implements Provider {
    public final Provider<RelationDao> presenterProvider;
    public final Provider<UserRepository> repositoryProvider;
    public final Provider<RelationRepository> settingsProvider;
    public final Provider<ReportRepository> sourceProvider;

    @Override
    public Object get() {
        // Field names do not match their types: presenterProvider supplies the RelationDao.
        RelationDao relationDao = this.presenterProvider.get();

        UserRepository userRepository = this.repositoryProvider.get();

        RelationRepository relationRepository = this.settingsProvider.get();

        ReportRepository reportRepository = this.sourceProvider.get();
        // The argument order must match the ChatsViewModel constructor: DAO, user repository,
        // relation repository, then report repository.
        return new ChatsViewModel(relationDao, userRepository, relationRepository, reportRepository);
    }

    public ChatsPresenterFactory(Provider<RelationDao> presenterProvider, Provider<UserRepository> repositoryProvider, Provider<RelationRepository> settingsProvider, Provider<ReportRepository> sourceProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.sourceProvider = sourceProvider;
    }
}
