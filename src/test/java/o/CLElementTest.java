/*
 * Checks that a CLElement keeps its route and copies each map entry into the Bundle returned by
 * getParams, where getSerializable can read it. It also checks that a null route is refused with
 * NullPointerException.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CLElementTest {
    @Test
    public void mapParamsBecomeTheBundlesEntries() {
        Map<String, Serializable> params = new HashMap<>();
        params.put("matchId", 42);
        params.put("tab", "contests");
        CLElement element = new CLElement("match/lobby", params);

        assertEquals("match/lobby", element.getRoute());
        // Two map entries give exactly two Bundle keys, so nothing extra is added.
        assertEquals(2, element.getParams().size());
        assertEquals(42, element.getParams().getSerializable("matchId"));
        assertEquals("contests", element.getParams().getSerializable("tab"));
        assertThrows(NullPointerException.class, () -> new CLElement(null, params));
    }
}
