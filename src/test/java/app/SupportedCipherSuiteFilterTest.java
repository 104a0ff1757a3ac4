/*
 * Checks SupportedCipherSuiteFilter, which picks cipher suites from a request or, when there is
 * none, from the defaults, keeping only those in the supported set.
 */
package app;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class SupportedCipherSuiteFilterTest {
    private final List<String> defaults = Arrays.asList("B", "X", "A");
    private final Set<String> supported = new HashSet<>(Arrays.asList("A", "B", "C"));

    @Test
    public void keepsRequestedOrderDropsUnsupportedAndStopsAtNull() {
        // The request is C, Z, A, null, B. Z is unsupported and dropped, and the null ends the
        // list before B is reached, which leaves C, A in the request's order.
        assertArrayEquals(new String[] {"C", "A"}, SupportedCipherSuiteFilter.INSTANCE
                .filterCipherSuites(Arrays.asList("C", "Z", "A", null, "B"), defaults, supported));
    }

    @Test
    public void noRequestFiltersTheDefaults() {
        // A null request falls back to the defaults B, X, A; X is unsupported, which leaves B, A.
        assertArrayEquals(new String[] {"B", "A"},
                SupportedCipherSuiteFilter.INSTANCE.filterCipherSuites(null, defaults, supported));
    }
}
