package o;

import android.content.Context;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.ReactContext;

/** The React context to send events to from a plain context. */
public final class ReactContextHelper {
    private ReactContextHelper() {
    }

    /** The context itself when it is one, else the application's current React context (may be null). */
    public static ReactContext getReactContext(Context context) {
        if (context instanceof ReactContext) {
            return (ReactContext) context;
        }
        return DreamApplication.getInstance().getReactContext();
    }
}
