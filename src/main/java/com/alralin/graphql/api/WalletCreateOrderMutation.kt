/*
 * Builds and decodes the walletCreateOrder GraphQL call. The constructor arguments become the
 * operation's variables. When OperationRequestBodyComposer builds the request body, the marshaller
 * writes those variables to JSON next to QUERY_DOCUMENT. SimpleOperationResponseParser parses a
 * response and hands a ResponseReader to responseFieldMapper, which builds Data; Data builds
 * WalletCreateOrder and its optional PaymentResult through each nested class's invoke. Each nested
 * class keeps a RESPONSE_FIELDS array that its reader and its marshaller index the same way, so
 * both must stay in step with each other and with the selection set in QUERY_DOCUMENT.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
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
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Apollo mutation that creates a wallet payment order and reads back its payment result (the
 * fields of the other order mutations' PaymentResult).
 */
data class WalletCreateOrderMutation(val accountKey: String, val merchantKey: String, val orderNumber: String, val amount: Double, val customer: Customer, val deviceId: String, val checksum: String, val base64Request: String, val postPaymentUrl: PaymentCallbackInput, val walletName: Wallet, val version: Input<Int> = Input.absent(), val orderType: OrderTypeEnum) : Mutation<WalletCreateOrderMutation.Data, WalletCreateOrderMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same Variables object on every call; that object reads this instance's
     * constructor values each time valueMap or marshaller runs.
     */
    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call and keeps the Kotlin values as given: enums and input
        // objects stay objects here, while the marshaller below writes their raw string or
        // marshalled form.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["accountKey"] = accountKey
            this["merchantKey"] = merchantKey
            this["orderNumber"] = orderNumber
            this["amount"] = amount
            this["customer"] = customer
            this["deviceId"] = deviceId
            this["checksum"] = checksum
            this["base64Request"] = base64Request
            this["postPaymentUrl"] = postPaymentUrl
            this["walletName"] = walletName
            // version is the only optional variable. Input.absent(), the default, leaves the key
            // out entirely, while Input.fromNullable(null) would store an explicit null; for
            // example, version = Input.fromNullable(2) adds version=2 both here and in the JSON.
            if (version.defined) this["version"] = version.value
            this["orderType"] = orderType
        }

        // Writes the variables JSON object in the order of the $-parameters declared in
        // QUERY_DOCUMENT. Every non-Input argument is written unconditionally because the document
        // declares it non-null (String!, Float! and so on).
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("accountKey", accountKey)
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("orderNumber", orderNumber)
            // amount goes out as a JSON number to match Float!; for example, 499.5 is written as
            // 499.5, with no formatting or rounding here.
            writer.writeDouble("amount", amount)
            // Input objects delegate to their own marshallers, which produce nested JSON objects
            // under these keys.
            writer.writeObject("customer", customer.marshaller())
            writer.writeString("deviceId", deviceId)
            writer.writeString("checksum", checksum)
            writer.writeString("base64Request", base64Request)
            writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
            // GraphQL enums travel as their names, so the enum's rawValue string is written rather
            // than the Kotlin constant; orderType below is handled the same way.
            writer.writeString("walletName", walletName.rawValue)
            // Uses the same defined check as valueMap, so the map and the JSON agree on whether
            // version is present.
            if (version.defined) writer.writeInt("version", version.value)
            writer.writeString("orderType", orderType.rawValue)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The response parser calls this with a reader positioned on the data object, and Data.invoke
     * then reads the tree from the top down.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

    /**
     * The operation's data type and its wrapped type are both Data, so the value is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Parses a full GraphQL JSON response, both data and errors, using the given adapters for
     * custom scalars; an IOException from reading the source propagates to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next fall back to ScalarTypeAdapters.DEFAULT, the library's default
     * adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The arguments false and true mean no automatic persisted-query hash and the full query text
     * included, so the server receives QUERY_DOCUMENT plus the variables JSON.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries set, the body also carries OPERATION_ID as a persisted-query hash;
     * with withQueryDocument false, the query text is left out and only the hash identifies the
     * operation.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response; walletCreateOrder is declared non-optional, so a parsed Data never
     * holds it as null.
     */
    data class Data(val walletCreateOrder: WalletCreateOrder) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], walletCreateOrder.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("walletCreateOrder", "walletCreateOrder", null, false, null)
            )

            /**
             * readObject returns null when the field is null or missing, and the !! turns that
             * into a NullPointerException during parsing instead of a Data with a null root.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readObject(RESPONSE_FIELDS[0]) { reader -> WalletCreateOrder(reader) }!!
            )
        }
    }

    /**
     * paymentResult is the only nullable object here: a null from the server yields paymentResult
     * = null rather than an error, and the marshaller writes null back.
     */
    data class WalletCreateOrder(val __typename: String, val paymentResult: PaymentResult?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The ?. operator passes null to writeObject when there is no result, which writes the
            // field as JSON null.
            writer.writeObject(RESPONSE_FIELDS[1], paymentResult?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
            )

            /**
             * __typename is asserted non-null because its field is non-optional; paymentResult has
             * no !!, so an absent result stays null.
             */
            operator fun invoke(reader: ResponseReader): WalletCreateOrder = WalletCreateOrder(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject(RESPONSE_FIELDS[1]) { reader -> PaymentResult(reader) }
            )
        }
    }

    /**
     * Every field except __typename is nullable, matching the optional flag true in
     * RESPONSE_FIELDS, so any subset of them may come back empty.
     */
    data class PaymentResult(val __typename: String, val status: Int?, val statusName: String?, val orderId: String?, val amount: Double?, val transactionId: String?, val subStatus: Int?, val subStatusName: String?, val paymentMode: String?, val currency: String?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], status)
            writer.writeString(RESPONSE_FIELDS[2], statusName)
            writer.writeString(RESPONSE_FIELDS[3], orderId)
            writer.writeDouble(RESPONSE_FIELDS[4], amount)
            writer.writeString(RESPONSE_FIELDS[5], transactionId)
            writer.writeInt(RESPONSE_FIELDS[6], subStatus)
            writer.writeString(RESPONSE_FIELDS[7], subStatusName)
            writer.writeString(RESPONSE_FIELDS[8], paymentMode)
            writer.writeString(RESPONSE_FIELDS[9], currency)
        }

        companion object {
            /**
             * Position i here is argument i in invoke and index i in marshaller. Adding a field
             * means adding it to the query, to this array, to the constructor, to invoke and to
             * marshaller, all at the same index.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("status", "status", null, true, null),
                ResponseField.forString("statusName", "statusName", null, true, null),
                ResponseField.forString("orderId", "orderId", null, true, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forString("transactionId", "transactionId", null, true, null),
                ResponseField.forInt("subStatus", "subStatus", null, true, null),
                ResponseField.forString("subStatusName", "subStatusName", null, true, null),
                ResponseField.forString("paymentMode", "paymentMode", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null)
            )

            /**
             * Reads in array order. For example, {status: 1, amount: 499.5, currency: null} yields
             * status=1, amount=499.5 and currency=null, while a missing __typename throws at the
             * !!.
             */
            operator fun invoke(reader: ResponseReader): PaymentResult = PaymentResult(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readInt(RESPONSE_FIELDS[1]),
                reader.readString(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3]),
                reader.readDouble(RESPONSE_FIELDS[4]),
                reader.readString(RESPONSE_FIELDS[5]),
                reader.readInt(RESPONSE_FIELDS[6]),
                reader.readString(RESPONSE_FIELDS[7]),
                reader.readString(RESPONSE_FIELDS[8]),
                reader.readString(RESPONSE_FIELDS[9])
            )
        }
    }

    companion object {
        /** Hash of QUERY_DOCUMENT, sent in its place when persisted queries are used. */
        const val OPERATION_ID: String = "729eac1bced0eb4ae79d18a7b8e825ca7ec4103fbbb2abc6f141838c61bc568d"

        /**
         * Minified once, when the companion is initialised. ${'$'} inserts a literal dollar sign,
         * because a bare $ would start a Kotlin string template inside the raw string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            mutation WalletCreateOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}customer: Customer!, ${'$'}deviceId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}walletName: Wallet!, ${'$'}version: Int, ${'$'}orderType: OrderTypeEnum!) {
              walletCreateOrder(accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, customer: ${'$'}customer, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, postPaymentUrl: ${'$'}postPaymentUrl, walletName: ${'$'}walletName, version: ${'$'}version, orderType: ${'$'}orderType) {
                __typename
                paymentResult {
                  __typename
                  status
                  statusName
                  orderId
                  amount
                  transactionId
                  subStatus
                  subStatusName
                  paymentMode
                  currency
                }
              }
            }
            """.trimIndent()
        )

        /**
         * Must match the operation name declared in QUERY_DOCUMENT, which is WalletCreateOrder.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "WalletCreateOrder"
        }
    }
}
