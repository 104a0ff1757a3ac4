/*
 * Defines a GraphQL query with no variables that fetches the current user's chat token pair, a
 * userId and a token, and turns the reply into typed Kotlin objects. A response source goes to
 * SimpleOperationResponseParser along with this operation. The parser calls responseFieldMapper,
 * which builds Data; Data then reads Me, and Me reads SendBirdToken, each looking up fields by
 * index in its own RESPONSE_FIELDS array. Each marshaller walks the same arrays in the same order
 * to write the objects back out. Every field is declared non-null and every read is forced with
 * !!, so a reply missing any field fails during parsing instead of producing partial data.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data is both the raw and the wrapped type argument, so wrapData has nothing to convert, and the
 * query takes no variables.
 */
class ChatAuthParamsQuery : Query<ChatAuthParamsQuery.Data, ChatAuthParamsQuery.Data, Operation.Variables> {

    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser calls this for the root object, and each call reads a whole response tree through
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
    }

    /**
     * This is an identity function because raw and wrapped data share a type; a null input stays
     * null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Parses response with provided [source], [scalarTypeAdapters] to Operation Data with current
     * query.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Parses response with provided [byteString], [scalarTypeAdapters] to Operation Data with current
     * query.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Parses response with provided [source] to Operation Data with current
     * query.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Parses response with provided [byteString] to Operation Data with current
     * query.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Composes request body with provided [scalarTypeAdapters].
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Composes request body with default [ScalarTypeAdapters].
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    /**
     * Composes request body with provided [autoPersistQueries], [withQueryDocument],
     * [scalarTypeAdapters].
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Returns the fixed OPERATION_ID string unchanged. Both short composeRequestBody overloads
     * still send the full query text.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * This is the innermost object of the reply. __typename has a default so code can build one by
     * hand, but parsing always sets it from the server's value.
     */
    data class SendBirdToken(
        val __typename: String = "SendBirdUserToken",
        val userId: String,
        val token: String,
    ) {
        /**
         * Writes the three fields in the same index order that invoke reads them, so the
         * marshalled output matches RESPONSE_FIELDS one to one.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS.get(0), __typename)
            writer.writeString(RESPONSE_FIELDS.get(1), userId)
            writer.writeString(RESPONSE_FIELDS.get(2), token)
        }


        @Suppress("NAME_SHADOWING")
        companion object {

            /**
             * The indexes 0, 1 and 2 are what marshaller and invoke refer to, so reordering this
             * array without updating both would swap values. The false argument marks each field
             * as not optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("userId", "userId", null, false, null),
                    ResponseField.forString("token", "token", null, false, null)
                )

            operator fun invoke(reader: ResponseReader): SendBirdToken {
                // !! turns a missing or null value into a NullPointerException, which aborts
                // parsing of the whole response.
                val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
                val userId = reader.readString(RESPONSE_FIELDS.get(1))!!
                val token = reader.readString(RESPONSE_FIELDS.get(2))!!

                return SendBirdToken(
                    __typename = __typename,
                    userId = userId,
                    token = token
                )
            }

            /**
             * A standalone mapper for reading a SendBirdToken as a root object. The nested read in
             * Me calls invoke directly instead.
             */
            fun Mapper(): ResponseFieldMapper<SendBirdToken> = ResponseFieldMapper { reader ->
                SendBirdToken(reader)
            }
        }
    }

    /**
     * This is the middle layer of the reply; it holds the token object under the user's type name.
     */
    data class Me(
        val __typename: String = "User",
        val sendBirdToken: SendBirdToken,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS.get(0), __typename)
            // writeObject hands the nested object to SendBirdToken's own marshaller, mirroring how
            // invoke hands the nested reader to SendBirdToken.invoke.
            writer.writeObject(RESPONSE_FIELDS.get(1), sendBirdToken.marshaller())
        }


        /**
         * The suppression is needed because the readObject lambda in invoke names its parameter
         * reader, which shadows invoke's own reader parameter.
         */
        @Suppress("NAME_SHADOWING")
        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("sendBirdToken", "sendBirdToken", null, false, null)
                )

            operator fun invoke(reader: ResponseReader): Me {
                val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
                // The lambda gets a reader scoped to the nested sendBirdToken object. If that
                // object is null, readObject returns null and !! fails the parse.
                val sendBirdToken: SendBirdToken = reader.readObject(
                    RESPONSE_FIELDS.get(1)
                ) { reader -> (SendBirdToken(reader)) }!!

                return Me(
                    __typename = __typename,
                    sendBirdToken = sendBirdToken
                )
            }

            fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { reader -> Me(reader) }
        }
    }

    /**
     * This is the root of the parsed result; the Response returned by parse carries one of these
     * as its data.
     */
    data class Data(
        val me: Me,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS.get(0), me.marshaller())
        }


        @Suppress("NAME_SHADOWING")
        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forObject("me", "me", null, false, null)
                )

            /**
             * Builds the tree top-down, first me and then its token, so a failure at any depth
             * aborts the whole Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val me: Me = reader.readObject(RESPONSE_FIELDS.get(0)) { reader ->
                    (Me(reader))
                }!!

                return Data(
                    me = me
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
        }
    }

    companion object {

        const val OPERATION_ID: String =
            "74a5d7b4f4c5d47e555c736b0820b5ca16ea987419d126a1b8f74988d9d192cb"

        /**
         * Computed once when the companion initializes; minifying strips the formatting whitespace
         * from the text that gets sent. The selection must stay in step with the RESPONSE_FIELDS
         * arrays, because parsing looks values up by those field names.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query ChatAuthParams {\n" +
                    "  me {\n" +
                    "    __typename\n" +
                    "    sendBirdToken {\n" +
                    "      __typename\n" +
                    "      userId\n" +
                    "      token\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * An anonymous OperationName that returns the same name the query text declares, so the
         * two stay identical.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ChatAuthParams"
        }
    }
}
