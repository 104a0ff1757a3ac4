/*
 * Supplies coroutine dispatchers from a single place. The main and IO dispatchers are read once,
 * when the class is initialized, and are then returned from static fields. The default and
 * unconfined dispatchers are fetched from Dispatchers on every call.
 */
package o;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider {

    private static final CoroutineDispatcher main = Dispatchers.getMain();
    private static final CoroutineDispatcher io;

    static {
        // Reading the singleton forces its class to be initialized here
        CoroutineDispatcher defaults = Dispatchers.getDefault();
        io = Dispatchers.getIO();
    }

    public static final CoroutineDispatcher getMain() {
        return main;
    }

    /**
     * Unlike main and IO, this is not cached; each call reads Dispatchers again.
     */
    public static final CoroutineDispatcher defaultDispatcher() {
        return Dispatchers.getDefault();
    }

    public static final CoroutineDispatcher getUnconfined() {
        return Dispatchers.getUnconfined();
    }

    public static final CoroutineDispatcher getIo() {
        return io;
    }
}
