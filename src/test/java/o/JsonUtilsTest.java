/*
 * Checks three things: that JSON text parses into nested maps and lists with JSON null kept as
 * null, that serialising and parsing again gives an equal map, and that a top-level array or a
 * null input yields null.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void nestedJsonBecomesMapsAndListsAndTextThatIsNoObjectGivesNull() throws Exception {
        Map<String, Object> map = JsonUtils.parse("{\"a\":{\"b\":[1,null,{\"c\":\"d\"}]},\"e\":null}");
        List<?> list = (List<?>) ((Map<?, ?>) map.get("a")).get("b");
        // Numbers compare equal to int literals, so small JSON integers come back as Integer.
        assertEquals(Arrays.asList(1, null, Map.of("c", "d")), list);
        assertNull(map.get("e"));

        assertEquals(map, JsonUtils.parse(JsonUtils.toJsonString(map)));
        assertNull(JsonUtils.parse("[1,2]"));
        assertNull(JsonUtils.parse(null));
    }
}
