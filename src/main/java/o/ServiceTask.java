package o;

/**
 * A step of a service connection's work, run in turn on the connection's handler.
 */
public abstract class ServiceTask implements Runnable {
    @Override
    public final void run() {
        execute();
    }

    public abstract void execute();
}
