package com.dorvero.ng.internal.memory;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.dorvero.ng.interfaces.VmaxLowMemoryListener;
import com.dorvero.ng.utilities.VmaxLogger;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton utility class for the memory related events
 */
public final class VmaxMemoryMonitor implements ComponentCallbacks2 {
    public static final Companion Companion = new Companion(null);
    private static VmaxMemoryMonitor singletonInstance;
    private Context applicationContext;
    /**
     * Static and created together with the singleton in Companion.getInstance; copy-on-write lets
     * callbacks iterate while listeners are added or removed.
     */
    private static CopyOnWriteArrayList<VmaxLowMemoryListener> listeners;

    /**
     * The class lock is held while Companion.getInstance also takes its own lock, so creation of
     * the instance and the listener list happens once.
     */
    public static final VmaxMemoryMonitor getInstance() {
        VmaxMemoryMonitor instance;
        synchronized (VmaxMemoryMonitor.class) {
            instance = Companion.getInstance();
        }
        return instance;
    }

    /**
     * Initialise the class with the application context
     *
     * @param applicationContext application context
     */
    public final void initialize(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.applicationContext = applicationContext;
        // Registers this monitor with the context so the memory callbacks arrive; release must run
        // later to undo this registration.
        applicationContext.registerComponentCallbacks(this);
    }

    /**
     * Check whether the used heap memory is below the given percentage of the max heap memory
     * {@code Runtime.getRuntime().maxMemory()}
     */
    public final boolean isMemoryAvailable(double d) {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory() < ((long) ((runtime.maxMemory() * d) / 100));
    }

    @Override // android.content.res.ComponentCallbacks
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "p0");
    }

    /**
     * Called when the overall system is running low on memory, and would like actively running
     * processes to tighten their belts. While the exact interpretation of this callback
     * depends on your app how you use it, generally you should try to release
     * non-critical resources, such as cached data, resource caches, etc.
     */
    @Override // android.content.ComponentCallbacks
    public void onLowMemory() {
        // A listener that throws stops delivery to the listeners after it, and the exception is
        // swallowed.
        try {
            CopyOnWriteArrayList<VmaxLowMemoryListener> copyOnWriteArrayList = listeners;
            if (copyOnWriteArrayList != null) {
                Iterator<VmaxLowMemoryListener> it = copyOnWriteArrayList.iterator();
                while (it.hasNext()) {
                    // A null level tells listeners the event came from onLowMemory rather than
                    // onTrimMemory.
                    it.next().onLowMemory(null);
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Called when the operating system has determined that it is a good
     * time for a process to trim unneeded memory from its process.  This will happen for example when it goes
     * in the background and there is not enough memory to keep as many background processes running as
     * desired.  You should never compare to exact values of the level, since new intermediate
     * values may be added -- you will typically want to compare if the value is greater or equal
     * to a level you are interested in.
     *
     * level: The context of the trim, giving a hint of the amount of trimming the application may like to perform.
     * May be {@link #TRIM_MEMORY_COMPLETE}, {@link #TRIM_MEMORY_UI_HIDDEN}, {@link #TRIM_MEMORY_RUNNING_CRITICAL},
     * {@link #TRIM_MEMORY_RUNNING_LOW}, {@link #TRIM_MEMORY_RUNNING_MODERATE}, {@link #TRIM_MEMORY_BACKGROUND}
     * or {@link #TRIM_MEMORY_MODERATE}.
     */
    @Override // android.content.ComponentCallbacks2
    public void onTrimMemory(int i) {
        VmaxLogger.Companion.showDebugLog("onTrimMemory: level: " + i);
        // Listeners are notified only for the RUNNING_LOW and RUNNING_CRITICAL levels
        if (i == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW || i == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            try {
                CopyOnWriteArrayList<VmaxLowMemoryListener> copyOnWriteArrayList = listeners;
                if (copyOnWriteArrayList != null) {
                    Iterator<VmaxLowMemoryListener> it = copyOnWriteArrayList.iterator();
                    while (it.hasNext()) {
                        it.next().onLowMemory(Integer.valueOf(i));
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Register the listener for the low memory events, if it is not registered already
     */
    public final void registerForLowMemoryEvent(VmaxLowMemoryListener vmaxLowMemoryListener) {
        Intrinsics.checkNotNullParameter(vmaxLowMemoryListener, "vmaxLowMemoryListener");
        CopyOnWriteArrayList<VmaxLowMemoryListener> copyOnWriteArrayList = listeners;
        // If the list was never created, checkNotNull throws here, so getInstance must run before
        // registering.
        Boolean valueOf = copyOnWriteArrayList == null ? null : Boolean.valueOf(copyOnWriteArrayList.contains(vmaxLowMemoryListener));
        Intrinsics.checkNotNull(valueOf);
        // Skips a listener that is already registered, so each listener receives each event only
        // once.
        if (!valueOf) {
            CopyOnWriteArrayList<VmaxLowMemoryListener> copyOnWriteArrayList2 = listeners;
            if (copyOnWriteArrayList2 == null) {
                return;
            }
            copyOnWriteArrayList2.add(vmaxLowMemoryListener);
        }
    }

    /**
     * Throws inside the try and does nothing if initialize was never called; otherwise it
     * unregisters the callbacks and clears the listeners, while the singleton itself stays alive.
     */
    public final void release() {
        try {
            Context context = this.applicationContext;
            Intrinsics.checkNotNull(context);
            context.unregisterComponentCallbacks(this);
            CopyOnWriteArrayList<VmaxLowMemoryListener> copyOnWriteArrayList = listeners;
            if (copyOnWriteArrayList == null) {
                return;
            }
            copyOnWriteArrayList.clear();
        } catch (Exception unused) {
        }
    }

    public final void unregisterLowMemoryEvent(VmaxLowMemoryListener vmaxLowMemoryListener) {
        Intrinsics.checkNotNullParameter(vmaxLowMemoryListener, "vmaxLowMemoryListener");
        try {
            CopyOnWriteArrayList<VmaxLowMemoryListener> copyOnWriteArrayList = listeners;
            if (copyOnWriteArrayList == null) {
                return;
            }
            copyOnWriteArrayList.remove(vmaxLowMemoryListener);
        } catch (Exception unused) {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final VmaxMemoryMonitor getInstance() {
            VmaxMemoryMonitor vmaxMemoryMonitor;
            synchronized (this) {
                if (VmaxMemoryMonitor.singletonInstance == null) {
                    VmaxMemoryMonitor.singletonInstance = new VmaxMemoryMonitor();
                    VmaxMemoryMonitor.listeners = new CopyOnWriteArrayList();
                }
                vmaxMemoryMonitor = VmaxMemoryMonitor.singletonInstance;
            }
            return vmaxMemoryMonitor;
        }
    }
}
