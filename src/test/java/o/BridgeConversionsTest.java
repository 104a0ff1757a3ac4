/*
 * Checks how React Native bridge maps and arrays are turned into plain Java maps and lists.
 */
package o;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BridgeConversionsTest {
    @Test
    public void mapAndArrayNumbersKeepFractions() {
        // Whole-valued doubles such as 3.0 and 2.0 come back as Integers, while fractional ones
        // such as 3.5 and 1.5 stay Doubles. Strings pass through unchanged, and a nested array
        // becomes a List.
        JavaOnlyMap map = JavaOnlyMap.of("whole", 3.0, "half", 3.5, "name", "x",
                "list", JavaOnlyArray.of(1.5, 2.0));
        Map<String, Object> expected = new HashMap<>();
        expected.put("whole", 3);
        expected.put("half", 3.5);
        expected.put("name", "x");
        expected.put("list", Arrays.asList(1.5, 2));
        assertEquals(expected, BridgeConversionsKt.readableMapToHashMap(map));
        // The first element's type decides: an array led by null is read as empty.
        assertEquals(0, BridgeConversionsKt.readableArrayToList(JavaOnlyArray.of(null, "a")).size());
    }
}
