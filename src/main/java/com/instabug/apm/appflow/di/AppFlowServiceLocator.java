/*
 * Lazily builds and caches the app-flow object graph (configuration, SQLite storage, flow handler,
 * use cases, executor, manager) on top of the shared ServiceLocator. Each getter reads its field;
 * when the field is empty or cleared, it takes ServiceLocator's lock, re-reads the field, calls
 * its create method and stores only a non-null result. Configuration and the manager are held
 * strongly and built once, while the rest sit behind WeakReference and are rebuilt after
 * collection, so callers may see new instances over time. Creators resolve dependencies through
 * other getters, so one call can build a chain, and a null anywhere yields an uncached null that
 * later calls retry.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import com.instabug.apm.appStateDispacher.AppStateListener;
import com.instabug.apm.appflow.AppFlowSessionJsonEnricher;
import com.instabug.apm.appflow.AppFlowSessionListener;
import com.instabug.apm.appflow.AppFlowSessionTrimmer;
import com.instabug.apm.appflow.AppStateEventDispatcher;
import com.instabug.apm.appflow.SessionReadinessHandler;
import com.instabug.apm.appflow.configuration.AppFlowConfiguration;
import com.instabug.apm.appflow.configuration.AppFlowConfigurationHandler;
import com.instabug.apm.appflow.configuration.AppFlowConfigurationStore;
import com.instabug.apm.appflow.handler.AppFlowCacheHandler;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.handler.AppFlowHandlerImpl;
import com.instabug.apm.appflow.handler.SqliteAppFlowStorage;
import com.instabug.apm.appflow.manager.AppFlowManager;
import com.instabug.apm.appflow.manager.FlowManager;
import com.instabug.apm.appflow.map.AppFlowCursorParser;
import com.instabug.apm.appflow.map.AppFlowJsonMapper;
import com.instabug.apm.appflow.map.AppFlowMapper;
import com.instabug.apm.appflow.map.FlowAttributeMapper;
import com.instabug.apm.appflow.usecases.AppFlowBackgroundUseCase;
import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.appflow.usecases.AppFlowValidatingUseCase;
import com.instabug.apm.appflow.usecases.ClearFlowsUseCase;
import com.instabug.apm.appflow.usecases.EnableFlowUseCase;
import com.instabug.apm.appflow.usecases.FlushFlowsUseCase;
import com.instabug.apm.appflow.usecases.HandleAppStateUseCase;
import com.instabug.apm.appflow.usecases.IsInBackgroundUseCase;
import com.instabug.apm.appflow.usecases.OnSessionChangedUseCase;
import com.instabug.apm.appflow.usecases.StartFlowUseCase;
import com.instabug.apm.appflow.validate.AppFlowApiValidator;
import com.instabug.apm.appflow.validate.AppFlowModelSanitizer;
import com.instabug.apm.appflow.validate.AppFlowNameValidator;
import com.instabug.apm.appflow.validate.BaseAppFlowValidator;
import com.instabug.apm.appflow.validate.FlowNameSanitizer;
import com.instabug.apm.appflow.validate.NonEmptyValidator;
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.common.concurrent.KeyedExecutorService;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.configuration.ConfigurationListener;
import com.instabug.apm.configuration.PreferencePropertyFactory;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.handler.session.SessionStartListener;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.networking.mapping.sessions.SessionEnricher;
import com.instabug.apm.networking.mapping.sessions.SessionJsonEnricher;
import com.instabug.apm.sanitization.InputValidator;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.apm.v3_session_data_readiness.SessionDataHandler;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessManager;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessProvider;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.map.Mapper;
import com.instabug.library.util.LimitConstraintApplier;
import com.instabug.library.util.threading.OrderedExecutorService;
import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

/**
 * Reached through INSTANCE; the private constructor blocks other instances, and since every cache
 * is a static field, all callers share the same objects.
 */
public final class AppFlowServiceLocator {
    public static final AppFlowServiceLocator INSTANCE = new AppFlowServiceLocator();

    // reference holders, rebuilt on demand once their referent has been collected
    private static WeakReference executor;

    /**
     * Holds the SqliteAppFlowStorage from createFlowRepository; the flow handler is built on top
     * of it.
     */
    private static WeakReference handler;

    /**
     * Holds the AppFlowHandlerImpl that nearly every use case wraps; once collected, the next
     * getFlowHandler call builds a new one over the current cache handler and configuration.
     */
    private static WeakReference flowHandler;

    /**
     * Holds the AppFlowBackgroundUseCase built with the "startFlow" validator.
     */
    private static WeakReference startFlowUseCase;

    /**
     * Holds the StartFlowUseCase built with the "endFlow" validator.
     */
    private static WeakReference endFlowUseCase;

    /**
     * Holds the AppFlowValidatingUseCase built with the "setFlowAttribute" validator.
     */
    private static WeakReference flowUseCase;

    /**
     * Holds the ClearFlowsUseCase.
     */
    private static WeakReference sessionUseCase;

    /**
     * Holds the FlushFlowsUseCase.
     */
    private static WeakReference countUseCase;

    /**
     * Holds the OnSessionChangedUseCase that getDisplayUseCase builds through createSyncUseCase.
     */
    private static volatile WeakReference displayUseCase;

    /**
     * Holds the EnableFlowUseCase that getSyncUseCase builds through createConfigurableUseCase.
     */
    private static WeakReference syncUseCase;

    /**
     * Holds the HandleAppStateUseCase that getTrimUseCase builds through createDisplayUseCase.
     */
    private static WeakReference trimUseCase;

    /**
     * Holds the IsInBackgroundUseCase shared by the start-flow, end-flow and attribute use cases.
     */
    private static WeakReference cachedUseCase;

    /**
     * Holds the SessionReadinessHandler, which pairs the shared executor with the flow handler.
     */
    private static WeakReference readinessProvider;

    // value holders
    private static volatile AppFlowConfiguration configuration;

    /**
     * Strongly held once built and shared by getManager and getReadinessManager; volatile for the
     * same unlocked fast path.
     */
    private static volatile AppFlowManager manager;

    private AppFlowServiceLocator() {}

    // public getters
    public final AppFlowConfiguration getConfiguration() {
        // Fast path: once set, the configuration is returned without touching the lock.
        AppFlowConfiguration appFlowConfiguration = configuration;
        if (appFlowConfiguration == null) {
            // Locking and re-reading lets two threads that both saw null build only one store
            // between them.
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                appFlowConfiguration = configuration;
                if (appFlowConfiguration == null) {
                    // A null result (no PreferencePropertyFactory yet) is returned but not stored,
                    // so a later call tries again.
                    appFlowConfiguration = createConfiguration();
                    if (appFlowConfiguration != null) {
                        configuration = appFlowConfiguration;
                    }
                }
            }
        }
        return appFlowConfiguration;
    }

    /**
     * Resolves the ClearFlowsUseCase. The referent is read once into obj, so a collection between
     * the check and the return cannot turn a live hit into null.
     */
    public final AppFlowUseCase getSessionUseCase() {
        Reference reference = sessionUseCase;
        Object obj;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                Reference current = sessionUseCase;
                if (current == null || (obj = current.get()) == null) {
                    // The creator calls getFlowHandler, which locks again; when that is the same
                    // lock object, Java monitors are reentrant, so this thread is not blocked by
                    // itself.
                    obj = createSimpleUseCase();
                    if (obj != null) {
                        sessionUseCase = new WeakReference<>(obj);
                    }
                }
            }
        }
        return (AppFlowUseCase) obj;
    }

    /**
     * Resolves the use case from createEndFlowUseCase, a StartFlowUseCase whose validator gets the
     * "endFlow" name.
     */
    public final AppFlowUseCase getEndFlowUseCase() {
        Reference reference = endFlowUseCase;
        Object obj;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                Reference current = endFlowUseCase;
                if (current == null || (obj = current.get()) == null) {
                    obj = createEndFlowUseCase();
                    if (obj != null) {
                        endFlowUseCase = new WeakReference<>(obj);
                    }
                }
            }
        }
        return (AppFlowUseCase) obj;
    }

    /**
     * Central dependency: most creators call this first and give up when it returns null, so a
     * missing configuration, database manager or session metadata handler leaves all of them null.
     */
    public final AppFlowHandler getFlowHandler() {
        Reference reference = flowHandler;
        Object obj;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                Reference current = flowHandler;
                if (current == null || (obj = current.get()) == null) {
                    obj = createFlowEventHandler();
                    if (obj != null) {
                        flowHandler = new WeakReference<>(obj);
                    }
                }
            }
        }
        return (AppFlowHandler) obj;
    }

    /**
     * Returns the same AppFlowManager instance as getReadinessManager, here typed as FlowManager.
     */
    public final FlowManager getManager() {
        return resolveManager();
    }

    /**
     * Resolves the OnSessionChangedUseCase; on a first call this can also build the readiness
     * handler and executor.
     */
    public final AppFlowUseCase getDisplayUseCase() {
        Reference reference = displayUseCase;
        Object obj;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                Reference current = displayUseCase;
                if (current == null || (obj = current.get()) == null) {
                    obj = createSyncUseCase();
                    if (obj != null) {
                        displayUseCase = new WeakReference<>(obj);
                    }
                }
            }
        }
        return (AppFlowUseCase) obj;
    }

    /**
     * Builds a new, uncached AppFlowSessionTrimmer on every call over the cached flow handler and
     * configuration, and returns null if either is unavailable.
     */
    public final SessionEnricher getFlowSessionMapper() {
        AppFlowConfiguration configuration = getConfiguration();
        if (configuration != null) {
            AppFlowHandler flowHandler = INSTANCE.getFlowHandler();
            if (flowHandler != null) {
                return new AppFlowSessionTrimmer(flowHandler, configuration);
            }
        }
        return null;
    }

    /**
     * Same instance as getManager, typed as SessionDataReadinessManager.
     */
    public final SessionDataReadinessManager getReadinessManager() {
        return resolveManager();
    }

    /**
     * Resolves the AppFlowBackgroundUseCase built by createStartFlowUseCase.
     */
    public final AppFlowUseCase getStartFlowUseCase() {
        Reference reference = startFlowUseCase;
        Object obj;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                Reference current = startFlowUseCase;
                if (current == null || (obj = current.get()) == null) {
                    obj = createStartFlowUseCase();
                    if (obj != null) {
                        startFlowUseCase = new WeakReference<>(obj);
                    }
                }
            }
        }
        return (AppFlowUseCase) obj;
    }

    /**
     * Resolves the setFlowAttribute use case from createTimingUseCase.
     */
    public final AppFlowUseCase getFlowUseCase() {
        Reference reference = flowUseCase;
        Object obj;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                Reference current = flowUseCase;
                if (current == null || (obj = current.get()) == null) {
                    obj = createTimingUseCase();
                    if (obj != null) {
                        flowUseCase = new WeakReference<>(obj);
                    }
                }
            }
        }
        return (AppFlowUseCase) obj;
    }

    /**
     * Resolves the FlushFlowsUseCase from createSessionCountUseCase.
     */
    public final AppFlowUseCase getCountUseCase() {
        Reference reference = countUseCase;
        Object obj;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                Reference current = countUseCase;
                if (current == null || (obj = current.get()) == null) {
                    obj = createSessionCountUseCase();
                    if (obj != null) {
                        countUseCase = new WeakReference<>(obj);
                    }
                }
            }
        }
        return (AppFlowUseCase) obj;
    }

    /**
     * Builds a new enricher on each call, pairing a fresh AppFlowJsonMapper with ServiceLocator's
     * execution-traces mapper; nothing here is cached.
     */
    public final SessionJsonEnricher createTraceMapper() {
        return new AppFlowSessionJsonEnricher(createMapper(), ServiceLocator.getExecutionTracesMapper());
    }

    /**
     * Resolves the SessionReadinessHandler, which is null whenever the flow handler is.
     */
    public final SessionDataHandler getReadinessProvider() {
        Reference reference = readinessProvider;
        Object obj;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                Reference current = readinessProvider;
                if (current == null || (obj = current.get()) == null) {
                    obj = createReadinessProvider();
                    if (obj != null) {
                        readinessProvider = new WeakReference<>(obj);
                    }
                }
            }
        }
        return (SessionDataHandler) obj;
    }

    /**
     * Builds a new dispatcher on every call with fresh factories; it is handed the executor that
     * getExecutor returns at that moment.
     */
    public final AppStateListener createAppStateDispatcher() {
        AppFlowOtherUseCaseFactory appFlowOtherUseCaseFactory = new AppFlowOtherUseCaseFactory();
        AppFlowAltUseCaseFactory appFlowAltUseCaseFactory = new AppFlowAltUseCaseFactory();
        return new AppStateEventDispatcher(appFlowOtherUseCaseFactory, appFlowAltUseCaseFactory, getExecutor());
    }

    /**
     * Resolves the EnableFlowUseCase from createConfigurableUseCase.
     */
    public final AppFlowUseCase getSyncUseCase() {
        Reference reference = syncUseCase;
        Object obj;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                Reference current = syncUseCase;
                if (current == null || (obj = current.get()) == null) {
                    obj = createConfigurableUseCase();
                    if (obj != null) {
                        syncUseCase = new WeakReference<>(obj);
                    }
                }
            }
        }
        return (AppFlowUseCase) obj;
    }

    /**
     * Weakly cached: while something keeps the KeyedExecutorService reachable, every caller gets
     * that one; after collection, a new wrapper is built.
     */
    public final ExecutorService getExecutor() {
        Reference reference = executor;
        Object obj;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                Reference current = executor;
                if (current == null || (obj = current.get()) == null) {
                    obj = createExecutor();
                    if (obj != null) {
                        executor = new WeakReference<>(obj);
                    }
                }
            }
        }
        return (ExecutorService) obj;
    }

    /**
     * Resolves the HandleAppStateUseCase from createDisplayUseCase.
     */
    public final AppFlowUseCase getTrimUseCase() {
        Reference reference = trimUseCase;
        Object obj;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                Reference current = trimUseCase;
                if (current == null || (obj = current.get()) == null) {
                    obj = createDisplayUseCase();
                    if (obj != null) {
                        trimUseCase = new WeakReference<>(obj);
                    }
                }
            }
        }
        return (AppFlowUseCase) obj;
    }

    /**
     * Resolves the SQLite-backed cache handler, which is null until ServiceLocator has a
     * DatabaseManager.
     */
    public final AppFlowCacheHandler getHandler() {
        Reference reference = handler;
        Object obj;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                Reference current = handler;
                if (current == null || (obj = current.get()) == null) {
                    obj = createFlowRepository();
                    if (obj != null) {
                        handler = new WeakReference<>(obj);
                    }
                }
            }
        }
        return (AppFlowCacheHandler) obj;
    }

    /**
     * Builds a new AppFlowConfigurationHandler over the shared configuration on each call, or
     * returns null while the configuration cannot be built.
     */
    public final ConfigurationListener createConfigurationProviderForLocator() {
        ConfigurationListener obj = null;
        AppFlowConfiguration configuration = getConfiguration();
        if (configuration != null) {
            obj = new AppFlowConfigurationHandler(configuration);
        }
        return obj;
    }

    // private helpers
    private final AppFlowHandler createFlowEventHandler() {
        // Requires the configuration, the cache handler and the session metadata handler to be
        // non-null; the session handler, logger and launch-id provider are passed exactly as
        // ServiceLocator returns them.
        AppFlowConfiguration configuration = getConfiguration();
        if (configuration != null) {
            AppFlowCacheHandler cacheHandler = INSTANCE.getHandler();
            if (cacheHandler != null) {
                SessionMetaDataCacheHandler metaDataHandler = ServiceLocator.getSessionMetaDataHandler();
                if (metaDataHandler != null) {
                    return new AppFlowHandlerImpl(cacheHandler, metaDataHandler, ServiceLocator.getSessionHandler(), configuration, ServiceLocator.getApmLogger(), ServiceLocator.getAppLaunchIdProvider());
                }
            }
        }
        return null;
    }

    /**
     * Only the PreferencePropertyFactory is checked; the APM configuration and the limit applier
     * are passed exactly as ServiceLocator returns them.
     */
    private final AppFlowConfiguration createConfiguration() {
        ApmConfiguration apmConfiguration;
        LimitConstraintApplier limitConstraintApplier;
        AppFlowConfiguration obj = null;
        PreferencePropertyFactory propertyFactory = ServiceLocator.getPreferencePropertyFactory();
        if (propertyFactory != null) {
            apmConfiguration = ServiceLocator.getApmConfigurationProvider();
            limitConstraintApplier = ServiceLocator.getLimitConstraintApplier();
            obj = new AppFlowConfigurationStore(apmConfiguration, limitConstraintApplier, propertyFactory);
        }
        return obj;
    }

    /**
     * Double-checked like getConfiguration, so both manager views share one strongly held
     * instance; a null from createFlowManager is not stored.
     */
    private final AppFlowManager resolveManager() {
        AppFlowManager flowManager = manager;
        if (flowManager == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                flowManager = manager;
                if (flowManager == null) {
                    flowManager = createFlowManager();
                    if (flowManager != null) {
                        manager = flowManager;
                    }
                }
            }
        }
        return flowManager;
    }

    /**
     * Only the configuration is checked; the app-state dispatcher and the lazy data provider are
     * passed exactly as returned.
     */
    private final AppFlowManager createFlowManager() {
        AppFlowManager obj = null;
        AppFlowConfiguration configuration = getConfiguration();
        if (configuration != null) {
            // The manager gets provider objects rather than use cases; each provider's invoke asks
            // this locator again, so the use case is resolved through the weak cache at the time
            // of the call.
            StartFlowUseCaseProvider startFlowProvider = new StartFlowUseCaseProvider();
            EndFlowUseCaseProvider endFlowProvider = new EndFlowUseCaseProvider();
            FlowUseCaseProvider flowProvider = new FlowUseCaseProvider();
            SessionUseCaseProvider sessionProvider = new SessionUseCaseProvider();
            AppFlowUseCaseFactory useCaseFactory = new AppFlowUseCaseFactory();
            SessionStartListener sessionListener = INSTANCE.createSessionListener();
            AppStateDispatcherFactory dispatcherFactory = new AppStateDispatcherFactory();
            AppStateDispatcher appStateDispatcher = ServiceLocator.getAppStateEventDispatcher();
            ExecutorServiceFactory executorFactory = new ExecutorServiceFactory();
            SessionDataReadinessFactory readinessFactory = new SessionDataReadinessFactory();
            SessionDataReadinessProvider lazyDataProvider = ServiceLocator.getAPMSessionLazyDataProvider();
            obj = new AppFlowManager(startFlowProvider, endFlowProvider, flowProvider, sessionProvider, useCaseFactory, configuration, sessionListener, dispatcherFactory, appStateDispatcher, readinessFactory, lazyDataProvider, executorFactory);
        }
        return obj;
    }

    /**
     * Builds a new AppFlowSessionListener with fresh factories; it is created only when the
     * manager is created.
     */
    private final SessionStartListener createSessionListener() {
        ExecutorServiceFactory executorFactory = new ExecutorServiceFactory();
        AppFlowLastUseCaseFactory useCaseFactory = new AppFlowLastUseCaseFactory();
        return new AppFlowSessionListener(executorFactory, useCaseFactory);
    }

    /**
     * Returns null when the flow handler is null; otherwise the handler shares the weakly cached
     * executor.
     */
    private final SessionDataHandler createReadinessProvider() {
        SessionDataHandler obj = null;
        AppFlowHandler flowHandler = getFlowHandler();
        if (flowHandler != null) {
            obj = new SessionReadinessHandler(INSTANCE.getExecutor(), flowHandler);
        }
        return obj;
    }

    /**
     * Only the KeyedExecutorService wrapper, labelled "app_flow_executor", is cached by
     * getExecutor; each rebuild asks PoolProvider again for its ordered executor.
     */
    private final ExecutorService createExecutor() {
        OrderedExecutorService orderedExecutor = PoolProvider.getInstance().getOrderedExecutor();
        return new KeyedExecutorService("app_flow_executor", orderedExecutor);
    }

    /**
     * Each storage instance gets its own new mapper, attribute mapper and cursor parser.
     */
    private final AppFlowCacheHandler createFlowRepository() {
        AppFlowCacheHandler obj = null;
        DatabaseManager databaseManager = ServiceLocator.getDatabaseManager();
        if (databaseManager != null) {
            InternalLogger logger = ServiceLocator.getApmLogger();
            obj = new SqliteAppFlowStorage(databaseManager, logger, new AppFlowMapper(), new FlowAttributeMapper(), new AppFlowCursorParser());
        }
        return obj;
    }

    /**
     * Backs getSessionUseCase; null when the flow handler is null.
     */
    private final AppFlowUseCase createSimpleUseCase() {
        AppFlowUseCase obj = null;
        AppFlowHandler flowHandler = getFlowHandler();
        if (flowHandler != null) {
            obj = new ClearFlowsUseCase(flowHandler);
        }
        return obj;
    }

    /**
     * Backs getFlowUseCase and needs the flow handler, a setFlowAttribute validator and the
     * configuration; name checks chain AppFlowNameValidator over NonEmptyValidator, and sanitizing
     * uses AppFlowModelSanitizer over FlowNameSanitizer.
     */
    private final AppFlowUseCase createTimingUseCase() {
        AppFlowUseCase obj = null;
        AppFlowHandler flowHandler = getFlowHandler();
        if (flowHandler != null) {
            InputValidator validator = INSTANCE.createSetAttributeValidator();
            if (validator != null) {
                AppFlowConfiguration configuration = INSTANCE.getConfiguration();
                if (configuration != null) {
                    InternalLogger logger = ServiceLocator.getApmLogger();
                    // resolveCachedUseCase hands this use case the same IsInBackgroundUseCase that
                    // the start-flow and end-flow use cases receive.
                    obj = new AppFlowValidatingUseCase(flowHandler, logger, validator, INSTANCE.createChainValidator(), INSTANCE.createAttributeSanitizer(), configuration, INSTANCE.resolveCachedUseCase(flowHandler));
                }
            }
        }
        return obj;
    }

    /**
     * Returns null without configuration, which makes createTimingUseCase return null too.
     */
    private final InputValidator createSetAttributeValidator() {
        InputValidator obj = null;
        AppFlowConfiguration configuration = getConfiguration();
        if (configuration != null) {
            ApmConfiguration apmConfiguration = ServiceLocator.getApmConfigurationProvider();
            InternalLogger logger = ServiceLocator.getApmLogger();
            obj = new AppFlowApiValidator("setFlowAttribute", apmConfiguration, configuration, logger);
        }
        return obj;
    }

    /**
     * Builds new validators on each call, with the non-empty check wrapped by the flow-name
     * validator.
     */
    private final InputValidator createChainValidator() {
        InputValidator validator = createDefaultValidator();
        InternalLogger logger = ServiceLocator.getApmLogger();
        return new AppFlowNameValidator(validator, logger);
    }

    private final Sanitizer createNameSanitizer() {
        InternalLogger logger = ServiceLocator.getApmLogger();
        return new FlowNameSanitizer(logger);
    }

    /**
     * Backs getCountUseCase.
     */
    private final AppFlowUseCase createSessionCountUseCase() {
        AppFlowUseCase obj = null;
        AppFlowHandler flowHandler = getFlowHandler();
        if (flowHandler != null) {
            obj = new FlushFlowsUseCase(flowHandler);
        }
        return obj;
    }

    /**
     * Backs getSyncUseCase; it needs both the flow handler and the configuration.
     */
    private final AppFlowUseCase createConfigurableUseCase() {
        AppFlowUseCase obj = null;
        AppFlowHandler flowHandler = getFlowHandler();
        if (flowHandler != null) {
            AppFlowConfiguration configuration = INSTANCE.getConfiguration();
            if (configuration != null) {
                obj = new EnableFlowUseCase(flowHandler, configuration);
            }
        }
        return obj;
    }

    /**
     * Backs getTrimUseCase; it needs both the flow handler and the configuration.
     */
    private final AppFlowUseCase createDisplayUseCase() {
        AppFlowUseCase obj = null;
        AppFlowHandler flowHandler = getFlowHandler();
        if (flowHandler != null) {
            AppFlowConfiguration configuration = INSTANCE.getConfiguration();
            if (configuration != null) {
                obj = new HandleAppStateUseCase(flowHandler, configuration);
            }
        }
        return obj;
    }

    /**
     * Backs getEndFlowUseCase: a StartFlowUseCase with the "endFlow" validator, a non-empty check,
     * a flow-name sanitizer and the shared background-state use case, but unlike
     * createStartFlowUseCase no app-state provider of its own.
     */
    private final AppFlowUseCase createEndFlowUseCase() {
        AppFlowUseCase obj = null;
        AppFlowHandler flowHandler = getFlowHandler();
        if (flowHandler != null) {
            InputValidator validator = INSTANCE.createValidator("endFlow");
            if (validator != null) {
                InternalLogger logger = ServiceLocator.getApmLogger();
                obj = new StartFlowUseCase(flowHandler, logger, validator, INSTANCE.createDefaultValidator(), INSTANCE.createNameSanitizer(), INSTANCE.resolveCachedUseCase(flowHandler));
            }
        }
        return obj;
    }

    /**
     * Backs getDisplayUseCase; the nested getReadinessProvider call may build the readiness
     * handler and executor on a first call.
     */
    private final AppFlowUseCase createSyncUseCase() {
        AppFlowUseCase obj = null;
        AppFlowHandler flowHandler = getFlowHandler();
        if (flowHandler != null) {
            AppFlowConfiguration configuration = INSTANCE.getConfiguration();
            if (configuration != null) {
                obj = new OnSessionChangedUseCase(flowHandler, configuration, INSTANCE.getReadinessProvider(), ServiceLocator.getSessionChangeDependency());
            }
        }
        return obj;
    }

    /**
     * Backs getStartFlowUseCase: an AppFlowBackgroundUseCase with the "startFlow" validator, a
     * non-empty check, a name sanitizer, a fresh app-state provider and the shared
     * background-state use case.
     */
    private final AppFlowUseCase createStartFlowUseCase() {
        AppFlowUseCase obj = null;
        AppFlowHandler flowHandler = getFlowHandler();
        if (flowHandler != null) {
            InputValidator validator = INSTANCE.createValidator("startFlow");
            if (validator != null) {
                InternalLogger logger = ServiceLocator.getApmLogger();
                obj = new AppFlowBackgroundUseCase(flowHandler, logger, validator, INSTANCE.createDefaultValidator(), INSTANCE.createNameSanitizer(), INSTANCE.createAppStateEventProvider(), INSTANCE.resolveCachedUseCase(flowHandler));
            }
        }
        return obj;
    }

    /**
     * The string is passed as is to BaseAppFlowValidator; the callers here pass "startFlow" or
     * "endFlow". Returns null without configuration.
     */
    private final InputValidator createValidator(String str) {
        InputValidator obj = null;
        AppFlowConfiguration configuration = getConfiguration();
        if (configuration != null) {
            ApmConfiguration apmConfiguration = ServiceLocator.getApmConfigurationProvider();
            InternalLogger logger = ServiceLocator.getApmLogger();
            obj = new BaseAppFlowValidator(str, apmConfiguration, configuration, logger);
        }
        return obj;
    }

    private final InputValidator createDefaultValidator() {
        InternalLogger logger = ServiceLocator.getApmLogger();
        return new NonEmptyValidator(logger);
    }

    private final Sanitizer createAttributeSanitizer() {
        return new AppFlowModelSanitizer(createNameSanitizer());
    }

    /**
     * The IsInBackgroundUseCase is given a fresh AppStateEventProvider, which reads
     * ServiceLocator's current app state on each invoke.
     */
    private final AppFlowUseCase createCacheBackedUseCase(AppFlowHandler handler) {
        return new IsInBackgroundUseCase(createAppStateEventProvider(), handler);
    }

    /**
     * Uses the same weak double-checked cache, but the handler argument is used only when
     * building: while the cached instance lives, later calls get it whatever handler they pass, so
     * a rebuilt flow handler is used here only after this use case is collected.
     */
    private final AppFlowUseCase resolveCachedUseCase(AppFlowHandler handler) {
        Reference reference = cachedUseCase;
        Object obj;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                Reference current = cachedUseCase;
                if (current == null || (obj = current.get()) == null) {
                    obj = INSTANCE.createCacheBackedUseCase(handler);
                    if (obj != null) {
                        cachedUseCase = new WeakReference<>(obj);
                    }
                }
            }
        }
        return (AppFlowUseCase) obj;
    }

    /**
     * Returns a new provider on every call, uncached.
     */
    private final AppStateProvider createAppStateEventProvider() {
        return new AppStateEventProvider();
    }

    /**
     * Returns a new JSON mapper on every call, uncached.
     */
    private final Mapper createMapper() {
        return new AppFlowJsonMapper();
    }

}
