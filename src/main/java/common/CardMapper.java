/*
 * Converts GraphQL query results for saved cards and card BIN lookups into card model objects, and
 * turns a saved card's details back into a CardDetails payload with a CVV. toSavedCardDetails and
 * toBinInfo read consent fields the same way. The consent enum is resolved by name with a NONE
 * fallback, and optional know-more and enforced-consent blocks become nullable data objects.
 * Tokenisation messages fill a ConsentData. toCardDetails takes a SavedCardDetails such as the one
 * toSavedCardDetails builds, plus a CVV. The methods keep no state and can be called in any order.
 */
package common;

import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardCategoryEnum;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentData;
import com.alralin.commons.cards.InstrumentHealth;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.commons.cards.TokenizationEnforceData;
import com.alralin.commons.cards.TokenizationKnowMoreData;
import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.alralin.graphql.api.GetSavedCardDetailQuery;
import com.alralin.graphql.api.GetSavedCardsListQuery;
import com.alralin.graphql.type.ConsentType;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class CardMapper {
    /**
     * Singleton handle; every mapping method is static, so callers can also use them without it.
     */
    public static final CardMapper INSTANCE = new CardMapper();

    private CardMapper() {
    }

    /**
     * Builds the detail view of one saved card; the token comes from the argument, not from the
     * response. The saved card, its expiry, category and type are dereferenced without null
     * checks, so the response must carry them. Consent type, tokenisation blocks, messages,
     * artwork and preSelectConsent are guarded.
     */
    public static SavedCardDetails toSavedCardDetails(String cardToken, GetSavedCardDetailQuery.Data savedCardDetail) {
        com.alralin.commons.cards.ConsentType consentType;
        TokenizationKnowMoreData tokenizationKnowMoreData;
        TokenizationEnforceData tokenizationEnforceData;
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(savedCardDetail, "savedCardDetail");
        ConsentType consent = savedCardDetail.getSavedCard().getConsentType();
        // Missing or unknown raw values fall back to NONE.
        if (consent != null) {
            String rawValue = consent.getRawValue();
            if (rawValue != null) {
                try {
                    // Enum.valueOf needs the exact, case-sensitive constant name, so a raw value
                    // that differs only in case from a constant still ends up as NONE through the
                    // caught IllegalArgumentException.
                    consentType = Enum.valueOf(com.alralin.commons.cards.ConsentType.class, rawValue);
                } catch (IllegalArgumentException e) {
                    consentType = null;
                }
                if (consentType == null) {
                    consentType = com.alralin.commons.cards.ConsentType.NONE;
                }
            } else {
                consentType = com.alralin.commons.cards.ConsentType.NONE;
            }
        } else {
            consentType = com.alralin.commons.cards.ConsentType.NONE;
        }
        // Know-more details map field for field; only the artwork is reduced to its src, which
        // stays null when no artwork is sent.
        GetSavedCardDetailQuery.TokenisationKnowMoreDetails knowMoreDetails = savedCardDetail.getSavedCard().getTokenisationKnowMoreDetails();
        if (knowMoreDetails != null) {
            String headerText = knowMoreDetails.getHeaderText();
            List<String> longMessages = knowMoreDetails.getLongMessages();
            List<String> bulletPointers = knowMoreDetails.getBulletPointers();
            GetSavedCardDetailQuery.Artwork1 knowMoreArtwork = knowMoreDetails.getArtwork();
            tokenizationKnowMoreData = new TokenizationKnowMoreData(headerText, longMessages, bulletPointers, knowMoreArtwork != null ? knowMoreArtwork.getSrc() : null);
        } else {
            tokenizationKnowMoreData = null;
        }
        GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails enforcedDetails = savedCardDetail.getSavedCard().getTokenisationEnforcedConsentDetails();
        if (!(enforcedDetails == null)) {
            GetSavedCardDetailQuery.FinalAppealDetails finalAppeal = enforcedDetails.getFinalAppealDetails();
            // True only when a final appeal block exists and both its title and message are
            // non-empty; a title "Wait" with message "" gives false. A present block must carry
            // both strings, since they are read without null checks.
            boolean hasAppealText = finalAppeal != null ? finalAppeal.getTitle().length() > 0 && finalAppeal.getMessage().length() > 0 : false;
            String headerText2 = enforcedDetails.getHeaderText();
            List<String> longMessages2 = enforcedDetails.getLongMessages();
            List<String> bulletPointers2 = enforcedDetails.getBulletPointers();
            GetSavedCardDetailQuery.Artwork2 enforcedArtwork = enforcedDetails.getArtwork();
            String artworkSrc = enforcedArtwork != null ? enforcedArtwork.getSrc() : null;
            // Title and message are taken from the same final appeal block and become null when it
            // is absent, in which case hasAppealText is false.
            GetSavedCardDetailQuery.FinalAppealDetails titleAppeal = enforcedDetails.getFinalAppealDetails();
            String appealTitle = titleAppeal != null ? titleAppeal.getTitle() : null;
            GetSavedCardDetailQuery.FinalAppealDetails messageAppeal = enforcedDetails.getFinalAppealDetails();
            tokenizationEnforceData = new TokenizationEnforceData(headerText2, longMessages2, bulletPointers2, artworkSrc, hasAppealText, appealTitle, messageAppeal != null ? messageAppeal.getMessage() : null);
        } else {
            tokenizationEnforceData = null;
        }
        String cardNumber = savedCardDetail.getSavedCard().getCardNumber();
        String year = savedCardDetail.getSavedCard().getExpiry().getYear();
        String month = savedCardDetail.getSavedCard().getExpiry().getMonth();
        // The category is stored as the GraphQL enum constant's name, and the type by its name
        // field.
        String categoryName = savedCardDetail.getSavedCard().getCategory().name();
        String issuer = savedCardDetail.getSavedCard().getIssuer();
        String typeName = savedCardDetail.getSavedCard().getType().getName();
        String nickname = savedCardDetail.getSavedCard().getNickname();
        String nameOnCard = savedCardDetail.getSavedCard().getNameOnCard();
        boolean isExpired = savedCardDetail.getSavedCard().getExpiry().isExpired();
        // Only the first artwork of the card type is used; an empty list leaves cardArtworkSrc
        // null.
        GetSavedCardDetailQuery.Artwork info = CollectionsKt.firstOrNull(savedCardDetail.getSavedCard().getType().getArtwork());
        String cardArtworkSrc = info != null ? info.getSrc() : null;
        GetSavedCardDetailQuery.TokenisationMessages messages = savedCardDetail.getSavedCard().getTokenisationMessages();
        String consentMessage = messages != null ? messages.getConsentMessage() : null;
        // The consent message is never null in ConsentData; the other message fields stay null
        // when no messages block is sent.
        if (consentMessage == null) {
            consentMessage = "";
        }
        Boolean preSelectConsent = savedCardDetail.getSavedCard().getPreSelectConsent();
        // preSelectConsent becomes false when the response omits it.
        ConsentData consentData = new ConsentData(consentType, consentMessage, messages != null ? messages.getConsentInfoText() : null, messages != null ? messages.getDisableMessage() : null, messages != null ? messages.getPennyDropInfoText() : null, messages != null ? messages.getBackgroundColor() : null, messages != null ? messages.getTextColor() : null, tokenizationKnowMoreData, tokenizationEnforceData, preSelectConsent != null ? preSelectConsent.booleanValue() : false);
        // The trailing false is the constructor's default: the card is not CVV-less.
        return new SavedCardDetails(cardToken, cardNumber, year, month, categoryName, issuer, typeName, nickname, nameOnCard, isExpired, cardArtworkSrc, consentData, false);
    }

    /**
     * Combines a saved card with a CVV into a card payload. Expiry strings are parsed with
     * Integer.parseInt, so "09" gives 9, while an empty or non-numeric value throws
     * NumberFormatException out of this method. A missing name on card or nickname becomes an
     * empty string.
     */
    public static CardDetails toCardDetails(SavedCardDetails savedCardInfo, String cvv) {
        Intrinsics.checkNotNullParameter(savedCardInfo, "savedCardInfo");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        String cardNumber = savedCardInfo.getCardNumber();
        int expiryMonth = Integer.parseInt(savedCardInfo.getCardExpiryMonth());
        int expiryYear = Integer.parseInt(savedCardInfo.getCardExpiryYear());
        String nameOnCard = savedCardInfo.getNameOnCard();
        if (nameOnCard == null) {
            nameOnCard = "";
        }
        String holderName = nameOnCard;
        String nickname = savedCardInfo.getNickname();
        return new CardDetails(cardNumber, cvv, expiryMonth, expiryYear, holderName, nickname != null ? nickname : "");
    }

    /**
     * Maps each card of the saved-cards list response, in order, into a new list; an empty input
     * gives an empty list. Category, expiry and type are read without null checks.
     */
    public static List<SavedCardModel> toSavedCardModels(List<GetSavedCardsListQuery.SavedCard> cardListFromGQL) {
        Intrinsics.checkNotNullParameter(cardListFromGQL, "cardListFromGQL");
        List<SavedCardModel> savedCardModels = new ArrayList<>();
        for (GetSavedCardsListQuery.SavedCard savedCard : cardListFromGQL) {
            GetSavedCardsListQuery.Health health = savedCard.getHealth();
            InstrumentHealth instrumentHealth;
            if (health != null) {
                Boolean disablePayment = health.getDisablePayment();
                // The status comes from HealthStatus.Companion.getObject given the disable flag,
                // false when absent, and the health message.
                HealthStatus status = HealthStatus.Companion.getObject(disablePayment != null ? disablePayment.booleanValue() : false, health.getMessage());
                GetSavedCardsListQuery.Icon icon = health.getIcon();
                String iconSrc = icon != null ? icon.getSrc() : null;
                if (iconSrc == null) {
                    iconSrc = "";
                }
                // The last argument, which toBinInfo fills from the down-health policy, is false
                // in both branches for list cards.
                instrumentHealth = new InstrumentHealth(status, health.getMessage(), disablePayment != null ? disablePayment.booleanValue() : false, iconSrc, health.getTextColor(), health.getBackgroundColor(), false);
            } else {
                // A card without a health block is treated as up: empty message, icon and text
                // colour, a null background colour, and payment neither disabled nor blocked.
                instrumentHealth = new InstrumentHealth(HealthStatus.UP, "", false, "", "", null, false);
            }
            String cardNumber = savedCard.getCardNumber();
            // The category goes through CardCategoryEnum.Companion.getObject on the raw GraphQL
            // value, unlike toSavedCardDetails, which uses the GraphQL enum's own name.
            String categoryName = CardCategoryEnum.Companion.getObject(savedCard.getCategory().getRawValue()).name();
            String token = savedCard.getToken();
            String month = savedCard.getExpiry().getMonth();
            String year = savedCard.getExpiry().getYear();
            String issuer = savedCard.getIssuer();
            String typeName = savedCard.getType().getName();
            GetSavedCardsListQuery.Artwork info = CollectionsKt.firstOrNull(savedCard.getType().getArtwork());
            SavedCardModel savedCardModel = new SavedCardModel(cardNumber, categoryName, token, month, year, issuer, typeName, info != null ? info.getSrc() : null, savedCard.getNickname(), savedCard.getNameOnCard(), savedCard.isAvailable(), savedCard.getErrorMessage(), savedCard.getPromotionText(), instrumentHealth, false);
            savedCardModels.add(savedCardModel);
        }
        return savedCardModels;
    }

    /**
     * Builds BIN eligibility info. A null input returns null instead of throwing; otherwise the
     * type with its CVV-length, valid-length and artwork lists must be present.
     */
    public static BinInfo toBinInfo(CardBinEligibilityQuery.CardBinDetails cardBinEligibilityQuery) {
        InstrumentHealth instrumentHealth;
        com.alralin.commons.cards.ConsentType consentType;
        TokenizationKnowMoreData tokenizationKnowMoreData;
        TokenizationEnforceData tokenizationEnforceData;
        BinInfo binInfo = null;
        if (cardBinEligibilityQuery != null) {
            // Each length pair takes the first and last list entries, with defaults for an empty
            // list. cvvLength [3, 4] gives 3 and 4, an empty cvvLength gives 3 and 3, an empty
            // validLength gives 0 and 19, and a single entry such as [16] gives 16 for both.
            Integer lastCvv = (Integer) CollectionsKt.lastOrNull((Iterable) cardBinEligibilityQuery.getType().getCvvLength());
            int lastCvvLength = lastCvv != null ? lastCvv : 3;
            Integer firstCvv = (Integer) CollectionsKt.firstOrNull((Iterable) cardBinEligibilityQuery.getType().getCvvLength());
            int firstCvvLength = firstCvv != null ? firstCvv : 3;
            Integer lastValid = (Integer) CollectionsKt.lastOrNull((Iterable) cardBinEligibilityQuery.getType().getValidLength());
            int lastValidLength = lastValid != null ? lastValid : 19;
            Integer firstValid = (Integer) CollectionsKt.firstOrNull((Iterable) cardBinEligibilityQuery.getType().getValidLength());
            int firstValidLength = firstValid != null ? firstValid : 0;
            CardBinEligibilityQuery.Artwork info = CollectionsKt.firstOrNull(cardBinEligibilityQuery.getType().getArtwork());
            // BinMetaData takes type name, issuer, first and last CVV length, first and last valid
            // length, then the first artwork src, or null when there is none.
            BinMetaData binMetaData = new BinMetaData(cardBinEligibilityQuery.getType().getName(), cardBinEligibilityQuery.getIssuer(), firstCvvLength, lastCvvLength, firstValidLength, lastValidLength, info != null ? info.getSrc() : null);
            CardBinEligibilityQuery.Health health = cardBinEligibilityQuery.getHealth();
            if (health != null) {
                Boolean disablePayment = health.getDisablePayment();
                HealthStatus status = HealthStatus.Companion.getObject(disablePayment != null ? disablePayment.booleanValue() : false, health.getMessage());
                CardBinEligibilityQuery.Icon icon = health.getIcon();
                String iconSrc = icon != null ? icon.getSrc() : null;
                if (iconSrc == null) {
                    iconSrc = "";
                }
                // The down-health policy's shouldBlock flag feeds the health object; a missing
                // policy or flag means false.
                CardBinEligibilityQuery.DownHealthPolicy healthPolicy = cardBinEligibilityQuery.getDownHealthPolicy();
                Boolean healthShouldBlock = healthPolicy != null ? healthPolicy.getShouldBlock() : null;
                instrumentHealth = new InstrumentHealth(status, health.getMessage(), disablePayment != null ? disablePayment.booleanValue() : false, iconSrc, health.getTextColor(), health.getBackgroundColor(), healthShouldBlock != null ? healthShouldBlock.booleanValue() : false);
            } else {
                // Unlike the saved-cards list, a missing health block leaves instrumentHealth null
                // here instead of an UP default.
                instrumentHealth = null;
            }
            ConsentType consent = cardBinEligibilityQuery.getConsentType();
            // Missing or unknown raw values fall back to NONE.
            if (consent != null) {
                String rawValue = consent.getRawValue();
                if (rawValue != null) {
                    try {
                        consentType = Enum.valueOf(com.alralin.commons.cards.ConsentType.class, rawValue);
                    } catch (IllegalArgumentException e) {
                        consentType = null;
                    }
                    if (consentType == null) {
                        consentType = com.alralin.commons.cards.ConsentType.NONE;
                    }
                } else {
                    consentType = com.alralin.commons.cards.ConsentType.NONE;
                }
            } else {
                consentType = com.alralin.commons.cards.ConsentType.NONE;
            }
            CardBinEligibilityQuery.TokenisationKnowMoreDetails knowMoreDetails = cardBinEligibilityQuery.getTokenisationKnowMoreDetails();
            if (knowMoreDetails != null) {
                String headerText = knowMoreDetails.getHeaderText();
                List<String> longMessages = knowMoreDetails.getLongMessages();
                List<String> bulletPointers = knowMoreDetails.getBulletPointers();
                CardBinEligibilityQuery.Artwork1 knowMoreArtwork = knowMoreDetails.getArtwork();
                tokenizationKnowMoreData = new TokenizationKnowMoreData(headerText, longMessages, bulletPointers, knowMoreArtwork != null ? knowMoreArtwork.getSrc() : null);
            } else {
                tokenizationKnowMoreData = null;
            }
            CardBinEligibilityQuery.TokenisationEnforcedConsentDetails enforcedDetails = cardBinEligibilityQuery.getTokenisationEnforcedConsentDetails();
            // Same enforced-consent mapping as in toSavedCardDetails, built from this query's own
            // nested types.
            if (!(enforcedDetails == null)) {
                CardBinEligibilityQuery.FinalAppealDetails finalAppeal = enforcedDetails.getFinalAppealDetails();
                boolean hasAppealText = finalAppeal != null ? finalAppeal.getTitle().length() > 0 && finalAppeal.getMessage().length() > 0 : false;
                String headerText2 = enforcedDetails.getHeaderText();
                List<String> longMessages2 = enforcedDetails.getLongMessages();
                List<String> bulletPointers2 = enforcedDetails.getBulletPointers();
                CardBinEligibilityQuery.Artwork2 enforcedArtwork = enforcedDetails.getArtwork();
                String artworkSrc = enforcedArtwork != null ? enforcedArtwork.getSrc() : null;
                CardBinEligibilityQuery.FinalAppealDetails titleAppeal = enforcedDetails.getFinalAppealDetails();
                String appealTitle = titleAppeal != null ? titleAppeal.getTitle() : null;
                CardBinEligibilityQuery.FinalAppealDetails messageAppeal = enforcedDetails.getFinalAppealDetails();
                tokenizationEnforceData = new TokenizationEnforceData(headerText2, longMessages2, bulletPointers2, artworkSrc, hasAppealText, appealTitle, messageAppeal != null ? messageAppeal.getMessage() : null);
            } else {
                tokenizationEnforceData = null;
            }
            String bin = cardBinEligibilityQuery.getBin();
            String issuer = cardBinEligibilityQuery.getIssuer();
            Boolean supportsSubscription = cardBinEligibilityQuery.getSupportsSubscription();
            CardBinEligibilityQuery.DownHealthPolicy downHealthPolicy = cardBinEligibilityQuery.getDownHealthPolicy();
            // The policy's shouldBlock is also passed as a top-level BinInfo field, false when
            // absent. supportsSubscription is passed on as the nullable Boolean it arrives as.
            Boolean shouldBlock = downHealthPolicy != null ? downHealthPolicy.getShouldBlock() : null;
            CardBinEligibilityQuery.TokenisationMessages messages = cardBinEligibilityQuery.getTokenisationMessages();
            String consentMessage = messages != null ? messages.getConsentMessage() : null;
            if (consentMessage == null) {
                consentMessage = "";
            }
            Boolean preSelectConsent = cardBinEligibilityQuery.getPreSelectConsent();
            ConsentData consentData = new ConsentData(consentType, consentMessage, messages != null ? messages.getConsentInfoText() : null, messages != null ? messages.getDisableMessage() : null, messages != null ? messages.getPennyDropInfoText() : null, messages != null ? messages.getBackgroundColor() : null, messages != null ? messages.getTextColor() : null, tokenizationKnowMoreData, tokenizationEnforceData, preSelectConsent != null ? preSelectConsent.booleanValue() : false);
            binInfo = new BinInfo(bin, binMetaData, issuer, instrumentHealth, supportsSubscription, shouldBlock != null ? shouldBlock.booleanValue() : false, consentData);
        }
        // Null only when the input was null.
        return binInfo;
    }
}
