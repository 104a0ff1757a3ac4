/*
 * Wraps a GraphQL mutation that sends a net-banking order and reads back a typename and a URL, for
 * the Apollo runtime. The nine constructor values become operation variables, which the variables
 * marshaller writes into the request body next to the minified QUERY_DOCUMENT and OPERATION_ID. On
 * the way back, SimpleOperationResponseParser calls responseFieldMapper, which hands the reader to
 * Data.invoke and then to CreateNetbankingOrder.invoke. Each nested class reads and writes its
 * fields by position in its own RESPONSE_FIELDS array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Holds the mutation's inputs as constructor values; being a data class, two instances are equal
 * when all nine values match.
 */
data class CreateNetbankingOrderMutation(
    val customer: Customer,
    val orderNumber: String,
    val token: String,
    val amount: Double,
    val checksum: String,
    val base64Request: String,
    val postPaymentUrl: PaymentCallbackInput,
    val accountKey: String,
    val merchantKey: String
) : Mutation<CreateNetbankingOrderMutation.Data, CreateNetbankingOrderMutation.Data, Operation.Variables> {
    /**
     * Built from the constructor values and left out of Java serialization of this object.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys must match the dollar-prefixed variable names declared in QUERY_DOCUMENT, because
        // the server binds values by those names.
        override fun valueMap(): Map<String, Any> = mapOf(
            "customer" to customer,
            "orderNumber" to orderNumber,
            "token" to token,
            "amount" to amount,
            "checksum" to checksum,
            "base64Request" to base64Request,
            "postPaymentUrl" to postPaymentUrl,
            "accountKey" to accountKey,
            "merchantKey" to merchantKey
        )

        // Writes the same nine values as valueMap, in the declared order of the query's variables.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                    writer ->
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("orderNumber", orderNumber)
                writer.writeString("token", token)
                // Written as a double to match the Float! type of $amount in the query.
                writer.writeDouble("amount", amount)
                writer.writeString("checksum", checksum)
                writer.writeString("base64Request", base64Request)
                writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
                writer.writeString("accountKey", accountKey)
                writer.writeString("merchantKey", merchantKey)
            }
        }

    }

    /**
     * Placed in the request body by OperationRequestBodyComposer, alongside or instead of the
     * query text.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The runtime passes a reader positioned at the response's data object, and Data.invoke turns
     * it into the result.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            Data(it)
        }
    }

    /**
     * Operation data and the value handed to callers share the Data type, so it is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The other three parse overloads all end up here.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
     * full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller decide both flags, for example whether the query text is left out when
     * relying on persisted queries.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }
    /**
     * Root of the response, holding the single non-null createNetbankingOrder field.
     */
    data class Data(val createNetbankingOrder: CreateNetbankingOrder) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                    writer -> writer.writeObject(RESPONSE_FIELDS[0], createNetbankingOrder.marshaller())
            }
        }

        companion object {
            /**
             * The argument map mirrors the field call in QUERY_DOCUMENT: each entry points at a
             * variable by name, and version is the literal V2. The false marks the field as
             * non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("createNetbankingOrder", "createNetbankingOrder", mapOf(
                                        "customer" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "customer"),
                                        "orderNumber" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "orderNumber"),
                                        "token" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "token"),
                                        "amount" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "amount"),
                                        "checksum" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "checksum"),
                                        "base64Request" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "base64Request"),
                                        "postPaymentUrl" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "postPaymentUrl"),
                                        "accountKey" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "accountKey"),
                                        "merchantKey" to mapOf( 
                    "kind" to "Variable",
                    "variableName" to "merchantKey"),
                    "version" to "V2"), false, null)
            )

            /**
             * The !! throws a NullPointerException when the server returns null or omits
             * createNetbankingOrder, so Data never holds a missing order.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject<CreateNetbankingOrder>(RESPONSE_FIELDS[0]) {
                    CreateNetbankingOrder.invoke(it)
                }!!)
            }
        }
    }
    /**
     * Payload of the mutation: the GraphQL __typename and the url string returned by the server.
     */
    data class CreateNetbankingOrder(val __typename: String, val url: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                    // The write order matches the read order in invoke, with index 0 for
                    // __typename and index 1 for url.
                    writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
                        writer.writeString(RESPONSE_FIELDS[1], url)
            }
        }
        companion object {

            /**
             * Both fields are declared non-optional strings with no arguments. Their positions are
             * fixed because marshaller and invoke refer to them by index.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, false, null)
            )

            /**
             * Either !! fails with a NullPointerException if that string is null in the response.
             */
            operator fun invoke(reader: ResponseReader): CreateNetbankingOrder {
                return CreateNetbankingOrder(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    companion object {
        /**
         * Fixed identifier for this operation, sent in the request body.
         */
        const val OPERATION_ID: String =
            "2cfc0ac30edc13d2db83a0a4b84d4128ab5a75abb0fad8261376e5dd0dd32531"

        /**
         * Minified once when the companion is initialised, and reused for every request.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """mutation CreateNetbankingOrder(${'$'}customer: Customer!, ${'$'}orderNumber: String!, ${'$'}token: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}accountKey:String!, ${'$'}merchantKey: String!) {
  createNetbankingOrder(customer: ${'$'}customer, orderNumber: ${'$'}orderNumber, token: ${'$'}token, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, postPaymentUrl: ${'$'}postPaymentUrl, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, version: V2) {
    __typename
    url
  }
}"""
        )

        /**
         * Returns the name that is declared after the mutation keyword in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "CreateNetbankingOrder"
            }
        }
    }
}
