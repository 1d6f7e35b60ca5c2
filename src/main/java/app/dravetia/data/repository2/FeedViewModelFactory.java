package app.dravetia.data.repository2;

import app.dravetia.data.remote.ReportApi;

/**
 * get() returns a new ReportRepository, which takes a RelationRepository as its second argument.
 */
public final class FeedViewModelFactory implements j.a.a {
    public final j.a.a<ReportApi> feedProvider;

    public final j.a.a<RelationRepository> feedRepositoryProvider;

    public FeedViewModelFactory(j.a.a<ReportApi> feedProvider, j.a.a<RelationRepository> feedRepositoryProvider) {
        this.feedProvider = feedProvider;
        this.feedRepositoryProvider = feedRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ReportRepository(feedProvider.get(), feedRepositoryProvider.get());
    }
}
