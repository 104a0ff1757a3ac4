/*
 * Defines a GraphQL mutation for the Apollo client that sends order, payment and customer details
 * as variables and reads back a created order carrying a checksum, body, endpoint, transaction id
 * and headers. The constructor values are read by the Variables object built in init, whose value
 * map and marshaller are used when a request body is composed. Responses go from parse through
 * SimpleOperationResponseParser into responseFieldMapper, which builds Data and then
 * CreatePhonePeOrder from a ResponseReader using the RESPONSE_FIELDS tables. Each marshaller
 * writes the same fields back in the same order, so the field tables, readers and writers must
 * stay aligned.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource

/**
 * All constructor values except offerTags are required and map to non-null GraphQL variables;
 * offerTags defaults to Input.absent(), which leaves it out of the request entirely rather than
 * sending null.
 */
data class PhonePeOrderMutation(
    val accountKey: String,
    val merchantKey: String,
    val orderNumber: String,
    val amount: Double,
    val checksum: String,
    val base64Request: String,
    val customer: Customer,
    val postPaymentUrl: PaymentCallbackInput,
    val offerTags: Input<List<String>> = Input.absent()
) : Mutation<PhonePeOrderMutation.Data, PhonePeOrderMutation.Data, Operation.Variables> {
    
    @Transient
    private val variables: Operation.Variables
    
    /**
     * Returns the same literal as OPERATION_ID, so changing one without the other makes the two
     * disagree.
     */
    override fun operationId(): String {
        return "f7fc6ab6afdad1e1367e883e9777895bda9a58eeb4c34e5764c6bd3aa4f02360"
    }
    
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }
    
    override fun variables(): Operation.Variables {
        return this.variables
    }
    
    override fun name(): OperationName {
        return OPERATION_NAME
    }
    
    /**
     * The parser drives responseFieldMapper below to turn the JSON response into Data, applying
     * the given adapters for custom scalars.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }
    
    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the actual
     * parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }
    
    /**
     * Both overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }
    
    @Throws(IOException::class)
    override fun parse(byteString: okio.ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }
    
    override fun composeRequestBody(): okio.ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }
    
    /**
     * The fixed arguments mean no pretty printing and nulls are serialized, so an offerTags set to
     * an explicit null still appears in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }
    
    override fun composeRequestBody(
        shouldPrettyPrint: Boolean,
        shouldSerializeNulls: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): okio.ByteString {
        return OperationRequestBodyComposer.compose(this, shouldPrettyPrint, shouldSerializeNulls, scalarTypeAdapters)
    }
    
    /**
     * Data and the wrapped type are the same class here, so the response data is passed through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }
    
    /**
     * A new mapper object is returned on each call; it only delegates to Data's invoke operator.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object: ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }
    
    /**
     * Both valueMap and marshaller read the constructor properties at call time rather than
     * copying them, so each call reflects the mutation's values.
     */
    init {
        this.variables = object: Operation.Variables() {
            override fun valueMap(): Map<String, Any?> {
                // LinkedHashMap keeps insertion order, so variables come out in the order written
                // below.
                val valueMap = LinkedHashMap<String, Any?>()
                valueMap["accountKey"] = accountKey
                valueMap["merchantKey"] = merchantKey
                valueMap["orderNumber"] = orderNumber
                valueMap["amount"] = amount
                valueMap["checksum"] = checksum
                valueMap["base64Request"] = base64Request
                valueMap["customer"] = customer
                valueMap["postPaymentUrl"] = postPaymentUrl
                // offerTags is added only when defined; with Input.absent() the key is missing,
                // while with a defined null value the key is present mapped to null.
                if (this@PhonePeOrderMutation.offerTags.defined) {
                    valueMap["offerTags"] = this@PhonePeOrderMutation.offerTags.value
                }
                return valueMap
            }
            
            override fun marshaller(): InputFieldMarshaller {
                return InputFieldMarshaller { writer ->
                    writer.writeString("accountKey", accountKey)
                    writer.writeString("merchantKey", merchantKey)
                    writer.writeString("orderNumber", orderNumber)
                    // amount is a Kotlin Double written as the GraphQL Float! variable.
                    writer.writeDouble("amount", amount)
                    writer.writeString("checksum", checksum)
                    writer.writeString("base64Request", base64Request)
                    // Nested input objects supply their own marshallers, so their fields are
                    // written by those types and not here.
                    writer.writeObject("customer", customer.marshaller())
                    writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
                    if (this@PhonePeOrderMutation.offerTags.defined) {
                        val offerTags = this@PhonePeOrderMutation.offerTags.value
                        writer.writeList(
                            "offerTags",
                            if (offerTags != null) InputFieldWriter.ListWriter { listItemWriter ->
                                offerTags.forEach { offerTagsItem ->
                                    listItemWriter.writeString(offerTagsItem)
                                }
                            }  else null
                        )
                    }
                }
            }
        }
    }
    
    /**
     * Root response holder; its single field is required, and its marshaller writes it back using
     * the same RESPONSE_FIELDS entry the reader uses.
     */
    data class Data(val createPhonePeOrder: CreatePhonePeOrder) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], createPhonePeOrder.marshaller())
            }
        }
        
        companion object {
            /**
             * The !! means a null createPhonePeOrder in the response throws NullPointerException
             * here instead of producing Data.
             */
            operator fun invoke(responseReader: ResponseReader): Data {
                return Data(
                    createPhonePeOrder = responseReader.readObject<CreatePhonePeOrder>(
                        RESPONSE_FIELDS[0]
                    ) { reader -> CreatePhonePeOrder(reader) }!!
                )
            }
            
            /**
             * The argument map ties each field argument to the query variable of the same name by
             * a Variable kind entry, while version is a literal value "V2", matching the query
             * text where version is inline and not a variable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "createPhonePeOrder", "createPhonePeOrder",
                    mapOf(
                        Pair("orderNumber", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "orderNumber")
                        )),
                        Pair("amount", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "amount")
                        )),
                        Pair("checksum", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "checksum")
                        )),
                        Pair("base64Request", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "base64Request")
                        )),
                        Pair("accountKey", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "accountKey")
                        )),
                        Pair("merchantKey", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "merchantKey")
                        )),
                        Pair("customer", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "customer")
                        )),
                        Pair("postPaymentUrl", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "postPaymentUrl")
                        )),
                        Pair("offerTags", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "offerTags")
                        )),
                        Pair("version", "V2")
                    ), false, null)
            )
        }
    }
    
    /**
     * Every property is a non-null String, matching the six fields selected in QUERY_DOCUMENT.
     */
    data class CreatePhonePeOrder(
        val __typename: String,
        val checksum: String,
        val base64Body: String,
        val apiEndPoint: String,
        val transactionId: String,
        val headers: String
    ) {
        /**
         * Writes fields by index 0 to 5 in the same order as RESPONSE_FIELDS, so reordering the
         * array without updating these indices would pair values with the wrong names.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], checksum)
                writer.writeString(RESPONSE_FIELDS[2], base64Body)
                writer.writeString(RESPONSE_FIELDS[3], apiEndPoint)
                writer.writeString(RESPONSE_FIELDS[4], transactionId)
                writer.writeString(RESPONSE_FIELDS[5], headers)
            }
        }
        
        companion object {
            /**
             * Each field is read with !!, so any missing or null string in the response throws
             * NullPointerException, and one such field fails the whole Data construction.
             */
            operator fun invoke(responseReader: ResponseReader): CreatePhonePeOrder {
                return CreatePhonePeOrder(
                    __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
                    checksum = responseReader.readString(RESPONSE_FIELDS[1])!!,
                    base64Body = responseReader.readString(RESPONSE_FIELDS[2])!!,
                    apiEndPoint = responseReader.readString(RESPONSE_FIELDS[3])!!,
                    transactionId = responseReader.readString(RESPONSE_FIELDS[4])!!,
                    headers = responseReader.readString(RESPONSE_FIELDS[5])!!
                )
            }
            
            /**
             * Each entry uses the same response name and field name, no arguments, false for
             * optional and no conditions; the position in this array is the index used by the
             * reader and the marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "checksum",
                    "checksum",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "base64Body",
                    "base64Body",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "apiEndPoint",
                    "apiEndPoint",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "transactionId",
                    "transactionId",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "headers",
                    "headers",
                    null,
                    false,
                    null
                )
            )
        }
    }
    
    companion object {
        /**
         * Public constant holding the identifier that operationId returns.
         */
        const val OPERATION_ID: String = "f7fc6ab6afdad1e1367e883e9777895bda9a58eeb4c34e5764c6bd3aa4f02360"
        
        /**
         * Minified once when the companion initializes; the variable list declares offerTags as
         * the only nullable variable, in line with its Input default.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation phonePeOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: Customer!, \$postPaymentUrl: PaymentCallbackInput!, \$offerTags: [String!]) {\n" +
                        "  createPhonePeOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags, version: V2) {\n" +
                        "    __typename\n" +
                        "    checksum\n" +
                        "    base64Body\n" +
                        "    apiEndPoint\n" +
                        "    transactionId\n" +
                        "    headers\n" +
                        "  }\n" +
                        "}")
        
        /**
         * Returns the name declared after the mutation keyword in QUERY_DOCUMENT, so the two must
         * change together.
         */
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String {
                return "phonePeOrder"
            }
        }
    }
}
