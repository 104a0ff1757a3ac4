/*
 * Every constructor field becomes a variable of the mutation. customer is an input object written
 * through its own marshaller, amount and redirectUrl are required, and version and clientInfo are
 * the only optional Inputs, sent only when defined. Parsing runs from parse through
 * SimpleOperationResponseParser and responseFieldMapper into Data and then WalletAddMoney, and the
 * marshallers write the parsed objects back out in RESPONSE_FIELDS order.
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
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Apollo mutation that starts adding money to a linked wallet; the partner page to open comes back
 * as redirectUrl.
 */
data class WalletAddMoneyMutation(val merchantKey: String, val accountKey: String, val customer: Customer, val checksum: String, val base64Request: String, val walletName: Wallet, val amount: Double, val redirectUrl: String, val version: Input<Int> = Input.absent(), val clientInfo: Input<String> = Input.absent()) : Mutation<WalletAddMoneyMutation.Data, WalletAddMoneyMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Puts customer and walletName in as objects. An absent version or clientInfo leaves its
        // key out, while a defined Input holding null puts in a null value.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["merchantKey"] = merchantKey
            this["accountKey"] = accountKey
            this["customer"] = customer
            this["checksum"] = checksum
            this["base64Request"] = base64Request
            this["walletName"] = walletName
            this["amount"] = amount
            this["redirectUrl"] = redirectUrl
            if (version.defined) this["version"] = version.value
            if (clientInfo.defined) this["clientInfo"] = clientInfo.value
        }

        // Writes the request variables: customer is nested through Customer.marshaller() as a JSON
        // object, walletName is written as its rawValue, and amount as a double matching the
        // query's Float!.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            writer.writeObject("customer", customer.marshaller())
            writer.writeString("checksum", checksum)
            writer.writeString("base64Request", base64Request)
            writer.writeString("walletName", walletName.rawValue)
            writer.writeDouble("amount", amount)
            writer.writeString("redirectUrl", redirectUrl)
            // These two trailing inputs are the only conditional ones, written after the required
            // ones to match the parameter order in QUERY_DOCUMENT.
            if (version.defined) writer.writeInt("version", version.value)
            if (clientInfo.defined) writer.writeString("clientInfo", clientInfo.value)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

    override fun wrapData(data: Data?): Data? = data

    /**
     * The one parse that does the work; the ByteString and default-adapter overloads all end up
     * here.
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
     * Both short overloads compose without automatic persisted queries and with the full query
     * document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Wraps the single root field the mutation returns.
     */
    data class Data(val walletAddMoney: WalletAddMoney) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], walletAddMoney.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("walletAddMoney", "walletAddMoney", null, false, null)
            )

            /**
             * walletAddMoney is declared non-optional, and !! throws if the reader returns null
             * for it anyway.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readObject(RESPONSE_FIELDS[0]) { reader -> WalletAddMoney(reader) }!!
            )
        }
    }

    /**
     * The redirectUrl in the response may be null, even though the redirectUrl variable sent with
     * the mutation is required.
     */
    data class WalletAddMoney(val __typename: String, val redirectUrl: String?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], redirectUrl)
        }

        companion object {
            /**
             * invoke and marshaller share indices 0 and 1; changing the order here without
             * updating both would swap __typename and redirectUrl.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("redirectUrl", "redirectUrl", null, true, null)
            )

            /**
             * __typename is forced with !!, so a response without it throws, while a missing
             * redirectUrl just becomes null.
             */
            operator fun invoke(reader: ResponseReader): WalletAddMoney = WalletAddMoney(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])
            )
        }
    }

    companion object {
        /** Hash of QUERY_DOCUMENT, sent in its place when persisted queries are used. */
        const val OPERATION_ID: String = "249f803f483d50547277ba6bd3b0af3daf999fc56adb1dac656586ed0a37d797"

        /**
         * Minified once with the companion, and each ${'$'} yields a literal dollar sign for a
         * GraphQL variable. The selection asks only for __typename and redirectUrl, the two fields
         * RESPONSE_FIELDS reads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            mutation WalletAddMoney(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}walletName: Wallet!, ${'$'}amount: Float!, ${'$'}redirectUrl: String!, ${'$'}version: Int, ${'$'}clientInfo: String) {
              walletAddMoney(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, amount: ${'$'}amount, redirectUrl: ${'$'}redirectUrl, version: ${'$'}version, clientInfo: ${'$'}clientInfo) {
                __typename
                redirectUrl
              }
            }
            """.trimIndent()
        )

        /**
         * Matches the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "WalletAddMoney"
        }
    }
}
