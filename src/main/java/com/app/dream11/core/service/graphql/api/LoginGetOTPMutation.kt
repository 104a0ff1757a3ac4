/*
 * Describes one GraphQL mutation that asks the server for a login OTP for a mobile number and
 * site, and maps the reply onto typed objects. The constructor's values become request variables
 * through the variables object, which the request-body composer reads together with the minified
 * query document and operation id. On the way back, every parse overload ends in the
 * BufferedSource version, whose parser passes a ResponseReader to responseFieldMapper. That mapper
 * builds Data and then the nested LoginGetOTP from their RESPONSE_FIELDS arrays, and the
 * marshallers walk the same arrays to write objects back out.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Operation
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
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * mobile and site are always sent, while appInfo defaults to Input.absent(), whose defined flag is
 * false, so the appInfo key is left out entirely; passing Input.fromNullable(null) instead is
 * defined and sends appInfo as an explicit null.
 */
data class LoginGetOTPMutation(
    val mobile: String,
    val site: String,
    val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LoginGetOTPMutation.Data, LoginGetOTPMutation.Data, Operation.Variables> {
    // Created once per instance and kept out of serialization.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new map is built on each call, so with appInfo absent it holds exactly two keys,
        // mobile and site, and with appInfo defined it holds three.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["mobile"] = mobile
            result["site"] = site
            if (appInfo.defined) {
                result["appInfo"] = appInfo.value
            }
            return result
        }

        // Writes the same variables as valueMap under the same keys, with the appInfo object
        // serialized through AppInfoRequest's own marshaller; a defined but null appInfo hands
        // null to writeObject.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("mobile", mobile)
                writer.writeString("site", site)
                if (appInfo.defined) {
                    writer.writeObject("appInfo", appInfo.value?.marshaller())
                }
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns data unchanged because the Mutation type parameters make the wrapped type and Data
     * the same class.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The response parser uses this mapper to turn the root reader into Data through Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data(it) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Every other parse overload ends here, and IOException from reading the source propagates
        // to the caller.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in a new okio Buffer so they can be read as a BufferedSource.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // ScalarTypeAdapters.DEFAULT is enough because this operation reads only strings and ints.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(): ByteString {
        // The defaults send the full minified query text and leave persisted-query handling off.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Lets callers choose whether the composer uses operationId() for persisted queries and
        // whether it includes QUERY_DOCUMENT.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Root of the reply, holding the single non-null loginGetOTP object.
     */
    data class Data(
        val loginGetOTP: LoginGetOTP
    ) : Operation.Data {
        /**
         * The index 0 must match the position of loginGetOTP in RESPONSE_FIELDS.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(Data.RESPONSE_FIELDS[0], loginGetOTP.marshaller())
            }
        }

        companion object {
            /**
             * Each argument entry points at a query variable, so the GraphQL argument mobileNumber
             * is fed from the variable named mobile; the false flag marks the object as non-null.
             */
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forObject(
                        "loginGetOTP", "loginGetOTP",
                        mapOf(
                            "mobileNumber" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "mobile"
                            ),
                            "site" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "site"
                            ),
                            "appInfo" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "appInfo"
                            )
                        ),
                        false, null
                    )
                )

            /**
             * The !! turns a null or missing loginGetOTP into a NullPointerException, so Data is
             * never built with an empty field.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    loginGetOTP = reader.readObject<LoginGetOTP>(Data.RESPONSE_FIELDS[0]) {
                        LoginGetOTP(it)
                    }!!
                )
            }

            /**
             * Gives the same mapping as responseFieldMapper, for callers that need a standalone
             * mapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader -> Data(responseReader) }
            }
        }
    }

    /**
     * All seven fields are non-null; successful is read and written as a String, not a Boolean,
     * matching its forString entry.
     */
    data class LoginGetOTP(
        val __typename: String = "LoginGetOTPResponse", val message: String,
        val successful: String,
        val otpAttemptCount: Int,
        val retryAfter: Int,
        val resendButtonActive: Int,
        val remainingResendCount: Int,
    ) {
        /**
         * Writes fields by index 0 to 6, so the write order, RESPONSE_FIELDS and the constructor
         * properties must stay aligned.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], message)
                writer.writeString(RESPONSE_FIELDS[2], successful)
                writer.writeInt(RESPONSE_FIELDS[3], otpAttemptCount)
                writer.writeInt(RESPONSE_FIELDS[4], retryAfter)
                writer.writeInt(RESPONSE_FIELDS[5], resendButtonActive)
                writer.writeInt(RESPONSE_FIELDS[6], remainingResendCount)
            }
        }

        companion object {
            /**
             * The seven entries mirror the selection set in QUERY_DOCUMENT, so adding a field
             * means changing the query text, this array, the marshaller and invoke together.
             */
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("message", "message", null, false, null),
                    ResponseField.forString("successful", "successful", null, false, null),
                    ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
                    ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
                    ResponseField.forInt(
                        "resendButtonActive",
                        "resendButtonActive",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forInt(
                        "remainingResendCount",
                        "remainingResendCount",
                        null,
                        false,
                        null
                    )
                )

            /**
             * Each read uses the index of its field, and every !! means one null or missing field
             * makes the whole parse throw instead of giving a partial object.
             */
            operator fun invoke(reader: ResponseReader): LoginGetOTPMutation.LoginGetOTP {
                return LoginGetOTPMutation.LoginGetOTP(
                    __typename = reader.readString(LoginGetOTPMutation.LoginGetOTP.RESPONSE_FIELDS[0])!!,
                    message = reader.readString(LoginGetOTPMutation.LoginGetOTP.RESPONSE_FIELDS[1])!!,
                    successful = reader.readString(LoginGetOTPMutation.LoginGetOTP.RESPONSE_FIELDS[2])!!,
                    otpAttemptCount = reader.readInt(LoginGetOTPMutation.LoginGetOTP.RESPONSE_FIELDS[3])!!,
                    retryAfter = reader.readInt(LoginGetOTPMutation.LoginGetOTP.RESPONSE_FIELDS[4])!!,
                    resendButtonActive = reader.readInt(LoginGetOTPMutation.LoginGetOTP.RESPONSE_FIELDS[5])!!,
                    remainingResendCount = reader.readInt(LoginGetOTPMutation.LoginGetOTP.RESPONSE_FIELDS[6])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginGetOTP> {
                return ResponseFieldMapper { responseReader -> LoginGetOTP(responseReader) }
            }
        }
    }

    companion object {
        /**
         * Kept as a constant so operationId() returns the same string for every instance.
         */
        const val OPERATION_ID =
            "c3654dd7644ec5cb63dd08fd6829c2f4f51590e376dc8359a012e18e14c83359"

        /**
         * Minified once when the companion is initialized; each dollar sign is escaped so Kotlin
         * keeps names such as mobile as GraphQL variables instead of string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation loginGetOTP(\$mobile: String!, \$site: String!, \$appInfo: AppInfoRequest) {\n" +
                    "  loginGetOTP(mobileNumber: \$mobile, site: \$site, appInfo: \$appInfo) {\n" +
                    "    __typename\n" +
                    "    message\n" +
                    "    successful\n" +
                    "    otpAttemptCount\n" +
                    "    retryAfter\n" +
                    "    resendButtonActive\n" +
                    "    remainingResendCount\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * Returns loginGetOTP, the same name the mutation has in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "loginGetOTP"
            }
        }
    }
}
