/*
 * Assembles a CompositeSanitizer for a given network log type from two factories: the request URL
 * sanitizer, added for type 2 only, and the user-defined listener sanitizer, added for every type.
 * Either factory may return null, and that null is passed to add as it is. create unboxes a Number
 * argument and calls createSanitizer, so a non-Number argument fails with ClassCastException.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.sanitization.CompositeSanitizer;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.ParameterizedFactory;

import kotlin.jvm.internal.Intrinsics;

public final class SanitizerFactory implements ParameterizedFactory {
    private final InstabugRequestSanitizerFactory instabugRequestSanitizerFactory;
    private final UserDefinedSanitizerFactory userDefinedSanitizerFactory;

    public SanitizerFactory(
            InstabugRequestSanitizerFactory instabugRequestSanitizerFactory,
            UserDefinedSanitizerFactory userDefinedSanitizerFactory
    ) {
        Intrinsics.checkNotNullParameter(instabugRequestSanitizerFactory, "instabugRequestSanitizerFactory");
        this.instabugRequestSanitizerFactory = instabugRequestSanitizerFactory;
        Intrinsics.checkNotNullParameter(userDefinedSanitizerFactory, "userDefinedSanitizerFactory");
        this.userDefinedSanitizerFactory = userDefinedSanitizerFactory;
    }

    /**
     * A new composite is built on each call. For type 2 the URL sanitizer is added first and the
     * user-defined one second; for type 1, or any value other than 2, the composite holds only the
     * user-defined entry.
     */
    public Sanitizer createSanitizer(int networkLogType) {
        CompositeSanitizer compositeSanitizer = new CompositeSanitizer();
        if (networkLogType == 2) {
            compositeSanitizer.add(instabugRequestSanitizerFactory.createSanitizer());
        }
        compositeSanitizer.add(userDefinedSanitizerFactory.createSanitizer());
        return compositeSanitizer;
    }

    @Override
    public Object create(Object networkLogType) {
        return createSanitizer(((Number) networkLogType).intValue());
    }
}
