/*
 * Runs silent push payloads through PushDataParser and reads the result from PushActionStore; the
 * actions field is a string, not a JSON array.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SilentPushTest {

    @Test
    public void anAddPushKeepsItsActionsAndARemovePushDropsThem() throws JSONException {
        PushDataParser.handleSilentPush("{\"operation\":\"ADD\",\"actions\":\"[open_home]\"}");
        assertEquals("[open_home]", PushActionStore.getActions().getString("actions"));

        // An UPDATE leaves the actions stored by the ADD untouched.
        PushDataParser.handleSilentPush("{\"operation\":\"UPDATE\",\"actions\":\"[other]\"}");
        assertEquals("[open_home]", PushActionStore.getActions().getString("actions"));

        PushDataParser.handleSilentPush("{\"operation\":\"REMOVE\"}");
        // REMOVE needs no actions field and clears the store, so getActions gives null.
        assertNull(PushActionStore.getActions());
    }
}
