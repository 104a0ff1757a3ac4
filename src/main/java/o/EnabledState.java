package o;

/**
 * Context element holding a mutable enabled flag, registered under its Companion key.
 */
public final class EnabledState extends ContextElement {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Starts false and can be changed by any holder, because the field is public.
     */
    public boolean enabled;

    public EnabledState() {
        super(Companion);
    }

    public static final class Companion implements ElementContext.Key<EnabledState> {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
