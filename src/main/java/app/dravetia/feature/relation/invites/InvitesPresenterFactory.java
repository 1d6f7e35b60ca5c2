package app.dravetia.feature.relation.invites;

import app.dravetia.data.repository2.RelationRepository;
import app.dravetia.data.repository2.UserRepository;
import app.dravetia.data.dao.RelationDao;

import javax.inject.Provider;

/**
 * Builds a new InvitesViewModel on every get call from its three providers.
 */
public final class InvitesPresenterFactory implements Provider {
    public final Provider<UserRepository> repositoryProvider;
    public final Provider<RelationDao> presenterProvider;
    public final Provider<RelationRepository> settingsProvider;

    @Override
    public Object get() {
        UserRepository userRepository = this.repositoryProvider.get();

        // presenterProvider supplies the RelationDao, despite its name.
        RelationDao relationDao = this.presenterProvider.get();

        RelationRepository relationRepository = this.settingsProvider.get();
        // The argument order must match the InvitesViewModel constructor: user repository, DAO,
        // then relation repository.
        return new InvitesViewModel(userRepository, relationDao, relationRepository);
    }

    public InvitesPresenterFactory(Provider<UserRepository> repositoryProvider, Provider<RelationDao> presenterProvider, Provider<RelationRepository> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
        this.settingsProvider = settingsProvider;
    }
}
