package core

import com.alralin.commons.AuthModel
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import o.CLKey
import o.EventTracker

/**
 * The card screens' and card calls' events: each starts from the request's base properties
 * (merchant, account, user, order) and goes out through the payment SDK's EventTracker.
 */
object CardEventTracker {

    private fun track(eventName: String, authModel: AuthModel, vararg properties: Pair<String, Any?>) {
        val params = CLKey.EventParams.build(authModel)
        params.putAll(properties)
        EventTracker.track(eventName, params)
    }

    /** The card keys go out even when null, so every consent event has the same keys. */
    private fun consentEvent(
        eventName: String,
        authModel: AuthModel,
        flow: CardConsentFlowEnum?,
        bin: String?,
        cardBrand: String?,
        cardIssuer: String?,
        token: String?,
        vararg properties: Pair<String, Any?>
    ) = track(
        eventName, authModel, "bin" to bin, "cardBrand" to cardBrand, "cardIssuer" to cardIssuer,
        "token" to token, "consentPlace" to flow?.let(::consentPlace), *properties
    )

    private fun consentPlace(flow: CardConsentFlowEnum) = when (flow) {
        CardConsentFlowEnum.SAVED_CARD -> "saved_card"
        CardConsentFlowEnum.ADD_CARD -> "manage_payments"
        CardConsentFlowEnum.ADD_CARD_AND_PAY -> "add_card"
    }

    fun onSaveCardStarted(authModel: AuthModel) = track("CardSaveInitiated", authModel)

    fun onSaveCardSucceeded(authModel: AuthModel) = track("CardSaved", authModel)

    fun onBinInfoFetched(authModel: AuthModel, binInfo: BinInfo) = track(
        "InstrumentInfoFetched", authModel, "bin" to binInfo.bin, "Instrumenttype" to "card",
        "Healthstatus" to binInfo.health?.healthStatus?.name?.lowercase(),
        "isBlocked" to binInfo.shouldBlockOnDownHealth, "Subscriptionsupport" to binInfo.supportsSubscription
    )

    /** The CVV screen of a saved card was opened; isAddCard tells a new card's screen from it. */
    fun trackCvvScreenViewed(authModel: AuthModel, isAddCard: Boolean) = track(
        "PaymentOptionSelected", authModel, "paymentType" to if (isAddCard) "add_card" else "saved_card"
    )

    fun trackSavedCardFetched(authModel: AuthModel, sfaEligible: Boolean, sfaEnrolled: Boolean, savedCard: SavedCardDetails) =
        track(
            "savedCardSelected", authModel, "cardBrand" to savedCard.cardBrand, "cardType" to savedCard.cardType,
            "cardIssuer" to savedCard.cardIssuer, "cardAlias" to savedCard.cardToken,
            "sfaEligible" to sfaEligible, "sfaEnrolled" to sfaEnrolled
        )

    fun trackConsentShown(
        authModel: AuthModel,
        consentType: ConsentType,
        flow: CardConsentFlowEnum,
        bin: String?,
        cardBrand: String?,
        cardIssuer: String?,
        token: String?,
        defaultConsent: Boolean
    ) = consentEvent(
        "SaveConsentShown", authModel, flow, bin, cardBrand, cardIssuer, token,
        "consentType" to consentType.name, "defaultConsent" to defaultConsent
    )

    fun trackKnowMoreClicked(
        authModel: AuthModel,
        consentType: ConsentType,
        bin: String?,
        cardBrand: String?,
        cardIssuer: String?,
        token: String?
    ) = consentEvent(
        "SaveConsentKnowMore", authModel, null, bin, cardBrand, cardIssuer, token, "consentType" to consentType.name
    )

    /** selected is the box's new state; manual tells a tap on the box from a tick set by a sheet. */
    fun trackConsentSelected(
        authModel: AuthModel,
        flow: CardConsentFlowEnum,
        selected: Boolean,
        manual: Boolean,
        bin: String?,
        cardBrand: String?,
        cardIssuer: String?,
        token: String?
    ) = consentEvent(
        "SaveConsentInteracted", authModel, flow, bin, cardBrand, cardIssuer, token,
        "Interactiontype" to if (selected) "Select" else "Deselect",
        "interactionMode" to if (manual) "Manual" else "Auto"
    )

    fun trackPayClicked(
        authModel: AuthModel,
        sfaEnrol: Boolean,
        savedCard: Boolean,
        sfaPay: Boolean,
        consentType: ConsentType,
        primaryAttempt: Boolean,
        savedCardDetails: SavedCardDetails?
    ) = track(
        "PaymentAttempted", authModel, "cardBrand" to savedCardDetails?.cardBrand,
        "cardType" to savedCardDetails?.cardType, "cardIssuer" to savedCardDetails?.cardIssuer,
        "cardAlias" to savedCardDetails?.cardToken, "Instrumenttype" to "card",
        "instrumentSubType" to if (savedCard) "saved_card" else "add_card", "isSavedCard" to savedCard,
        "isSfaEnrol" to sfaEnrol, "isSfaPay" to sfaPay, "consentType" to consentType.name,
        "isPrimaryAttempt" to primaryAttempt
    )

    fun trackTokenisationSheetShown(
        authModel: AuthModel,
        flow: CardConsentFlowEnum,
        bin: String?,
        cardBrand: String?,
        cardIssuer: String?,
        token: String?
    ) = consentEvent("PrimarySaveConsentDisplayed", authModel, flow, bin, cardBrand, cardIssuer, token)

    fun trackTokenisationSheetAction(
        authModel: AuthModel,
        flow: CardConsentFlowEnum,
        consentGranted: Boolean,
        bin: String?,
        cardBrand: String?,
        cardIssuer: String?,
        token: String?
    ) = consentEvent(
        "PrimarySaveConsentInteracted", authModel, flow, bin, cardBrand, cardIssuer, token,
        "Interactiontype" to if (consentGranted) "consentGranted" else "consentDenied"
    )

    fun trackFinalAppealShown(
        authModel: AuthModel,
        flow: CardConsentFlowEnum,
        bin: String?,
        cardBrand: String?,
        cardIssuer: String?,
        token: String?
    ) = consentEvent("SecondarySaveConsentDisplayed", authModel, flow, bin, cardBrand, cardIssuer, token)

    fun trackFinalAppealAction(
        authModel: AuthModel,
        flow: CardConsentFlowEnum,
        consentGranted: Boolean,
        bin: String?,
        cardBrand: String?,
        cardIssuer: String?,
        token: String?
    ) = consentEvent(
        "SecondarySaveConsentInteracted", authModel, flow, bin, cardBrand, cardIssuer, token,
        "Interactiontype" to if (consentGranted) "consentGranted" else "consentDenied"
    )
}
