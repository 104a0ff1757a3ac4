/*
 * Checks CardMapper, which turns parsed GraphQL responses into the payment card models. It covers
 * three responses: the saved cards list, a card BIN eligibility lookup and one saved card's
 * details. Each test parses a hand-written JSON response through the generated query's parse
 * method and passes the data to the mapper. The assertions then check both copied fields and the
 * defaults the mapper fills for absent ones. The shared EXPIRY and VISA fragments give every card
 * a July 2030 expiry and a VISA type whose artwork src becomes the icon or logo URL.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.alralin.graphql.api.GetSavedCardDetailQuery;
import com.alralin.graphql.api.GetSavedCardsListQuery;
import com.apollographql.apollo.api.Input;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

import org.junit.Test;

public class CardMapperTest {

    /**
     * Year and month arrive as strings; toCardDetails later turns "07" into 7 and "2030" into
     * 2030.
     */
    private static final String EXPIRY = "\"expiry\":{\"__typename\":\"Expiry\",\"year\":\"2030\",\"month\":\"07\",\"isExpired\":false}";
    /**
     * The artwork src here is what the mapper exposes as the card icon and logo URL.
     */
    private static final String VISA = "\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"artwork\":[{\"__typename\":\"Artwork\",\"src\":\"visa.png\"}]}";

    @Test
    public void savedCardsBecomeModelsWithTheirHealth() throws IOException {
        GetSavedCardsListQuery query = new GetSavedCardsListQuery("merchant", "account", "u9", 10.0, "request", "sum");
        List<SavedCardModel> cards = CardMapper.toSavedCardModels(query.parse(ByteString.encodeUtf8(
                "{\"data\":{\"savedCards\":[{\"__typename\":\"SavedCard\",\"cardNumber\":\"4111XXXX1111\",\"category\":\"CREDIT\","
                        + "\"token\":\"t-1\"," + EXPIRY + "," + VISA + ",\"health\":{\"__typename\":\"Health\",\"message\":\"Bank down\","
                        + "\"disablePayment\":true,\"textColor\":\"#fff\",\"backgroundColor\":\"#000\"}},"
                        + "{\"__typename\":\"SavedCard\",\"cardNumber\":\"5500XXXX0004\",\"category\":\"DEBIT\",\"token\":\"t-2\","
                        + EXPIRY + "," + VISA + "}]}}")).getData().getSavedCards());

        assertEquals(2, cards.size());
        // The first card carries a health block, which the mapper reads as DOWN while keeping its
        // disablePayment flag.
        SavedCardModel down = cards.get(0);
        assertEquals("CREDIT", down.getCategory());
        assertEquals("visa.png", down.getCardIcon());
        assertEquals(HealthStatus.DOWN, down.getHealth().getHealthStatus());
        assertTrue(down.getHealth().getDisablePayment());
        // The health block has no icon URL, so the mapper fills an empty string instead of null.
        assertEquals("", down.getHealth().getIconUrl());
        // A card without a health block is up, with empty texts.
        assertEquals(HealthStatus.UP, cards.get(1).getHealth().getHealthStatus());
        assertEquals("", cards.get(1).getHealth().getMessage());
    }

    @Test
    public void aBinLookUpGivesLengthRangesAndFallsBackToNoConsent() throws IOException {
        // Input.absent() leaves the optional last query variable unset.
        CardBinEligibilityQuery query = new CardBinEligibilityQuery("merchant", "account", "411111", "sum", "request",
                Input.absent());
        BinInfo info = CardMapper.toBinInfo(query.parse(ByteString.encodeUtf8(
                "{\"data\":{\"cardBinDetails\":{\"__typename\":\"CardBinDetails\",\"bin\":\"411111\",\"issuer\":\"Bank\","
                        + "\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"cvvLength\":[3,4],\"validLength\":[],"
                        + "\"artwork\":[]},\"consentType\":\"ASK_LATER\",\"downHealthPolicy\":{\"__typename\":\"Policy\","
                        + "\"shouldBlock\":true}}}}")).getData().getCardBinDetails());

        assertEquals(3, info.getBinMetaData().getMinCvvLength());
        assertEquals(4, info.getBinMetaData().getMaxCvvLength());
        // validLength is an empty array, so the mapper falls back to a length range of 0 to 19.
        assertEquals(0, info.getBinMetaData().getMinLength());
        assertEquals(19, info.getBinMetaData().getMaxLength());
        // The response has no health block here, and unlike a saved card the BIN info keeps health
        // as null instead of defaulting to UP.
        assertNull(info.getHealth());
        // Taken from downHealthPolicy.shouldBlock in the response.
        assertTrue(info.getShouldBlockOnDownHealth());
        // ASK_LATER maps to ConsentType.NONE, and the absent consent message becomes an empty
        // string.
        assertEquals(ConsentType.NONE, info.getConsentData().getConsentType());
        assertEquals("", info.getConsentData().getConsentMessage());
        // A null details object maps to null rather than throwing.
        assertNull(CardMapper.toBinInfo(null));
    }

    @Test
    public void aSavedCardsDetailsBecomeThePaymentsCardDetails() throws IOException {
        GetSavedCardDetailQuery query = new GetSavedCardDetailQuery("merchant", "account", "u9", "t-1", "request", "sum");
        SavedCardDetails details = CardMapper.toSavedCardDetails("t-1", query.parse(ByteString.encodeUtf8(
                "{\"data\":{\"savedCard\":{\"__typename\":\"SavedCard\",\"cardNumber\":\"4111XXXX1111\"," + EXPIRY + ","
                        + VISA + ",\"category\":\"CREDIT\",\"consentType\":\"EXPLICIT\",\"nickname\":\"Travel\","
                        + "\"tokenisationEnforcedConsentDetails\":{\"__typename\":\"Enforced\",\"headerText\":\"Save it\","
                        + "\"finalAppealDetails\":{\"__typename\":\"Appeal\",\"title\":\"Sure?\",\"message\":\"\"}}}}}"))
                .getData());

        // The card's category fills cardType, while the type name fills cardBrand.
        assertEquals("CREDIT", details.getCardType());
        assertEquals("VISA", details.getCardBrand());
        assertEquals("visa.png", details.getCardLogoUrl());
        assertEquals(ConsentType.EXPLICIT, details.getConsentData().getConsentType());
        // An appeal with an empty message is not enabled.
        assertFalse(details.getConsentData().getTokenisationEnforceData().isFinalAppealEnabled());
        // The response sends no pre-select flag, so it defaults to false.
        assertFalse(details.getConsentData().getPreSelectConsent());

        // toCardDetails builds the payment card from the details plus a second string. The checks
        // below cover expiry parsing, the empty name-on-card default and the nickname carried
        // over.
        CardDetails card = CardMapper.toCardDetails(details, "123");
        assertEquals(7, card.getMonth());
        assertEquals(2030, card.getYear());
        assertEquals("", card.getNameOnCard());
        assertEquals("Travel", card.getNickName());
    }
}
