package o;

import android.content.ComponentCallbacks2;

/**
 * Callbacks told when the system runs low on memory (NoOpComponentCallbacks answers them with nothing).
 */
public interface MemoryCallbacks extends ComponentCallbacks2 {
}
