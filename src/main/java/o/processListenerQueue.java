/*
 * Generic class with a package-private constructor and an empty nested Listener interface; it
 * keeps no fields.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Logger;

public final class processListenerQueue<L> {
    static {
        Logger.getLogger(processListenerQueue.class.getName());
    }

    processListenerQueue() {
        Collections.synchronizedList(new ArrayList<>());
    }

    public interface Listener<L> {
    }
}
