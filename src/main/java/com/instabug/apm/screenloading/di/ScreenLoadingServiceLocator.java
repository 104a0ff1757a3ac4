/*
 * Builds and wires the screen-loading objects from shared ServiceLocator services: one lazily
 * created, process-wide ScreenLoadingManagerContract, plus factory methods for handlers, trace
 * factories, validators and API-call limits. The manager receives providers rather than finished
 * objects, and those providers call back into instance, so a handler, trace factory or validator
 * is built anew each time the manager invokes its provider. Every dependency pulled from
 * ServiceLocator passes a Kotlin non-null check, so a missing service throws at build time. On
 * build versions below 16 no manager is created and getManager returns null.
 */
package com.instabug.apm.screenloading.di;

import com.instabug.apm.cache.handler.uitrace.UiLoadingMetricCacheHandler;
import com.instabug.apm.configuration.ApiCallValidator;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.InputValidator;
import com.instabug.apm.screenloading.ScreenLoadingApiValidator;
import com.instabug.apm.screenloading.handler.ScreenLoadingHandler;
import com.instabug.apm.screenloading.handler.ScreenLoadingTraceFactory;
import com.instabug.apm.screenloading.manager.ScreenLoadingManager;
import com.instabug.apm.screenloading.manager.ScreenLoadingManagerContract;
import com.instabug.apm.screenloading.repo.ScreenLoadingRepoFactory;
import com.instabug.apm.screenloading.validator.ScreenLoadingValidator;
import com.instabug.apm.screenloading.validator.ScreenLoadingValidator2;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacksDispatcher;
import com.instabug.apm.uitrace.di.UiTraceServiceLocator;
import com.instabug.library.BuildFieldsProvider;
import com.instabug.library.factory.ParameterizedFactory;
import com.instabug.library.settings.SettingsManager;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;


public final class ScreenLoadingServiceLocator {
    /**
     * Single instance used by the static getManager and by the provider classes, which reach the
     * factory methods through it.
     */
    public static final ScreenLoadingServiceLocator instance = new ScreenLoadingServiceLocator();
    /**
     * Cached manager; volatile so the unlocked first read in getManager sees a manager fully
     * published by another thread. Stays null while the build version is unsupported.
     */
    private static volatile ScreenLoadingManagerContract manager;

    private ScreenLoadingServiceLocator() {
    }

    /**
     * Called only from getManager while the service locator lock is held. Handler, trace factory
     * and validator are passed as providers so the manager can build them later, one per invoke.
     */
    private final ScreenLoadingManagerContract createManager() {
        ApmConfiguration configProvider = ServiceLocator.getApmConfigurationProvider();
        Intrinsics.checkNotNullExpressionValue(configProvider, "getApmConfigurationProvider()");
        Executor executor = getExecutor();
        Intrinsics.checkNotNullExpressionValue(executor, "screenLoadingSingleThreadExecutor");
        SettingsManager settingsManager = SettingsManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(settingsManager, "getInstance()");
        ScreenLoadingHandlerFactoryProvider createFactory = new ScreenLoadingHandlerFactoryProvider();
        ScreenLoadingHandlerProvider screenLoadingHandlerProvider = new ScreenLoadingHandlerProvider();
        ActivityCallbacksDispatcher activityCallbacksDispatcher = UiTraceServiceLocator.INSTANCE.getActivityCallbacksDispatcher();
        ScreenLoadingRepoFactory screenLoadingRepoFactory = new ScreenLoadingRepoFactory();
        UiLoadingMetricCacheHandler cacheHandler = ServiceLocator.getUiLoadingMetricCacheHandler();
        Intrinsics.checkNotNullExpressionValue(cacheHandler, "getUiLoadingMetricCacheHandler()");
        InternalLogger logger = ServiceLocator.getApmLogger();
        Intrinsics.checkNotNullExpressionValue(logger, "getApmLogger()");
        return new ScreenLoadingManager(configProvider, executor, settingsManager, createFactory, screenLoadingHandlerProvider, activityCallbacksDispatcher, screenLoadingRepoFactory, cacheHandler, logger, new com.instabug.apm.di.DefaultProvider(), new ScreenLoadingValidatorProvider());
    }

    /**
     * Double-checked locking: the fast path returns the cached manager without locking; otherwise
     * the shared service locator lock is taken and the field is read again, so two racing threads
     * build only one manager. A null result is never cached, so on unsupported versions every call
     * takes the lock and rechecks.
     */
    public static final ScreenLoadingManagerContract getManager() {
        ScreenLoadingManagerContract current = manager;
        if (current == null) {
            Object lock = ServiceLocator.getServiceLocatorLock();
            Intrinsics.checkNotNullExpressionValue(lock, "getServiceLocatorLock()");
            synchronized (lock) {
                current = manager;
                if (current == null) {
                    current = instance.isUnsupportedVersion() ? null : instance.createManager();
                    if (current != null) {
                        manager = current;
                    }
                }
            }
        }
        return current;
    }

    /**
     * Each builder fetches the executor by this one name rather than holding a reference to it.
     */
    private final Executor getExecutor() {
        return ServiceLocator.getSingleThreadExecutor("screen-loading-executor");
    }

    /**
     * True when BuildFieldsProvider reports a version below 16, e.g. 15 gives true and 16 gives
     * false; getManager then skips creating a manager.
     */
    private final boolean isUnsupportedVersion() {
        return BuildFieldsProvider.INSTANCE.provideBuildVersion() < 16;
    }

    /**
     * Each call returns a new ScreenLoadingHandler, so handlers built here never share trace
     * state; reached through ScreenLoadingHandlerProvider.
     */
    public final ScreenLoadingHandler createHandler() {
        ApmConfiguration configProvider = ServiceLocator.getApmConfigurationProvider();
        Intrinsics.checkNotNullExpressionValue(configProvider, "getApmConfigurationProvider()");
        UiLoadingMetricCacheHandler handler = ServiceLocator.getUiLoadingMetricCacheHandler();
        Intrinsics.checkNotNullExpressionValue(handler, "getUiLoadingMetricCacheHandler()");
        Executor executor = getExecutor();
        Intrinsics.checkNotNullExpressionValue(executor, "screenLoadingSingleThreadExecutor");
        InternalLogger logger = ServiceLocator.getApmLogger();
        Intrinsics.checkNotNullExpressionValue(logger, "getApmLogger()");
        return new ScreenLoadingHandler(configProvider, handler, executor, logger);
    }

    /**
     * The factory gets a MainThreadHandlerProvider rather than a Handler, so a main-looper Handler
     * is made only when that provider is invoked.
     */
    public final ParameterizedFactory createFactory() {
        Executor executor = getExecutor();
        Intrinsics.checkNotNullExpressionValue(executor, "screenLoadingSingleThreadExecutor");
        MainThreadHandlerProvider mainThreadHandlerProvider = new MainThreadHandlerProvider();
        ApmConfiguration configProvider = ServiceLocator.getApmConfigurationProvider();
        Intrinsics.checkNotNullExpressionValue(configProvider, "getApmConfigurationProvider()");
        InternalLogger logger = ServiceLocator.getApmLogger();
        Intrinsics.checkNotNullExpressionValue(logger, "getApmLogger()");
        return new ScreenLoadingTraceFactory(executor, mainThreadHandlerProvider, configProvider, logger);
    }

    /**
     * Validator handed to the manager through ScreenLoadingValidatorProvider; it needs
     * configuration and logger, unlike createTraceValidator.
     */
    public final InputValidator createValidator() {
        ApmConfiguration configProvider = ServiceLocator.getApmConfigurationProvider();
        Intrinsics.checkNotNullExpressionValue(configProvider, "getApmConfigurationProvider()");
        InternalLogger logger = ServiceLocator.getApmLogger();
        Intrinsics.checkNotNullExpressionValue(logger, "getApmLogger()");
        return new ScreenLoadingValidator(configProvider, logger);
    }

    /**
     * Takes no dependencies; returns a new ScreenLoadingValidator2 on every call.
     */
    public final InputValidator createTraceValidator() {
        return new ScreenLoadingValidator2();
    }

    /**
     * API-call validator for screen loading, built fresh on each call from the current
     * configuration and logger.
     */
    public final ApiCallValidator createLimits() {
        ApmConfiguration configProvider = ServiceLocator.getApmConfigurationProvider();
        Intrinsics.checkNotNullExpressionValue(configProvider, "getApmConfigurationProvider()");
        InternalLogger logger = ServiceLocator.getApmLogger();
        Intrinsics.checkNotNullExpressionValue(logger, "getApmLogger()");
        return new ScreenLoadingApiValidator(configProvider, logger);
    }
}
