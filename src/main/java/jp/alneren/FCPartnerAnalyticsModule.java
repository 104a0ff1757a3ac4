/*
 * Lets JavaScript record an analytics event: the event name and a parameter map are wrapped in an
 * AnalyticsEvent and handed to the sink that AnalyticsRegistry.Sink.get() returns, and the promise
 * is then resolved with null.
 */
package jp.alneren;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.Map;

import o.AnalyticsEvent;
import o.AnalyticsRegistry;
import o.NullChecks;

public final class FCPartnerAnalyticsModule extends ReactContextBaseJavaModule {
    public static final Companion Companion = new Companion();
    public static final String NAME = "FCPartnerAnalyticsModule";

    public String getName() {
        return NAME;
    }

    public FCPartnerAnalyticsModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        Intrinsics.checkNotNullParameter(reactApplicationContext, "context");
    }

    @ReactMethod
    public final void trackAnalytics(String name, ReadableMap param, Promise promise) {
        // Each argument is checked before any work, so a null from the bridge throws before an
        // event is built or sent.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(promise, "promise");
        // toHashMap turns the bridge map into a plain Java HashMap, which is what the event takes
        // as its parameters.
        AnalyticsEvent motion = new AnalyticsEvent(name, (Map<String, ? extends Object>) param.toHashMap());
        AnalyticsRegistry.Sink sink = AnalyticsRegistry.instance;
        AnalyticsRegistry.Sink.get().send(motion);
        // The promise carries no result and is resolved only after send returns, so an exception
        // from send propagates before it is resolved here.
        promise.resolve(null);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
