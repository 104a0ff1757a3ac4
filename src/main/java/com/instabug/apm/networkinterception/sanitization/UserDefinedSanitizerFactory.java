/*
 * Produces a NetworkLogSanitizer only when three conditions hold: the repository has a listener
 * registered, the APM configuration has network logging turned on, and a mapper was supplied. In
 * every other case it returns null. The listener is fetched from the repository on each call, so
 * registering or clearing one changes what the next call builds.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.networkinterception.repository.NetworkInterceptionRepository;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.Factory;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class UserDefinedSanitizerFactory implements Factory {
    /**
     * Unlike the other dependencies, this one is not null-checked in the constructor, and a null
     * mapper makes createSanitizer return null.
     */
    private final Mapper mapper;
    private final ApmConfiguration apmConfigurationProvider;
    private final InternalLogger logger;
    private final NetworkInterceptionRepository networkInterceptionRepository;

    public UserDefinedSanitizerFactory(
            Mapper mapper,
            ApmConfiguration apmConfigurationProvider,
            NetworkInterceptionRepository networkInterceptionRepo,
            InternalLogger logger
    ) {
        this.mapper = mapper;
        Intrinsics.checkNotNullParameter(apmConfigurationProvider, "apmConfigurationProvider");
        this.apmConfigurationProvider = apmConfigurationProvider;
        Intrinsics.checkNotNullParameter(networkInterceptionRepo, "networkInterceptionRepo");
        this.networkInterceptionRepository = networkInterceptionRepo;
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.logger = logger;
    }

    /**
     * Example: if a listener is registered but network logging is off, the result is null, and
     * SanitizerFactory then adds that null to its composite.
     */
    public Sanitizer createSanitizer() {
        NetworkLogListener listener = networkInterceptionRepository.getNetworkLogListener();
        NetworkLogSanitizer result = null;

        if (
                listener != null
                && (apmConfigurationProvider.isNetworkLogging())
                && mapper != null
        ) {
            result = new NetworkLogSanitizer(listener, mapper, logger);
        }

        return result;
    }

    @Override
    public Object create() {
        return createSanitizer();
    }
}
