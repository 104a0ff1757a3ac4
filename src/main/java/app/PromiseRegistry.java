/*
 * Keeps at most one pending React bridge Promise per PromiseName in a process-wide map, so it can
 * be settled later from elsewhere. Callers register a promise under a name, then complete it with
 * a Success carrying a native map or a Failure carrying a Throwable. Completion removes the entry
 * before settling it, so each registered promise is settled at most once through this registry.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableNativeMap;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

public final class PromiseRegistry {
    public static final PromiseRegistry INSTANCE = new PromiseRegistry();
    /**
     * Registering again under the same name replaces the earlier promise, which can then no longer
     * be settled here.
     */
    private static final HashMap<PromiseName, Promise> promises = new HashMap<>();

    private PromiseRegistry() {
    }

    // Settles and forgets the promise registered under the name, if any
    public static void complete(PromiseName promiseName, PromiseResult result) {
        Intrinsics.checkNotNullParameter(promiseName, "name");
        Intrinsics.checkNotNullParameter(result, "result");
        Promise promise = promises.get(promiseName);
        if (promise != null) {
            // Removed before settling, so a callback that registers a new promise under the same
            // name during resolve or reject is not wiped out afterwards.
            remove(promiseName);
            if (result instanceof PromiseResult.Success) {
                promise.resolve(((PromiseResult.Success) result).getMap());
            } else if (result instanceof PromiseResult.Failure) {
                promise.reject(((PromiseResult.Failure) result).getError());
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    public static void remove(PromiseName promiseName) {
        Intrinsics.checkNotNullParameter(promiseName, "name");
        promises.remove(promiseName);
    }

    public static void register(PromiseName promiseName, Promise promise) {
        Intrinsics.checkNotNullParameter(promise, "callback");
        // A null name is ignored silently: nothing is stored, and a later complete cannot find the
        // promise.
        if (promiseName != null) {
            promises.put(promiseName, promise);
        }
    }

    /**
     * complete handles only Success and Failure; any other subtype reaches its
     * NoWhenBranchMatchedException branch.
     */
    public static abstract class PromiseResult {

        private PromiseResult() {
        }

        public PromiseResult(byte b) {
            this();
        }

        public static final class Success extends PromiseResult {
            private final WritableNativeMap map;

            public Success(WritableNativeMap map) {
                super((byte) 0);
                Intrinsics.checkNotNullParameter(map, "map");
                this.map = map;
            }

            public final WritableNativeMap getMap() {
                return this.map;
            }

            public Success(HashMap<String, Serializable> hashMap) {
                this(Arguments.makeNativeMap((java.util.Map) hashMap));
            }

            public Success() {
                this(new WritableNativeMap());
            }
        }

        public static final class Failure extends PromiseResult {
            private Throwable error;

            public final Throwable getError() {
                return this.error;
            }

            protected Failure() {
                super((byte) 0);
            }

            public Failure(Throwable error) {
                super((byte) 0);
                this.error = error;
            }
        }
    }
}
