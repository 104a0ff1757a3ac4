/*
 * Turns each PaymentService call into exactly one GraphQL query or mutation, sent through one
 * Apollo client that wraps the OkHttp client passed to the constructor. Every method takes the
 * same path: wrap nullable arguments in Apollo Input values, turn SDK enums into their GraphQL
 * namesakes by constant name where needed, build the operation, hand it to Rx2Apollo, pass the
 * stream through applyCallDefaults, and map the response to its data or to one field of it. The
 * methods share no state other than the lazily built client, so they can be called in any order.
 * Any sequence a flow needs, such as sending a wallet OTP before validating it, is left to the
 * caller.
 */
package payment

import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplEligibilityQuery
import com.alralin.graphql.api.BnplInitiatePaymentMutation
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.BnplUnlinkUserMutation
import com.alralin.graphql.api.CardBinEligibilityQuery
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery
import com.alralin.graphql.api.CreateDortarixForNewCardOrderMutation
import com.alralin.graphql.api.CreateDortarixForSavedCardOrderMutation
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.api.CreateUPICollectOrderMutation
import com.alralin.graphql.api.CreateUPIIntentOrderMutation
import com.alralin.graphql.api.CreateUPIPluginOrderMutation
import com.alralin.graphql.api.DeleteCardMutation
import com.alralin.graphql.api.FetchSavedCardsV2Query
import com.alralin.graphql.api.FetchWalletBalanceQuery
import com.alralin.graphql.api.GetAllNetBankingBanksQuery
import com.alralin.graphql.api.GetDortarixForCardsInitiatePayloadQuery
import com.alralin.graphql.api.GetNetBankingConfigQuery
import com.alralin.graphql.api.GetOTPReadConfigQuery
import com.alralin.graphql.api.GetSavedCardDetailQuery
import com.alralin.graphql.api.GetSavedCardsListQuery
import com.alralin.graphql.api.GetUpiIntentAppListQuery
import com.alralin.graphql.api.GetUpiPluginGetSessionTokenPayloadQuery
import com.alralin.graphql.api.GetUpiPluginHealthDetailsQuery
import com.alralin.graphql.api.GetUpiPluginInitiatePayloadQuery
import com.alralin.graphql.api.GetUpiPluginOnboardingPayloadQuery
import com.alralin.graphql.api.GetUpiPluginProfileManagementPayloadQuery
import com.alralin.graphql.api.GetUpiPluginUpdateAuthPayloadQuery
import com.alralin.graphql.api.LinkAmazonpayWalletMutation
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.PaytmOrderMutation
import com.alralin.graphql.api.PhonePeOrderMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.api.UPIMutation
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.UpiCollectAvailabilityQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAddMoneyMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.BankAccountDetails
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.CustomerInfo
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.PaymentFlow
import com.alralin.graphql.type.PaymentInstrument
import com.alralin.graphql.type.ValidationVersion
import com.alralin.graphql.type.Wallet

import java.util.HashMap

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient
import o.GetAllNetBankingBanksDataExtractor
import o.mapApolloErrors

/**
 * The lazily built client is the only field, and Kotlin's default lazy mode is synchronized, so
 * two threads making their first call at once still get a single client. Each method returns a
 * cold Observable from Rx2Apollo. Calling the method only assembles the operation; the request
 * goes out when something subscribes.
 */
class PaymentServiceImpl(private val okHttpClient: OkHttpClient) : PaymentService {
    // GraphQL client, built on first use over the injected OkHttp client.
    private val apolloClient: ApolloClient by lazy {
        // The endpoint is fixed at construction. The lazy delegate builds the client once, on the
        // first call to any method, and every later call reuses that same instance and the
        // injected OkHttp client. A run may point it elsewhere with -Dpayment.graphqlUrl.
        ApolloClient.builder().serverUrl(System.getProperty("payment.graphqlUrl", "https://graphql.gateway.example/graphql"))
            .okHttpClient(okHttpClient)
            .build()
    }

    /**
     * Builds VerifyAndUpdateTxnMutation from the two keys and the transaction reference. txnInfo
     * is wrapped with Input.optional, which marks the variable as set even when its value is null.
     * A null txnInfo is therefore sent as an explicit null rather than left out.
     * Input.fromNullable, used by other methods here, leaves a null variable out of the request
     * instead.
     */
    override fun verifyAndUpdateTxn(
        accountKey: String,
        merchantKey: String,
        transactionRefNumber: String,
        txnInfo: String?,
    ): Observable<VerifyAndUpdateTxnMutation.Data> {
        val mutation = VerifyAndUpdateTxnMutation(
            accountKey,
            merchantKey,
            transactionRefNumber,
            Input.optional(txnInfo)
        )
        // The map runs after applyCallDefaults has dealt with errors. RxJava 2 does not let a
        // mapper return null, so a response that reaches this point with no data ends the stream
        // with a NullPointerException instead of emitting a value. The same holds for every method
        // that maps to it.data or to a field read with ?.
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Creates an intent-style UPI order. upiApp is wrapped with Input.optional, so a null app name
     * is sent as an explicit null. The two redirect URLs are folded into one PaymentCallbackInput
     * before the mutation is built.
     */
    override fun createUpiIntentOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        upiApp: String?,
    ): Observable<CreateUPIIntentOrderMutation.Data> {
        // failureUrl goes in the first position and successUrl in the second. Both are Strings, so
        // swapping them still compiles but exchanges the redirect targets. Every callback input
        // built in this class uses this same order, and a new one should match it.
        val postPaymentUrl = PaymentCallbackInput(
            Input.optional(failureUrl),
            Input.optional(successUrl)
        )
        // The arguments are positional and follow the generated mutation's parameter order, not
        // this method's. orderNumber comes straight after the keys, and customer comes after
        // base64Request. accountKey, merchantKey, orderNumber, checksum and base64Request are all
        // Strings, so the compiler will not catch a reordering.
        val mutation = CreateUPIIntentOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrl,
            Input.optional(upiApp)
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Has the same shape as createUpiIntentOrder, except that it takes a CustomerInfo rather than
     * a Customer and sends no app choice.
     */
    override fun createUpiCollectOrder(
        accountKey: String,
        merchantKey: String,
        customer: CustomerInfo,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
    ): Observable<CreateUPICollectOrderMutation.Data> {
        val postPaymentUrl = PaymentCallbackInput(
            Input.optional(failureUrl),
            Input.optional(successUrl)
        )
        val mutation = CreateUPICollectOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrl
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Sends a read-only query. Nothing is sent until the caller subscribes, and the network work
     * runs on an io thread.
     */
    override fun getOtpReadConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String,
    ): Observable<GetOTPReadConfigQuery.Data> {
        // customerId comes first, and the keys come in the reverse of the method's order
        // (accountKey before merchantKey). All five arguments are Strings, so only this listing
        // keeps each value in its correct slot.
        val query = GetOTPReadConfigQuery(
            customerId,
            checksum,
            accountKey,
            merchantKey,
            base64Request
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Matches getOtpReadConfig argument for argument; only the generated query class and its
     * result type differ.
     */
    override fun getNetBankingConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String,
    ): Observable<GetNetBankingConfigQuery.Data> {
        // Uses the same positional order as the OTP read config query: customerId, checksum,
        // accountKey, merchantKey, base64Request.
        val query = GetNetBankingConfigQuery(
            customerId,
            checksum,
            accountKey,
            merchantKey,
            base64Request
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Links a wallet by passing authcode, codeVerifier and redirectUri through unchanged alongside
     * the usual keys, customer and signed request.
     */
    override fun linkAmazonpayWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String,
        authcode: String,
        codeVerifier: String,
        redirectUri: String,
    ): Observable<LinkAmazonpayWalletMutation.Data> {
        // merchantKey comes before accountKey here, and base64Request comes before checksum, which
        // is the reverse of the parameter list. Eight String-typed or similar arguments in a row
        // make a swap easy to miss.
        val mutation = LinkAmazonpayWalletMutation(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum,
            authcode,
            codeVerifier,
            redirectUri
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Sends the keys, customer and signed request to undo the link made by linkAmazonpayWallet. It
     * takes no token argument of its own.
     */
    override fun unlinkAmazonpayWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String,
    ): Observable<UnLinkAmazonpayWalletMutation.Data> {
        // As in the link call, base64Request is passed before checksum.
        val mutation = UnLinkAmazonpayWalletMutation(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Has the same shape as the UPI intent order, with an options list in place of the app name.
     * options is wrapped with Input.optional, so a null list is sent as an explicit null rather
     * than omitted.
     */
    override fun createAmazonpayOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        options: List<String>?,
    ): Observable<AmazonpayOrderMutation.Data> {
        val postPaymentUrl = PaymentCallbackInput(
            Input.optional(failureUrl),
            Input.optional(successUrl)
        )
        val mutation = AmazonpayOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrl,
            Input.optional(options)
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Unlike the UPI order methods, this one requires a PaymentInstrument and passes it as the
     * last argument without wrapping. There is no optional field, so every variable is always
     * sent.
     */
    override fun payWithUpi(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        paymentInstrument: PaymentInstrument,
    ): Observable<UPIMutation.Data> {
        val postPaymentUrl = PaymentCallbackInput(
            Input.optional(failureUrl),
            Input.optional(successUrl)
        )
        val mutation = UPIMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrl,
            paymentInstrument
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Is identical to createAmazonpayOrder in arguments and wrapping; only the generated mutation
     * and result type change.
     */
    override fun createPhonePeOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        options: List<String>?,
    ): Observable<PhonePeOrderMutation.Data> {
        val postPaymentUrl = PaymentCallbackInput(
            Input.optional(failureUrl),
            Input.optional(successUrl)
        )
        val mutation = PhonePeOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrl,
            Input.optional(options)
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Is identical to createPhonePeOrder apart from the mutation class. A null options list is
     * again sent as an explicit null.
     */
    override fun createPaytmOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        options: List<String>?,
    ): Observable<PaytmOrderMutation.Data> {
        val postPaymentUrl = PaymentCallbackInput(
            Input.optional(failureUrl),
            Input.optional(successUrl)
        )
        val mutation = PaytmOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrl,
            Input.optional(options)
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Stores a card without paying. Only the card reference and the converted consent type can be
     * absent.
     */
    override fun saveCard(
        merchantKey: String,
        accountKey: String,
        cardNumber: String,
        nameOnCard: String,
        nickname: String,
        customer: Customer,
        expiry: CardExpiryInput,
        checksum: String,
        base64String: String,
        consentType: ConsentType,
        cardReference: String?,
    ): Observable<SaveCardMutation.Data> {
        // nameOnCard and nickname are non-null Strings, so Input.optional always marks them as
        // set. An empty string is still sent as a value.
        val nameOnCardInput = Input.optional(nameOnCard)
        val nicknameInput = Input.optional(nickname)
        // Input.fromNullable leaves the variable out when cardReference is null. The server then
        // sees no cardReference at all rather than a null one.
        val cardReferenceInput = Input.fromNullable(cardReference)
        // Consent types without a GraphQL counterpart are sent as null.
        val graphqlConsentType = try {
            // valueOf matches on the exact constant name, case included. A constant name missing
            // from the GraphQL enum throws IllegalArgumentException, which the catch turns into
            // null. That null then goes through Input.optional, so it is sent as an explicit null.
            // Renaming a constant in either enum silently changes the value sent.
            com.alralin.graphql.type.ConsentType.valueOf(consentType.name)
        } catch (ex: IllegalArgumentException) {
            null
        }

        // The argument order is cardNumber, nameOnCard, nickname, customer and then expiry, which
        // is not the parameter order. checksum and base64String keep their relative order here.
        val mutation = SaveCardMutation(
            merchantKey,
            accountKey,
            cardNumber,
            nameOnCardInput,
            nicknameInput,
            customer,
            expiry,
            checksum,
            base64String,
            cardReferenceInput,
            Input.optional(graphqlConsentType)
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Pays for an order with a new card and saves it in the same call. The result is the
     * payAndSaveCard field of the response, not the whole Data.
     */
    override fun payAndSaveCard(
        customer: Customer,
        nameOnCard: String,
        orderId: String,
        amount: Double,
        cvv: String,
        checkSum: String,
        base64String: String,
        accountKey: String,
        merchantKey: String,
        cardNumber: String,
        nickname: String,
        expiry: CardExpiryInput,
        consentType: ConsentType,
        successUrl: String,
        failureUrl: String,
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard> {
        val postPaymentUrl = PaymentCallbackInput(
            Input.optional(failureUrl),
            Input.optional(successUrl)
        )
        // Uses the same name-based enum conversion as saveCard. An unmatched consent type becomes
        // an explicit null.
        val graphqlConsentType = try {
            com.alralin.graphql.type.ConsentType.valueOf(consentType.name)
        } catch (ex: IllegalArgumentException) {
            null
        }

        // The first eight arguments are positional and must follow the mutation's own order. The
        // rest are named, so they can be listed in any order. The callback input sits in eighth
        // place, after base64String.
        val mutation = PayAndSaveCardMutation(
            customer,
            nameOnCard,
            orderId,
            amount,
            cvv,
            checkSum,
            base64String,
            postPaymentUrl,
            accountKey = accountKey,
            merchantKey = merchantKey,
            cardNumber = cardNumber,
            nickname = nickname,
            expiry = expiry,
            consentType = Input.optional(graphqlConsentType)
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data?.payAndSaveCard }
    }

    /**
     * Lists saved cards for a customer. amount is passed along with the lookup, and every argument
     * is required.
     */
    override fun getSavedCardsList(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        amount: Double,
        base64String: String,
        checksum: String,
    ): Observable<GetSavedCardsListQuery.Data> {
        // Here base64String comes before checksum, unlike the parameter list.
        val query = GetSavedCardsListQuery(
            merchantKey,
            accountKey,
            customerId,
            amount,
            base64String,
            checksum
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Fetches one saved card identified by cardToken.
     */
    override fun getSavedCardDetail(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        cardToken: String,
        checksum: String,
        base64String: String,
    ): Observable<GetSavedCardDetailQuery.Data> {
        // This query also takes base64String ahead of checksum.
        val query = GetSavedCardDetailQuery(
            merchantKey,
            accountKey,
            customerId,
            cardToken,
            base64String,
            checksum
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Pays with a stored card by passing its token and the CVV entered for this payment. Only the
     * field holding the token payment result is emitted.
     */
    override fun payWithCard(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        orderNumber: String,
        cardToken: String,
        amount: Double,
        cvv: String,
        checksum: String,
        base64Request: String,
        consentType: ConsentType,
        successUrl: String,
        failureUrl: String,
    ): Observable<PayWithCardMutation.PayWithCardToken> {
        // An SDK consent type with no GraphQL constant of the same name becomes null.
        val graphqlConsentType = try {
            com.alralin.graphql.type.ConsentType.valueOf(consentType.name)
        } catch (ex: IllegalArgumentException) {
            null
        }
        // Input.optional keeps the variable set even when the conversion gave null, so the server
        // receives consentType: null.
        val consentInput = Input.optional(graphqlConsentType)
        val postPaymentUrl = PaymentCallbackInput(
            Input.optional(failureUrl),
            Input.optional(successUrl)
        )

        val mutation = PayWithCardMutation(
            merchantKey,
            accountKey,
            customer,
            orderNumber,
            cardToken,
            amount,
            cvv,
            checksum,
            base64Request,
            postPaymentUrl,
            consentInput
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data?.payWithCardToken }
    }

    /**
     * Checks a card BIN for eligibility. The only argument that can be missing is the converted
     * payment flow.
     */
    override fun checkCardBinEligibility(
        merchantKey: String,
        accountKey: String,
        bin: String,
        checksum: String,
        base64Request: String,
        paymentFlow: BinDetailsPaymentFlow,
    ): Observable<CardBinEligibilityQuery.Data> {
        // Payment flows without a GraphQL counterpart are sent as null.
        val graphqlPaymentFlow = try {
            // Looks up the GraphQL constant by the SDK constant's name. Example: an SDK flow named
            // NORMAL maps only if the GraphQL enum also has NORMAL; otherwise the catch below
            // returns null.
            com.alralin.graphql.type.BinDetailsPaymentFlow.valueOf(paymentFlow.name)
        } catch (ex: IllegalArgumentException) {
            null
        }

        val query = CardBinEligibilityQuery(
            merchantKey,
            accountKey,
            bin,
            checksum,
            base64Request,
            Input.optional(graphqlPaymentFlow)
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Unlike the UPI and wallet order methods, this one receives a ready-made
     * PaymentCallbackInput. The URL order inside it is the caller's responsibility.
     */
    override fun createNetbankingOrder(
        customer: Customer,
        orderNumber: String,
        bankCode: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        postPaymentUrl: PaymentCallbackInput,
        accountKey: String,
        merchantKey: String,
    ): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder> {
        // customer comes first and the keys come last, which matches this method's own parameter
        // order.
        val mutation = CreateNetbankingOrderMutation(
            customer,
            orderNumber,
            bankCode,
            amount,
            checksum,
            base64Request,
            postPaymentUrl,
            accountKey,
            merchantKey
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data?.createNetbankingOrder }
    }

    /**
     * Fetches the list of net banking banks.
     */
    override fun getAllNetBankingBanks(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        checksum: String,
        base64Request: String,
    ): Observable<GetAllNetBankingBanksQuery.Data> {
        // base64Request is a non-null String wrapped with Input.optional, so it is always sent,
        // even when it is empty.
        val query = GetAllNetBankingBanksQuery(merchantKey, accountKey, customerId, checksum, Input.optional(base64Request))
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { GetAllNetBankingBanksDataExtractor(it) }
    }

    /**
     * Queries a wallet's balance.
     */
    override fun fetchWalletBalance(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        checksum: String,
        base64Request: String,
        walletName: Wallet,
        amount: Double?,
        clientInfo: String?,
        version: Int?,
    ): Observable<FetchWalletBalanceQuery.Data> {
        val amountInput = Input.fromNullable(amount)
        val clientInfoInput = Input.fromNullable(clientInfo)
        // amount, clientInfo and version all use Input.fromNullable, so each one is left out of
        // the request when it is null rather than sent as null.
        val versionInput = Input.fromNullable(version)
        // clientInfo is placed before walletName and amount, unlike the parameter list, and
        // version comes last.
        val query = FetchWalletBalanceQuery(
            merchantKey,
            accountKey,
            customerId,
            checksum,
            base64Request,
            clientInfoInput,
            walletName,
            amountInput,
            versionInput
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Returns the walletAddMoney field of the response.
     */
    override fun addMoneyToWallet(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        walletName: Wallet,
        customer: Customer,
        amount: Double,
        redirectUrl: String,
        version: Int?,
        clientInfo: String?,
    ): Observable<WalletAddMoneyMutation.WalletAddMoney> {
        // A null version is left out of the request (fromNullable).
        val versionInput = Input.fromNullable(version)
        // A null clientInfo is sent as an explicit null (optional). For example, version = null
        // and clientInfo = null produce a request with no version variable and with clientInfo set
        // to null.
        val clientInfoInput = Input.optional(clientInfo)
        val mutation = WalletAddMoneyMutation(
            merchantKey,
            accountKey,
            customer,
            checksum,
            base64Request,
            walletName,
            amount,
            redirectUrl,
            versionInput,
            clientInfoInput
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data?.walletAddMoney }
    }

    /**
     * Deletes a saved card by token and emits the deleteCard field.
     */
    override fun deleteCard(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        cardToken: String,
        checksum: String,
        base64String: String,
    ): Observable<DeleteCardMutation.DeleteCard> {
        // base64String comes before checksum, the same as in the saved card queries.
        val mutation = DeleteCardMutation(
            merchantKey,
            accountKey,
            customerId,
            cardToken,
            base64String,
            checksum
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data?.deleteCard }
    }

    /**
     * Asks whether the wallet is available for this customer. All arguments are required, and the
     * full Data is emitted.
     */
    override fun checkPhonePeAvailability(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64String: String,
    ): Observable<CheckPhonePeAvailabilityQuery.Data> {
        val query = CheckPhonePeAvailabilityQuery(
            merchantKey,
            accountKey,
            customer,
            checksum,
            base64String
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Sends a wallet OTP for the given device and wallet and emits the walletOtpSend field.
     * validateWalletOtp takes an otp and a validateToken, which the caller supplies to that later
     * call.
     */
    override fun sendWalletOtp(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        deviceId: String,
        walletName: Wallet,
    ): Observable<WalletSendOtpMutation.WalletOtpSend> {
        val mutation = WalletSendOtpMutation(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum,
            deviceId,
            walletName
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data?.walletOtpSend }
    }

    /**
     * Validates a wallet OTP and emits the walletOtpValidate field.
     */
    override fun validateWalletOtp(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        otp: String,
        validateToken: String,
        base64Request: String,
        checksum: String,
        deviceId: String,
        walletName: Wallet,
        amount: Double?,
        version: Int?,
    ): Observable<WalletOtpValidateMutation.WalletOtpValidate> {
        val amountInput = Input.fromNullable(amount)
        // amount and version are left out of the request when null.
        val versionInput = Input.fromNullable(version)
        // otp and validateToken sit between customer and base64Request. All of them are Strings,
        // so their order here is what keeps them apart.
        val mutation = WalletOtpValidateMutation(
            merchantKey,
            accountKey,
            customer,
            otp,
            validateToken,
            base64Request,
            checksum,
            deviceId,
            walletName,
            amountInput,
            versionInput
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data?.walletOtpValidate }
    }

    /**
     * Debits a linked wallet for an order and emits the walletAutoDebit field.
     */
    override fun walletAutoDebit(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        walletName: Wallet,
        orderNumber: String,
        amount: Double,
        successUrl: String,
        failureUrl: String,
        options: List<String>?,
        clientInfo: String?,
        version: Int?,
    ): Observable<WalletAutoDebitMutation.WalletAutoDebit> {
        val postPaymentUrl = PaymentCallbackInput(
            Input.optional(failureUrl),
            Input.optional(successUrl)
        )
        // Unlike the app-wallet order methods, a null options list here is omitted from the
        // request rather than sent as null. clientInfo and version get the same treatment.
        val optionsInput = Input.fromNullable(options)
        val clientInfoInput = Input.fromNullable(clientInfo)
        val versionInput = Input.fromNullable(version)
        // clientInfoInput is passed before optionsInput, the reverse of the parameter order.
        val mutation = WalletAutoDebitMutation(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum,
            walletName,
            orderNumber,
            amount,
            postPaymentUrl,
            clientInfoInput,
            optionsInput,
            versionInput
        )

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data?.walletAutoDebit }
    }

    /**
     * Unlinks the named wallet for the customer and emits the unlinkWallet field.
     */
    override fun unlinkWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        walletName: Wallet,
    ): Observable<UnlinkWalletMutation.UnlinkWallet> {
        val mutation = UnlinkWalletMutation(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum,
            walletName
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data?.unlinkWallet }
    }

    /**
     * Queries the list of UPI intent apps.
     */
    override fun getUpiIntentAppList(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String,
    ): Observable<GetUpiIntentAppListQuery.Data> {
        // base64Request precedes checksum.
        val query = GetUpiIntentAppListQuery(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Has the same arguments and order as getUpiIntentAppList; only the query class differs.
     */
    override fun checkUpiCollectAvailability(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String,
    ): Observable<UpiCollectAvailabilityQuery.Data> {
        val query = UpiCollectAvailabilityQuery(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Validates a wallet OTP together with KYC details. Unlike most methods here, accountKey is
     * the first parameter.
     */
    override fun validateWalletOtpWithKyc(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        otp: String,
        validateToken: String,
        base64Request: String,
        checksum: String,
        deviceId: String,
        walletName: Wallet,
        kycInfo: KYCInfo,
        amount: Double?,
        version: Int?,
        extraData: HashMap<String, Any>?,
    ): Observable<WalletValidateOtpWithKycMutation.Data> {
        val amountInput = Input.fromNullable(amount)
        val versionInput = Input.fromNullable(version)
        // extraData is passed as the HashMap itself and is left out of the request when null.
        val extraDataInput = Input.fromNullable(extraData)
        // deviceId comes before checksum, and checksum before base64Request. kycInfo goes between
        // versionInput and extraDataInput.
        val mutation = WalletValidateOtpWithKycMutation(
            accountKey,
            merchantKey,
            customer,
            otp,
            validateToken,
            deviceId,
            checksum,
            base64Request,
            walletName,
            amountInput,
            versionInput,
            kycInfo,
            extraDataInput
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Creates a wallet order. version is the only argument that can be left out (fromNullable),
     * and orderType must always be given.
     */
    override fun createWalletOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        walletName: Wallet,
        orderNumber: String,
        amount: Double,
        successUrl: String,
        failureUrl: String,
        deviceId: String,
        version: Int?,
        orderType: OrderTypeEnum,
    ): Observable<WalletCreateOrderMutation.Data> {
        val postPaymentUrl = PaymentCallbackInput(
            Input.optional(failureUrl),
            Input.optional(successUrl)
        )
        val versionInput = Input.fromNullable(version)
        // orderNumber and amount come straight after the keys, and orderType comes last.
        val mutation = WalletCreateOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            customer,
            deviceId,
            checksum,
            base64Request,
            postPaymentUrl,
            walletName,
            versionInput,
            orderType
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Queries BNPL eligibility for a given amount.
     */
    override fun checkBnplEligibility(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        amount: Double,
        checksum: String,
        base64Request: String,
    ): Observable<BnplEligibilityQuery.Data> {
        // bnplName and amount come before base64Request and checksum.
        val query = BnplEligibilityQuery(
            merchantKey,
            accountKey,
            customer,
            bnplName,
            amount,
            base64Request,
            checksum
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Takes a prebuilt callback input. options uses fromNullable, so a null list is omitted.
     */
    override fun bnplAutoDebitPay(
        merchantKey: String,
        accountKey: String,
        orderNumber: String,
        amount: Double,
        postPaymentUrl: PaymentCallbackInput,
        customer: Customer,
        bnplName: BNPL,
        options: List<String>?,
        base64Request: String,
        checksum: String,
    ): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay> {
        // amount is passed before orderNumber, the reverse of the parameter order.
        val mutation = BnplAutoDebitPayMutation(
            merchantKey,
            accountKey,
            customer,
            bnplName,
            amount,
            orderNumber,
            postPaymentUrl,
            Input.fromNullable(options),
            base64Request,
            checksum
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data?.bnplAutoDebitPay }
    }

    /**
     * Takes exactly the same arguments as bnplAutoDebitPay in the same order. Only the mutation
     * class and the field read back differ.
     */
    override fun initiateBnplPayment(
        merchantKey: String,
        accountKey: String,
        orderNumber: String,
        amount: Double,
        postPaymentUrl: PaymentCallbackInput,
        customer: Customer,
        bnplName: BNPL,
        options: List<String>?,
        base64Request: String,
        checksum: String,
    ): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment> {
        val mutation = BnplInitiatePaymentMutation(
            merchantKey,
            accountKey,
            customer,
            bnplName,
            amount,
            orderNumber,
            postPaymentUrl,
            Input.fromNullable(options),
            base64Request,
            checksum
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data?.bnplInitiatePayment }
    }

    /**
     * Resends the OTP for a BNPL payment identified by transactionRefNumber.
     */
    override fun resendBnplPaymentOtp(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        transactionRefNumber: String,
        base64String: String,
        checkSum: String,
    ): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp> {
        val mutation = BnplInitiatePaymentResendOtpMutation(
            merchantKey,
            accountKey,
            customer,
            bnplName,
            transactionRefNumber,
            base64String,
            checkSum
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data?.bnplInitiatePaymentResendOtp }
    }

    /**
     * The method takes otp first, but the mutation expects it after transactionRefNumber. Both are
     * Strings.
     */
    override fun bnplPayWithOtp(
        otp: String,
        transactionRefNumber: String,
        bnplName: BNPL,
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64String: String,
        checkSum: String,
    ): Observable<BnplPayWithOtpMutation.BnplPayWithOtp> {
        val mutation = BnplPayWithOtpMutation(
            merchantKey,
            accountKey,
            customer,
            bnplName,
            transactionRefNumber,
            otp,
            base64String,
            checkSum
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data?.bnplPayWithOtp }
    }

    /**
     * Unlinks the customer from the named BNPL product and emits the bnplUnlinkUser field.
     */
    override fun unlinkBnplUser(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        base64Request: String,
        checksum: String,
    ): Observable<BnplUnlinkUserMutation.BnplUnlinkUser> {
        val mutation = BnplUnlinkUserMutation(
            merchantKey,
            accountKey,
            customer,
            bnplName,
            base64Request,
            checksum
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data?.bnplUnlinkUser }
    }

    /**
     * udfParameters arrives as an Input that is already wrapped and is passed through untouched.
     * Whether it is sent, and whether it is sent as null, is the caller's choice.
     */
    override fun getUpiPluginSessionTokenPayload(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        sessionInfo: String?,
        deviceInfo: String?,
        udfParameters: Input<Any>,
    ): Observable<GetUpiPluginGetSessionTokenPayloadQuery.Data> {
        val sessionInfoInput = Input.optional(sessionInfo)
        // sessionInfo and deviceInfo use Input.optional, so nulls are sent as explicit nulls.
        val deviceInfoInput = Input.optional(deviceInfo)
        // deviceInfo is passed before sessionInfo, the reverse of the parameter order.
        val query = GetUpiPluginGetSessionTokenPayloadQuery(
            udfParameters,
            customer,
            accountKey,
            merchantKey,
            deviceInfoInput,
            sessionInfoInput
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Takes no session or device data. Its udfParameters is typed Input<Any?>, unlike the
     * Input<Any> of the session token and onboarding methods.
     */
    override fun getUpiPluginInitiatePayload(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        udfParameters: Input<Any?>,
    ): Observable<GetUpiPluginInitiatePayloadQuery.Data> {
        val query = GetUpiPluginInitiatePayloadQuery(
            udfParameters,
            customer,
            accountKey,
            merchantKey
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Has the same arguments and wrapping as the session token method; only the query differs.
     */
    override fun getUpiPluginOnboardingPayload(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        sessionInfo: String?,
        deviceInfo: String?,
        udfParameters: Input<Any>,
    ): Observable<GetUpiPluginOnboardingPayloadQuery.Data> {
        val sessionInfoInput = Input.optional(sessionInfo)
        val deviceInfoInput = Input.optional(deviceInfo)
        val query = GetUpiPluginOnboardingPayloadQuery(
            udfParameters,
            customer,
            accountKey,
            merchantKey,
            deviceInfoInput,
            sessionInfoInput
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Also mirrors the session token method, including passing deviceInfo before sessionInfo.
     */
    override fun getUpiPluginProfileManagementPayload(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        sessionInfo: String?,
        deviceInfo: String?,
        udfParameters: Input<Any>,
    ): Observable<GetUpiPluginProfileManagementPayloadQuery.Data> {
        val sessionInfoInput = Input.optional(sessionInfo)
        val deviceInfoInput = Input.optional(deviceInfo)
        val query = GetUpiPluginProfileManagementPayloadQuery(
            udfParameters,
            customer,
            accountKey,
            merchantKey,
            deviceInfoInput,
            sessionInfoInput
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Matches the profile management method except that udfParameters is Input<Any?>.
     */
    override fun getUpiPluginUpdateAuthPayload(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        sessionInfo: String?,
        deviceInfo: String?,
        udfParameters: Input<Any?>,
    ): Observable<GetUpiPluginUpdateAuthPayloadQuery.Data> {
        val sessionInfoInput = Input.optional(sessionInfo)
        val deviceInfoInput = Input.optional(deviceInfo)
        val query = GetUpiPluginUpdateAuthPayloadQuery(
            udfParameters,
            customer,
            accountKey,
            merchantKey,
            deviceInfoInput,
            sessionInfoInput
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Builds the callback input from the two URLs itself, in failure-then-success order.
     */
    override fun createUpiPluginOrder(
        accountKey: String,
        merchantKey: String,
        orderNumber: String,
        amount: Double,
        base64Request: String,
        checksum: String,
        successUrl: String,
        failureUrl: String,
        customer: Customer,
        bankAccountDetails: BankAccountDetails,
    ): Observable<CreateUPIPluginOrderMutation.Data> {
        val postPaymentUrl = PaymentCallbackInput(
            Input.optional(failureUrl),
            Input.optional(successUrl)
        )
        // The mutation starts with orderNumber and amount and puts the keys after base64Request.
        // bankAccountDetails comes last.
        val mutation = CreateUPIPluginOrderMutation(
            orderNumber,
            amount,
            checksum,
            base64Request,
            accountKey,
            merchantKey,
            postPaymentUrl,
            customer,
            bankAccountDetails
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Sends the bank and PSP lists as plain lists. An empty list is still sent as a value.
     */
    override fun getUpiPluginHealthDetails(
        merchantKey: String,
        accountKey: String,
        bankList: List<String>,
        pspList: List<String>,
    ): Observable<GetUpiPluginHealthDetailsQuery.Data> {
        val query = GetUpiPluginHealthDetailsQuery(
            merchantKey,
            accountKey,
            bankList,
            pspList
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Takes only the customer and the two keys; no checksum or signed request is involved.
     */
    override fun getDortarixCardsInitiatePayload(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
    ): Observable<GetDortarixForCardsInitiatePayloadQuery.Data> {
        val query = GetDortarixForCardsInitiatePayloadQuery(
            customer,
            accountKey,
            merchantKey
        )

        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Creates an order for a card entered for this payment.
     */
    override fun createDortarixNewCardOrder(
        orderNumber: String,
        amount: Double,
        checkSum: String,
        base64String: String,
        accountKey: String,
        merchantKey: String,
        postPaymentUrl: PaymentCallbackInput,
        customer: Customer,
        cardNumber: String,
        expiry: CardExpiryInput,
        nameOnCard: String,
        version: ValidationVersion?,
        consentType: ConsentType,
        cvv: String,
    ): Observable<CreateDortarixForNewCardOrderMutation.Data> {
        // A null version is sent as an explicit null because it is wrapped with Input.optional.
        val versionInput = Input.optional(version)

        // An unmatched consent type is also sent as an explicit null.
        val graphqlConsentType = try {
            com.alralin.graphql.type.ConsentType.valueOf(consentType.name)
        } catch (ex: IllegalArgumentException) {
            null
        }

        // The first eleven arguments are positional, and version, consentType and cvv are named.
        val mutation = CreateDortarixForNewCardOrderMutation(
            orderNumber,
            amount,
            checkSum,
            base64String,
            accountKey,
            merchantKey,
            postPaymentUrl,
            customer,
            cardNumber,
            expiry,
            nameOnCard,
            version = versionInput,
            consentType = Input.optional(graphqlConsentType),
            cvv = cvv
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Uses the same wrapping as the new-card order, with a saved token in place of the card
     * number, expiry and name.
     */
    override fun createDortarixSavedCardOrder(
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        accountKey: String,
        merchantKey: String,
        postPaymentUrl: PaymentCallbackInput,
        customer: Customer,
        token: String,
        cvv: String,
        version: ValidationVersion?,
        consentType: ConsentType,
    ): Observable<CreateDortarixForSavedCardOrderMutation.Data> {
        val versionInput = Input.optional(version)
        val graphqlConsentType = try {
            com.alralin.graphql.type.ConsentType.valueOf(consentType.name)
        } catch (ex: IllegalArgumentException) {
            null
        }

        // token and cvv come after customer, followed by versionInput and then the consent input.
        val mutation = CreateDortarixForSavedCardOrderMutation(
            orderNumber,
            amount,
            checksum,
            base64Request,
            accountKey,
            merchantKey,
            postPaymentUrl,
            customer,
            token,
            cvv,
            versionInput,
            Input.optional(graphqlConsentType)
        )

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .applyCallDefaults()
            .map { it.data }
    }

    /**
     * Callers cannot choose the flow or version: the query always asks for PaymentFlow.NORMAL with
     * ValidationVersion.V2.
     */
    override fun fetchSavedCardsV2(
        customerId: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        accountKey: String,
        merchantKey: String,
    ): Observable<FetchSavedCardsV2Query.Data> {
        // The flow sits second, right after customerId, and the version is last. base64Request
        // comes after the keys.
        val query = FetchSavedCardsV2Query(
            customerId,
            PaymentFlow.NORMAL,
            amount,
            checksum,
            accountKey,
            merchantKey,
            base64Request,
            ValidationVersion.V2
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .applyCallDefaults()
            .map { it.data }
    }

    // Every call is made off the caller's thread.
    // Every operation's answer comes back here: a failed call or a GraphQL error answer becomes the
    // SDK's ErrorResult (o.mapApolloErrors) before its data is read.
    private fun <D> Observable<com.apollographql.apollo.api.Response<D>>.applyCallDefaults() =
        subscribeOn(Schedulers.io()).mapApolloErrors()
}
