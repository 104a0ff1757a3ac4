/*
 * Builds and reads one Apollo GraphQL query that calls the server's upiPluginAction field with the
 * fixed action UPI_PROFILE_MANAGEMENT. It sends the customer, accountKey and merchantKey, plus
 * udfParameters, checksum and base64Request when they are supplied. Outgoing values pass through
 * the variables object and OperationRequestBodyComposer, which also takes the document and
 * operation id from the companion. Replies go through SimpleOperationResponseParser into
 * responseFieldMapper, which builds Data, then UpiPluginAction, then Payload, then Fragments, by
 * nested reads. Each nested type keeps a RESPONSE_FIELDS array whose index order must match the
 * reads in its invoke and the writes in its marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.alralin.graphql.fragment.FragmentUpiPluginProfileManagementPayload
import com.alralin.graphql.type.CustomType
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Inputs left at Input.absent() are omitted from both the value map and the marshalled variables.
 * A defined Input is written even when its value is null, so a caller can send an explicit null
 * apart from leaving a variable out.
 */
data class GetUpiPluginProfileManagementPayloadQuery(
    val udfParameters: Input<Any> = Input.Companion.absent(),
    val customer: Customer,
    val accountKey: String,
    val merchantKey: String,
    val checksum: Input<String> = Input.Companion.absent(),
    val base64Request: Input<String> = Input.Companion.absent()
) : Query<GetUpiPluginProfileManagementPayloadQuery.Data, GetUpiPluginProfileManagementPayloadQuery.Data, Operation.Variables> {
    /**
     * Derived entirely from the constructor parameters, so it is marked transient and is not part
     * of the data class's equals or hashCode.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys must match the $-variable names in QUERY_DOCUMENT and the variableName entries in
        // Data.RESPONSE_FIELDS; customer, accountKey and merchantKey are always present.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (udfParameters.defined) {
                result["udfParameters"] = udfParameters.value
            }
            result["customer"] = customer
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            if (checksum.defined) {
                result["checksum"] = checksum.value
            }
            if (base64Request.defined) {
                result["base64Request"] = base64Request.value
            }
            return result
        }

        // Writes the same keys as valueMap. udfParameters goes through the JSONOBJECT custom
        // scalar type rather than as a string.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (udfParameters.defined) {
                    writer.writeCustom("udfParameters", CustomType.JSONOBJECT, udfParameters.value)
                }
                // Customer is written as a nested input object through its own marshaller.
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("accountKey", accountKey)
                writer.writeString("merchantKey", merchantKey)
                if (checksum.defined) {
                    writer.writeString("checksum", checksum.value)
                }
                if (base64Request.defined) {
                    writer.writeString("base64Request", base64Request.value)
                }
            }
        }
    }

    /**
     * Returns the shared constant identifier, which the request composer can send alongside or in
     * place of the document.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Parsing entry point used by the response parser: it hands the root reader to Data's invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.Companion(responseReader) }
    }

    /**
     * The other three parse overloads all end here, after converting ByteString input or filling
     * in default scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Wraps the bytes in an okio Buffer so they can be read as a BufferedSource.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes autoPersistQueries = false and withQueryDocument = true, so the full query text
        // is always in the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Same body as the overload above but with the default scalar adapters, so no custom scalar
     * adapters are registered.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data is both the raw and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Root of the reply; upiPluginAction is the only selected top-level field.
     */
    data class Data(val upiPluginAction: UpiPluginAction) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], upiPluginAction.marshaller())
            }
        }

        companion object {
            /**
             * The argument map mirrors the query: action is the literal enum
             * UPI_PROFILE_MANAGEMENT, and every other argument is a Variable reference resolved by
             * name against valueMap. The false marks the field as non-optional.
             */
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
                ResponseField.forObject("upiPluginAction", "upiPluginAction", mapOf<String, Any?>(
                    "action" to "UPI_PROFILE_MANAGEMENT",
                    "udfParameters" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "udfParameters"
                    ),
                    "customer" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "customer"
                    ),
                    "accountKey" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "accountKey"
                    ),
                    "merchantKey" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "merchantKey"
                    ),
                    "checksum" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "checksum"
                    ),
                    "base64Request" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "base64Request"
                    )
                ), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The !! throws a NullPointerException if the server returns null for
                // upiPluginAction, since the type is non-null.
                val upiPluginAction : UpiPluginAction = reader.readObject<UpiPluginAction>(RESPONSE_FIELDS[0]) { reader ->
                    UpiPluginAction.Companion(reader)
                }!!

                return Data(upiPluginAction = upiPluginAction)
            }
        }
    }

    /**
     * Result of the action: a request id, a service string, the profile-management payload and an
     * optional exit flag.
     */
    data class UpiPluginAction(
        val __typename: String,
        val requestId: String,
        val service: String,
        val payload: Payload,
        val shouldExitOnDeregister: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], requestId)
                writer.writeString(RESPONSE_FIELDS[2], service)
                writer.writeObject(RESPONSE_FIELDS[3], payload.marshaller())
                // shouldExitOnDeregister may be null; RESPONSE_FIELDS[4] is the only entry here
                // marked optional (true).
                writer.writeBoolean(RESPONSE_FIELDS[4], shouldExitOnDeregister)
            }
        }

        companion object {
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("requestId", "requestId", null, false, null),
                ResponseField.forString("service", "service", null, false, null),
                ResponseField.forObject("payload", "payload", null, false, null),
                ResponseField.forBoolean("shouldExitOnDeregister", "shouldExitOnDeregister", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): UpiPluginAction {
                // Reads follow RESPONSE_FIELDS order; each non-optional field uses !!, so a
                // missing or null value fails with a NullPointerException.
                val __typename : String = reader.readString(RESPONSE_FIELDS[0])!!
                val requestId : String = reader.readString(RESPONSE_FIELDS[1])!!
                val service : String = reader.readString(RESPONSE_FIELDS[2])!!
                val payload : Payload = reader.readObject<Payload>(RESPONSE_FIELDS[3]) { reader ->
                    Payload.Companion(reader)
                }!!
                // No !! here: a null or absent flag stays null.
                val shouldExitOnDeregister : Boolean? = reader.readBoolean(RESPONSE_FIELDS[4])

                return UpiPluginAction(__typename = __typename, requestId = requestId, service = service, payload = payload, shouldExitOnDeregister = shouldExitOnDeregister)
            }
        }
    }

    /**
     * Plain class with hand-written equals, hashCode and toString comparing __typename and
     * fragments, matching data-class behaviour.
     */
    class Payload(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields are written into the same writer, not a nested object, because
                // the fragment's fields sit on the payload's own JSON object.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Payload

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        /**
         * Combines both fields as 31 * typenameHash + fragmentsHash, so two payloads that are
         * equal under equals get the same hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Payload(__typename=$__typename, fragments=$fragments)"
        }


        companion object {
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Only RESPONSE_FIELDS[0] is read for __typename; the fragments are then read from the
             * same reader.
             */
            operator fun invoke(reader: ResponseReader): Payload {
                val __typename : String = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments is read from the payload's own reader, so fragment fields come from
                // this same object.
                val fragments : Fragments = Fragments.Companion(reader)

                return Payload(__typename = __typename, fragments = fragments)
            }
        }

        /**
         * Holds the typed fragment spread on payload; it is null when the fragment was not read.
         */
        class Fragments(
            val fragmentUpiPluginProfileManagementPayload: FragmentUpiPluginProfileManagementPayload?
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(fragmentUpiPluginProfileManagementPayload?.marshaller())
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Fragments

                if (fragmentUpiPluginProfileManagementPayload != other.fragmentUpiPluginProfileManagementPayload) return false

                return true
            }

            override fun hashCode(): Int {
                // Uses Kotlin's nullable hashCode, so a missing fragment hashes to 0 instead of
                // throwing.
                return fragmentUpiPluginProfileManagementPayload.hashCode()
            }

            override fun toString(): String {
                return "Fragments(fragmentUpiPluginProfileManagementPayload=$fragmentUpiPluginProfileManagementPayload)"
            }


            companion object {
                /**
                 * The type condition makes the reader produce the fragment only when the payload's
                 * __typename is UPIPluginProfileManagementPayload; for any other type readFragment
                 * yields null.
                 */
                private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(arrayOf("UPIPluginProfileManagementPayload"))
                    ))
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // Nullable result, with no !!: a payload of another type gives Fragments with
                    // a null fragment instead of failing.
                    val fragmentUpiPluginProfileManagementPayload : FragmentUpiPluginProfileManagementPayload? = reader.readFragment<FragmentUpiPluginProfileManagementPayload>(RESPONSE_FIELDS[0]) { reader ->
                        FragmentUpiPluginProfileManagementPayload.Companion(reader)
                    }

                    return Fragments(fragmentUpiPluginProfileManagementPayload = fragmentUpiPluginProfileManagementPayload)
                }
            }
        }
    }

    companion object {
        /**
         * Identifier returned by operationId(); held as a constant so every instance shares it.
         */
        const val OPERATION_ID: String = "8f0d45143bfb0e5ee841d670338e17bd4cfe0de99b75cf2fb0654799545d5110"

        /**
         * Minified once when the companion is initialised. The fragment definition must be in the
         * document because the query spreads it. Its variable names and types must match valueMap,
         * and the non-null ones (Customer!, String!) match the non-Input constructor parameters.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetUpiPluginProfileManagementPayload(\$udfParameters: JsonObject, \$customer: Customer!, \$accountKey: String!, \$merchantKey: String!, \$checksum: String, \$base64Request: String) {\n" +
                "  upiPluginAction(action: UPI_PROFILE_MANAGEMENT, udfParameters: \$udfParameters, customer: \$customer, accountKey: \$accountKey, merchantKey: \$merchantKey, checksum: \$checksum, base64Request: \$base64Request) {\n" +
                "    __typename\n" +
                "    requestId\n" +
                "    service\n" +
                "    payload {\n" +
                "      __typename\n" +
                "      ...FragmentUpiPluginProfileManagementPayload\n" +
                "    }\n" +
                "    shouldExitOnDeregister\n" +
                "  }\n" +
                "}\n" +
                "fragment FragmentUpiPluginProfileManagementPayload on UPIPluginProfileManagementPayload {\n" +
                "  __typename\n" +
                "  signaturePayload\n" +
                "  protected\n" +
                "  signature\n" +
                "  action\n" +
                "}"
        )

        /**
         * Name returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME : OperationName = object : OperationName {
            override fun name(): String {
                return "GetUpiPluginProfileManagementPayload"
            }
        }
    }
}
