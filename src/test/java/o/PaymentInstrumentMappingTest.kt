/*
 * Checks how parsed payment-section replies become app payment instruments. A reply is parsed by
 * the generated query and reduced by PaymentSectionsDataExtractor. PaymentTypeMapper and
 * PaymentInstrumentMapper then map each payment type's options into card and wallet instruments
 * with display text. A second test drives the availability listeners by hand: a UPI answer becomes
 * a plain boolean, and a wallet answer sets isAvailable on the instrument before
 * IsAvailablePredicate filters it. The last test checks that the mutation sends the wallet enum as
 * its raw value, and that an unknown raw value falls back instead of throwing.
 */
package o

import com.alralin.commons.AvailabilityCode
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.pay_instrument.CardInstrument
import com.alralin.commons.pay_instrument.InstrumentType
import com.alralin.commons.pay_instrument.PaymentInstrument
import com.alralin.commons.pay_instrument.WalletInstrument
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.PaymentSectionsQuery
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentInstrumentTypes
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentInstrumentMappingTest {

    /**
     * Parses the JSON with the query's own parser, runs the extractor and takes the payment types
     * of the only section. single() fails the test unless there is exactly one section, and each
     * !! fails it on a null level.
     */
    private fun paymentTypes(json: String) =
        PaymentSectionsDataExtractor.invoke(
            PaymentSectionsQuery("merchant", "account", "customer", "sum", "request").parse(json.encodeUtf8())
        )!!.paymentSections!!.single().paymentTypes!!

    @Test
    fun parsedOptionsBecomeInstrumentsOfTheirType() {
        // Destructuring follows the reply's list order: the card type first, the wallet second and
        // the unrecognised type third.
        val (cards, wallets, other) = paymentTypes("""{"data":{"paymentSections":[{"__typename":"PaymentSection","title":"Pay",
            "paymentTypes":[{"__typename":"PaymentType","type":"CARD","displayName":"Cards",
            "icon":{"__typename":"Image","src":"c.png"},"isAvailable":true,
            "options":[{"__typename":"CardDetails","cardNumber":"4111XXXXXXXX1234","category":"CREDIT","token":"t1","issuer":"HDFC",
              "expiry":{"__typename":"Expiry","year":"30","month":"01","isExpired":false},
              "type":{"__typename":"CardType","name":"VISA","pattern":"^4","validLength":[16],"cvvLength":[3],
                "artwork":[{"__typename":"Image","src":"visa.png"}]}}]},
            {"__typename":"PaymentType","type":"WALLET","displayName":"Wallets","icon":{"__typename":"Image","src":"w.png"},"isAvailable":true,
            "options":[{"__typename":"WalletDetails","name":"PhonePe","code":"PHONEPE","artwork":{"__typename":"Image","src":"pp.png"}}]},
            {"__typename":"PaymentType","type":"CRYPTO","displayName":"Other","icon":{"__typename":"Image","src":"o.png"},"isAvailable":true}]}]}}""")

        assertEquals(InstrumentType.CARD, PaymentTypeMapper.toInstrumentType(cards.type))
        // The display text is built from the card fields. The issuer plus the CREDIT category
        // gives "<issuer> | Credit Card", the masked "4111XXXXXXXX1234" keeps its last four digits
        // as "**** 1234", and month "01" with year "30" gives "Expires 01/30", month first.
        val card: CardInstrument = PaymentInstrumentMapper.toCardInstrument(cards.options!!.single().asCardDetails!!)
        assertEquals("HDFC | Credit Card", card.title)
        assertEquals("**** 1234", card.subtext)
        assertEquals("Expires 01/30", card.description)
        // The icon comes from the card type's artwork list, here its only entry.
        assertEquals("visa.png", card.iconUrl)

        assertEquals(InstrumentType.WALLET, PaymentTypeMapper.toInstrumentType(wallets.type))
        val wallet: WalletInstrument = PaymentInstrumentMapper.toWalletInstrument(wallets.options!!.single().asWalletDetails!!)
        // The wallet code must be a constant name of the commons wallet enum, since valueOf throws
        // on any other string.
        assertEquals(com.alralin.commons.wallets.Wallet.PHONEPE, com.alralin.commons.wallets.Wallet.valueOf(wallet.code))
        assertEquals("pp.png", wallet.iconUrl)

        // A type string the generated enum does not list parses to UNKNOWN__, and the mapper turns
        // that into InstrumentType.UNKNOWN instead of failing.
        assertEquals(PaymentInstrumentTypes.UNKNOWN__, other.type)
        assertEquals(InstrumentType.UNKNOWN, PaymentTypeMapper.toInstrumentType(other.type))
    }

    @Test
    fun availabilityAnswersSetTheInstrumentAndOnlyAvailableOnesPass() {
        val upiAnswers = mutableListOf<Boolean>()
        // The UPI listener hands the wrapped listener only Complete responses, which is why the
        // cast holds. A Complete forwards its availability flag whatever its code, and an Error
        // arrives as false.
        val upiListener = UpiAvailabilityListener(object : ResponseListener<Boolean> {
            override fun onEvent(response: Response<Boolean>) { upiAnswers += (response as Response.Complete).data }
        })
        upiListener.onEvent(Response.Complete(UpiAvailability(UPI.GPAY, true, AvailabilityCode.SUCCESS)))
        upiListener.onEvent(Response.Complete(UpiAvailability(UPI.GPAY, false, AvailabilityCode.APP_NOT_INSTALLED)))
        upiListener.onEvent(Response.Error(IllegalStateException("no apps")))
        assertEquals(listOf(true, false, false), upiAnswers)

        val available = WalletInstrument("PhonePe", "PHONEPE", null)
        val unavailable = WalletInstrument("Paytm", "PAYTM", null)
        // Each instrument gets its own inner Observable, in which the wallet listener receives
        // true only for the first instance, sets isAvailable and emits the instrument. concatMap
        // keeps input order and waits for each inner stream to end, so toList completes only if
        // the listener also completes the emitter.
        val checked = Observable.fromArray<PaymentInstrument>(available, unavailable)
            .concatMap { instrument ->
                Observable.create(ObservableOnSubscribe<PaymentInstrument> { emitter ->
                    WalletAvailabilityListener(instrument, emitter).onEvent(Response.Complete(instrument === available))
                })
            }
            .filter { IsAvailablePredicate.invoke(it) }
            .toList().blockingGet()
        // Only the available wallet passes the predicate, and both instances keep the flag the
        // listener set on them.
        assertEquals(listOf<PaymentInstrument>(available), checked)
        assertTrue(available.isAvailable)
        assertFalse(unavailable.isAvailable)
    }

    @Test
    fun theWalletGoesOverTheWireAsItsRawValue() {
        val mutation = UnlinkWalletMutation("merchant", "account",
            Customer("c1", Input.absent(), Input.absent(), Input.absent()), "request", "sum", Wallet.PHONEPE)
        // marshal() serialises the variables to JSON, and the wallet enum appears there as its raw
        // value string.
        assertTrue(mutation.variables().marshal().contains("\"walletName\":\"PHONEPE\""))
        // safeValueOf maps a raw value with no matching constant to UNKNOWN__ instead of throwing,
        // so an unrecognised value from the server does not fail.
        assertEquals(Wallet.UNKNOWN__, Wallet.safeValueOf("CRYPTO_WALLET"))
    }
}
