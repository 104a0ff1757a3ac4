/*
 * Applies a move between two slash-separated paths to a parsed JSON document and compares the
 * serialised result.
 */
package o;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import org.junit.Test;

public class MoveOperationTest {

    private static String move(String document, String from, String to) {
        DocumentHolder holder = new DocumentHolder(new PatchNode(JsonParser.parseString(document)));
        new MoveOperation(new ViewPath(from), new ViewPath(to)).apply(holder);
        return holder.getColors().toString();
    }

    @Test
    public void movesAValueFromAnArrayIntoAnObject() {
        assertEquals("{\"a\":[2,3],\"b\":{\"x\":1}}", move("{\"a\":[1,2,3],\"b\":{}}", "/a/0", "/b/x"));
    }

    @Test
    public void movesWithinAnArrayCountingTheTargetIndexAfterTheRemoval() {
        // Removing index 2 leaves [1,2], and inserting the 3 at 0 gives [3,1,2]. "-" appends after
        // the removal, giving [2,3,1].
        assertEquals("{\"a\":[3,1,2]}", move("{\"a\":[1,2,3]}", "/a/2", "/a/0"));
        assertEquals("{\"a\":[2,3,1]}", move("{\"a\":[1,2,3]}", "/a/0", "/a/-"));
    }
}
