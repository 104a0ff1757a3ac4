/*
 * Singleton that tracks a coarse integer network type from connectivity broadcasts and pushes
 * changes to weakly held listeners. The constructor registers a receiver, and each broadcast
 * recomputes the type through ConnectivityManager. On API 31 and above, the type that LTE and
 * WiMAX map to is handed to a telephony display-info callback, which can raise it to 10 or keep
 * it. updateNetworkType stores the value under a lock and notifies listeners only when it changes.
 * A new listener gets the current value posted to the main thread.
 */
package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkTypeObserver {

    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    /**
     * Created lazily by getInstance; the first caller's context is the one that registers the
     * receiver.
     */
    private static NetworkTypeObserver instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak references do not keep listeners alive; the copy-on-write list lets loops remove dead
     * entries while iterating.
     */
    private final CopyOnWriteArrayList<WeakReference<Listener>> listeners =
            new CopyOnWriteArrayList<>();

    private final Object lock = new Object();

    /**
     * Stays 0 until a broadcast computes something else.
     */
    private int networkType = 0;

    /* package */ static int currentNetworkType(Context context) {
        return calculateNetworkType(context);
    }

    /**
     * Synchronizing on the class yields a single instance; contexts passed on later calls are
     * ignored.
     */
    public static NetworkTypeObserver getInstance(Context context) {
        synchronized (NetworkTypeObserver.class) {
            if (instance == null) {
                instance = new NetworkTypeObserver(context);
            }
            return instance;
        }
    }

    private NetworkTypeObserver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(new NetworkChangeReceiver(),filter);
    }


    /**
     * Prunes dead references, then posts the current value to the main thread, so a new listener
     * hears once even if no change ever follows.
     */
    public void addListener(final Listener listener) {
        cleanUpListeners();
        listeners.add(new WeakReference<>(listener));
        mainHandler.post(() -> notifyListener(listener));
    }

    void notifyListener(final Listener listener) {
        listener.onNetworkTypeChanged(getNetworkType());
    }

    public int getNetworkType() {
        synchronized (lock) {
            return networkType;
        }
    }

    private void cleanUpListeners() {
        for (WeakReference<Listener> listenerRef : listeners) {
            if (listenerRef.get() == null) {
                listeners.remove(listenerRef);
            }
        }
    }

    final class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            var type = currentNetworkType(context);
            // On API 31+ cellular type 5 is refined through the telephony display info
            if (Util.SDK_INT >= Build.VERSION_CODES.S
                    && type == 5) {
                // The display-info callback sets the final value, so the direct update below is
                // skipped for this case.
                TelephonyCallbackRegistrar.register(context, NetworkTypeObserver.this);
                return;
            }
            updateNetworkType(type);
        }
    }

    /**
     * Equal values return early without notifying. Listeners run outside the lock, on the thread
     * that delivered the update.
     */
    private void updateNetworkType(int newNetworkType) {
        synchronized (lock) {
            if (networkType == newNetworkType) {
                return;
            }
            networkType = newNetworkType;
        }
        for (WeakReference<Listener> listenerRef : listeners) {
            final Listener listener = listenerRef.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(newNetworkType);
            } else {
                listeners.remove(listenerRef);
            }
        }
    }

    /**
     * No service or a SecurityException gives 0, no connected network gives 1, Wi-Fi 2, WiMAX 5,
     * Ethernet 7, any other type 8, and mobile types are resolved by subtype.
     */
    private static int calculateNetworkType(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return 0;
        }
        NetworkInfo info;
        try {
            info = cm.getActiveNetworkInfo();
        } catch (SecurityException swallowed) {
            return 0;
        }
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                return classifySubtype(info);
            case ConnectivityManager.TYPE_WIMAX:
                return 5;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            default:
                return 8;
        }
    }

    /**
     * GPRS and EDGE give 3, the listed 3G-era subtypes give 4, LTE 5, IWLAN 2 as for Wi-Fi, NR 9
     * only on API 29 and above (else 0), and anything else 6.
     */
    private static int classifySubtype(NetworkInfo info) {
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return 3;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 4;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 5;
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_NR:
                return Util.SDK_INT >= Build.VERSION_CODES.Q
                        ? 9
                        : 0;
            default:
                return 6;
        }
    }

    static final class TelephonyCallbackRegistrar {
        public static void register(Context context, NetworkTypeObserver item) {
            try {
                // checkNotNull throws a RuntimeException when the service is absent, which lands
                // in the fallback below.
                TelephonyManager manager = Assertions.checkNotNull(
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                DisplayInfoCallback callback = new DisplayInfoCallback(item);
                manager.registerTelephonyCallback(context.getMainExecutor(), callback);
                manager.unregisterTelephonyCallback(callback);
            } catch (RuntimeException swallowed) {
                // Any runtime failure keeps the type at 5 rather than leaving it unchanged.
                item.updateNetworkType(5);
            }
        }

        static final class DisplayInfoCallback extends TelephonyCallback
                implements TelephonyCallback.DisplayInfoListener {
            private final NetworkTypeObserver item;

            public DisplayInfoCallback(NetworkTypeObserver item) {
                this.item = item;
            }

            @Override
            public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
                int override = displayInfo.getOverrideNetworkType();
                // The NSA, mmWave NSA and advanced NR overrides report 10; every other override
                // reports 5.
                if (override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                        || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                        || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED) {
                    item.updateNetworkType(10);
                } else {
                    item.updateNetworkType(5);
                }
            }
        }
    }
}
