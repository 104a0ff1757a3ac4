/*
 * Checks that DoubleSerializer writes and reads plain JSON numbers through the default Json
 * instance and that it reports the serial name kotlin.Double.
 */
package o;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class DoubleSerializerTest {

    @Test
    public void writesAndReadsJsonNumbers() {
        assertEquals("1.5", Json.Default.encodeToString(DoubleSerializer.INSTANCE, 1.5));
        assertEquals(2.25, (Double) Json.Default.decodeFromString(DoubleSerializer.INSTANCE, "2.25"), 0.0);
        assertEquals("kotlin.Double", DoubleSerializer.INSTANCE.getDescriptor().getSerialName());
    }
}
