/*
 * Builds three card GraphQL operations from fixed inputs and checks them in two directions. First,
 * the request body a mutation writes out. Second, typed data read back when hand-written response
 * JSON goes through the operation's parse and then the matching DataExtractor INSTANCE. The bin
 * look-up test shares the consentOf helper, which changes only the consentType string in an
 * otherwise fixed response.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.alralin.graphql.api.CreateDortarixForNewCardOrderMutation;
import com.alralin.graphql.api.GetSavedCardsListQuery;
import com.alralin.graphql.fragment.FragmentDortarixForNewCardOrderPayload;
import com.alralin.graphql.type.CardCategory;
import com.alralin.graphql.type.CardExpiryInput;
import com.alralin.graphql.type.ConsentType;
import com.alralin.graphql.type.Customer;
import com.alralin.graphql.type.PaymentCallbackInput;
import com.apollographql.apollo.api.Input;

import java.io.IOException;

import okio.ByteString;

import org.junit.Test;

public class CardOrderExtractorsTest {

    @Test
    public void aNewCardOrderSendsItsConsentAndReadsTheGatewayPayload() throws IOException {
        CreateDortarixForNewCardOrderMutation mutation = new CreateDortarixForNewCardOrderMutation("o-7", 99.0, "sum",
                "request", "account", "merchant",
                new PaymentCallbackInput(Input.fromNullable("https://pay.example/no"),
                        Input.fromNullable("https://pay.example/ok"), Input.absent()),
                new Customer("u9", Input.absent(), Input.absent(), Input.absent()), "4111111111111111",
                new CardExpiryInput("2030", "12"), "A Holder", Input.absent(), Input.absent(), Input.absent(),
                Input.fromNullable(ConsentType.EXPLICIT), "123");
        // composeRequestBody gives the serialized operation as an okio ByteString; the decoded
        // text is passed as the assertion message, so a failure prints the whole body.
        String body = mutation.composeRequestBody().utf8();
        assertTrue(body, body.contains("\"consentType\":\"EXPLICIT\""));
        // No "saveCard" key may appear at all; with Apollo's Input, values given by fromNullable
        // are written into the variables while absent ones are left out, which is why consentType
        // shows up above and this key does not.
        assertFalse(body, body.contains("\"saveCard\""));

        // The payload object carries its own __typename, "DortarixForNewCardOrderPayload"; the
        // fragment read below is filled from that object, so the chain of getters ends at the
        // fragment and not at the raw payload.
        CreateDortarixForNewCardOrderMutation.Data data = CreateDortarixForNewCardOrderDataExtractor.INSTANCE.invoke(
                mutation.parse(ByteString.encodeUtf8("{\"data\":{\"createDortarixForNewCardOrder\":{"
                        + "\"__typename\":\"Order\",\"requestId\":\"r1\",\"service\":\"cards\",\"transactionRefNumber\":\"t1\","
                        + "\"payload\":{\"__typename\":\"DortarixForNewCardOrderPayload\",\"action\":\"pay\","
                        + "\"orderId\":\"g-5\",\"clientAuthToken\":\"tok\",\"tokenize\":true}}}}")));
        FragmentDortarixForNewCardOrderPayload payload = data.getCreateDortarixForNewCardOrder().getPayload()
                .getFragments().getFragmentDortarixForNewCardOrderPayload();
        assertEquals("g-5", payload.getOrderId());
        assertEquals(Boolean.TRUE, payload.getTokenize());
        // The response JSON has no saveToLocker field, so the fragment reads it as null rather
        // than false.
        assertEquals(null, payload.getSaveToLocker());
    }

    @Test
    public void aBinLookUpReadsTheConsentAndKeepsValuesItDoesNotKnow() throws IOException {
        CardBinEligibilityQuery query = new CardBinEligibilityQuery("merchant", "account", "411111", "sum", "request",
                Input.absent());
        assertEquals(ConsentType.IMPLICIT, consentOf(query, "IMPLICIT"));
        // A consent string the generated enum does not list, such as "ASK_LATER", is read as
        // UNKNOWN__ instead of failing the parse, so new server values stay readable.
        assertEquals(ConsentType.UNKNOWN__, consentOf(query, "ASK_LATER"));
    }

    @Test
    public void theSavedCardsListReadsEachCardsCategoryAndExpiry() throws IOException {
        GetSavedCardsListQuery query = new GetSavedCardsListQuery("merchant", "account", "u9", 10.0, "request", "sum");
        // The response holds exactly one saved card; get(0) takes it, and its nested expiry and
        // type objects are read through their own __typename entries.
        GetSavedCardsListQuery.SavedCard card = GetSavedCardsListDataExtractor.INSTANCE.invoke(query.parse(
                ByteString.encodeUtf8("{\"data\":{\"savedCards\":[{\"__typename\":\"SavedCard\",\"cardNumber\":\"4111XXXX1111\","
                        + "\"category\":\"CREDIT\",\"token\":\"t-1\",\"expiry\":{\"__typename\":\"Expiry\",\"year\":\"2030\","
                        + "\"month\":\"12\",\"isExpired\":false},\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\","
                        + "\"artwork\":[]}}]}}"))).getSavedCards().get(0);
        assertEquals(CardCategory.CREDIT, card.getCategory());
        assertEquals("2030", card.getExpiry().getYear());
        assertFalse(card.getExpiry().isExpired());
    }

    /**
     * Every field but consentType is fixed, so the two calls above differ only in the consent
     * value and the result depends on that value alone.
     */
    private static ConsentType consentOf(CardBinEligibilityQuery query, String consent) throws IOException {
        return CardBinEligibilityDataExtractor.INSTANCE.invoke(query.parse(ByteString.encodeUtf8(
                "{\"data\":{\"cardBinDetails\":{\"__typename\":\"CardBinDetails\",\"bin\":\"411111\",\"issuer\":\"Bank\","
                        + "\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"cvvLength\":[3],\"validLength\":[16],"
                        + "\"artwork\":[]},\"consentType\":\"" + consent + "\"}}}")))
                .getCardBinDetails().getConsentType();
    }
}
