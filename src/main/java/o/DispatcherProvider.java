package o;

/**
 * Both dispatchers are fixed during class initialization; getters always return the same
 * instances.
 */
public final class DispatcherProvider {

    private static final Dispatcher main = (Dispatcher) ObservableLong$1.CampaignStorageManager$storage$2;
    private static final Dispatcher io;

    static {
        // Reading the singleton forces its class to be initialized here
        DispatcherDefaults defaults = DispatcherDefaults.INSTANCE;
        io = (Dispatcher) IoDispatcherFactory.IO;
    }

    public static final Dispatcher getMain() {
        return main;
    }

    public static final Scheduler getUnconfined() {
        return SchedulerFactory.DEFAULT;
    }

    public static final Dispatcher getIo() {
        return io;
    }
}
