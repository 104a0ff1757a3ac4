package o;

/**
 * Base for query nodes that link a token to a parent token.
 */
public abstract class Query
{
    private static final NamedToken ROOT;
    public static final Companion Companion;
    
    static {
        Companion = new Companion((byte)0);
        ROOT = new NamedToken("QUERY_ROOT");
    }

    public static final NamedToken getRoot() {
        return ROOT;
    }

    /**
     * Every operation gets the same shared ROOT token, whatever operation is passed.
     */
    public static final NamedToken rootOf(final MediaSessionCompat$Callback<?, ?, ?> operation) {
        return Query.Companion.rootOf(operation);
    }

    public abstract NamedToken getToken();

    public abstract NamedToken getParentToken();
    
    public static final class Companion
    {
        private Companion() {
        }

        public static NamedToken rootOf(final MediaSessionCompat$Callback<?, ?, ?> operation) {
            // A null operation is rejected here even though it does not affect the result.
            Checks.requireNotNullParameter(operation, "operation");
            return Query.getRoot();
        }

        public Companion(final byte marker) {
            this();
        }
    }
}
