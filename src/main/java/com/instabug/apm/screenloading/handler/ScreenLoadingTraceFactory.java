/*
 * Creates ScreenLoadingTrace instances behind the generic ParameterizedFactory interface, one per
 * repo argument. It keeps the executor, main-thread handler provider, configuration and logger it
 * was built with and passes the same ones to every trace, so only the repo differs between traces.
 * The locator builds it with a MainThreadHandlerProvider and hands it out through
 * ScreenLoadingHandlerFactoryProvider.
 */
package com.instabug.apm.screenloading.handler;

import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.screenloading.repo.ScreenLoadingRepoContract;
import com.instabug.library.factory.ParameterizedFactory;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;


public final class ScreenLoadingTraceFactory implements ParameterizedFactory {
    private final ApmConfiguration configProvider;
    private final Executor executor;
    private final InternalLogger logger;
    /**
     * A provider rather than a Handler, so a trace obtains a Handler only when it invokes the
     * provider.
     */
    private final AppStateProvider mainThreadHandlerProvider;

    public ScreenLoadingTraceFactory(Executor executor2, AppStateProvider appStateProvider, ApmConfiguration configurationProvider, InternalLogger logger2) {
        Intrinsics.checkNotNullParameter(executor2, "executor");
        Intrinsics.checkNotNullParameter(appStateProvider, "mainThreadHandlerProvider");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        Intrinsics.checkNotNullParameter(logger2, "logger");
        this.executor = executor2;
        this.mainThreadHandlerProvider = appStateProvider;
        this.configProvider = configurationProvider;
        this.logger = logger2;
    }

    /**
     * The type (the repo the trace measures into) must be non-null.
     */
    public ScreenLoadingTrace createTrace(ScreenLoadingRepoContract type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Each call makes a new trace; nothing but the constructor dependencies is shared between
        // traces.
        return new ScreenLoadingTrace(this.executor, this.mainThreadHandlerProvider, this.configProvider, type, this.logger);
    }

    /**
     * Generic entry point through ParameterizedFactory; a null argument passes the cast but is
     * then rejected by createTrace's non-null check.
     */
    @Override
    public Object create(Object obj) {
        // Any argument that is not a ScreenLoadingRepoContract throws ClassCastException.
        return createTrace((ScreenLoadingRepoContract) obj);
    }
}
