/*
 * Creates a new ReportRepository on each get() call, resolving both dependencies at that moment.
 * The ReportApi service comes from its provider and the RelationRepository from its own, passed to
 * the constructor in that order. Sharing between instances depends only on how those providers are
 * bound.
 */
package app.dravetia.data.repository2;

import app.dravetia.data.remote.ReportApi;
import javax.inject.Provider;

public final class ReportRepositoryFactory implements Provider {
    public final Provider<ReportApi> reportServiceProvider;

    public final Provider<RelationRepository> relationRepositoryProvider;

    public ReportRepositoryFactory(Provider<ReportApi> reportServiceProvider, Provider<RelationRepository> relationRepositoryProvider) {
        this.reportServiceProvider = reportServiceProvider;
        this.relationRepositoryProvider = relationRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ReportRepository(reportServiceProvider.get(), relationRepositoryProvider.get());
    }
}
