/*
 * Defines a GraphQL query that sends one refresh token as the `refreshToken` variable to the
 * `loginWithAuthCode` field and reads back `__typename`, `accessToken` and `refreshToken`. The
 * constructor value feeds the variables object, which `composeRequestBody` serializes together
 * with the query document. On the way back, `parse` hands the raw response to
 * `SimpleOperationResponseParser`, which uses `responseFieldMapper` to build `Data`. `Data` in
 * turn reads the nested object through `LoginWithAuthCode.invoke`.
 */
package com.app.dream11.core.service.graphql.api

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "PackageDirectoryMismatch")
data class LoginWithAuthCodeQuery(val refreshToken: String) :
    Query<LoginWithAuthCodeQuery.Data, LoginWithAuthCodeQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The map key must equal the `$refreshToken` name in `QUERY_DOCUMENT` and in the argument
        // map of `Data.RESPONSE_FIELDS`, or the value would not bind to the argument.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            this["refreshToken"] = this@LoginWithAuthCodeQuery.refreshToken
        }

        // Writes the same value as a string under the same name; this is what ends up in the JSON
        // `variables` object of the request body.
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller {
                it.writeString("refreshToken", this@LoginWithAuthCodeQuery.refreshToken)
            }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data and wrapped data are the same type here, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Called by the response parser with a reader positioned at the root `data` object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio `Buffer` so the `BufferedSource` overload can do the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(source = Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)

    /**
     * The overloads without an adapter argument fall back to `ScalarTypeAdapters.DEFAULT`, which
     * is enough because every field here is a plain string.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source = source,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString = byteString,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    /**
     * With `autoPersistQueries` false and `withQueryDocument` true, the body carries the full
     * query text instead of relying on the operation id alone.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(operation = this,
            autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(operation = this,
            autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters =
            ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ):
            ByteString = OperationRequestBodyComposer.compose(operation = this,
            autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters)

    data class LoginWithAuthCode(
        val __typename: String = "LoginWithAuthCode",
        val accessToken: String,
        val refreshToken: String
    ) {
        // The writes follow the index order of `RESPONSE_FIELDS`, so `RESPONSE_FIELDS[1]` is
        // always paired with `accessToken`.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this@LoginWithAuthCode.__typename)
            it.writeString(RESPONSE_FIELDS[1], this@LoginWithAuthCode.accessToken)
            it.writeString(RESPONSE_FIELDS[2], this@LoginWithAuthCode.refreshToken)
        }

        companion object {
            /**
             * Each field is declared non-optional, which matches the `!!` reads in `invoke`.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null),
                    ResponseField.forString("accessToken", "accessToken", null, false, null),
                    ResponseField.forString("refreshToken", "refreshToken", null, false,
                    null))

            /**
             * If the response omits or nulls any of the three strings, `!!` throws
             * `NullPointerException` instead of producing a partial object.
             */
            operator fun invoke(reader: ResponseReader): LoginWithAuthCode =
                LoginWithAuthCode(__typename =
                            reader.readString(RESPONSE_FIELDS[0])!!, accessToken =
                            reader.readString(RESPONSE_FIELDS[1])!!, refreshToken =
                            reader.readString(RESPONSE_FIELDS[2])!!)

            fun Mapper(): ResponseFieldMapper<LoginWithAuthCode> = ResponseFieldMapper { invoke(it) }
        }
    }

    data class Data(val loginWithAuthCode: LoginWithAuthCode) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller {
            // Nests the inner object's marshaller so the whole response tree can be written back
            // under the `loginWithAuthCode` key.
            it.writeObject(RESPONSE_FIELDS[0], this@Data.loginWithAuthCode.marshaller())
        }

        companion object {
            /**
             * The argument map tells Apollo that the field's `refreshToken` argument comes from
             * the operation variable `refreshToken`, not from a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("loginWithAuthCode",
                    "loginWithAuthCode", mapOf("refreshToken" to mapOf("kind" to "Variable",
                    "variableName" to "refreshToken")), false, null))

            /**
             * `readObject` passes a nested reader to `LoginWithAuthCode.invoke`; a null object in
             * the response makes `!!` throw.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(loginWithAuthCode =
                        reader.readObject(RESPONSE_FIELDS[0]) { reader -> LoginWithAuthCode(reader) }!!)

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Returned by `operationId()` for requests that identify the operation by id.
         */
        const val OPERATION_ID: String =
                "00e0635bdb7bbdb658a6223d4c8761a2d13c6928212ae12913774ccef6a5c2c9"

        /**
         * Inside the raw string, `${'$'}` emits a literal dollar sign. `trimMargin` strips the `|`
         * prefixes, and `minify` then collapses the remaining whitespace.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query LoginWithAuthCodeQuery(${'$'}refreshToken:String!) {
        |  loginWithAuthCode(refreshToken: ${'$'}refreshToken) {
        |    __typename
        |    accessToken
        |    refreshToken
        |  }
        |}
        """.trimMargin())

        /**
         * Returned by `name()`; the text matches the operation name declared in `QUERY_DOCUMENT`.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "LoginWithAuthCodeQuery"
        }
    }
}
