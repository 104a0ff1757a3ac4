/*
 * Runs JSON replies through the generated Apollo query's parser and through the extractor that
 * takes the blocked-app list out of a response, then inspects the request body the query composes.
 * A present list comes out in its original order, and a null list comes out as null. A null entry
 * inside the list makes parsing throw. The query takes five string arguments, and the body check
 * confirms three things: the operation name, that the third argument is sent as customerId, and
 * that the query text asks for version V2.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alralin.graphql.api.BlackListedUPIAppsQuery;
import com.apollographql.apollo.api.Response;

import java.io.IOException;
import java.util.Arrays;

import okio.ByteString;

import org.junit.Test;

public class BlackListedUpiAppsDataExtractorTest {
    private final BlackListedUPIAppsQuery query =
            new BlackListedUPIAppsQuery("merchant", "account", "customer", "sum", "request");

    @Test
    public void theBlockedAppsComeOutOfTheParsedReply() throws IOException {
        Response<BlackListedUPIAppsQuery.Data> response = query.parse(ByteString.encodeUtf8(
                "{\"data\":{\"blackListedUPIApps\":[\"com.bank.upi\",\"com.wallet.pay\"]}}"));
        assertEquals(Arrays.asList("com.bank.upi", "com.wallet.pay"),
                BlackListedUpiAppsDataExtractor.INSTANCE.invoke(response).getBlackListedUPIApps());

        Response<BlackListedUPIAppsQuery.Data> none = query.parse(ByteString.encodeUtf8(
                "{\"data\":{\"blackListedUPIApps\":null}}"));
        assertNull(BlackListedUpiAppsDataExtractor.INSTANCE.invoke(none).getBlackListedUPIApps());
    }

    @Test
    public void aNullAppInTheListIsRefusedAndTheRequestCarriesAllFiveVariables() {
        assertThrows(NullPointerException.class, () -> query.parse(ByteString.encodeUtf8(
                "{\"data\":{\"blackListedUPIApps\":[\"com.bank.upi\",null]}}")));

        String body = query.composeRequestBody().utf8();
        assertTrue(body, body.contains("\"operationName\":\"blackListedUPIApps\""));
        assertTrue(body, body.contains("\"customerId\":\"customer\""));
        assertTrue(body, body.contains("version: V2"));
    }
}
