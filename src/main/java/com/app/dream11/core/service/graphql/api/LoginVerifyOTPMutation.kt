/*
 * Defines a GraphQL mutation that sends a mobile number and a one-time code, and reads back a
 * message plus refresh and access tokens. The outer class holds the variables and passes its
 * document, id and name to Apollo's helpers, which build the request body. Responses go from parse
 * through SimpleOperationResponseParser into responseFieldMapper, then into Data.invoke and
 * LoginVerifyOTP.invoke. The marshallers run the same path in reverse, writing each field at the
 * RESPONSE_FIELDS index it was read from, so each array must stay in step with its read and write
 * code.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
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
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * mobile and otp are always sent. The three Input values default to absent, which leaves them out
 * of the request entirely; a defined Input holding null sends an explicit null instead.
 */
data class LoginVerifyOTPMutation(
    val mobile: String,
    val otp: String,
    val site: Input<String> = Input.absent(), val utmParams: Input<UTMParamsRequest> = Input.absent(),
    val appInfo: Input<AppInfoRequest> = Input.absent(),
) :
    Mutation<LoginVerifyOTPMutation.Data, LoginVerifyOTPMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Passing false and true means no automatic persisted query and the full query document in the
     * body. The three-argument overload lets callers choose otherwise, for example sending only
     * the operation id.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Both ByteString overloads lead into the BufferedSource overload at the end of this chain,
     * with the bytes written into a fresh Buffer first, so all parsing goes through
     * SimpleOperationResponseParser.
     */
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
        }

    /**
     * Data is both the raw and the wrapped result type, so the value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data


    /**
     * loginVerifyOTP is nullable because its field is declared optional (the true argument below).
     * A null object in the response therefore yields Data(null) rather than an error.
     */
    data class Data(val loginVerifyOTP: LoginVerifyOTP?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], loginVerifyOTP?.marshaller())
        }

        companion object {
            /**
             * The arguments map binds the server argument mobileNumber to the variable named
             * mobile, while the other four arguments share their variable's name. Renaming a
             * variable here without also changing QUERY_DOCUMENT and the variables map would break
             * that binding.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "loginVerifyOTP",
                    "loginVerifyOTP",
                    mapOf(
                        "mobileNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "mobile"
                        ),
                        "otp" to mapOf("kind" to "Variable", "variableName" to "otp"),
                        "site" to mapOf("kind" to "Variable", "variableName" to "site"),
                        "utmParams" to mapOf("kind" to "Variable", "variableName" to "utmParams"),
                        "appInfo" to mapOf("kind" to "Variable", "variableName" to "appInfo")
                    ), true, null
                )
            )

            /**
             * readObject gives the lambda a reader scoped to the nested object, and
             * LoginVerifyOTP.invoke reads its four strings from it.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(reader.readObject(RESPONSE_FIELDS[0]) { LoginVerifyOTP.invoke(it) })

            /**
             * Data(it) with a ResponseReader argument resolves to the invoke operator above, not
             * to the constructor.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }


    /**
     * The __typename default applies only when an instance is built in code; a parsed instance
     * takes the server's value.
     */
    data class LoginVerifyOTP(
        val __typename: String = "LoginVerifyOTPResponse",
        val msg: String,
        val refreshToken: String,
        val accessToken: String
    ) {
        /**
         * The write order and indices match RESPONSE_FIELDS and the reads in invoke, so a
         * marshalled object can be read back into an equal instance.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], msg)
            it.writeString(RESPONSE_FIELDS[2], refreshToken)
            it.writeString(RESPONSE_FIELDS[3], accessToken)
        }


        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("msg", "msg", null, false, null),
                ResponseField.forString("refreshToken", "refreshToken", null, false, null),
                ResponseField.forString("accessToken", "accessToken", null, false, null)
            )

            /**
             * All four fields are declared non-optional, so a null from the reader for any of them
             * throws here rather than producing an object with a missing token.
             */
            operator fun invoke(reader: ResponseReader): LoginVerifyOTP {
                return LoginVerifyOTP(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    msg = reader.readString(RESPONSE_FIELDS[1])!!,
                    refreshToken = reader.readString(RESPONSE_FIELDS[2])!!,
                    accessToken = reader.readString(RESPONSE_FIELDS[3])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginVerifyOTP> =
                ResponseFieldMapper { LoginVerifyOTP(it) }
        }
    }


    companion object {
        const val OPERATION_ID =
            "32484a4c5a9634fa1537fa3258bd7be9503dcaec4327615753bbc2189da540e4"
        /**
         * The mutation text is minified once, when the companion object is initialised. Its
         * variable names must match the keys used in the variables map and in Data's argument map.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation loginVerifyOTP(\$mobile: String!, \$otp: String!, \$site: String, \$utmParams: UTMParamsRequest, \$appInfo: AppInfoRequest) {\n  loginVerifyOTP(mobileNumber: \$mobile, otp: \$otp, site: \$site, utmParams: \$utmParams, appInfo: \$appInfo) {\n    __typename\n    msg\n    refreshToken\n    accessToken\n  }\n}"
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "loginVerifyOTP"
        }

    }

    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            // A new map is built on each call. For example, with site = Input.fromNullable(null)
            // and the other two inputs absent, the map holds three keys: mobile, otp and site =
            // null.
            override fun valueMap(): Map<String, Any?> =
                mutableMapOf<String, Any?>().also { map ->
                    map["mobile"] = mobile
                    map["otp"] = otp
                    if (site.defined) {
                        map["site"] = site.value
                    }
                    if (utmParams.defined) {
                        map["utmParams"] = utmParams.value
                    }

                    if (appInfo.defined) {
                        map["appInfo"] = appInfo.value
                    }
                }

            // Uses the same defined checks as valueMap, so the written JSON and the map hold the
            // same keys. Nested inputs are written through their own marshallers, or as null when
            // a defined Input holds null.
            override fun marshaller(): InputFieldMarshaller {
                return InputFieldMarshaller { writer ->
                    writer.writeString("mobile", mobile)
                    writer.writeString("otp", otp)
                    if (site.defined) {
                        writer.writeString("site", site.value)
                    }
                    if (this@LoginVerifyOTPMutation.utmParams.defined) {
                        writer.writeObject("utmParams", utmParams.value?.marshaller())
                    }
                    if (this@LoginVerifyOTPMutation.appInfo.defined) {
                        writer.writeObject("appInfo", appInfo.value?.marshaller())
                    }
                }
            }
        }

    /**
     * Returns the single instance created with this mutation, not a new object per call.
     */
    override fun variables(): Operation.Variables = variables
}
