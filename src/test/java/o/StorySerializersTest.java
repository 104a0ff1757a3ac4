/*
 * Round-trips two types through their serializer objects with the default Json instance, checking
 * which fields are filled on reading and which are left out on writing.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlinx.serialization.json.Json;
import org.junit.Test;

public class StorySerializersTest {

    @Test
    public void focalDataTakesItsDefaultsForAbsentFieldsAndOmitsThemWhenWriting() {
        // The defaults are 50, 50 and 1: reading {"y":3} gives (50, 3, 1), and writing (20, 50, 1)
        // keeps only x because y and the third field match their defaults.
        FocalData read = (FocalData) Json.Default.decodeFromString(FocalData.FocalDataSerializer.INSTANCE, "{\"y\":3}");
        assertEquals(new FocalData(50f, 3f, 1f), read);

        assertEquals("{\"x\":20.0}", Json.Default.encodeToString(FocalData.FocalDataSerializer.INSTANCE, new FocalData(20f, 50f, 1f)));
        assertEquals("{}", Json.Default.encodeToString(FocalData.FocalDataSerializer.INSTANCE, new FocalData()));
    }

    @Test
    public void sponsoredDataWritesOnlyPresentFieldsAndReadsMissingOnesAsNull() {
        // Absent fields read as null and are left out when written, so the tag-only object
        // round-trips to the same text.
        StoryGroupSponsoredData.Serializer serializer = StoryGroupSponsoredData.Serializer.INSTANCE;
        StoryGroupSponsoredData read = (StoryGroupSponsoredData) Json.Default.decodeFromString(serializer, "{\"tag\":\"ad\"}");
        assertEquals("ad", read.tag);
        assertNull(read.description);

        assertEquals("{\"tag\":\"ad\"}", Json.Default.encodeToString(serializer, read));
    }
}
