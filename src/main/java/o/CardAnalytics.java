/*
 * Builds analytics event payloads for card payments and hands each one to
 * EventTracker.Companion.track under a fixed event name. Every payload starts from the map that
 * AnalyticsParams.Companion.baseParams returns for the caller's AuthModel. One of three builders
 * then adds fields: buildCardParams adds brand, type and issuer, buildConsentParams adds card
 * identity plus consent kind and place, and buildInstrumentInfo adds BIN and health data. Each log
 * method builds its own map, adds its own keys and tracks it, so no map is shared between calls.
 * The $default statics fill omitted arguments from a bitmask before delegating to the full method.
 */
package o;

import com.alralin.analytics.PaymentStatus;
import com.alralin.cards.CardTransactionType;
import com.alralin.commons.AuthModel;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.InstrumentHealth;
import com.alralin.commons.cards.SavedCardDetails;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton reached through INSTANCE; the private constructor stops other code from
 * building more instances, and the static helpers call instance methods through INSTANCE.
 */
public final class CardAnalytics implements AnalyticsParams {
    public static final CardAnalytics INSTANCE = new CardAnalytics();

    private CardAnalytics() {
    }

    /**
     * Returns just the base params when binInfo is null, with none of the instrument keys.
     * Otherwise it adds the BIN, the fixed cardbin and card labels, the health status, the block
     * flag and subscription support. HealthStatusDisablePayment is only added when health data is
     * present.
     */
    private final Map<String, Object> buildInstrumentInfo(AuthModel authModel, BinInfo binInfo) {
        HashMap<String, Object> baseParams = createBaseParams(authModel);
        if (binInfo != null) {
            InstrumentHealth health = binInfo.getHealth();
            Map map = baseParams;
            map.put("bin", binInfo.getBin());
            map.put("Instrumentinfo", "cardbin");
            map.put("Instrumenttype", "card");
            if (health != null) {
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                // The enum name is lowercased with the default locale, so the text sent follows
                // that locale's case rules.
                String lowerCase = health.getHealthStatus().name().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                map.put("Healthstatus", lowerCase);
                map.put("HealthStatusDisablePayment", health.getDisablePayment());
            } else {
                // Without health data the instrument is reported as up.
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                // HealthStatus.UP becomes "up" here, the same lowercase form the other branch
                // writes.
                String lowerCase = HealthStatus.UP.name().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                map.put("Healthstatus", lowerCase);
            }
            map.put("isBlocked", binInfo.getShouldBlockOnDownHealth());
            map.put("Subscriptionsupport", binInfo.getSupportsSubscription());
        }
        return baseParams;
    }

    // Bits set in mask mark arguments that take their default value.
    public static void logPaymentOptionSelected$default(CardAnalytics analytics, AuthModel authModel, boolean isAddCard, int mask) {
        // Bit 2 marks the second argument, isAddCard. When it is set the caller's value is ignored
        // and true is used, so mask 2 with isAddCard false still logs add_card.
        if ((mask & 2) != 0) {
            isAddCard = true;
        }
        analytics.logPaymentOptionSelected(authModel, isAddCard);
    }

    /**
     * Every payload in this class starts from the map this returns, and callers add their own keys
     * to it before tracking. It is static so the static log methods can use it without an
     * instance.
     */
    public static HashMap<String, Object> createBaseParams(AuthModel authModel) {
        return AnalyticsParams.Companion.baseParams(authModel);
    }

    public final void logPaymentOptionSelected(AuthModel authModel, boolean isAddCard) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, Object> baseParams = createBaseParams(authModel);
        // paymentType is add_card when isAddCard is true and saved_card otherwise, and
        // paymentSubType is always unknown.
        if (isAddCard) {
            ((Map) baseParams).put("paymentType", "add_card");
        } else {
            ((Map) baseParams).put("paymentType", "saved_card");
        }
        Map map = (Map) baseParams;
        map.put("paymentSubType", "unknown");
        map.put("1.2", "1.2");
        EventTracker.Companion.track("PaymentOptionSelected", baseParams);
    }

    public final void logInstrumentInfoFetched(AuthModel authModel, BinInfo binInfo) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(binInfo, "binInfo");
        // binInfo has already been checked as non-null, so on this path buildInstrumentInfo always
        // adds its instrument keys.
        EventTracker.Companion.track("InstrumentInfoFetched", buildInstrumentInfo(authModel, binInfo));
    }

    /**
     * bin, cardBrand, cardIssuer and token are always stored, with null values when the arguments
     * are null, because HashMap keeps null values. consentType and consentPlace are only added
     * when their arguments are non-null.
     */
    public final HashMap<String, Object> buildConsentParams(AuthModel authModel, ConsentType consentType, CardConsentFlowEnum flow, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, Object> baseParams = createBaseParams(authModel);
        Map map = baseParams;
        map.put("bin", bin);
        map.put("cardBrand", cardBrand);
        map.put("cardIssuer", cardIssuer);
        map.put("token", token);
        if (consentType != null) {
            map.put("consentType", consentType.name());
        }
        // The null check is needed because a switch on a null enum throws. A flow outside the
        // three listed cases adds no consentPlace. Note that ADD_CARD maps to manage_payments, not
        // add_card.
        if (flow != null) {
            switch (flow) {
                case ADD_CARD_AND_PAY:
                    map.put("consentPlace", "add_card");
                    break;
                case SAVED_CARD:
                    map.put("consentPlace", "saved_card");
                    break;
                case ADD_CARD:
                    map.put("consentPlace", "manage_payments");
                    break;
            }
        }
        return baseParams;
    }

    public final void logSaveConsentShown(AuthModel authModel, ConsentType consentType, CardConsentFlowEnum flow, String bin, String cardBrand, String cardIssuer, String token, Boolean defaultConsent) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        Intrinsics.checkNotNullParameter(flow, "flow");
        // This is the only consent event here that passes both consentType and flow, so its
        // payload can carry both consentType and consentPlace.
        Map params = buildConsentParams(authModel, consentType, flow, bin, cardBrand, cardIssuer, token);
        // defaultConsent is a boxed Boolean, so a null argument is stored as a null value under
        // the key.
        params.put("defaultConsent", defaultConsent);
        TrackingSession session = TrackingSession.INSTANCE;
        EventTracker.Companion.track("SaveConsentShown", params);
    }

    public final void logPrimarySaveConsentDisplayed(AuthModel authModel, CardConsentFlowEnum flow, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(flow, "flow");
        EventTracker.Companion.track("PrimarySaveConsentDisplayed", buildConsentParams(authModel, null, flow, bin, cardBrand, cardIssuer, token));
    }

    public final void logPrimarySaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum flow, boolean consentGranted, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(flow, "flow");
        // Passes only consentGranted, so Interactiontype becomes consentGranted or consentDenied
        // and the payload gets no interactionMode.
        logConsentInteraction("PrimarySaveConsentInteracted", authModel, flow, null, Boolean.valueOf(consentGranted), null, bin, cardBrand, cardIssuer, token);
    }

    public final void logSecondarySaveConsentDisplayed(AuthModel authModel, CardConsentFlowEnum flow, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(flow, "flow");
        EventTracker.Companion.track("SecondarySaveConsentDisplayed", buildConsentParams(authModel, null, flow, bin, cardBrand, cardIssuer, token));
    }

    public final void logSecondarySaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum flow, boolean consentGranted, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(flow, "flow");
        logConsentInteraction("SecondarySaveConsentInteracted", authModel, flow, null, Boolean.valueOf(consentGranted), null, bin, cardBrand, cardIssuer, token);
    }

    public final void logSaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum flow, boolean selected, boolean manual, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(flow, "flow");
        // Passes selected and manual but no consentGranted, which gives Select or Deselect plus
        // Manual or Auto.
        logConsentInteraction("SaveConsentInteracted", authModel, flow, Boolean.valueOf(selected), null, Boolean.valueOf(manual), bin, cardBrand, cardIssuer, token);
    }

    /**
     * Shared by the three interaction events, and consentType is always null here. Each Boolean
     * adds its key only when it is non-null. selected and consentGranted both write
     * Interactiontype, so if both were given, consentGranted would replace selected's value. The
     * shown callers pass at most one of them.
     */
    private final void logConsentInteraction(String eventName, AuthModel authModel, CardConsentFlowEnum flow, Boolean selected, Boolean consentGranted, Boolean manual, String bin, String cardBrand, String cardIssuer, String token) {
        HashMap<String, Object> params = buildConsentParams(authModel, null, flow, bin, cardBrand, cardIssuer, token);
        if (selected != null) {
            ((Map) params).put("Interactiontype", selected.booleanValue() ? "Select" : "Deselect");
        }
        if (consentGranted != null) {
            ((Map) params).put("Interactiontype", consentGranted.booleanValue() ? "consentGranted" : "consentDenied");
        }
        if (manual != null) {
            ((Map) params).put("interactionMode", manual.booleanValue() ? "Manual" : "Auto");
        }
        EventTracker.Companion.track(eventName, params);
    }

    public final void logSaveConsentKnowMore(AuthModel authModel, ConsentType consentType, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        // Passes a null flow, so this payload has a consentType but no consentPlace.
        EventTracker.Companion.track("SaveConsentKnowMore", buildConsentParams(authModel, consentType, null, bin, cardBrand, cardIssuer, token));
    }

    public static void logOtpSmsReceived$default(CardAnalytics analytics, AuthModel authModel, String url, boolean configMatched, String failParams, String cardBrand, String cardType, String cardIssuer, int mask) {
        // Bits 16, 32 and 64 mark cardBrand, cardType and cardIssuer, the fifth to seventh
        // arguments. For example, mask 48 nulls the brand and type and keeps the issuer. The first
        // four arguments are always passed through.
        analytics.logOtpSmsReceived(authModel, url, configMatched, failParams, (mask & 16) != 0 ? null : cardBrand, (mask & 32) != 0 ? null : cardType, (mask & 64) != 0 ? null : cardIssuer);
    }

    public final void logOtpSmsReceived(AuthModel authModel, String url, boolean configMatched, String failParams, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map params = buildCardParams(authModel, cardBrand, cardType, cardIssuer);
        params.put("smsConfigMatchStatus", Boolean.valueOf(configMatched));
        params.put("URL", url);
        // The fail reason is only recorded on a mismatch; when the config matches, failParams is
        // dropped even if one was given.
        if (!configMatched) {
            params.put("smsConfigMatchFailParams", failParams);
        }
        EventTracker.Companion.track("OtpSmsReceived", params);
    }

    public static void logOtpConfigCheck$default(AuthModel authModel, boolean permissionGranted, boolean configMatched, String failParams, String otpPageUrl, String cardBrand, String cardType, String cardIssuer, int mask) {
        // Bits 32, 64 and 128 mark cardBrand, cardType and cardIssuer, the sixth to eighth
        // arguments. For example, mask 128 nulls only the issuer.
        logOtpConfigCheck(authModel, permissionGranted, configMatched, failParams, otpPageUrl, (mask & 32) != 0 ? null : cardBrand, (mask & 64) != 0 ? null : cardType, (mask & 128) != 0 ? null : cardIssuer);
    }

    public static void logOtpConfigCheck(AuthModel authModel, boolean permissionGranted, boolean configMatched, String failParams, String otpPageUrl, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // Any failure while building or tracking is caught and discarded, so this call never
        // throws past the authModel check.
        try {
            Result.Companion companion = Result.Companion;
            // This method is static, so it reaches the instance method buildCardParams through
            // INSTANCE.
            HashMap<String, Object> params = INSTANCE.buildCardParams(authModel, cardBrand, cardType, cardIssuer);
            ((Map) params).put("msgPermissionGranted", Boolean.valueOf(permissionGranted));
            ((Map) params).put("configMatchStatus", Boolean.valueOf(configMatched));
            ((Map) params).put("otpPageUrl", otpPageUrl);
            ((Map) params).put("configMatchFailParams", failParams);
            EventTracker.Companion.track("OtpConfigCheck", params);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
        }
    }

    public final void logOtpUrlTraversed(AuthModel authModel, String url, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(url, "url");
        Map params = buildCardParams(authModel, cardBrand, cardType, cardIssuer);
        params.put("URL", url);
        EventTracker.Companion.track("OtpUrlTraversed", params);
    }

    public static void logEvent$default(CardAnalytics analytics, AuthModel authModel, String eventName, String cardBrand, String cardType, String cardIssuer, int mask) {
        // Bits 4, 8 and 16 mark cardBrand, cardType and cardIssuer, the third to fifth arguments;
        // authModel and eventName have no default.
        if ((mask & 4) != 0) {
            cardBrand = null;
        }
        if ((mask & 8) != 0) {
            cardType = null;
        }
        if ((mask & 16) != 0) {
            cardIssuer = null;
        }
        analytics.logEvent(authModel, eventName, cardBrand, cardType, cardIssuer);
    }

    /**
     * eventName is passed through as given, so any event name can be tracked with the card fields
     * attached.
     */
    public final void logEvent(AuthModel authModel, String eventName, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        EventTracker.Companion.track(eventName, buildCardParams(authModel, cardBrand, cardType, cardIssuer));
    }

    public final void logOtpCardInteraction(AuthModel authModel, String interaction, String url, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        Map params = buildCardParams(authModel, cardBrand, cardType, cardIssuer);
        params.put("Interactiontype", interaction);
        params.put("URL", url);
        EventTracker.Companion.track("OTPCardInteraction", params);
    }

    public final void logOtpReceivedInteraction(AuthModel authModel, String url, String interactionType, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(interactionType, "interactionType");
        Map params = buildCardParams(authModel, cardBrand, cardType, cardIssuer);
        params.put("Interactiontype", interactionType);
        params.put("URL", url);
        EventTracker.Companion.track("OTPReceivedInteraction", params);
    }

    public final void logOtpCardDisplayed(AuthModel authModel, String url, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map params = buildCardParams(authModel, cardBrand, cardType, cardIssuer);
        params.put("URL", url);
        EventTracker.Companion.track("OTPCardDisplayed", params);
    }

    public final void logOtpReceivedDisplay(AuthModel authModel, String url, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map params = buildCardParams(authModel, cardBrand, cardType, cardIssuer);
        params.put("URL", url);
        EventTracker.Companion.track("OTPReceivedDisplay", params);
    }

    /**
     * All three card keys are always added, with null values when the arguments are null. Every
     * payload built here therefore has the same key set on top of the base params.
     */
    private final HashMap<String, Object> buildCardParams(AuthModel authModel, String cardBrand, String cardType, String cardIssuer) {
        HashMap<String, Object> baseParams = createBaseParams(authModel);
        Map map = baseParams;
        map.put("cardBrand", cardBrand);
        map.put("cardType", cardType);
        map.put("cardIssuer", cardIssuer);
        return baseParams;
    }

    public static void logPayConfirmMessageInteraction(AuthModel authModel, BinInfo binInfo, boolean goBack) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // A null binInfo skips the event entirely. When binInfo is present, the payload gets the
        // instrument fields plus goback or continue.
        if (binInfo != null) {
            Map params = INSTANCE.buildInstrumentInfo(authModel, binInfo);
            if (goBack) {
                params.put("Interactiontype", "goback");
            } else {
                params.put("Interactiontype", "continue");
            }
            EventTracker.Companion.track("PayConfirmMessageInteraction", params);
        }
    }

    public final void logAddCardCvvPay(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventTracker.Companion.track("AddCardCVVpay", createBaseParams(authModel));
    }

    public final void logCardSaveInitiated(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventTracker.Companion.track("CardSaveInitiated", createBaseParams(authModel));
    }

    public final void logCardSaved(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventTracker.Companion.track("CardSaved", createBaseParams(authModel));
    }

    public final void logSavedCardSelected(AuthModel authModel, boolean sfaEligible, boolean sfaEnrolled, SavedCardDetails savedCardDetails) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(savedCardDetails, "savedCard");
        // The card fields come from the saved card itself, and its token is sent as cardAlias.
        Map params = buildCardParams(authModel, savedCardDetails.getCardBrand(), savedCardDetails.getCardType(), savedCardDetails.getCardIssuer());
        params.put("cardAlias", savedCardDetails.getCardToken());
        params.put("sfaEligible", Boolean.valueOf(sfaEligible));
        params.put("sfaEnrolled", Boolean.valueOf(sfaEnrolled));
        EventTracker.Companion.track("savedCardSelected", params);
    }

    public static void logPaymentAttempted$default(CardAnalytics analytics, AuthModel authModel, boolean sfaEnrol, boolean savedCard, boolean sfaPay, ConsentType consentType, boolean primaryAttempt, SavedCardDetails savedCardDetails, int mask) {
        // Bit 64 marks savedCardDetails, the seventh argument; the other arguments are always
        // passed through.
        analytics.logPaymentAttempted(authModel, sfaEnrol, savedCard, sfaPay, consentType, primaryAttempt, (mask & 64) != 0 ? null : savedCardDetails);
    }

    public final void logPaymentAttempted(AuthModel authModel, boolean sfaEnrol, boolean savedCard, boolean sfaPay, ConsentType consentType, boolean primaryAttempt, SavedCardDetails savedCardDetails) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, Object> baseParams = createBaseParams(authModel);
        Map map = baseParams;
        // Card fields are only added when details are given, so a call without details carries no
        // cardBrand, cardType, cardIssuer or cardAlias keys, unlike buildCardParams, which always
        // adds its keys.
        if (savedCardDetails != null) {
            map.put("cardBrand", savedCardDetails.getCardBrand());
            map.put("cardType", savedCardDetails.getCardType());
            map.put("cardIssuer", savedCardDetails.getCardIssuer());
            map.put("cardAlias", savedCardDetails.getCardToken());
        }
        map.put("Instrumenttype", "card");
        // instrumentSubType follows savedCard: false gives add_card and true gives saved_card.
        // consentType is sent as its enum name, or as null.
        if (!savedCard) {
            map.put("instrumentSubType", "add_card");
        } else {
            map.put("instrumentSubType", "saved_card");
        }
        map.put("isSavedCard", Boolean.valueOf(savedCard));
        map.put("isSfaEnrol", Boolean.valueOf(sfaEnrol));
        map.put("isSfaPay", Boolean.valueOf(sfaPay));
        map.put("consentType", consentType != null ? consentType.name() : null);
        map.put("isPrimaryAttempt", Boolean.valueOf(primaryAttempt));
        EventTracker.Companion.track("PaymentAttempted", baseParams);
    }

    public static void logPaymentStatus$default(CardAnalytics analytics, AuthModel authModel, CardTransactionType cardTransactionType, PaymentStatus paymentStatus, boolean webhookTriggered, int mask) {
        // Bit 8 marks webhookTriggered, the fourth argument, and when it is set the value defaults
        // to true.
        if ((mask & 8) != 0) {
            webhookTriggered = true;
        }
        analytics.logPaymentStatus(authModel, cardTransactionType, paymentStatus, webhookTriggered);
    }

    public final void logPaymentStatus(AuthModel authModel, CardTransactionType cardTransactionType, PaymentStatus paymentStatus, boolean webhookTriggered) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardTransactionType, "cardTransactionType");
        Intrinsics.checkNotNullParameter(paymentStatus, "paymentStatus");
        HashMap<String, Object> baseParams = createBaseParams(authModel);
        Map map = baseParams;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // paymentStatus is sent as its enum name lowercased with the default locale, the same rule
        // buildInstrumentInfo applies to the health status.
        String lowerCase = paymentStatus.name().toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        map.put("paymentStatus", lowerCase);
        map.put("Instrumenttype", "card");
        map.put("webHooktriggered", Boolean.valueOf(webhookTriggered));
        // Only SAVE_CARD_AND_PAY and ACS set instrumentSubType, and any other transaction type
        // leaves the key out. ACS is reported as saved_card.
        switch (cardTransactionType) {
            case SAVE_CARD_AND_PAY:
                map.put("instrumentSubType", "add_card");
                break;
            case ACS:
                map.put("instrumentSubType", "saved_card");
                break;
        }
        EventTracker.Companion.track("PaymentStatus", baseParams);
    }

    public final void logDeleteCardSelected(AuthModel authModel, String cardToken) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        // The card token is sent under cardAlias, the same key logSavedCardSelected and
        // logPaymentAttempted use.
        HashMap<String, Object> baseParams = createBaseParams(authModel);
        ((Map) baseParams).put("cardAlias", cardToken);
        EventTracker.Companion.track("DeleteCardSelected", baseParams);
    }

    public final void logDeleteCardSuccess(AuthModel authModel, String cardToken) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        HashMap<String, Object> baseParams = createBaseParams(authModel);
        ((Map) baseParams).put("cardAlias", cardToken);
        EventTracker.Companion.track("deleteCardSuccess", baseParams);
    }

    public final void logDeleteCardError(AuthModel authModel, String cardToken, String statusMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        HashMap<String, Object> baseParams = createBaseParams(authModel);
        Map map = baseParams;
        map.put("cardAlias", cardToken);
        // statusMessage may be null, and is then stored as a null value.
        map.put("statusMessage", statusMessage);
        EventTracker.Companion.track("deleteCardError", baseParams);
    }

    public final void logFetchSavedCardsSuccess(AuthModel authModel, int savedCardCount, int disabledCardCount) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, Object> baseParams = createBaseParams(authModel);
        Map map = baseParams;
        // Both counts are sent as given, boxed to Integer.
        map.put("savedCardCount", Integer.valueOf(savedCardCount));
        map.put("disabledCardCount", Integer.valueOf(disabledCardCount));
        EventTracker.Companion.track("fetch_saved_cards_success", baseParams);
    }

    public final void logFetchSavedCardsError(AuthModel authModel, String statusMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, Object> baseParams = createBaseParams(authModel);
        ((Map) baseParams).put("statusMessage", statusMessage);
        EventTracker.Companion.track("fetch_saved_cards_error", baseParams);
    }

    public final void logFetchSavedCardAndPayUrlSuccess(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventTracker.Companion.track("fetch_saved_card_and_pay_url_success", createBaseParams(authModel));
    }

    public final void logFetchSavedCardAndPayUrlError(AuthModel authModel, String statusMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map baseParams = createBaseParams(authModel);
        baseParams.put("statusMessage", statusMessage);
        TrackingSession session = TrackingSession.INSTANCE;
        EventTracker.Companion.track("fetch_saved_card_and_pay_url_error", baseParams);
    }

    public final void logFetchAcsUrlInit(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventTracker.Companion.track("fetch_acs_url_init", createBaseParams(authModel));
    }

    public final void trackFetchAcsUrlSuccess(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventTracker.Companion.track("fetch_acs_url_success", createBaseParams(authModel));
    }

    public final void logFetchAcsUrlError(AuthModel authModel, String statusMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, Object> baseParams = createBaseParams(authModel);
        baseParams.put("statusMessage", statusMessage);
        TrackingSession session = TrackingSession.INSTANCE;
        EventTracker.Companion.track("fetch_acs_url_error", baseParams);
    }
}
