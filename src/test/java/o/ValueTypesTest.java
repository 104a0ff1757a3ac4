/*
 * Checks value equality of several model types, Gson reading of ApiError from the server's field
 * names, the Anchor singletons' names and hashes, and ActionOutcome's success rule.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import org.junit.Test;

public class ValueTypesTest {
    @Test
    public void valueTypesCompareByValueAndRejectNull() {
        assertEquals(new AppVersion("1.2"), new AppVersion("1.2"));
        assertNotEquals(new BannerId("a"), new BannerId("b"));
        assertEquals(new Base64ChecksumModel("QQ==", "x"), new Base64ChecksumModel("QQ==", "x"));
        // ArtifactName rejects null with an exception whose message contains the parameter name
        // value.
        try {
            new ArtifactName(null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals(true, expected.getMessage().contains("value"));
        }
    }

    @Test
    public void apiErrorReadsServerKeys() {
        // The JSON uses the keys MsgCode and MsgText; the object read from it equals one built
        // with those two values and the last three arguments null.
        ApiError error = new Gson().fromJson("{\"MsgCode\":\"E1\",\"MsgText\":\"Try again\"}", ApiError.class);
        assertEquals("Try again", error.getMsgText());
        assertEquals(new ApiError("E1", "Try again", null, null, null), error);
    }

    @Test
    public void anchorsNameThemselves() {
        assertEquals("End", Anchor.End.INSTANCE.toString());
        // The two anchor objects must hash differently.
        assertNotEquals(Anchor.End.INSTANCE.hashCode(), Anchor.Start.INSTANCE.hashCode());
    }

    @Test
    public void outcomeIsSuccessOnlyWithoutCause() {
        // Empty anonymous subclasses build the instances. Without a cause the outcome is a success
        // and its text ends with (SUCCESS); with a cause it is not a success.
        ActionOutcome ok = new ActionOutcome() { };
        ActionOutcome failed = new ActionOutcome(new IllegalStateException("x")) { };
        assertEquals(true, ok.isSuccess());
        assertEquals(false, failed.isSuccess());
        assertEquals(true, ok.toString().endsWith("(SUCCESS)"));
        try {
            // An explicit null cause is rejected rather than treated as success.
            new ActionOutcome(null) { };
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
