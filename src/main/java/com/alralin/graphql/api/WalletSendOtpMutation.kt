package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

data class WalletSendOtpMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val base64Request: String,
    val checksum: String,
    val deviceId: String,
    val walletName: Wallet
) : Mutation<WalletSendOtpMutation.Data, WalletSendOtpMutation.Data,
    Operation.Variables> {
    /**
     * Transient keeps this anonymous object, which captures the outer instance, out of Java
     * serialization of the mutation.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys mirror those in marshaller; the map holds the raw Kotlin values, including the
        // Wallet enum itself rather than its rawValue string.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customer"] = customer
            result["base64Request"] = base64Request
            result["checksum"] = checksum
            result["deviceId"] = deviceId
            result["walletName"] = walletName
            return result
        }

        // Field names written here must match the variable names declared in QUERY_DOCUMENT, or
        // the server rejects the operation for missing required variables.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                // Customer is a nested input object and writes its own fields through its
                // marshaller; a change to the Customer input type must be made there as well.
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("base64Request", base64Request)
                writer.writeString("checksum", checksum)
                writer.writeString("deviceId", deviceId)
                // The enum is sent by its rawValue string, which must match the server's Wallet
                // enum spelling exactly; renaming a Kotlin constant without keeping rawValue
                // breaks the request.
                writer.writeString("walletName", walletName.rawValue)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh Buffer so both parse paths go through the single
     * BufferedSource implementation.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Defaults send the full query document without the automatic persisted-query extension, which
     * is the same as the three-argument overload called with false and true.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)

    /**
     * Data needs no wrapping, so the parsed value is returned unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
            responseReader -> Data.invoke(responseReader) }

    class WalletOtpSend(
        val __typename: String,
        val status: String,
        val validateToken: String
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order so the marshalled form can be read back by
         * invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], status)
                writer.writeString(RESPONSE_FIELDS[2], validateToken)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is WalletOtpSend) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (status != other.status) {
                return false
            }
            return validateToken == other.validateToken
        }

        /**
         * Combines the three fields with the usual 31 multiplier; it must use the same fields as
         * equals so equal objects hash alike.
         */
        override fun hashCode(): Int {
            var result: Int = __typename.hashCode()
            result = result * 31 + status.hashCode()
            result = result * 31 + validateToken.hashCode()
            return result
        }

        /**
         * validateToken appears in plain text here, so logging this object exposes the token.
         */
        override fun toString(): String {
            return "WalletOtpSend(__typename=$__typename, status=$status, " +
                "validateToken=$validateToken)"
        }

        companion object {
            /**
             * Order matters: marshaller and invoke address these fields by index 0, 1 and 2, so
             * inserting a field shifts every later index.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("status", "status", null, false, null),
                ResponseField.forString(
                    "validateToken", "validateToken",
                    null, false, null
                )
            )

            /**
             * Every field is declared non-null, so each read is asserted with !!; a response
             * missing __typename, status or validateToken throws a NullPointerException here
             * instead of yielding a partial object.
             */
            operator fun invoke(reader: ResponseReader): WalletOtpSend {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val status = reader.readString(RESPONSE_FIELDS[1])!!
                val validateToken = reader.readString(RESPONSE_FIELDS[2])!!
                return WalletOtpSend(
                    __typename = __typename,
                    status = status,
                    validateToken = validateToken
                )
            }
        }
    }

    /**
     * Holds the single root field of the mutation; equality and hashing are delegated to
     * walletOtpSend.
     */
    class Data(val walletOtpSend: WalletOtpSend) :
        Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], walletOtpSend.marshaller())
            } }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            return walletOtpSend == other.walletOtpSend
        }

        override fun hashCode(): Int {
            return walletOtpSend.hashCode()
        }

        override fun toString(): String {
            return "Data(walletOtpSend=$walletOtpSend)"
        }

        companion object {
            // Field arguments map each argument to its operation variable; version is fixed to V2
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "walletOtpSend", "walletOtpSend",
                    mapOf<String, Any>(
                        "merchantKey" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"),
                        "accountKey" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "accountKey"),
                        "customer" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "customer"),
                        "deviceId" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "deviceId"),
                        "checksum" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "checksum"),
                        "base64Request" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "base64Request"),
                        "walletName" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "walletName"),
                        "version" to "V2"
                    ),
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The walletOtpSend object is required, so a null result for it fails with a
                // NullPointerException rather than producing a Data with no payload.
                val walletOtpSend = reader.readObject<WalletOtpSend>(RESPONSE_FIELDS[0]) {
                        reader -> WalletOtpSend.invoke(reader) }!!
                return Data(walletOtpSend = walletOtpSend)
            } }
    }

    companion object {
        /**
         * This identifier is tied to the exact text of QUERY_DOCUMENT; editing the query without
         * updating it makes persisted-query lookups refer to a different document.
         */
        const val OPERATION_ID: String =
            "72154770eb9a067da3a18b3629f109d7fdd34c0da9d6e0edd29f4a10003b9b18"

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "WalletSendOtpMutation"
        }

        /**
         * Minifying strips the indentation and line breaks so the sent document stays compact; the
         * argument order here matches RESPONSE_FIELDS, and version is a literal enum value rather
         * than a variable.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
                mutation WalletSendOtpMutation(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}deviceId: String!, ${'$'}walletName: Wallet!) {
                  walletOtpSend(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, version: V2) {
                    __typename
                    status
                    validateToken
                  }
                }
            """.trimIndent()
        )
    }
}
