/*
 * Checks a GraphQL mutation that creates a net-banking order.
 * CreateNetbankingOrderExtractor.INSTANCE narrows a parsed reply down to its createNetbankingOrder
 * object, or null when the reply has no data. The request body must carry the operation name, the
 * order number, the success callback and a fixed version argument.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alralin.graphql.api.CreateNetbankingOrderMutation;
import com.alralin.graphql.type.Customer;
import com.alralin.graphql.type.PaymentCallbackInput;
import com.apollographql.apollo.api.Input;

import java.io.IOException;

import okio.ByteString;

import org.junit.Test;

public class CreateNetbankingOrderExtractorTest {
    /**
     * Input.absent leaves a field out of the variables, while Input.fromNullable includes it.
     */
    private final CreateNetbankingOrderMutation mutation = new CreateNetbankingOrderMutation(
            new Customer("u9", Input.fromNullable("98"), Input.absent(), Input.absent()), "o-7", "bank-token",
            49.5, "sum", "request",
            new PaymentCallbackInput(Input.fromNullable("https://pay.example/no"),
                    Input.fromNullable("https://pay.example/ok"), Input.absent()),
            "account", "merchant");

    @Test
    public void theOrderPageUrlIsNarrowedOutOfTheReplyAndAbsentDataGivesNull() throws IOException {
        // parse reads the JSON reply with __typename, and the extractor returns the nested order
        // whose url is then checked.
        CreateNetbankingOrderMutation.CreateNetbankingOrder order = CreateNetbankingOrderExtractor.INSTANCE.invoke(
                mutation.parse(ByteString.encodeUtf8("{\"data\":{\"createNetbankingOrder\":"
                        + "{\"__typename\":\"NetbankingOrder\",\"url\":\"https://bank.example/pay\"}}}")));
        assertEquals("https://bank.example/pay", order.getUrl());

        // A reply with only errors has no data, and the extractor gives null rather than throwing.
        assertNull(CreateNetbankingOrderExtractor.INSTANCE.invoke(mutation.parse(ByteString.encodeUtf8(
                "{\"errors\":[{\"message\":\"declined\"}]}"))));
    }

    @Test
    public void theRequestSendsTheOrderAndTheCallbackUrls() {
        String body = mutation.composeRequestBody().utf8();
        assertTrue(body, body.contains("\"operationName\":\"CreateNetbankingOrder\""));
        assertTrue(body, body.contains("\"orderNumber\":\"o-7\""));
        assertTrue(body, body.contains("\"success\":\"https://pay.example/ok\""));
        // The query text itself carries the version: V2 argument.
        assertTrue(body, body.contains("version: V2"));
    }
}
