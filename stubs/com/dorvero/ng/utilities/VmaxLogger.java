// Stand-in for the VMAX ad SDK (not served): its log, to logcat.
package com.dorvero.ng.utilities;

import android.util.Log;

public final class VmaxLogger {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void showErrorLog(String message) {
            Log.e("VmaxLogger", String.valueOf(message));
        }
    }
}
