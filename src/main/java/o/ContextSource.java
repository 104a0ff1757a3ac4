package o;

import android.content.Context;

/**
 * Hands out the current Context (read by ContextProvider on every call).
 */
public interface ContextSource {
    Context currentContext();
}
