/*
 * Assembles a MessageRepository from four dependencies, each taken from its own provider: the
 * local message DAO, the remote MessageApi service, a RelationRepository and the RelationDao. The
 * get method resolves all four and passes them straight to the constructor, so each call builds a
 * new repository.
 */
package app.di;

import app.dravetia.data.repository2.MessageRepository;
import app.dravetia.data.repository2.RelationRepository;
import app.dravetia.data.dao.RelationDao;
import app.dravetia.data.dao.MessageDao;
import app.dravetia.data.remote.MessageApi;

import javax.inject.Provider;

public final class MessageRepositoryProvider implements Provider {
  public final AppModule module;

  public final Provider<MessageDao> messageDaoProvider;

  public final Provider<MessageApi> messageServiceProvider;

  public final Provider<RelationRepository> relationRepositoryProvider;

  public final Provider<RelationDao> relationDaoProvider;

  public MessageRepositoryProvider(AppModule module, Provider<MessageDao> messageDaoProvider,
      Provider<MessageApi> messageServiceProvider,
      Provider<RelationRepository> relationRepositoryProvider,
      Provider<RelationDao> relationDaoProvider) {
    this.module = module;
    this.messageDaoProvider = messageDaoProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.relationRepositoryProvider = relationRepositoryProvider;
    this.relationDaoProvider = relationDaoProvider;
  }

  @Override
  public Object get() {
    // The providers are resolved here rather than in the constructor, so the database and network
    // objects are only created once a repository is requested.
    MessageDao messageDao = messageDaoProvider.get();
    MessageApi messageService = messageServiceProvider.get();
    RelationRepository relationRepository = relationRepositoryProvider.get();
    RelationDao relationDao = relationDaoProvider.get();
    // The argument order must match the MessageRepository constructor: the message DAO first, then
    // the service, the relation repository and the relation DAO last.
    return new MessageRepository(messageDao, messageService, relationRepository, relationDao);
  }
}
