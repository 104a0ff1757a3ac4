/*
 * Defines one GraphQL mutation, createAmazonpayOrder, with everything needed to send it and to
 * read its answer. The constructor properties become the request variables. The companion's query
 * text and the variables are combined into a request body by composeRequestBody. On the way back,
 * parse hands the response to responseFieldMapper, which builds Data; Data reads
 * CreateAmazonpayOrder, which in turn reads the optional PaymentResult. Each nested class has a
 * marshaller that writes the same fields back out, and it uses the same RESPONSE_FIELDS order its
 * reader uses.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Every constructor property is required except offerTags, which defaults to Input.absent() so
 * that it is left out of the variables entirely. A defined Input whose value is null is different:
 * it is still written, as an explicit null.
 */
data class AmazonpayOrderMutation(
    val accountKey: String,
    val merchantKey: String,
    val orderNumber: String,
    val amount: Double,
    val checksum: String,
    val base64Request: String,
    val customer: Customer,
    val postPaymentUrl: PaymentCallbackInput,
    val offerTags: Input<List<String>> = Input.absent()
) : Mutation<AmazonpayOrderMutation.Data, AmazonpayOrderMutation.Data, Operation.Variables> {
    /**
     * Excluded from Java serialization because it is rebuilt from the constructor properties. It
     * is outside the primary constructor, so it also plays no part in the data class equals and
     * hashCode.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys match the $-variable names in QUERY_DOCUMENT. customer and postPaymentUrl are
        // stored as their input objects, not flattened into maps.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            result["orderNumber"] = orderNumber
            result["amount"] = amount
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["customer"] = customer
            result["postPaymentUrl"] = postPaymentUrl
            // An undefined offerTags leaves the key out of the map. A defined one adds the key
            // even when its value is null.
            if (offerTags.defined) {
                result["offerTags"] = offerTags.value
            }
            return result
        }

        // Writes each variable in the JSON type declared by the query. amount goes through
        // writeDouble because the query declares it as Float!, and the two input objects delegate
        // to their own marshaller().
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeString("accountKey", accountKey)
            it.writeString("merchantKey", merchantKey)
            it.writeString("orderNumber", orderNumber)
            it.writeDouble("amount", amount)
            it.writeString("checksum", checksum)
            it.writeString("base64Request", base64Request)
            it.writeObject("customer", customer.marshaller())
            it.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
            // Only a defined offerTags is written at all. If its value is null, writeList receives
            // a null ListWriter and writes an explicit null. Otherwise each tag is written as a
            // string item in list order.
            if (offerTags.defined) {
                it.writeList("offerTags", ((offerTags.value) as List<String>?).let { if(it != null) InputFieldWriter.ListWriter { listItemWriter ->
                    it!!.forEach { item ->
                        listItemWriter.writeString(item)
                    }
                } else null })
            }
        }
    }


    /**
     * Returns the minified text built once in the companion, so every request sends the same
     * document.
     */
    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Returns the same Variables instance on every call. Its methods read the constructor vals
     * when invoked, so the output stays stable.
     */
    override fun variables() = variables

    override fun name() = OPERATION_NAME

    /**
     * Hands the reader for the top-level response object to Data.invoke, which is where the nested
     * parsing starts.
     */
    override fun responseFieldMapper() = ResponseFieldMapper<Data> {
        Data(it)
    }

    /**
     * All parse overloads end up here. The library parser uses responseFieldMapper to turn the
     * data section into Data and returns it inside a Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so they can be read through the BufferedSource overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters; no custom scalar appears in this operation's fields.
     */
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always includes the full query text and never uses persisted-query hashing.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * The same as the overload above, but with ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString =
        composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose. When autoPersistQueries is true, the composer identifies the query
     * by operationId(). When withQueryDocument is false, the text is left out.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Returns the constant identifier from the companion. It is the value the composer relies on
     * for persisted queries.
     */
    override fun operationId() = OPERATION_ID

    /**
     * Data and the wrapped data type are the same class here, so no conversion is needed.
     */
    override fun wrapData(data: Data?) = data

    /**
     * The payload of createAmazonpayOrder. transactionId and success are always present. message,
     * chargeUrl and paymentResult may be null when the server omits them.
     */
    data class CreateAmazonpayOrder(
        val __typename: String,
        val transactionId: String,
        val success: Boolean,
        val message: String?,
        val chargeUrl: String?,
        val paymentResult: PaymentResult?
    ) {
        /**
         * Writes the fields by the same RESPONSE_FIELDS indexes the reader uses. A null
         * paymentResult gives a null marshaller, so the field is written as null.
         */
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], transactionId)
            it.writeBoolean(RESPONSE_FIELDS[2], success)
            it.writeString(RESPONSE_FIELDS[3], message)
            it.writeString(RESPONSE_FIELDS[4], chargeUrl)
            it.writeObject(RESPONSE_FIELDS[5], paymentResult?.marshaller())
        }

        companion object {
            /**
             * The position of each entry matters, because the marshaller and invoke both address
             * fields by index. The fourth argument marks the field as optional; only message,
             * chargeUrl and paymentResult are optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("transactionId", "transactionId", null, false, null),
                ResponseField.forBoolean("success", "success", null, false, null),
                ResponseField.forString("message", "message", null, true, null),
                ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
                ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
            )

            /**
             * Reads the fields in declaration order. Casting a null to the non-null String or
             * Boolean throws, so a missing __typename, transactionId or success makes the whole
             * parse fail.
             */
            operator fun invoke(reader: ResponseReader): CreateAmazonpayOrder {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val transactionId = reader.readString(RESPONSE_FIELDS[1])
                val success = reader.readBoolean(RESPONSE_FIELDS[2])
                val message = reader.readString(RESPONSE_FIELDS[3])
                val chargeUrl = reader.readString(RESPONSE_FIELDS[4])
                // paymentResult is only parsed when the response holds an object; otherwise
                // readObject yields null.
                val paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[5]) { reader ->
                    PaymentResult(reader)
                }

                return CreateAmazonpayOrder(
                    __typename = __typename as String,
                    transactionId = transactionId as String,
                    success = success as Boolean,
                    message = message ,
                    chargeUrl = chargeUrl,
                    paymentResult = paymentResult
                )
            }
        }
    }
    /**
     * The root of the response. It has exactly one non-optional field, so a null
     * createAmazonpayOrder fails the cast in invoke.
     */
    data class Data(
        val createAmazonpayOrder: CreateAmazonpayOrder
    ) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], createAmazonpayOrder.marshaller())
        }

        companion object {
            /**
             * The argument map mirrors the argument list in QUERY_DOCUMENT. Each Variable entry
             * names the operation variable that supplies the value, while version is the literal
             * V2 written in the query text.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "createAmazonpayOrder", "createAmazonpayOrder", mapOf<String,Any>(
                        "orderNumber" to mapOf<String,Any>(
                            "kind" to "Variable",
                            "variableName" to "orderNumber"
                        ),
                        "amount" to mapOf<String,Any>(
                            "kind" to "Variable",
                            "variableName" to "amount"
                        ),
                        "checksum" to mapOf<String,Any>(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                        ),
                        "base64Request" to mapOf<String,Any>(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        ),
                        "accountKey" to mapOf<String,Any>(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "merchantKey" to mapOf<String,Any>(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        ),
                        "customer" to mapOf<String,Any>(
                            "kind" to "Variable",
                            "variableName" to "customer"
                        ),
                        "postPaymentUrl" to mapOf<String,Any>(
                            "kind" to "Variable",
                            "variableName" to "postPaymentUrl"
                        ),
                        "offerTags" to mapOf<String,Any>(
                            "kind" to "Variable",
                            "variableName" to "offerTags"
                        ),
                        "version" to "V2"
                    ), false, null
                )
            )

            /**
             * The nested reader is passed to CreateAmazonpayOrder.invoke. The cast afterwards
             * rejects a null object.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val createAmazonpayOrder = reader.readObject<CreateAmazonpayOrder>(RESPONSE_FIELDS[0]) { reader ->
                    CreateAmazonpayOrder(reader)
                }

                return Data(
                    createAmazonpayOrder = createAmazonpayOrder as CreateAmazonpayOrder
                )
            }
        }
    }
    /**
     * Details of the payment. Every field except __typename is nullable, so any part the server
     * leaves out is simply null.
     */
    data class PaymentResult(
        val __typename: String,
        val status: Int?,
        val statusName: String?,
        val orderId: String?,
        val amount: Double?,
        val transactionId: String?,
        val subStatus: Int?,
        val subStatusName: String?,
        val paymentMode: String?,
        val currency: String?
    ) {
        /**
         * Writes all ten fields by index. The nullable Int and Double values are written as null
         * when absent.
         */
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeInt(RESPONSE_FIELDS[1], status)
            it.writeString(RESPONSE_FIELDS[2], statusName)
            it.writeString(RESPONSE_FIELDS[3], orderId)
            it.writeDouble(RESPONSE_FIELDS[4], amount)
            it.writeString(RESPONSE_FIELDS[5], transactionId)
            it.writeInt(RESPONSE_FIELDS[6], subStatus)
            it.writeString(RESPONSE_FIELDS[7], subStatusName)
            it.writeString(RESPONSE_FIELDS[8], paymentMode)
            it.writeString(RESPONSE_FIELDS[9], currency)
        }

        companion object {
            /**
             * The order follows the paymentResult selection in QUERY_DOCUMENT, and the marshaller
             * and invoke use the same indexes.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
             * Only __typename is cast to a non-null type. All other fields pass through unchanged,
             * including nulls.
             */
            operator fun invoke(reader: ResponseReader): PaymentResult {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val status = reader.readInt(RESPONSE_FIELDS[1])
                val statusName = reader.readString(RESPONSE_FIELDS[2])
                val orderId = reader.readString(RESPONSE_FIELDS[3])
                val amount = reader.readDouble(RESPONSE_FIELDS[4])
                val transactionId = reader.readString(RESPONSE_FIELDS[5])
                val subStatus = reader.readInt(RESPONSE_FIELDS[6])
                val subStatusName = reader.readString(RESPONSE_FIELDS[7])
                val paymentMode = reader.readString(RESPONSE_FIELDS[8])
                val currency = reader.readString(RESPONSE_FIELDS[9])

                return PaymentResult(
                    __typename = __typename as String,
                    status = status,
                    statusName = statusName,
                    orderId = orderId,
                    amount = amount,
                    transactionId = transactionId,
                    subStatus = subStatus,
                    subStatusName = subStatusName,
                    paymentMode = paymentMode,
                    currency = currency
                )
            }
        }
    }
    companion object {
        /**
         * The fixed operation identifier returned by operationId().
         */
        const val OPERATION_ID: String = "77721dc04128aa4167c39c359184f0289ea81cbceb01df55236bfa4017b330e4"

        /**
         * ${'$'} places a literal dollar sign in the raw string, where a bare $ would start string
         * interpolation. trimIndent removes the shared indentation before the text is minified.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
    mutation AmazonpayOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String!]) {
      createAmazonpayOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags, version: V2) {
        __typename
        transactionId
        success
        message
        chargeUrl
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
         * The name matches the mutation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "AmazonpayOrder"
        }
    }
}
