/*
 * Checks the Gson mapping of the event payload classes. EventBody is written under eventName and
 * props, the no-argument constructors equal explicitly empty values, and EventDestinationHolder
 * reads the eventDestination key and stays null when that key is absent.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.json.JSONArray;
import org.junit.Test;

/** The JSON names the event payload classes are written and read under. */
public class EventJsonTest {

    @Test
    public void eventBodyIsWrittenUnderItsJsonNames() {
        JsonObject json = new Gson().toJsonTree(new EventBody("open", Collections.singletonMap("screen", "home"))).getAsJsonObject();
        assertEquals("open", json.get("eventName").getAsString());
        assertEquals("home", json.getAsJsonObject("props").get("screen").getAsString());
    }

    @Test
    public void defaultsGiveEmptyNameAndParams() {
        assertEquals(new EventBody("", Collections.emptyMap()), new EventBody());
        // EventBatch is compared through its toString output instead of equals.
        assertEquals(new EventBatch(new JSONArray()).toString(), new EventBatch().toString());
    }

    @Test
    public void destinationIsReadFromItsKey() {
        EventDestinationHolder holder = new Gson().fromJson("{\"eventDestination\":{}}", EventDestinationHolder.class);
        assertNotNull(holder.getEventDestination());
        // Gson leaves the field null when its key is missing from the JSON.
        assertTrue(new Gson().fromJson("{}", EventDestinationHolder.class).getEventDestination() == null);
    }
}
