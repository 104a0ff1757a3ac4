package o;

/**
 * A worker that can be shut down from the thread running its task instead of being disposed.
 */
public interface ShutdownWorker {

    void shutdown();
}
