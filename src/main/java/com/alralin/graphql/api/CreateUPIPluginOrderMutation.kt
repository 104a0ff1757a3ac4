/*
 * Describes one GraphQL mutation for the Apollo client. The nine constructor values become the
 * operation's variables and are written into the request body along with the minified query text.
 * The server's JSON reply is read back into nested Data, CreateUPIPluginOrder and Payload objects.
 * Each nested class pairs a companion RESPONSE_FIELDS array with an invoke(reader) that builds the
 * object and a marshaller() that writes it back, and both index that array in the same order.
 * Parsing runs from parse() through SimpleOperationResponseParser into responseFieldMapper(), then
 * down through the nested readers, and any required field that reads as null throws at its !!.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BankAccountDetails
import com.alralin.graphql.type.CustomType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CreateUPIPluginOrderMutation(
    val orderNumber: String,
    val amount: Double,
    val checksum: String,
    val base64Request: String,
    val accountKey: String,
    val merchantKey: String,
    val postPaymentUrl: PaymentCallbackInput,
    val customer: Customer,
    val bankAccountDetails: BankAccountDetails
) : Mutation<CreateUPIPluginOrderMutation.Data, CreateUPIPluginOrderMutation.Data, Operation.Variables> {
    /**
     * Returns the fixed companion constant, the same for every instance whatever the variable
     * values are.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the text minified once in the companion object, so repeated calls do no extra work.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data serves as both the raw and the wrapped result type, so the parsed data is returned
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the single variables object built at construction; each call to its valueMap()
     * builds a new map from the current constructor values.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Parsing of the data part starts here: the reader is handed to Data.invoke, which then reads
     * the nested objects.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { responseReader -> CreateUPIPluginOrderMutation.Data.invoke(responseReader) }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys match the variable names declared in QUERY_DOCUMENT; the three input objects are
        // stored as they are, not expanded into maps.
        override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
            val result = mutableMapOf<String, Any?>()
            result["orderNumber"] = orderNumber
            result["amount"] = amount
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            result["postPaymentUrl"] = postPaymentUrl
            result["customer"] = customer
            result["bankAccountDetails"] = bankAccountDetails
            return result
        }

        // The three input objects supply their own marshallers, so their inner field layout is
        // decided by their types, not here.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("orderNumber", orderNumber)
            // writeDouble keeps amount numeric, matching the Float! declaration in the query.
            writer.writeDouble("amount", amount)
            writer.writeString("checksum", checksum)
            writer.writeString("base64Request", base64Request)
            writer.writeString("accountKey", accountKey)
            writer.writeString("merchantKey", merchantKey)
            writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
            writer.writeObject("customer", customer.marshaller())
            writer.writeObject("bankAccountDetails", bankAccountDetails.marshaller())
        }
    }

    /**
     * The other three parse overloads all end here; the parser is given this operation so it can
     * use responseFieldMapper() for the data part.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an in-memory Buffer so the BufferedSource overload can read them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT; use the two-argument form when custom scalars such
     * as udfParameters need other adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always includes the full query text and leaves automatic persisted queries off; only the
     * scalar adapters vary.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Same body as the overload above, with ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    /**
     * The only overload that can drop the query text or turn on automatic persisted queries; the
     * other two fix these flags to true and false.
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
     * Top-level result holding the single non-null createUPIPluginOrder object.
     */
    data class Data(val createUPIPluginOrder: CreateUPIPluginOrder) : Operation.Data {
        // Writes under RESPONSE_FIELDS[0], the same entry invoke reads, so reading and writing
        // stay symmetric.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], createUPIPluginOrder.marshaller())
        }

        companion object {
            /**
             * One field whose argument map binds each mutation argument to the variable of the
             * same name through kind Variable entries; the false flag marks the field as required.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "createUPIPluginOrder", "createUPIPluginOrder", mapOf<String, Any?>(
                        "orderNumber" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "orderNumber"
                        ),
                        "amount" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "amount"),
                        "checksum" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "checksum"),
                        "base64Request" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        ),
                        "accountKey" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "accountKey"),
                        "merchantKey" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "merchantKey"),
                        "postPaymentUrl" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "postPaymentUrl"
                        ),
                        "customer" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "customer"),
                        "bankAccountDetails" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "bankAccountDetails"
                        )
                    ), false, null
                )
            )

            /**
             * A null result from readObject is rejected by !!, so a reply without this object
             * throws instead of producing Data.
             */
            operator fun invoke(reader: ResponseReader): CreateUPIPluginOrderMutation.Data {
                val createUPIPluginOrder = reader.readObject<CreateUPIPluginOrder>(RESPONSE_FIELDS[0]) { reader ->
                    CreateUPIPluginOrderMutation.CreateUPIPluginOrder.invoke(
                        reader
                    )
                }!!
                return CreateUPIPluginOrderMutation.Data(createUPIPluginOrder)
            }
        }
    }

    /**
     * Order result made of server-supplied strings plus the Payload block; all five properties are
     * non-null.
     */
    data class CreateUPIPluginOrder(
        val __typename: String,
        val requestId: String,
        val service: String,
        val payload: Payload,
        val transactionRefNumber: String
    ) {
        /**
         * Writes in the same index order invoke reads; index 3 is the nested payload and the
         * others are strings.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@CreateUPIPluginOrder.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@CreateUPIPluginOrder.requestId)
            writer.writeString(RESPONSE_FIELDS[2], this@CreateUPIPluginOrder.service)
            writer.writeObject(RESPONSE_FIELDS[3], this@CreateUPIPluginOrder.payload.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], this@CreateUPIPluginOrder.transactionRefNumber)
        }

        companion object {
            /**
             * Each entry's index is shared by invoke and marshaller, so reordering this array
             * without updating both would read or write the wrong field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("requestId", "requestId", null, false, null),
                ResponseField.forString("service", "service", null, false, null),
                ResponseField.forObject("payload", "payload", null, false, null),
                ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null)
            )

            /**
             * Reads the five fields in array order and applies !! to each. For example, if service
             * is null, the third read throws before payload is looked at.
             */
            operator fun invoke(reader: ResponseReader): CreateUPIPluginOrderMutation.CreateUPIPluginOrder {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val requestId = reader.readString(RESPONSE_FIELDS[1])!!
                val service = reader.readString(RESPONSE_FIELDS[2])!!
                // payload is a nested object, so its reader is passed on to Payload.invoke.
                val payload = reader.readObject<Payload>(RESPONSE_FIELDS[3]) { reader ->
                    CreateUPIPluginOrderMutation.Payload.invoke(reader)
                }!!
                val transactionRefNumber = reader.readString(RESPONSE_FIELDS[4])!!
                return CreateUPIPluginOrderMutation.CreateUPIPluginOrder(
                    __typename = __typename,
                    requestId = requestId,
                    service = service,
                    payload = payload,
                    transactionRefNumber = transactionRefNumber
                )
            }
        }
    }

    /**
     * protected_ holds the response field named protected, and udfParameters is the only property
     * here that may be null.
     */
    data class Payload(
        val __typename: String,
        val signaturePayload: String,
        val protected_: String,
        val signature: String,
        val action: String,
        val accountRefId: String,
        val udfParameters: Any?
    ) {
        /**
         * Writes seven fields in RESPONSE_FIELDS order; the last one goes through writeCustom
         * because udfParameters is a JSONOBJECT custom scalar.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Payload.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Payload.signaturePayload)
            writer.writeString(RESPONSE_FIELDS[2], this@Payload.protected_)
            writer.writeString(RESPONSE_FIELDS[3], this@Payload.signature)
            writer.writeString(RESPONSE_FIELDS[4], this@Payload.action)
            writer.writeString(RESPONSE_FIELDS[5], this@Payload.accountRefId)
            // The cast holds because entry 6 is built with forCustomType; changing that entry's
            // kind would make this cast throw ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@Payload.udfParameters)
        }

        companion object {
            /**
             * Entry 2 ties the response name protected to the protected_ property, and only entry
             * 6 is marked optional, matching the nullable udfParameters.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("signaturePayload", "signaturePayload", null, false, null),
                ResponseField.forString("protected", "protected", null, false, null),
                ResponseField.forString("signature", "signature", null, false, null),
                ResponseField.forString("action", "action", null, false, null),
                ResponseField.forString("accountRefId", "accountRefId", null, false, null),
                ResponseField.forCustomType(
                    "udfParameters", "udfParameters", null, true, CustomType.JSONOBJECT,
                    null
                )
            )

            /**
             * Uses the same order as marshaller: the six string reads use !!, while the custom
             * read may return null and is stored as it is.
             */
            operator fun invoke(reader: ResponseReader): CreateUPIPluginOrderMutation.Payload {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val signaturePayload = reader.readString(RESPONSE_FIELDS[1])!!
                val protected = reader.readString(RESPONSE_FIELDS[2])!!
                val signature = reader.readString(RESPONSE_FIELDS[3])!!
                val action = reader.readString(RESPONSE_FIELDS[4])!!
                val accountRefId = reader.readString(RESPONSE_FIELDS[5])!!
                // The value is converted by the scalar adapters given to the parse call for
                // CustomType.JSONOBJECT.
                val udfParameters = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
                return CreateUPIPluginOrderMutation.Payload(
                    __typename = __typename, signaturePayload = signaturePayload,
                    protected_ = protected, signature = signature, action = action, accountRefId = accountRefId,
                    udfParameters = udfParameters
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "7a9154c1461242e7e6cb293f5b88801013fc789b63bf11b38afd5609bad79901"

        /**
         * trimMargin strips the leading | markers before the minifier collapses whitespace, and
         * ${'$'} yields a literal dollar sign so the GraphQL variables are not read as Kotlin
         * templates. Argument and selection names here must match the variable keys and the
         * RESPONSE_FIELDS entries above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
      |mutation CreateUPIPluginOrder(${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}customer: Customer!, ${'$'}bankAccountDetails: BankAccountDetails!) {
      |  createUPIPluginOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, postPaymentUrl: ${'$'}postPaymentUrl, customer: ${'$'}customer, bankAccountDetails: ${'$'}bankAccountDetails) {
      |    __typename
      |    requestId
      |    service
      |    payload {
      |      __typename
      |      signaturePayload
      |      protected
      |      signature
      |      action
      |      accountRefId
      |      udfParameters
      |    }
      |    transactionRefNumber
      |  }
      |}
      """.trimMargin()
        )

        /**
         * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateUPIPluginOrder"
        }
    }
}
