/*
 * Checks DMockDeserializer, which is registered with Gson for Response and uses the instrument and
 * action pair to choose the class the data becomes. The static parse works on an already parsed
 * JSON tree. A mapped pair gives a typed payload, an unmapped pair throws DmockException with an
 * "Invalid instrument" message, and a root that is not an object gives null.
 */
package com.app.dream11.payment.dmock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alralin.commons.cards.SavedCardModel;
import com.alralin.commons.wallets.WalletDetails;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.List;

import common.Response;

public class DMockDeserializerTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Response.class, new DMockDeserializer())
            .create();

    @Test
    public void instrumentAndActionChooseThePayloadType() {
        Response<?> wallet = gson.fromJson(
                "{\"instrument\":\"WALLET\",\"action\":\"LINK\","
                        + "\"data\":{\"wallet\":\"PAYTM\",\"isLinked\":true,\"balance\":12.5}}",
                Response.class);
        // WALLET with LINK yields a WalletDetails. The balance is compared with zero tolerance
        // because 12.5 is exact in binary.
        WalletDetails details = (WalletDetails) wallet.getData();
        assertTrue(details.isLinked());
        assertEquals(12.5, details.getBalance(), 0.0);

        Response<?> cards = gson.fromJson(
                "{\"instrument\":\"JUSPAYCARD\",\"action\":\"FETCH\","
                        + "\"data\":[{\"cardToken\":\"tok-1\",\"cardNumber\":\"4111\"}]}",
                Response.class);
        // With FETCH, the card instrument's data becomes a list of SavedCardModel, not a single
        // object.
        SavedCardModel card = (SavedCardModel) ((List<?>) cards.getData()).get(0);
        assertEquals("tok-1", card.getCardToken());
    }

    @Test
    public void unmappedPairsThrowAndNonObjectsGiveNull() throws Exception {
        // None of the four pairs has a mapping, whether for the instrument or for the action. Each
        // must throw, and fail() catches any that parses.
        String[] unmapped = {
                "{\"instrument\":\"CARD\",\"action\":\"INITIATE\"}",
                "{\"instrument\":\"NET_BANKING\",\"action\":\"FETCH\"}",
                "{\"instrument\":\"UPI\",\"action\":\"NOPE\"}",
                "{\"instrument\":\"CASH\",\"action\":\"PAY\"}",
        };
        for (String json : unmapped) {
            try {
                DMockDeserializer.parse(JsonParser.parseString(json));
                fail(json);
            } catch (DmockException expected) {
                assertTrue(expected.getMessage().startsWith("Invalid instrument"));
            }
        }
        // A JSON array root gives null instead of an exception.
        assertNull(DMockDeserializer.parse(JsonParser.parseString("[1]")));
    }
}
