/*
 * Exposes one shared dispatcher for posting and removing callbacks, plus a static check for
 * whether the caller is on Android's main thread. Subclasses implement post and remove.
 */
package o;

import android.os.Looper;
import com.facebook.drawee.components.DeferredReleaserConcurrentImpl;

public abstract class MainThreadDispatcher
{
    public static interface Callback
    {

        public abstract void run();
    }


    public MainThreadDispatcher()
    {
    }

    // Lazily creates the shared dispatcher.
    public static MainThreadDispatcher getInstance()
    {
        MainThreadDispatcher mainthreaddispatcher;
        // Holding the class lock across the null check and the assignment means concurrent first
        // calls create only one instance.
        synchronized(MainThreadDispatcher.class)
        {
            if(instance == null)
                instance = new DeferredReleaserConcurrentImpl();
            mainthreaddispatcher = instance;
        }
        return mainthreaddispatcher;
    }

    static boolean isMainThread()
    {
        // Compares thread identity with the main Looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public abstract void post(Callback callback);

    public abstract void remove(Callback callback);

    private static MainThreadDispatcher instance = null;

}
