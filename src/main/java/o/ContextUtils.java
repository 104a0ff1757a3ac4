package o;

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
}
