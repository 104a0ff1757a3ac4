package o

import com.alralin.commons.pay_instrument.CardInstrument
import com.alralin.commons.pay_instrument.NetBankingInstrument
import com.alralin.commons.pay_instrument.UpiInstrument
import com.alralin.commons.pay_instrument.WalletInstrument
import com.alralin.graphql.api.PaymentSectionsQuery
import o.PaymentTypeMapper.toLabel

/**
 * Turns a payment option's details, as the payment sections query returns them, into an instrument.
 * The icon is the option's artwork (a card's first brand artwork), null when it has none.
 */
internal object PaymentInstrumentMapper {

    fun toCardInstrument(details: PaymentSectionsQuery.AsCardDetails) = CardInstrument(
        number = details.cardNumber,
        category = toLabel(details.category),
        token = details.token,
        expiryYear = details.expiry.year,
        expiryMonth = details.expiry.month,
        isExpired = details.expiry.isExpired,
        nickName = details.nickname,
        nameOnCard = details.nameOnCard,
        issuer = details.issuer,
        brandName = details.type.name,
        iconUrl = details.type.artwork.firstOrNull()?.src,
    )

    fun toUpiInstrument(details: PaymentSectionsQuery.AsUPIDetails) =
        UpiInstrument(details.name, details.code, details.artwork?.src)

    fun toNetBankingInstrument(details: PaymentSectionsQuery.AsNetbankingBanks) =
        NetBankingInstrument(details.name, details.code, details.artwork?.src)

    fun toWalletInstrument(details: PaymentSectionsQuery.AsWalletDetails) =
        WalletInstrument(details.name, details.code, details.artwork?.src)
}
