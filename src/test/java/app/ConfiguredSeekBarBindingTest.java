/*
 * Tests how ConfiguredSeekBarBinding wires a configuration. It gives the target a click listener,
 * caught here in `attached`. Each click passes the configured params to the action, which appends
 * them to `performed`.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ConfiguredSeekBarBindingTest {
    private final List<Map<String, Object>> performed = new ArrayList<>();
    private ClickListener attached;
    /**
     * The target only stores the listener it is given.
     */
    private final ComponentTarget target = listener -> attached = listener;
    private final ComponentModule module = new ComponentModule() { };

    @Test
    public void aClickOnTheTargetPerformsTheConfiguredActionWithItsParams() {
        Map<String, Object> params = Collections.singletonMap("deeplink", "app://home");
        new ConfiguredSeekBarBinding(new ComponentConfiguration(target, performed::add, params), module);
        attached.onClick();
        attached.onClick();
        // Two clicks yield the same params map twice.
        assertEquals(Collections.nCopies(2, params), performed);
    }

    @Test
    public void withoutATargetNoClickIsWired() {
        new ConfiguredSeekBarBinding(new ComponentConfiguration(null, performed::add, null), module);
        // JUnit makes a new test instance per test, so `attached` starts null and stays so when no
        // target is given.
        assertNull(attached);
    }
}
