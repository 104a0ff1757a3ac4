/*
 * The constructor's fields become the operation's variables: valueMap and marshaller both read
 * them, and the three Input fields (clientInfo, amount, version) are sent only when defined. A
 * response goes through parse into SimpleOperationResponseParser, which uses responseFieldMapper
 * to build Data, and Data then builds WalletFetchBalance from the same reader. The marshallers go
 * the other way, writing the parsed objects back out field by field in RESPONSE_FIELDS order, so
 * reading and writing share one field layout.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Apollo query for a wallet's link state and balance; the partner meta has the same PhonePe and
 * AlraLin wallet variants as the OTP validation's (WalletOtpValidateMutation.PaymentPartnerMeta).
 */
data class FetchWalletBalanceQuery(val merchantKey: String, val accountKey: String, val customerId: String, val checksum: String, val base64Request: String, val clientInfo: Input<String> = Input.absent(), val walletName: Wallet, val amount: Input<Double> = Input.absent(), val version: Input<Int> = Input.absent()) : Query<FetchWalletBalanceQuery.Data, FetchWalletBalanceQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Holds the raw values, so walletName stays the Wallet enum here while marshaller sends
        // its rawValue. An absent Input adds no key at all, while a defined Input holding null
        // adds the key with a null value; for example, amount left absent means no "amount" entry
        // in the map.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["merchantKey"] = merchantKey
            this["accountKey"] = accountKey
            this["customerId"] = customerId
            this["checksum"] = checksum
            this["base64Request"] = base64Request
            if (clientInfo.defined) this["clientInfo"] = clientInfo.value
            this["walletName"] = walletName
            if (amount.defined) this["amount"] = amount.value
            if (version.defined) this["version"] = version.value
        }

        // Writes the JSON variables the request body carries, in the order of the query's
        // parameter list; the five required strings are written unconditionally.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            writer.writeString("customerId", customerId)
            writer.writeString("checksum", checksum)
            writer.writeString("base64Request", base64Request)
            if (clientInfo.defined) writer.writeString("clientInfo", clientInfo.value)
            // The schema's enum is sent as its rawValue string.
            writer.writeString("walletName", walletName.rawValue)
            // amount is a Double here and a GraphQL Float in QUERY_DOCUMENT.
            if (amount.defined) writer.writeDouble("amount", amount.value)
            if (version.defined) writer.writeInt("version", version.value)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

    override fun wrapData(data: Data?): Data? = data

    /**
     * This overload does the parsing; the other three feed into it, either wrapping a ByteString
     * in an okio Buffer or filling in ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * compose(this, false, true, ...) means no automatic persisted query and the full query
     * document in the body; only the three-argument overload lets a caller choose otherwise.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val walletFetchBalance: WalletFetchBalance) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], walletFetchBalance.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("walletFetchBalance", "walletFetchBalance", null, false, null)
            )

            /**
             * The root field is declared non-optional (false in forObject), and !! throws a
             * NullPointerException if the reader still yields null for it.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readObject(RESPONSE_FIELDS[0]) { reader -> WalletFetchBalance(reader) }!!
            )
        }
    }

    /**
     * isLinked, balance and paymentPartnerMeta are optional in RESPONSE_FIELDS and may each be
     * null; only __typename must be present.
     */
    data class WalletFetchBalance(val __typename: String, val isLinked: Boolean?, val balance: Double?, val paymentPartnerMeta: WalletOtpValidateMutation.PaymentPartnerMeta?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
            writer.writeDouble(RESPONSE_FIELDS[2], balance)
            writer.writeObject(RESPONSE_FIELDS[3], paymentPartnerMeta?.marshaller())
        }

        companion object {
            /**
             * invoke and marshaller share this index order: slot 0 is __typename, 1 isLinked, 2
             * balance and 3 paymentPartnerMeta. Reordering the array without updating both users
             * would read or write fields under the wrong names.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
                ResponseField.forDouble("balance", "balance", null, true, null),
                ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
            )

            /**
             * Reads the four fields by index; only __typename is forced with !!, so a missing type
             * name throws while the other fields come through as null.
             */
            operator fun invoke(reader: ResponseReader): WalletFetchBalance = WalletFetchBalance(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readBoolean(RESPONSE_FIELDS[1]),
                reader.readDouble(RESPONSE_FIELDS[2]),
                reader.readObject(RESPONSE_FIELDS[3]) { reader -> WalletOtpValidateMutation.PaymentPartnerMeta(reader) }
            )
        }
    }

    companion object {
        /** Hash of QUERY_DOCUMENT, sent in its place when persisted queries are used. */
        const val OPERATION_ID: String = "64af35be309e485f5db41666855bce0550ec8e1ad1287c1f7a43668657177c29"

        /**
         * Minified once when the companion is initialised; each ${'$'} puts a literal dollar sign
         * in the raw string, so GraphQL variables are not read as Kotlin templates. The two inline
         * fragments pick fields by the meta's concrete type, and any other type yields only
         * __typename.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query FetchWalletBalance(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}clientInfo: String, ${'$'}walletName: Wallet!, ${'$'}amount: Float, ${'$'}version: Int) {
              walletFetchBalance(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, clientInfo: ${'$'}clientInfo, walletName: ${'$'}walletName, amount: ${'$'}amount, version: ${'$'}version) {
                __typename
                isLinked
                balance
                paymentPartnerMeta {
                  __typename
                  ... on PhonePeMeta {
                    __typename
                    debitPossible
                    topupPossible
                    displayMessage
                  }
                  ... on AlraLinWalletMeta {
                    __typename
                    accountStatus
                    startSignupFlow
                    creditLimitAvailable
                    debitLimitAvailable
                    displayMessage
                  }
                }
              }
            }
            """.trimIndent()
        )

        /**
         * Matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FetchWalletBalance"
        }
    }
}
