/*
 * Removing a listener that was never added to an anonymous BaseVideoSourceHolder throws nothing
 * and leaves its video source null.
 */
package o;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BaseVideoSourceHolderTest {
    @Test
    public void removingAListenerThatWasNeverAddedLeavesTheHolderAsItWas() {
        BaseVideoSourceHolder holder = new BaseVideoSourceHolder() {};
        holder.removeListener(new setOnHierarchyChangeListener() {});
        assertNull(holder.getVideoSource());
    }
}
