/*
 * Builds a GraphQL follow mutation for one user id and turns the server's reply into typed
 * objects, using the Apollo runtime. The guuid given to the constructor is exposed through
 * variables(), which the request-body composer serializes next to the minified query document. On
 * the way back, the parse overloads hand the bytes to SimpleOperationResponseParser, which uses
 * responseFieldMapper() and so Data.invoke, which in turn reads the follow object through
 * Follow.invoke. Each nested class keeps a RESPONSE_FIELDS array whose order must match the
 * indexes used by both its reader and its marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social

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
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class FollowMutation(
    val guuid: String
): Mutation<FollowMutation.Data, FollowMutation.Data, Operation.Variables> {

    /**
     * Both valueMap and marshaller use the key guuid, which must match the $guuid variable
     * declared in QUERY_DOCUMENT.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap() = mutableMapOf<String, Any?>().also {
            it["guuid"] = this@FollowMutation.guuid
        }

        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("guuid",this@FollowMutation.guuid)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables() = this.variables

    override fun name() = OPERATION_NAME

    override fun responseFieldMapper() =
        ResponseFieldMapper<Data> { reader -> Data(reader) }

    /**
     * Data is both the operation data and the wrapped result, so it passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?) = data

    companion object {
        /**
         * Returned by operationId(), which identifies the operation when a request is composed
         * with autoPersist.
         */
        const val OPERATION_ID: String =
            "b8d63a3f79d7915c391e85d0d1314c19e541525cbefb9835b4962be6f2f0af25"

        /**
         * In the raw string ${'$'} yields a literal dollar sign, trimMargin strips everything up
         * to each '|', and minify then collapses the remaining whitespace.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation followMutation(${'$'}guuid: String!) {
              |  follow(userGuid: ${'$'}guuid) {
                  |    __typename
                  |    status
                  |    responseMessage
                  |  }
                |}
              """
                .trimMargin()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "followMutation"
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an Okio Buffer so the BufferedSource overload can read them.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // With autoPersist false and withQueryDocument true, these two overloads always send the
        // full query text with the variables.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    data class Data(
        val follow: Follow
    ): Operation.Data {

        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], follow.marshaller())
        }

        companion object {
            /**
             * Arguments are response key, field name, the userGuid argument bound to the guuid
             * variable, not optional, and no conditions.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "follow",
                    "follow",
                    mapOf("userGuid" to mapOf("kind" to "Variable","variableName" to "guuid")),
                    false,
                    null
                )
            )

            /**
             * The !! means a null follow in the response throws NullPointerException instead of
             * producing Data.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                follow = reader.readObject<Follow>(RESPONSE_FIELDS[0] ){
                    Follow(it)
                }!!
            )

            /**
             * Returns a mapper that delegates to invoke, for callers that need a
             * ResponseFieldMapper rather than the operator.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper<Data> { reader ->
                    invoke(reader)
                }
            }
        }
    }

    data class Follow(
        val __typename: String = "ActionResponse",
        val status: MyConnectionStatus,
        val responseMessage: String
    ) {

        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes the enum as its rawValue, the string form that invoke turns back into
            // MyConnectionStatus with safeValueOf.
            writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
            writer.writeString(RESPONSE_FIELDS[2], responseMessage)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forString(
                    "responseMessage",
                    "responseMessage",
                    null,
                    false,
                    null
                )
            )

            /**
             * All three fields are required; a null read for any of them throws
             * NullPointerException through !!.
             */
            operator fun invoke(reader: ResponseReader): Follow = Follow(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                status = reader.readString(RESPONSE_FIELDS[1])?.let { MyConnectionStatus.safeValueOf(it) }!!,
                responseMessage = reader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<Follow> {
                return ResponseFieldMapper<Follow> { reader ->
                    invoke(reader)
                }
            }
        }
    }
}
