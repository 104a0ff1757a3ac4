package shared

import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import common.CardMapper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import o.GraphQlClient
import payment.PaymentService

/**
 * Looks up what the payment service knows of a card's BIN (its first digits): brand, issuer,
 * number and CVV lengths, health and consent. A BIN the service has no details for ends in an error.
 */
object EligibilityRepository {
    private val paymentService: PaymentService by lazy { GraphQlClient.graphQlInterface() }

    fun getEligibilityForBin(
        base64Request: String,
        checksum: String,
        bin: String,
        paymentFlow: BinDetailsPaymentFlow
    ): Observable<BinInfo> {
        val authModel = base64Request.asAuthModel()
        return paymentService.checkCardBinEligibility(
            authModel.merchantKey,
            authModel.accountKey,
            bin,
            checksum,
            base64Request,
            paymentFlow
        )
            .subscribeOn(Schedulers.io())
            .map { CardMapper.toBinInfo(it.cardBinDetails) }
    }
}
