package app.dravetia.data.repository2;

import app.dravetia.data.remote.ReportApi;
import javax.inject.Provider;

/**
 * get() returns a new ReportRepository, which takes a RelationRepository as its second argument.
 */
public final class FeedViewModelFactory implements Provider {
    public final Provider<ReportApi> feedProvider;

    public final Provider<RelationRepository> feedRepositoryProvider;

    public FeedViewModelFactory(Provider<ReportApi> feedProvider, Provider<RelationRepository> feedRepositoryProvider) {
        this.feedProvider = feedProvider;
        this.feedRepositoryProvider = feedRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ReportRepository(feedProvider.get(), feedRepositoryProvider.get());
    }
}
