/*
 * Tests converting a bridge array into a Java Object array element by element. Null, boolean,
 * double and string values pass through unchanged. A nested map becomes a Java Map, and a nested
 * array becomes an Object array.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class ReadableArrayConverterTest {
    @Test
    public void aScriptArrayBecomesJavaValuesWithNestedMapsAndArrays() {
        // One element of each kind; 2.5 is expected back as a Double.
        JavaOnlyArray array = JavaOnlyArray.of(null, true, 2.5, "s", JavaOnlyMap.of("k", "v"), JavaOnlyArray.of("x"));

        Object[] values = ReadableArrayConverter.toJavaArray(array);

        assertEquals(null, values[0]);
        assertEquals(Boolean.TRUE, values[1]);
        assertEquals(2.5, values[2]);
        assertEquals("s", values[3]);
        assertEquals(Collections.singletonMap("k", "v"), (Map<?, ?>) values[4]);
        assertArrayEquals(new Object[] {"x"}, (Object[]) values[5]);
    }
}
