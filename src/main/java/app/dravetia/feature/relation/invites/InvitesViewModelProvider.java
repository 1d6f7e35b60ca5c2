/*
 * Builds a new InvitesViewModel on each get() call from one instance of each of its three
 * providers. It follows the same pattern as ChatsViewModelProvider, but takes no report
 * repository.
 */
package app.dravetia.feature.relation.invites;

import app.dravetia.data.repository2.RelationRepository;
import app.dravetia.data.repository2.UserRepository;
import app.dravetia.data.dao.RelationDao;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns Object and the caller must cast it.
 */
public final class InvitesViewModelProvider implements Provider {
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<RelationDao> relationDaoProvider;
    public final Provider<RelationRepository> relationRepositoryProvider;

    @Override
    public Object get() {
        // The user repository comes first here, then the DAO, matching InvitesViewModel's
        // constructor order, which differs from ChatsViewModel's.
        UserRepository userRepository = this.userRepositoryProvider.get();

        RelationDao relationDao = this.relationDaoProvider.get();

        RelationRepository relationRepository = this.relationRepositoryProvider.get();
        return new InvitesViewModel(userRepository, relationDao, relationRepository);
    }

    public InvitesViewModelProvider(Provider<UserRepository> userRepositoryProvider, Provider<RelationDao> relationDaoProvider, Provider<RelationRepository> relationRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.relationDaoProvider = relationDaoProvider;
        this.relationRepositoryProvider = relationRepositoryProvider;
    }
}
