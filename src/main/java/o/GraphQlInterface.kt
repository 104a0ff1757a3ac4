/*
 * Declares the calls the payment flows make to the GraphQL backend, with one method per generated
 * Apollo query or mutation, each returning an RxJava Observable of that operation's generated
 * result. Callers pass the request context as plain arguments. Most methods take merchantId,
 * orderId, token and deviceId, but the position and nullability of these vary from method to
 * method, and a few methods omit token or deviceId. Some methods emit the whole generated Data
 * object while others emit only the operation's top-level field, so callers unwrap each result
 * differently. Several of these result types are turned into SDK results by the converters in
 * PaymentResultMapper.kt.
 */
package o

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
import com.alralin.graphql.type.PaymentInstrument
import com.alralin.graphql.type.ValidationVersion
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import java.util.HashMap

/**
 * Wallet in these signatures is the generated GraphQL type, not the commons wallets Wallet enum
 * that PaymentResultMapper.kt imports. Many parameters are adjacent Strings, so a swapped argument
 * still compiles, and named arguments are the dependable way to call these methods.
 */
interface GraphQlInterface {

    /**
     * Emits only the mutation's WalletOtpSend field rather than its Data. The provider picks the
     * wallet, and currency is sent but no amount.
     */
    fun walletSendOtp(
        merchantId: String,
        orderId: String,
        customer: Customer,
        token: String,
        deviceId: String,
        currency: String,
        provider: Wallet
    ): Observable<WalletSendOtpMutation.WalletOtpSend>


    /**
     * Emits the full Data, which WalletValidateOtpWithKycMutation.Data.toWalletDetails turns into
     * WalletDetails. creditLimitAvailable, retryCount and tokenData are nullable, while kyc is
     * required.
     */
    fun walletValidateOtpWithKyc(
        merchantId: String,
        orderId: String,
        customer: Customer,
        token: String,
        deviceId: String,
        otp: String,
        currency: String,
        callingCode: String,
        provider: Wallet,
        kyc: KYCInfo,
        creditLimitAvailable: Double?,
        retryCount: Int?,
        tokenData: HashMap<String, Any>?
    ): Observable<WalletValidateOtpWithKycMutation.Data>

    /**
     * Keyed by paymentOrderId instead of orderId, with callingCode last, after the nullable
     * retryCount. Emits only the WalletAddMoney field.
     */
    fun walletAddMoney(
        merchantId: String,
        paymentOrderId: String,
        token: String,
        deviceId: String,
        wallet: Wallet,
        customer: Customer,
        amount: Double,
        currency: String,
        retryCount: Int?,
        callingCode: String
    ): Observable<WalletAddMoneyMutation.WalletAddMoney>

    /**
     * Emits the WalletAutoDebit field, and that mutation's nested PaymentResult type has a
     * toPaymentResult converter. Unlike walletCreateOrder, shortDescription and description are
     * non-null here, and it takes countryCode and an assets list instead of a callBackUrl.
     */
    fun walletAutoDebit(
        merchantId: String,
        paymentOrderId: String,
        customer: Customer,
        token: String,
        deviceId: String,
        wallet: Wallet,
        currency: String,
        amount: Double,
        shortDescription: String,
        description: String,
        assets: List<String>,
        countryCode: String,
        retryCount: Int?
    ): Observable<WalletAutoDebitMutation.WalletAutoDebit>

    /**
     * minimumBalance and retryCount are optional. Emits the whole Data rather than a single field.
     */
    fun fetchWalletBalance(
        merchantId: String,
        orderId: String,
        token: String,
        deviceId: String,
        currency: String,
        wallet: Wallet,
        minimumBalance: Double?,
        callingCode: String,
        retryCount: Int?
    ): Observable<FetchWalletBalanceQuery.Data>


    /**
     * The only UPI order call that takes BankAccountDetails. Here deviceId sits after currency,
     * not right after token as in most other methods.
     */
    fun createUpiPluginOrder(
        merchantId: String,
        orderId: String,
        token: String,
        amount: Double,
        currency: String,
        deviceId: String,
        configToUse: String,
        callBackUrl: String,
        customer: Customer,
        bankAccountDetails: BankAccountDetails
    ): Observable<CreateUPIPluginOrderMutation.Data>

    /**
     * Takes no deviceId, only the merchant, order, customer, token and the vpa.
     */
    fun upiCollectAvailability(
        merchantId: String,
        orderId: String,
        customer: Customer,
        token: String,
        vpa: String
    ): Observable<UpiCollectAvailabilityQuery.Data>

    /**
     * Takes CustomerInfo where the other UPI order calls take Customer, so the two customer types
     * are not interchangeable here.
     */
    fun createUpiCollectOrder(
        merchantId: String,
        orderId: String,
        customerInfo: CustomerInfo,
        token: String,
        deviceId: String,
        vpa: String,
        amount: Double,
        currency: String,
        callBackUrl: String
    ): Observable<CreateUPICollectOrderMutation.Data>

        /**
         * Adds packageName and configToUse to the common order arguments and takes a Customer,
         * unlike createUpiCollectOrder.
         */
        fun createUpiIntentOrder(
        merchantId: String,
        orderId: String,
        customer: Customer,
        token: String,
        deviceId: String,
        packageName: String,
        amount: Double,
        currency: String,
        configToUse: String,
        callBackUrl: String
    ): Observable<CreateUPIIntentOrderMutation.Data>

    /**
     * Needs only the common context: merchant, order, customer, token and device.
     */
    fun getUpiIntentAppList(
        merchantId: String,
        orderId: String,
        customer: Customer,
        token: String,
        deviceId: String
    ): Observable<GetUpiIntentAppListQuery.Data>

    /**
     * Same parameters in the same order as phonePeOrder, so the two signatures differ only in the
     * Data type they emit.
     */
    fun paytmOrder(
        merchantId: String,
        orderId: String,
        customer: Customer,
        token: String,
        deviceId: String,
        sdkConfig: String,
        amount: Double,
        currency: String,
        callBackUrl: String,
        assets: List<String>
    ): Observable<PaytmOrderMutation.Data>

    fun phonePeOrder(
        merchantId: String,
        orderId: String,
        customer: Customer,
        token: String,
        deviceId: String,
        sdkConfig: String,
        amount: Double,
        currency: String,
        callBackUrl: String,
        assets: List<String>
    ): Observable<PhonePeOrderMutation.Data>


    /**
     * Emits GetUpiPluginHealthDetailsQuery.Data from merchantId, orderId and two string lists. No
     * customer, token or deviceId is passed.
     */
    fun createUpiPluginHealthDetails(
        merchantId: String,
        orderId: String,
        providerApps: List<String>,
        actionProviders: List<String>
    ): Observable<GetUpiPluginHealthDetailsQuery.Data>

    /**
     * Same parameter shape as getUpiIntentAppList.
     */
    fun checkPhonePeAvailability(
        merchantId: String,
        orderId: String,
        customer: Customer,
        token: String,
        deviceId: String
    ): Observable<CheckPhonePeAvailabilityQuery.Data>

    /**
     * Needs no customer. The emitted Data's nested PaymentResult has a toPaymentResult converter.
     */
    fun verifyAndUpdateTxn(
        merchantId: String,
        orderId: String,
        token: String,
        deviceId: String
    ): Observable<VerifyAndUpdateTxnMutation.Data>

    /**
     * Like walletValidateOtpWithKyc but without kyc or tokenData, with the wallet passed as method
     * and the order keyed by paymentOrderId. Emits only the WalletOtpValidate field.
     */
    fun walletOtpValidate(
        merchantId: String,
        paymentOrderId: String,
        customer: Customer,
        token: String,
        deviceId: String,
        otp: String,
        currency: String,
        callingCode: String,
        method: Wallet,
        minimumBalance: Double?,
        retryCount: Int?
    ): Observable<WalletOtpValidateMutation.WalletOtpValidate>

    /**
     * shortDescription, description, retryCount and domainOrderType may all be null. The nested
     * PaymentResult of this mutation has a toPaymentResult converter.
     */
    fun walletCreateOrder(
        merchantId: String,
        paymentOrderId: String,
        customer: Customer,
        token: String,
        deviceId: String,
        method: Wallet,
        callBackUrl: String,
        amount: Double,
        currency: String,
        shortDescription: String?,
        description: String?,
        retryCount: Int?,
        domainOrderType: OrderTypeEnum?
    ): Observable<WalletCreateOrderMutation.Data>

    /**
     * The only call that takes a PaymentInstrument alongside the vpa.
     */
    fun upiPayment(
        merchantId: String,
        orderId: String,
        customer: Customer,
        token: String,
        deviceId: String,
        vpa: String,
        amount: Double,
        currency: String,
        callBackUrl: String,
        paymentInstrument: PaymentInstrument
    ): Observable<UPIMutation.Data>

    /**
     * Emits only the UnlinkWallet field.
     */
    fun unlinkWallet(
        merchantId: String,
        orderId: String,
        customer: Customer,
        token: String,
        deviceId: String,
        wallet: Wallet
    ): Observable<UnlinkWalletMutation.UnlinkWallet>

    /**
     * Takes amount and currency before deviceId. fetchSavedCardsV2 takes the same six values in a
     * different order, so arguments cannot be copied between the two calls positionally.
     */
    fun getSavedCardsList(
        merchantId: String,
        orderId: String,
        token: String,
        amount: Double,
        currency: String,
        deviceId: String
    ): Observable<GetSavedCardsListQuery.Data>

    /**
     * Emits FetchSavedCardsV2Query.Data, a different type from getSavedCardsList's result.
     */
    fun fetchSavedCardsV2(
        merchantId: String,
        amount: Double,
        orderId: String,
        token: String,
        deviceId: String,
        currency: String
    ): Observable<FetchSavedCardsV2Query.Data>

    /**
     * Starts with deviceId, as do deleteCard, getNetBankingConfig and getOtpReadConfig, unlike
     * most other methods.
     */
    fun getSavedCardDetail(
        deviceId: String,
        merchantId: String,
        orderId: String,
        token: String,
        cardId: String,
        prnSeedInput: String
    ): Observable<GetSavedCardDetailQuery.Data>

    /**
     * Identifies the card by paymentMethodId rather than cardId, and takes prnSeed rather than
     * prnSeedInput. Emits only the DeleteCard field.
     */
    fun deleteCard(
        deviceId: String,
        merchantId: String,
        orderId: String,
        token: String,
        paymentMethodId: String,
        prnSeed: String
    ): Observable<DeleteCardMutation.DeleteCard>

    /**
     * requestInput is a plain String, not a typed input object.
     */
    fun getNetBankingConfig(
        deviceId: String,
        merchantId: String,
        orderId: String,
        token: String,
        requestInput: String
    ): Observable<GetNetBankingConfigQuery.Data>

    /**
     * Customer comes first and token and deviceId come last. The callback is a
     * PaymentCallbackInput rather than a URL string. Emits only the CreateNetbankingOrder field.
     */
    fun createNetbankingOrder(
        customer: Customer,
        merchantId: String,
        orderId: String,
        amount: Double,
        currency: String,
        bankCode: String,
        callback: PaymentCallbackInput,
        token: String,
        deviceId: String
    ): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder>

    /**
     * Creates a Dortarix order for a new card from its token, expiry, type and consent.
     */
    fun createDortarixForNewCardOrder(
        merchantId: String,
        amount: Double,
        currency: String,
        orderId: String,
        token: String,
        deviceId: String,
        callback: PaymentCallbackInput,
        customer: Customer,
        cardToken: String,
        cardExpiry: CardExpiryInput,
        cardType: String,
        validationVersion: ValidationVersion,
        consentType: ConsentType,
        requestFromSdk: String
    ): Observable<CreateDortarixForNewCardOrderMutation.Data>

    /**
     * Creates a Dortarix order for a saved card by its id and token.
     */
    fun createDortarixForSavedCardOrder(
        merchantId: String,
        amount: Double,
        currency: String,
        orderId: String,
        token: String,
        deviceId: String,
        callback: PaymentCallbackInput,
        customer: Customer,
        savedCardId: String,
        savedCardToken: String,
        validationVersion: ValidationVersion,
        consentType: ConsentType
    ): Observable<CreateDortarixForSavedCardOrderMutation.Data>

    /**
     * Among the BNPL calls, this is the only one that takes an amount without a currency. Emits
     * the whole Data.
     */
    fun bnplEligibility(
        merchantId: String,
        orderId: String,
        customer: Customer,
        provider: BNPL,
        amount: Double,
        token: String,
        deviceId: String
    ): Observable<BnplEligibilityQuery.Data>

    /**
     * Emits only the BnplUnlinkUser field.
     */
    fun bnplUnlinkUser(
        merchantId: String,
        orderId: String,
        customer: Customer,
        provider: BNPL,
        token: String,
        deviceId: String
    ): Observable<BnplUnlinkUserMutation.BnplUnlinkUser>

    /**
     * Same parameters in the same order as bnplAutoDebitPay, with currency placed before amount.
     */
    fun bnplInitiatePayment(
        merchantId: String,
        orderId: String,
        currency: String,
        amount: Double,
        callback: PaymentCallbackInput,
        customer: Customer,
        provider: BNPL,
        assets: List<String>,
        token: String,
        deviceId: String
    ): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment>

    /**
     * Takes a paymentId in addition to provider and customer, but no amount or currency.
     */
    fun bnplInitiatePaymentResendOtp(
        merchantId: String,
        orderId: String,
        customer: Customer,
        provider: BNPL,
        paymentId: String,
        token: String,
        deviceId: String
    ): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp>

    /**
     * Emits the BnplPayWithOtp field, whose mutation's nested PaymentResult has a converter. otp
     * and paymentId are adjacent Strings, so their order matters.
     */
    fun bnplPayWithOtp(
        merchantId: String,
        orderId: String,
        provider: BNPL,
        otp: String,
        paymentId: String,
        customer: Customer,
        token: String,
        deviceId: String
    ): Observable<BnplPayWithOtpMutation.BnplPayWithOtp>

    /**
     * Emits the BnplAutoDebitPay field, whose mutation's nested PaymentResult has a converter.
     */
    fun bnplAutoDebitPay(
        merchantId: String,
        orderId: String,
        currency: String,
        amount: Double,
        callback: PaymentCallbackInput,
        customer: Customer,
        provider: BNPL,
        assets: List<String>,
        token: String,
        deviceId: String
    ): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay>

    /**
     * providerCode and paymentPartnerCode are plain Strings, not the Wallet or BNPL types used
     * elsewhere.
     */
    fun linkAmazonpayWallet(
        merchantId: String,
        orderId: String,
        customer: Customer,
        token: String,
        deviceId: String,
        currency: String,
        providerCode: String,
        paymentPartnerCode: String
    ): Observable<LinkAmazonpayWalletMutation.Data>

    /**
     * Needs only the common context, with no currency, provider or partner code.
     */
    fun unlinkAmazonpayWallet(
        merchantId: String,
        orderId: String,
        customer: Customer,
        token: String,
        deviceId: String
    ): Observable<UnLinkAmazonpayWalletMutation.Data>

    /**
     * Uses currencyCode where other calls say currency. The mutation's nested PaymentResult has a
     * converter.
     */
    fun amazonpayOrder(
        merchantId: String,
        orderId: String,
        customer: Customer,
        token: String,
        deviceId: String,
        currencyCode: String,
        amount: Double,
        providerCode: String,
        paymentPartnerCode: String,
        assets: List<String>
    ): Observable<AmazonpayOrderMutation.Data>


    /**
     * deviceId comes first, and the config input is a plain String.
     */
    fun getOtpReadConfig(
        deviceId: String,
        merchantId:String,
        orderId:String,
        token:String,
        getOtpReadConfigInput:String
    ):Observable<GetOTPReadConfigQuery.Data>

    /**
     * Needs no token or deviceId, and merchantId and orderId are required here, unlike in the four
     * plugin payload calls below. registrationCallback is an Apollo Input, which can tell an
     * omitted value from an explicit null, and the parameter itself may also be null.
     */
    fun getUpiPluginInitiatePayload(
        customer: Customer,
        merchantId: String,
        orderId: String,
        registrationCallback: Input<Any>?
    ): Observable<GetUpiPluginInitiatePayloadQuery.Data>

    /**
     * The four plugin payload calls from here on share one parameter shape: nullable merchantId,
     * orderId and token, and a required deviceId.
     */
    fun getUpiPluginSessionTokenPayload(
        customer: Customer,
        merchantId: String?,
        orderId: String?,
        token: String?,
        deviceId: String,
        registrationCallback: Input<Any>?
    ): Observable<GetUpiPluginGetSessionTokenPayloadQuery.Data>

    fun getUpiPluginUpdateAuthPayload(
        customer: Customer,
        merchantId: String?,
        orderId: String?,
        token: String?,
        deviceId: String,
        registrationCallback: Input<Any>?
    ): Observable<GetUpiPluginUpdateAuthPayloadQuery.Data>

    fun getUpiPluginProfileManagementPayload(
        customer: Customer,
        merchantId: String?,
        orderId: String?,
        token: String?,
        deviceId: String,
        registrationCallback: Input<Any>?
    ): Observable<GetUpiPluginProfileManagementPayloadQuery.Data>

    fun getUpiPluginOnboardingPayload(
        customer: Customer,
        merchantId: String?,
        orderId: String?,
        token: String?,
        deviceId: String,
        registrationCallback: Input<Any>?
    ): Observable<GetUpiPluginOnboardingPayloadQuery.Data>

    /**
     * Takes currency but no amount and no callback.
     */
    fun saveCard(
        merchantId: String,
        orderId: String,
        token: String,
        deviceId: String,
        currency: String,
        customer: Customer,
        cardExpiry: CardExpiryInput,
        cardToken: String,
        cardType: String,
        consentType: ConsentType,
        requestFromSdk: String
    ): Observable<SaveCardMutation.Data>

    /**
     * Emits the PayWithCardToken field, whose name differs from the mutation's. Identifies the
     * card by both cardId and cardToken, plus tsp.
     */
    fun payWithCard(
        merchantId: String,
        orderId: String,
        customer: Customer,
        token: String,
        deviceId: String,
        amount: Double,
        currency: String,
        cardId: String,
        cardToken: String,
        consentType: ConsentType,
        tsp: String,
        requestFromSdk: String
    ): Observable<PayWithCardMutation.PayWithCardToken>

    /**
     * Takes the most arguments of any call here, including cardIssuer, a callBackUrl String and
     * appVersion. Emits the PayAndSaveCard field.
     */
    fun payAndSaveCard(
        customer: Customer,
        merchantId: String,
        orderId: String,
        amount: Double,
        currency: String,
        token: String,
        deviceId: String,
        cardToken: String,
        cardType: String,
        cardIssuer: String,
        callBackUrl: String,
        cardExpiry: CardExpiryInput,
        consentType: ConsentType,
        appVersion: String,
        requestFromSdk: String
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard>

    /**
     * Needs no token or deviceId, and orderId may be null.
     */
    fun getDortarixForCardsInitiatePayload(
        customer: Customer,
        merchantId: String,
        orderId: String?
    ): Observable<GetDortarixForCardsInitiatePayloadQuery.Data>

    /**
     * paymentFlow is the commons BinDetailsPaymentFlow type, not a generated GraphQL type.
     */
    fun cardBinEligibility(
        merchantId: String,
        orderId: String,
        token: String,
        deviceId: String,
        cardBin: String,
        paymentFlow: BinDetailsPaymentFlow
    ): Observable<CardBinEligibilityQuery.Data>
}
