package o;

/**
 * Holds the last server time the app recorded, in milliseconds, for the whole process; 0 until one
 * is recorded.
 */
public final class ServerTimeStore {
    private static final ServerTimeStore INSTANCE = new ServerTimeStore();

    private volatile Long value = 0L;

    private ServerTimeStore() {
    }

    public static ServerTimeStore getInstance() {
        return INSTANCE;
    }

    public Long getValue() {
        return value;
    }

    public void setValue(Long value) {
        this.value = value;
    }
}
