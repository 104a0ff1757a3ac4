/*
 * Callback interface that receives count updates and, through a deprecated method, state-item
 * lists.
 */
package o;

import java.util.List;

public interface CountListener {
    void handleCount(CountUpdate countUpdate);

    @Deprecated
    void handleStates(List<StateItem> list);
}
