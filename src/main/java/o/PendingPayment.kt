package o

import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType

/** A card-vault payment asked for while the vault is still starting; it runs once the vault is up. */
sealed class PendingPayment

class PendingNewCardPayment(
    val base64String: String,
    val checksum: String,
    val cardDetails: CardDetails,
    val consentType: ConsentType
) : PendingPayment()

class PendingSavedCardPayment(
    val base64String: String,
    val checksum: String,
    val cardToken: String,
    val cvv: String,
    val consentType: ConsentType,
    val saveCard: Boolean
) : PendingPayment()
