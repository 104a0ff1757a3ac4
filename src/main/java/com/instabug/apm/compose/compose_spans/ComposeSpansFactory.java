/*
 * Builds and caches the object graph for compose span monitoring, taking shared services from
 * ServiceLocator. getFeature drives the chain: it asks for a listener factory (which wraps a store
 * around the handler), the configuration and the handler. It returns null if any of these, or the
 * database, session or preference services beneath them, is unavailable. Configuration and feature
 * are cached in volatile statics with double-checked locking on the service locator lock, while
 * the handler is cached only through a weak reference. The other public methods build session,
 * JSON and configuration adapters around the same cached pieces.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.common.concurrent.KeyedExecutorService;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfig;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfigHandler;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfigImpl;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansCacheHandler;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansDatabaseHandler;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandlerImpl;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansParser;
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpanContentMapper;
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpanMapper;
import com.instabug.apm.compose.compose_spans.model.transform.ScreenTraceNameMapper;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.configuration.ConfigurationListener;
import com.instabug.apm.configuration.PreferencePropertyFactory;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.handler.session.SessionHandler2;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.networking.mapping.sessions.SessionEnricher;
import com.instabug.apm.networking.mapping.sessions.SessionJsonEnricher;
import com.instabug.library.factory.Factory;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;
import com.instabug.library.util.LimitConstraintApplier;
import com.instabug.library.util.threading.OrderedExecutorService;
import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * Wiring for compose span monitoring.
 *
 * <p>
 * Caches the compose feature, configuration and handler instances, and creates event capture,
 * persistence, configuration, and session-sync collaborators. Each getter returns null when a
 * required dependency is not available.
 * </p>
 */
public final class ComposeSpansFactory {
	/**
	 * Written only by createConfiguration; stays null while a preference factory is missing, so
	 * getConfiguration tries again on later calls.
	 */
	private static volatile ComposeSpansConfig configurations;
	private static volatile ComposeSpansFeature cachedFeature;
	/**
	 * Weak, so once no feature, store or syncer keeps the handler reachable it may be collected,
	 * and the next getHandler then builds a fresh one with a new database handler.
	 */
	private static volatile WeakReference<ComposeSpansHandler> cachedHandler;
	public static final ComposeSpansFactory INSTANCE = new ComposeSpansFactory();

	private ComposeSpansFactory() {}

	// region lifecycle

	public ComposeSpansFeature getFeature() {
		ComposeSpansFeature feature = cachedFeature;
		if (feature == null) {
			// Re-checked under the lock so two threads that both saw null don't each build a
			// feature; the nested getters take the same monitor again, which Java's intrinsic
			// locks allow.
			synchronized (ServiceLocator.getServiceLocatorLock()) {
				feature = cachedFeature;
				if (feature == null) {
					feature = createFeature();
				}
			}
		}
		return feature;
	}

	private ComposeSpansFeature createFeature() {
		Factory listenerFactory = createListenerFactory();
		if (listenerFactory == null) {
			return null;
		}

		ComposeSpansConfig configuration = getConfiguration();
		if (configuration == null) {
			return null;
		}

		// Normally yields the same handler the repository inside listenerFactory already captured,
		// because that store still holds it strongly here.
		ComposeSpansHandler handler = getHandler();
		if (handler == null) {
			return null;
		}

		ApmConfiguration apmConfiguration = ServiceLocator.getApmConfigurationProvider();

		ComposeSpansFeatureImpl value = new ComposeSpansFeatureImpl(
				apmConfiguration,
				createExecutor(),
				listenerFactory,
				configuration,
				handler
		);
		// Cached only after every dependency resolved; an early null return leaves the field empty
		// so the next getFeature tries again.
		cachedFeature = value;
		return value;
	}

	private ComposeSpansConfig createConfiguration() {
		PreferencePropertyFactory enabledProperty = ServiceLocator.getApmPreferencePropertyFactory();
		if (enabledProperty == null) {
			return null;
		}

		PreferencePropertyFactory layoutEnabledProperty = ServiceLocator.getSessionPreferencePropertyFactory();
		if (layoutEnabledProperty == null) {
			return null;
		}

		ApmConfiguration apmConfiguration = ServiceLocator.getApmConfigurationProvider();

		LimitConstraintApplier limitConstraintApplier = ServiceLocator.getLimitConstraintApplier();

		ComposeSpansConfigImpl value = new ComposeSpansConfigImpl(
				apmConfiguration,
				limitConstraintApplier,
				enabledProperty,
				layoutEnabledProperty
		);
		configurations = value;
		return value;
	}

	// endregion

	// region component factories

	public Executor createExecutor() {
		// A new wrapper is returned per call; the fixed key puts feature tasks such as applying
		// the enabled state and attaching the listener into submission order.
		OrderedExecutorService orderedExecutor = PoolProvider.getInstance().getOrderedExecutor();
		return new KeyedExecutorService("ComposeEventDispatcher", orderedExecutor);
	}

	private Mapper createNameSanitizer() {
		InternalLogger logger = ServiceLocator.getApmLogger();
		// The sanitizer is given 150 and the APM logger; a null result from it makes the store
		// skip the span.
		return new ScreenTraceNameMapper(150, logger);
	}

	private Mapper createSpanMapper() {
		return new ComposeSpanMapper();
	}

	private Mapper createDurationMapper() {
		return new ComposeSpanContentMapper();
	}

	private Parser createParser() {
		return new ComposeSpansParser();
	}

	/**
	 * Returns a new database handler on every call, or null when no DatabaseManager is registered.
	 */
	public ComposeSpansCacheHandler createDatabaseHandler() {
		DatabaseManager databaseManager = ServiceLocator.getDatabaseManager();
		if (databaseManager == null) {
			return null;
		}

		Mapper durationMapper = createDurationMapper();
		Parser parser = createParser();
		InternalLogger logger = ServiceLocator.getApmLogger();

		return new ComposeSpansDatabaseHandler(databaseManager, durationMapper, parser, logger);
	}

	private ComposeSpansHandlerImpl createSpansHandler() {
		SessionMetaDataCacheHandler sessionMetaDataHandler = ServiceLocator.getSessionMetaDataCacheHandler();
		if (sessionMetaDataHandler == null) {
			return null;
		}

		ComposeSpansCacheHandler databaseHandler = createDatabaseHandler();
		if (databaseHandler == null) {
			return null;
		}

		ComposeSpansConfig configuration = getConfiguration();
		if (configuration == null) {
			return null;
		}

		InternalLogger logger = ServiceLocator.getApmLogger();

		ComposeSpansHandlerImpl handler = new ComposeSpansHandlerImpl(
				databaseHandler,
				sessionMetaDataHandler,
				configuration,
				logger
		);
		// Held only weakly; see cachedHandler for what that means for later calls.
		cachedHandler = new WeakReference<>(handler);

		return handler;
	}

	// endregion

	// region session adapters

	public SessionEnricher createSessionMapper() {
		ComposeSpansHandler handler = getHandler();
		if (handler == null) {
			return null;
		}

		// Depends on the handler, so this returns null under the same conditions as getHandler.
		return new ComposeSpansSessionSyncer(handler);
	}

	public SessionJsonEnricher createSessionJsonMapper() {
		// Needs no service lookups, so unlike the other adapters it never returns null.
		return new ComposeSpansJsonMapper(createEventMapper());
	}

	public Mapper createEventMapper() {
		// Fully qualified because this mapper shares its simple name with the session JSON
		// enricher in this package.
		return new com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansJsonMapper();
	}

	public ConfigurationListener createConfigAdapter() {
		ComposeSpansConfig configuration = getConfiguration();
		if (configuration == null) {
			return null;
		}

		return new ComposeSpansConfigHandler(configuration);
	}

	// endregion

	// region singleton getters

	public ComposeSpansConfig getConfiguration() {
		ComposeSpansConfig value = configurations;
		if (value == null) {
			synchronized (ServiceLocator.getServiceLocatorLock()) {
				value = configurations;
				if (value == null) {
					value = createConfiguration();
				}
			}
		}
		return value;
	}

	public ComposeSpansHandler getHandler() {
		// get() can return null either because nothing was built yet or because the handler was
		// collected; both cases fall through to a rebuild under the lock.
		ComposeSpansHandler handler = (cachedHandler != null) ? cachedHandler.get() : null;
		if (handler != null) {
			return handler;
		}

		synchronized (ServiceLocator.getServiceLocatorLock()) {
			handler = (cachedHandler != null) ? cachedHandler.get() : null;
			if (handler == null) {
				handler = createSpansHandler();
			}
		}

		return handler;
	}

	/**
	 * Builds a new store, with its own empty span map, on every call, while sharing the cached
	 * handler.
	 */
	public ComposeSpansStore getRepository() {
		ComposeSpansHandler handler = getHandler();
		if (handler == null) {
			return null;
		}

		SessionHandler2 sessionHandler = ServiceLocator.getSessionHandler();
		if (sessionHandler == null) {
			return null;
		}

		return new ComposeSpansStoreImpl(
				handler,
				sessionHandler,
				createSpanMapper(),
				createNameSanitizer()
		);
	}

	public Factory createListenerFactory() {
		ComposeSpansStore repository = getRepository();
		if (repository == null) {
			return null;
		}

		return new ComposeEventListenerFactory(repository);
	}

	// endregion
}
