/*
 * A callback whose run calls Initializer.initialize each time it fires.
 */
package o;

public final class ExcludedSurfacesTask implements Callbacks.Callback {

    @Override
    public void run() {
        Initializer.initialize();
    }
}
