/*
 * Tests that a JSON patch remove at a path ending in the dash token deletes an array's last
 * element, so [1,2,3] becomes [1,2].
 */
package o;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import org.junit.Test;

public class RemoveOperationTest {

    @Test
    public void theDashTokenRemovesTheLastElementOfAnArray() {
        DocumentHolder holder = new DocumentHolder(new PatchNode(JsonParser.parseString("{\"a\":[1,2,3]}")));
        new RemoveOperation(new ViewPath("/a/-")).apply(holder);
        assertEquals("{\"a\":[1,2]}", holder.getColors().toString());
    }
}
