/*
 * Builds a GraphQL deleteCard mutation request from six string values and turns the server reply
 * into a typed result holding the returned __typename and message. The constructor values feed the
 * variables object, which supplies them both as a map and through a writer;
 * OperationRequestBodyComposer combines them with QUERY_DOCUMENT into the request body. On the way
 * back, parse hands the bytes to SimpleOperationResponseParser, which calls responseFieldMapper,
 * then Data.invoke, then DeleteCard.invoke to build the result.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.OperationName
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeleteCardMutation(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val token: String,
    val base64Request: String,
    val checksum: String
) : Mutation<DeleteCardMutation.Data, DeleteCardMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new map is built on each call, keyed by the $-variable names in QUERY_DOCUMENT. The
        // key is "token" because the query passes $token to the cardToken argument.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("merchantKey", merchantKey)
            put("accountKey", accountKey)
            put("customerId", customerId)
            put("token", token)
            put("base64Request", base64Request)
            put("checksum", checksum)
        }

        // Every variable is declared String! in the query, so all six are written as non-null
        // strings.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            writer.writeString("customerId", customerId)
            writer.writeString("token", token)
            writer.writeString("base64Request", base64Request)
            writer.writeString("checksum", checksum)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser calls this mapper to turn the reader positioned on the response's data object
     * into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

    /**
     * Passing this operation lets the parser reach responseFieldMapper and the operation's fields.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The byte string is copied into an okio Buffer so that the BufferedSource overload can do the
     * parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * By the parameter order of the three-argument overload, this sends the full query text
     * (withQueryDocument true) and turns automatic persisted queries off.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    /**
     * This repeats the literal in OPERATION_ID instead of referring to it, so the two strings must
     * be kept identical.
     */
    override fun operationId(): String = "ccd93277b494fd2e24ceac15139797d074eadf4007b36890f5421fff8bb9a17d"

    /**
     * The data and wrapped-data types are both Data, so the value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val deleteCard: DeleteCard
    ) : Operation.Data {
        /**
         * Writes the nested object under the single entry of RESPONSE_FIELDS, using DeleteCard's
         * own marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], deleteCard.marshaller())
        }

        companion object {
            /**
             * Each argument points to an operation variable by name, with cardToken bound to
             * "token", while version is a fixed literal "V2". The false marks the field as
             * non-optional, and null means it has no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("deleteCard", "deleteCard", mapOf(
                    "merchantKey" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "merchantKey"),
                    "accountKey" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "accountKey"),
                    "customerId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "customerId"),
                    "cardToken" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "token"),
                    "base64Request" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "base64Request"),
                    "checksum" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "checksum"),
                    "version" to "V2"), false, null)
            )

            /**
             * If the reader yields null for deleteCard, the !! throws a NullPointerException, so a
             * reply without this object fails to parse.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                deleteCard = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    DeleteCard.invoke(reader)
                }!!
            )
        }
    }

    data class DeleteCard(
        val __typename: String,
        val message: String
    ) {
        /**
         * The fields are written in the order of RESPONSE_FIELDS, which matches the query's
         * selection order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], message)
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is message; both marshaller and invoke rely on
             * these positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null)
            )

            /**
             * Both fields are non-optional, so a null value from the reader throws a
             * NullPointerException through the !!.
             */
            operator fun invoke(reader: ResponseReader): DeleteCard = DeleteCard(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                message = reader.readString(RESPONSE_FIELDS[1])!!
            )
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "ccd93277b494fd2e24ceac15139797d074eadf4007b36890f5421fff8bb9a17d"

        /**
         * The $ signs are escaped so Kotlin does not read them as string templates, and minify
         * collapses the whitespace and newlines before the text is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation DeleteCard(\$merchantKey: String!, \$accountKey: String!, \$customerId: " +
                    "String!, \$token: String!, \$base64Request: String!, \$checksum: String!) {\n  " +
                    "deleteCard(merchantKey: \$merchantKey, accountKey: " +
                    "\$accountKey, customerId: \$customerId, cardToken: \$token, base64Request: " +
                    "\$base64Request, checksum: \$checksum, version: " +
                    "V2) {\n    __typename\n    message\n  }\n}"
        )
        /**
         * "DeleteCard" matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DeleteCard"
        }
    }
}
