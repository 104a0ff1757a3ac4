/*
 * Adds trace headers to a URLConnection: the existing traceparent request property is given to the
 * wrapper, and each name/value pair it returns is added as a request property. Any throwable
 * raised inside the try is caught, wrapped as a Result failure and reported as non-fatal, so it
 * does not reach the caller.
 */
package com.instabug.apm.networkinterception.utils;

import com.instabug.apm.networkinterception.APMNetworkLogWrapper;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.net.URLConnection;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class TraceHeaderInjector {
    public static final void injectTraceHeader(URLConnection connection, APMNetworkLogWrapper logWrapper) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(logWrapper, "networkLogWrapper");

        Object obj;
        try {
            Result.Companion companion = Result.Companion;

            // A null result means there is nothing to add; obj then stays null and nothing is
            // reported.
            Iterable injectableHeader = logWrapper.getInjectableHeader(connection.getRequestProperty("traceparent"));
            if (injectableHeader != null) {
                for (Object element: injectableHeader) {
                    String component1 = (String) ((Pair)element).component1();
                    String component2 = (String) ((Pair)element).component2();
                    // addRequestProperty appends rather than replaces, and it throws
                    // IllegalStateException once the connection is connected, which the catch
                    // below turns into a non-fatal report.
                    connection.addRequestProperty(component1, component2);
                }
                obj = Unit.INSTANCE;
            } else {
                obj = null;
            }
            obj = obj;
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            obj = ResultKt.createFailure(error);
        }
        Throwable throwable = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (throwable != null) {
            IBGDiagnostics.reportNonFatal(throwable, "UrlConnection Error occurred while injecting \"IBG-TRACE-ID\"");
        }
    }
}
