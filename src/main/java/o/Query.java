/*
 * Defines cache keys for query records. Subclasses supply their own token and parent token, while
 * the shared root key named QUERY_ROOT is created once in the static initializer.
 */
package o;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.cache.normalized.CacheKey;

import kotlin.jvm.internal.Intrinsics;

public abstract class Query
{
    private static final CacheKey ROOT;
    public static final Companion Companion;
    
    static {
        Companion = new Companion((byte)0);
        ROOT = new CacheKey("QUERY_ROOT");
    }

    public static final CacheKey getRoot() {
        return ROOT;
    }

    public static final CacheKey rootOf(final Operation<?, ?, ?> operation) {
        return Query.Companion.rootOf(operation);
    }

    public abstract CacheKey getToken();

    public abstract CacheKey getParentToken();
    
    public static final class Companion
    {
        private Companion() {
        }

        public static CacheKey rootOf(final Operation<?, ?, ?> operation) {
            Intrinsics.checkNotNullParameter(operation, "operation");
            // The operation is only null-checked, and every operation maps to the same single root
            // key.
            return Query.getRoot();
        }

        /**
         * The byte argument is ignored and only leads to the private constructor.
         */
        public Companion(final byte marker) {
            this();
        }
    }
}
