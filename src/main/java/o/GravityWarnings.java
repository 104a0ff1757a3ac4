package o;

import android.util.Log;

/** Reports a gravity that a flow's layout doesn't support (it is laid out centred instead). */
public class GravityWarnings {
    public static void reportUnsupported() {
        Log.w("Plotline", "Unsupported gravity, centring");
    }
}
