/*
 * Dagger module that wires the events graph from a CoreClient and an EventsConfig it holds for its
 * lifetime. A ModuleProviderImpl built from both feeds DrsDataSourceImpl. The data source plus the
 * config yield an EventsGlobalPropsManager. Data source, props manager and module provider
 * together build the EventsMediator, which MediatorWrapperImpl wraps. Each provider rejects a null
 * argument with an exception before constructing anything.
 */
package com.dream.sports.events.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import common.EventsGlobalPropsManager;
import common.DrsDataSource;
import common.ModuleProviderImpl;
import common.ModuleProvider;
import common.DrsDataSourceImpl;
import kotlin.jvm.internal.Intrinsics;
import dagger.Provides;
import app.EventsMediator;
import common.MediatorWrapper;
import common.EventsConfig;
import common.MediatorWrapperImpl;

/**
 * Module responsible for providing all Events dependencies
 */
public final class EventsModule {
    private final CoreClient coreClient;

    private final EventsConfig config;

    public EventsModule(CoreClient coreClient, EventsConfig config) {
        Intrinsics.checkNotNullParameter(coreClient, "coreClient");
        Intrinsics.checkNotNullParameter(config, "config");
        this.coreClient = coreClient;
        this.config = config;
    }

    @Provides 
    public ModuleProvider provideModuleProvider() {
        return new ModuleProviderImpl(coreClient, config);
    }

    @Provides 
    public DrsDataSource provideDrsDataSource(ModuleProvider moduleProvider) {
        Intrinsics.checkNotNullParameter(moduleProvider, "moduleProvider");
        return new DrsDataSourceImpl(moduleProvider);
    }

    @Provides 
    public EventsMediator provideEventsMediator(DrsDataSource drsDataSource,ModuleProvider moduleProvider,EventsGlobalPropsManager eventsGlobalPropsManager
    ) {
        Intrinsics.checkNotNullParameter(drsDataSource, "drsDataSource");
        Intrinsics.checkNotNullParameter(moduleProvider, "moduleProvider");
        Intrinsics.checkNotNullParameter(eventsGlobalPropsManager, "eventsGlobalPropsManager");
        // EventsMediator takes the props manager second and the module provider last, an order
        // different from this method's parameters.
        return new EventsMediator(drsDataSource,eventsGlobalPropsManager, moduleProvider);
    }

    @Provides 
    public EventsGlobalPropsManager provideEventsGlobalPropsManager(DrsDataSource drsDataSource) {
        Intrinsics.checkNotNullParameter(drsDataSource, "drsDataSource");
        // The config kept by this module goes here as well as to ModuleProviderImpl, so both
        // receive the same settings object.
        return new EventsGlobalPropsManager(drsDataSource, config);
    }

    @Provides 
    public MediatorWrapper provideMediatorWrapper(EventsMediator mediator) {
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        return new MediatorWrapperImpl(mediator);
    }
}
