/*
 * Dagger factory with no dependencies that returns a new getTempFile on every get call; its own
 * single instance lives in SingletonHolder.
 */
package o;

public final class closeQuietly implements dagger.internal.Factory {

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, relying on JVM
     * class initialization.
     */
    static final class SingletonHolder {
        private static final closeQuietly INSTANCE = new closeQuietly();

    }

    @Override
    public Object get() {
        return create();
    }

    public static getTempFile create() {
        return newTempFile();
    }

    public static closeQuietly getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static getTempFile newTempFile() {
        return new getTempFile();
    }
}
