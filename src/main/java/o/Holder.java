package o;

/**
 * Holds the one Singleton, made when the holder's class is first read.
 */
public final class Holder {
    private Holder() {
    }

    public static final class Singleton {
        public static final Singleton INSTANCE = new Singleton();

        private Singleton() {
        }
    }
}
