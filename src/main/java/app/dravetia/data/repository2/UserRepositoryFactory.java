package app.dravetia.data.repository2;

import app.dravetia.data.dao.RelationDao;
import app.dravetia.data.remote.UserApi;
import javax.inject.Provider;

/**
 * get() returns a new UserRepository from the preference store, UserApi and RelationDao, in that
 * order; other factories here take UserRepository sources.
 */
public final class UserRepositoryFactory implements Provider {
    public final Provider<EncryptedPreferenceStore> preferenceStoreProvider;

    public final Provider<UserApi> userServiceProvider;

    public final Provider<RelationDao> relationDaoProvider;

    public UserRepositoryFactory(Provider<EncryptedPreferenceStore> preferenceStoreProvider, Provider<UserApi> userServiceProvider, Provider<RelationDao> relationDaoProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.userServiceProvider = userServiceProvider;
        this.relationDaoProvider = relationDaoProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new UserRepository; factories taking a UserRepository provider share
        // one only if their provider does.
        return new UserRepository(preferenceStoreProvider.get(), userServiceProvider.get(), relationDaoProvider.get());
    }
}
