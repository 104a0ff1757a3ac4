/*
 * Turns the GraphQL payment sections into lists of display elements and checks each instrument to
 * see whether it can be offered. mapToPaymentSections drops sections without payment types, builds
 * the rest through instrumentsSection, and then drops sections left with no elements.
 * concatMapSingle and concatMap keep the input order. For wallet and UPI instruments,
 * createInstrumentObservable starts a check whose listener sets isAvailable and emits the
 * instrument, and only available instruments become elements. Every UPI check made through this
 * instance receives the same two UPI fields.
 */
package o

import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.InstrumentHealth
import com.alralin.commons.pay_instrument.Element
import com.alralin.commons.pay_instrument.InstrumentType
import com.alralin.commons.pay_instrument.InstrumentViewType
import com.alralin.commons.pay_instrument.PaymentInstrument
import com.alralin.commons.pay_instrument.UpiInstrument
import com.alralin.commons.pay_instrument.WalletInstrument
import com.alralin.commons.upi.UPI
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.PaymentSectionsQuery
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import o.PaymentTypeMapper.toInstrumentType
import o.PaymentTypeMapper.toInstrumentViewType

internal class ChainReference {

    // Extra values handed to every UPI availability check
    private var upiAvailabilityArg: String? = null
    private var upiAvailabilityExtraArg: String? = null

    // Sections without payment types are skipped; sections left without elements are dropped
    fun mapToPaymentSections(sections: List<PaymentSectionsQuery.PaymentSection>) =
        Observable.fromIterable(sections.filter { !it.paymentTypes.isNullOrEmpty() }.toMutableList())
            .filter(Predicate(HasPaymentTypesPredicate))
            .concatMapSingle { section: PaymentSectionsQuery.PaymentSection ->
                instrumentsSection(section.title, section.paymentTypes ?: emptyList())
            }
            .filter(Predicate(HasElementsPredicate))
            .toList()

    /**
     * Each payment type gives one element per available instrument, and each of those elements
     * holds a one-item list. If no option converted, the type gives a single element without
     * instruments. Example: a wallet type with two options, one allowed wallet code and one
     * unknown code, gives one element. If both fail the check, it gives no element, and it does
     * not fall back either.
     */
    private fun instrumentsSection(title: String, paymentTypes: List<PaymentSectionsQuery.PaymentType>) =
        Observable.fromIterable(paymentTypes)
            .concatMap(Function { paymentType: PaymentSectionsQuery.PaymentType ->
                val instrumentType = toInstrumentType(paymentType.type)
                val instruments = paymentTypeInstruments(instrumentType, paymentType.options)
                val viewType = toInstrumentViewType(paymentType.viewType)
                if (instruments.isNotEmpty()) {
                    // One element per available instrument
                    Observable.fromIterable(instruments)
                        .concatMap(Function(InstrumentObservableMapper(this)))
                        .filter(Predicate(IsAvailablePredicate))
                        .map(ElementBuilder(this, paymentType, instrumentType, viewType))
                } else {
                    // This path is taken when no option converted, which includes every type other
                    // than the four handled in optionToInstrument. Elements typed UNKNOWN are
                    // dropped afterwards by IsKnownTypePredicate.
                    Observable.just(buildElement(paymentType, instrumentType, viewType))
                }
            })
            .filter(Predicate(IsKnownTypePredicate))
            .toList()
            .map(SectionBuilder(title))

    /**
     * Null options give an empty list. Options whose details do not match the type are skipped, so
     * the result can be shorter than the options.
     */
    private fun paymentTypeInstruments(type: InstrumentType, options: List<PaymentSectionsQuery.Option>?): List<PaymentInstrument> {
        val result = mutableListOf<PaymentInstrument>()
        options?.forEach {
            val instrument = optionToInstrument(type, it)
            if (instrument != null) {
                result.add(instrument)
            }
        }
        return result
    }

    /**
     * Only the details variant that matches the type is read. For example, a CARD type whose
     * option carries wallet details gives null.
     */
    private fun optionToInstrument(type: InstrumentType, option: PaymentSectionsQuery.Option): PaymentInstrument? {
        return when (type) {
            InstrumentType.CARD -> option.asCardDetails?.let { PaymentInstrumentMapper.toCardInstrument(it) }
            InstrumentType.UPI -> option.asUPIDetails?.let { PaymentInstrumentMapper.toUpiInstrument(it) }
            InstrumentType.NET_BANKING -> option.asNetbankingBanks?.let { PaymentInstrumentMapper.toNetBankingInstrument(it) }
            InstrumentType.WALLET -> option.asWalletDetails?.let { PaymentInstrumentMapper.toWalletInstrument(it) }
            else -> null
        }
    }

    /**
     * The check runs again on every subscription. The emitter gets the instrument and completion
     * once the check answers, and the instrument's isAvailable is overwritten in place.
     */
    fun createInstrumentObservable(instrument: PaymentInstrument) =
        Observable.create(ObservableOnSubscribe<PaymentInstrument> { emitter ->
            handleInstrument(instrument, this, emitter)
        })

    private fun handleInstrument(instrument: PaymentInstrument, reference: ChainReference, emitter: ObservableEmitter<PaymentInstrument>) {
        when (instrument) {
            is WalletInstrument -> checkWallet(instrument, WalletAvailabilityListener(instrument, emitter));
            is UpiInstrument -> reference.checkUpi(instrument, InstrumentAvailabilityListener(instrument, emitter));
            else -> {
                // Instruments that are neither wallet nor UPI need no check and are marked
                // available.
                instrument.isAvailable = true;
                emitter.onNext(instrument);
                emitter.onComplete()
            }
        }
    }

    /**
     * A wallet is available only if its code is exactly the name of one of the three listed
     * constants. A code matching no constant makes valueOf throw, which leaves wallet null and
     * gives false. The answer is sent synchronously.
     */
    private fun checkWallet(instrument: WalletInstrument, listener: ResponseListener<Boolean>) {
        var wallet: Wallet? = null
        try {
            wallet = Wallet.valueOf(instrument.code)
        } catch (ignored: IllegalArgumentException) { }
        wallet?.let {
            val res = when(it) {
                Wallet.AMAZONPAY, Wallet.MOBIKWIK, Wallet.PAYTM -> true
                else -> false
            }
            listener.onEvent(Response.Complete(res))
        } ?: listener.onEvent(Response.Complete(false))
    }

    /**
     * A code naming no UPI constant is answered false at once. Otherwise UpiActions answers
     * through UpiAvailabilityListener, which reduces the result to a Boolean.
     */
    private fun checkUpi(instrument: UpiInstrument, listener: ResponseListener<Boolean>) {
        var upi: UPI? = null
        try {
            upi = UPI.valueOf(instrument.code)
        } catch (ignored: IllegalArgumentException) { }
        upi?.let {
            val upiAvailabilityListener = UpiAvailabilityListener(listener)
            UpiActions.shouldShowUpiSdk(it, upiAvailabilityArg, upiAvailabilityExtraArg, upiAvailabilityListener)
        } ?: listener.onEvent(Response.Complete(false))
    }

    /**
     * Health is null when the payment type has none. A missing disablePayment counts as false, and
     * a missing health icon becomes an empty string. instruments stays null unless ElementBuilder
     * passes its one-item list.
     */
    fun buildElement(it: PaymentSectionsQuery.PaymentType,
                     instrumentType: InstrumentType,
                     viewType: InstrumentViewType,
                     instruments: List<PaymentInstrument>? = null): Element {

        val health = it.health?.let {
            InstrumentHealth(
                HealthStatus.getObject(it.disablePayment ?: false, it.message),
                it.message,
                it.disablePayment ?: false,
                it.icon?.src ?: "",
                it.textColor,
                it.backgroundColor)
        }
        return Element(
            it.displayName,
            it.description,
            it.icon.src,
            it.errorMessage,
            it.promotionText,
            it.isAvailable,
            viewType,
            health,
            instrumentType,
            instruments
        )
    }
}
