/*
 * Checks the three TabCasts helpers. Each returns its kotlinx JsonElement argument when it is of
 * the one kind it handles (object, array or primitive) and null otherwise. JsonNull is a
 * JsonPrimitive subtype in kotlinx, yet the primitive helper returns null for it.
 */
package o;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import org.junit.Test;

public class TabCastsTest {
    @Test
    public void castsOnlyToTheElementsOwnKind() {
        JsonObject object = new JsonObject(Collections.emptyMap());
        JsonArray array = new JsonArray(Collections.emptyList());
        // JsonElementKt.JsonPrimitive is the Kotlin factory function as seen from Java.
        JsonPrimitive primitive = JsonElementKt.JsonPrimitive("x");
        assertSame(object, TabCasts.asSetBufferType(object));
        assertNull(TabCasts.asSetBufferType(array));
        assertSame(array, TabCasts.asOnStopTrackingTouch(array));
        assertNull(TabCasts.asOnStopTrackingTouch(primitive));
        assertSame(primitive, TabCasts.asSetDigits(primitive));
        assertNull(TabCasts.asSetDigits(object));
    }

    @Test
    public void jsonNullIsNoPrimitiveHere() {
        assertNull(TabCasts.asSetDigits(JsonNull.INSTANCE));
    }
}
