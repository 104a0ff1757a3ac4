/*
 * Builds a URL sanitizer for outgoing requests, but only when an interception configuration exists
 * and reports itself enabled; otherwise the result is null. The sanitizer gets a set of two
 * domains read from IBGDomainProvider, plus the sanitization queries from the configuration, and
 * create is the untyped Factory entry point.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.networkinterception.configuration.NetworkInterceptionConfiguration;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.Factory;
import com.instabug.library.networkv2.utils.IBGDomainProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public final class InstabugRequestSanitizerFactory implements Factory {
    /**
     * May be null, because the constructor does not null-check it, and createSanitizer treats a
     * null configuration the same as a disabled one.
     */
    private final NetworkInterceptionConfiguration configuration;
    private final IBGDomainProvider domainProvider;

    public InstabugRequestSanitizerFactory(
            NetworkInterceptionConfiguration configuration,
            IBGDomainProvider domainProvider
    ) {
        this.configuration = configuration;
        Intrinsics.checkNotNullParameter(domainProvider, "domainProvider");
        this.domainProvider = domainProvider;
    }

    /**
     * Returns null rather than an empty sanitizer when disabled, and SanitizerFactory passes that
     * value straight to CompositeSanitizer.add.
     */
    public Sanitizer createSanitizer() {
        return configuration != null && configuration.isEnabled()
                ? new UrlSanitizer(
                SetsKt.setOf(new String[]{
                        IBGDomainProvider.getInstabugDomain(),
                        IBGDomainProvider.getAPMDomain()
                }),
                configuration.getSanitizationQueries()
        )
                : null;
    }

    @Override
    public Object create() {
        return createSanitizer();
    }
}
