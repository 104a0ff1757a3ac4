package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {
    // Unwraps ContextWrappers until a context of the requested type is found
    public static <T> T findContextOfType(Context context, Class<? extends T> cls) {
        while (!cls.isInstance(context)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }

            Context newContext = ((ContextWrapper) context).getBaseContext();
            if (context == newContext) {
                return null;
            }

            context = newContext;
        }

        // Unchecked cast; the isInstance check in the loop guarantees the type.
        return (T) context;
    }

    /** The activity a context (a dialog's, a view's) belongs to; null when it belongs to none. */
    public static Activity getActivity(Context context) {
        return findContextOfType(context, Activity.class);
    }
}
