/*
 * Parses AuthModel from JSON with Gson and checks the event parameters that
 * CLKey.EventParams.build derives from it.
 */
package o;

import static org.junit.Assert.assertEquals;

import com.alralin.commons.AuthModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CLKeyTest {
    @Test
    public void paymentEventParamsComeFromTheDecodedAuthTokenWithAnEmptyOrderIdWhenItHasNone() {
        AuthModel withOrder = new Gson().fromJson("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\","
                + "\"orderNumber\":\"o-7\",\"amount\":49.5,\"customer\":{\"id\":\"u9\",\"phone\":\"98\"},"
                + "\"postPaymentUrl\":{\"success\":\"https://pay.example/ok\",\"failure\":\"https://pay.example/no\"}}",
                AuthModel.class);
        // userID comes from the nested customer id and merchantOrderId from orderNumber.
        // appVersionSource is set to website, and the customer's phone does not appear in the map.
        Map<String, Object> expected = new HashMap<>();
        expected.put("merchantKey", "m1");
        expected.put("accountKey", "a1");
        expected.put("userID", "u9");
        expected.put("merchantOrderId", "o-7");
        expected.put("amount", 49.5);
        expected.put("appVersionSource", "website");
        assertEquals(expected, CLKey.EventParams.build(withOrder));
        assertEquals("https://pay.example/ok", withOrder.getPostPaymentUrl().getSuccess());
        assertEquals("https://pay.example/no", withOrder.getPostPaymentUrl().getFailure());

        // With no orderNumber or amount in the JSON, the order id falls back to an empty string
        // and the amount to 0.0 rather than null.
        AuthModel withoutOrder = new Gson().fromJson(
                "{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"customer\":{\"id\":\"u9\"}}", AuthModel.class);
        assertEquals("", CLKey.EventParams.build(withoutOrder).get("merchantOrderId"));
        assertEquals(0.0, CLKey.EventParams.build(withoutOrder).get("amount"));
    }
}
