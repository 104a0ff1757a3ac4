/*
 * Checks that ImageEditedEvent reports its name plus the plain source and type strings, unwrapped
 * from their holder types, as its property map.
 */
package common;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ImageEditedEventTest {

    @Test
    public void reportsNameSourceAndTypeValues() {
        Map<String, Object> expected = new HashMap<>();
        expected.put("eventName", "ImageEdited");
        expected.put("source", "gallery");
        expected.put("type", "crop");
        assertEquals(expected, new ImageEditedEvent(new ImageEditSource("gallery"), new ImageEditType("crop")).getProperties());
    }
}
