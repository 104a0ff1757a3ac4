/*
 * Checks that Gson maps a server error body, with its fields nested under an "error" object with
 * capitalized keys, onto ServerApiError's nested error and its three getters.
 */
package o;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class ServerApiErrorTest {
    @Test
    public void theServerErrorBodyIsReadIntoItsError() {
        ServerApiError body = new Gson().fromJson(
                "{\"error\":{\"MsgCode\":\"E401\",\"MsgTitle\":\"Session\",\"MsgText\":\"Log in again\"}}",
                ServerApiError.class);

        assertEquals("E401", body.getError().getMsgCode());
        assertEquals("Session", body.getError().getMsgTitle());
        assertEquals("Log in again", body.getError().getMsgText());
    }
}
