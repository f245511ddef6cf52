/*
 * Builds the EventRepository from a remote and a local event data source. get() pulls one of each
 * from its providers, casts them and passes them to the static bindsEventRepository, which
 * delegates to BuzzBoosterModule.Companion and rejects a null result. create and the constructor
 * only store the two providers, so no data source is requested until get() runs.
 */
package com.zenvitec.booster.internal.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.feature.event.domain.EventRepository;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;

import javax.inject.Provider;

public final class BuzzBoosterModule_Companion_BindsEventRepositoryFactory implements Factory {
    private final Provider remoteEventDataSourceProvider;

    private final Provider localEventDataSourceProvider;

    public BuzzBoosterModule_Companion_BindsEventRepositoryFactory(
            Provider remoteEventDataSourceProvider,
            Provider localEventDataSourceProvider) {
        this.remoteEventDataSourceProvider = remoteEventDataSourceProvider;
        this.localEventDataSourceProvider = localEventDataSourceProvider;
    }

    @Override
    public EventRepository get() {
        // The remote source is fetched before the local one; if the first get() fails, the second
        // is never called.
        return bindsEventRepository((RemoteEventDataSource) remoteEventDataSourceProvider.get(), (LocalEventDataSource) localEventDataSourceProvider.get());
    }

    public static BuzzBoosterModule_Companion_BindsEventRepositoryFactory create(
            Provider remoteEventDataSourceProvider,
            Provider localEventDataSourceProvider) {
        return new BuzzBoosterModule_Companion_BindsEventRepositoryFactory(remoteEventDataSourceProvider, localEventDataSourceProvider);
    }

    public static EventRepository bindsEventRepository(RemoteEventDataSource remoteEventDataSource,
            LocalEventDataSource localEventDataSource) {
        EventRepository repository = BuzzBoosterModule.Companion.bindsEventRepository(remoteEventDataSource, localEventDataSource);
        // A null repository from the module throws NullPointerException here instead of reaching
        // an injection site.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
