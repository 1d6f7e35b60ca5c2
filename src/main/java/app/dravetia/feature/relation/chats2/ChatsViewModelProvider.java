/*
 * Builds a new ChatsViewModel each time get() is called. It takes one instance from each of its
 * four providers and passes them to the constructor. Whether those dependencies are shared between
 * calls depends on how each provider is scoped.
 */
package app.dravetia.feature.relation.chats2;

import app.dravetia.data.repository2.RelationRepository;
import app.dravetia.data.repository2.ReportRepository;
import app.dravetia.data.repository2.UserRepository;
import app.dravetia.data.dao.RelationDao;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns Object and the caller must cast it to
 * ChatsViewModel.
 */
public final class ChatsViewModelProvider implements Provider {
    public final Provider<RelationDao> relationDaoProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<RelationRepository> relationRepositoryProvider;
    public final Provider<ReportRepository> reportRepositoryProvider;

    @Override
    public Object get() {
        // The providers are asked in the constructor's argument order: DAO, user repository,
        // relation repository, then report repository.
        RelationDao relationDao = this.relationDaoProvider.get();

        UserRepository userRepository = this.userRepositoryProvider.get();

        RelationRepository relationRepository = this.relationRepositoryProvider.get();

        ReportRepository reportRepository = this.reportRepositoryProvider.get();
        return new ChatsViewModel(relationDao, userRepository, relationRepository, reportRepository);
    }

    public ChatsViewModelProvider(Provider<RelationDao> relationDaoProvider, Provider<UserRepository> userRepositoryProvider, Provider<RelationRepository> relationRepositoryProvider, Provider<ReportRepository> reportRepositoryProvider) {
        this.relationDaoProvider = relationDaoProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.relationRepositoryProvider = relationRepositoryProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
    }
}
