package o;

public interface SessionFlags {
    /**
     * Evaluated once at interface initialization; computeEnabled always returns true.
     */
    boolean ENABLED = computeEnabled();

    static boolean computeEnabled() {
        // loads the holder together with the interface
        Holder holder = Holder.INSTANCE;
        return true;
    }

    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }
}
