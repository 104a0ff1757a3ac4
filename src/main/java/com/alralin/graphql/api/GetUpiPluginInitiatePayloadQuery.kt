/*
 * Builds the GraphQL query that asks the server for a UPI plugin action with the fixed action
 * INITIATE_SDK, and parses the reply. The query object supplies the minified document, operation
 * id and name, plus a variables object built from its constructor arguments, and
 * OperationRequestBodyComposer turns these into a request body. Parsing goes through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, then
 * UpiPluginAction, then Payload and its Fragments from one ResponseReader. Each nested type keeps
 * a RESPONSE_FIELDS array that its reader indexes by position, so entries and indices must change
 * together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.fragment.FragmentUpiPluginInitiatePayload
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * udfParameters defaults to Input.absent(), so a caller that leaves it out sends no udfParameters
 * key at all; the other three arguments are non-null, matching the Customer!, String! and String!
 * variable types in QUERY_DOCUMENT.
 */
data class GetUpiPluginInitiatePayloadQuery(
    val udfParameters: Input<Any?> = Input.absent(),
    val customer: Customer,
    val accountKey: String,
    val merchantKey: String
) : Query<GetUpiPluginInitiatePayloadQuery.Data, GetUpiPluginInitiatePayloadQuery.Data,
        Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the parsed and the wrapped type parameter, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader -> Data(responseReader) }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): MutableMap<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()
            // Input.defined, not the value, decides whether the key appears: an absent Input adds
            // nothing, while a defined Input holding null adds udfParameters mapped to null.
            if (udfParameters.defined) {
                valueMap["udfParameters"] = udfParameters.value
            }
            valueMap["customer"] = customer
            valueMap["accountKey"] = accountKey
            valueMap["merchantKey"] = merchantKey
            return valueMap
        }

        // Writes the same keys in the same order as valueMap, so the two must be edited together;
        // udfParameters goes through writeCustom with CustomType.JSONOBJECT so the scalar adapter
        // for the JsonObject type serializes it, and customer is written via its own marshaller.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            if (udfParameters.defined) {
                it.writeCustom("udfParameters", CustomType.JSONOBJECT, udfParameters.value)
            }
            it.writeObject("customer", customer.marshaller())
            it.writeString("accountKey", accountKey)
            it.writeString("merchantKey", merchantKey)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Every parse overload ends here: the ByteString forms wrap the bytes in an okio Buffer, and
     * the forms without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The false and true arguments turn off automatic persisted queries and include the full query
     * document in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose: for example true and false sends the persisted-query form without
     * the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the parsed response; upiPluginAction is non-null, so a reply without it fails while
     * being read rather than producing a Data.
     */
    data class Data(
        val upiPluginAction: UpiPluginAction
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], upiPluginAction.marshaller())
            }
        }

        companion object {
            /**
             * The argument map mirrors the query: action is a literal enum value, while each entry
             * of kind Variable names an operation variable whose value is taken from variables().
             * The false marks the field as not optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "upiPluginAction", "upiPluginAction",
                    mapOf(
                        "action" to "INITIATE_SDK",
                        "udfParameters" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "udfParameters"
                        ),
                        "customer" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "customer"
                        ),
                        "accountKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "merchantKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        )
                    ), false,
                    null
                )
            )

            operator fun invoke
                    (reader: ResponseReader): Data {
                // readObject returns null when the field is null or missing, and the !! then
                // throws, enforcing the non-null declaration.
                return Data(
                    upiPluginAction = reader.readObject<UpiPluginAction>(RESPONSE_FIELDS[0]) {
                        UpiPluginAction(it)
                    }!!
                )
            }
        }
    }

    data class UpiPluginAction(
        val __typename: String,
        val requestId: String,
        val service: String,
        val payload: Payload
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order, nesting payload through its own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], requestId)
                writer.writeString(RESPONSE_FIELDS[2], service)
                writer.writeObject(RESPONSE_FIELDS[3], payload.marshaller())
            }
        }

        companion object {
            /**
             * All four fields are declared non-optional, which the !! calls in invoke rely on.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("requestId", "requestId", null, false, null),
                ResponseField.forString("service", "service", null, false, null),
                ResponseField.forObject("payload", "payload", null, false, null)
            )

            operator fun invoke
                    (reader: ResponseReader): UpiPluginAction {
                // Example: a reply lacking requestId makes readString return null and this
                // construction throws before any UpiPluginAction exists.
                return UpiPluginAction(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    requestId = reader.readString(RESPONSE_FIELDS[1])!!,
                    service = reader.readString(RESPONSE_FIELDS[2])!!,
                    payload = reader.readObject<Payload>(RESPONSE_FIELDS[3]) {
                        Payload(it)
                    }!!
                )
            }
        }
    }

    /**
     * Holds the concrete __typename of the payload and whatever fragments matched it.
     */
    data class Payload(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields are written into the same writer, so they appear flat inside the
                // payload object rather than under a nested key.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke
                    (reader: ResponseReader): Payload {
                return Payload(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }
        }

        /**
         * The fragment is nullable because it is only built when the payload's type matches the
         * fragment's type condition.
         */
        data class Fragments
        (
            val fragmentUpiPluginInitiatePayload: FragmentUpiPluginInitiatePayload?
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(fragmentUpiPluginInitiatePayload?.marshaller())
                }
            }

            companion object {
                /**
                 * The type condition makes readFragment run its block only when the payload's
                 * __typename is UPIPluginInitiatePayload; for any other type it yields null and
                 * the fragment stays empty.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename",
                        listOf(ResponseField.Condition.typeCondition(arrayOf("UPIPluginInitiatePayload")))
                    )
                )

                operator fun invoke
                        (reader: ResponseReader): Fragments {
                    return Fragments(
                        fragmentUpiPluginInitiatePayload = reader.readFragment<FragmentUpiPluginInitiatePayload>(RESPONSE_FIELDS[0]) {
                            FragmentUpiPluginInitiatePayload.invoke(it)
                        }
                    )
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "c2f425b374ae67c97129656069ca50e969f6d55e6e62d3c2fada57e1d0497575"

        /**
         * The fragment definition must travel with the query because the payload selection spreads
         * it; the \$ escapes keep Kotlin from treating the variable names as string templates.
         * Fields selected here must match the RESPONSE_FIELDS read by the nested types and the
         * fragment.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetUpiPluginInitiatePayload(\$udfParameters: JsonObject, \$customer: Customer!, \$accountKey: String!, \$merchantKey: String!) {\n" +
                    "  upiPluginAction(action: INITIATE_SDK, udfParameters: \$udfParameters, customer: \$customer, accountKey: \$accountKey, merchantKey: \$merchantKey) {\n" +
                    "    __typename\n" +
                    "    requestId\n" +
                    "    service\n" +
                    "    payload {\n" +
                    "      __typename\n" +
                    "      ...FragmentUpiPluginInitiatePayload\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment FragmentUpiPluginInitiatePayload on UPIPluginInitiatePayload {\n" +
                    "  __typename\n" +
                    "  signaturePayload\n" +
                    "  protected\n" +
                    "  signature\n" +
                    "  action\n" +
                    "  clientId\n" +
                    "  environment\n" +
                    "  issuingPsp\n" +
                    "  enableJwsAuth\n" +
                    "  logLevel\n" +
                    "}"
        )

        /**
         * Returns the same name as the query declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetUpiPluginInitiatePayload"
        }
    }
}
