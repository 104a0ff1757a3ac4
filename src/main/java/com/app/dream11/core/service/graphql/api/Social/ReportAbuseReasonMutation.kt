/*
 * Defines a GraphQL mutation, for the Apollo client, that reports a publisher for a chosen reason.
 * The data class holds the three arguments, and its variables object exposes them as a map and
 * writes them into the request. The query document, operation id and name identify the operation
 * to the server. Responses go through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data and then ReportUser, each reading fields in the order of its
 * RESPONSE_FIELDS array. Both nested classes can write themselves back out through marshallers
 * that use the same field arrays.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.app.dream11.core.service.graphql.api.type.EntityType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "DuplicatedCode", "RedundantVisibilityModifier", "RedundantSuppression")
data class ReportAbuseReasonMutation(
    val entityType: EntityType,
    val publisherId: Int,
    val reasonId: Int
) : Mutation<ReportAbuseReasonMutation.Data, ReportAbuseReasonMutation.Data, Operation.Variables> {
    /**
     * Returns the fixed hash constant, so a server that keeps persisted queries can match the
     * operation without the full document text.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                // All three arguments are non-null, so each let block always runs and the map
                // always holds exactly three entries. entityType is stored here as the enum
                // itself, unlike in the marshaller below.
                this@ReportAbuseReasonMutation.entityType.let { entityType -> this@apply["entityType"] = entityType }
                this@ReportAbuseReasonMutation.publisherId.let { publisherId -> this@apply["publisherId"] = publisherId }
                this@ReportAbuseReasonMutation.reasonId.let { reasonId -> this@apply["reasonId"] = reasonId }
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the enum as its rawValue string, as the EntityType! variable in
            // QUERY_DOCUMENT expects. The names written here must match the $-variables declared
            // there.
            return InputFieldMarshaller { writer -> 
                writer.writeString("entityType", this@ReportAbuseReasonMutation.entityType.rawValue)
                writer.writeInt("publisherId", this@ReportAbuseReasonMutation.publisherId)
                writer.writeInt("reasonId", this@ReportAbuseReasonMutation.reasonId)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Delegates to Data's invoke operator, so parsing starts at the reportUser root field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> 
        ReportAbuseReasonMutation.Data(responseReader) 
    }

    /**
     * This overload does the parsing. The three below only wrap the bytes in a Buffer or supply
     * ScalarTypeAdapters.DEFAULT, and all of them end up here.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the default body
     * carries the full query text instead of relying on the operation id alone.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Data is already the final form, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Mutation Response.
     */
    data class Data(
        val reportUser: ReportUser
    ) : Operation.Data {
        /**
         * Writes reportUser under the same field definition that is used for reading it.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], reportUser.marshaller())
        }

        companion object {
            /**
             * The argument map records that each reportUser argument comes from the variable of
             * the same name, matching the call in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("reportUser", "reportUser", mapOf(
                        "entityType" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "entityType"
                        ),
                        "publisherId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "publisherId"
                        ),
                        "reasonId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "reasonId"
                        )
                    ), false, null)
            )

            /**
             * reportUser is declared non-null by the false flag above. The !! therefore throws a
             * NullPointerException when the response has it null or missing, instead of building a
             * Data with no result.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    reportUser = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        ReportUser(reader)
                    }!!
                )

            @Suppress("USELESS_CAST")
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
        }
    }

    data class ReportUser(
        val __typename: String = "Result",
        val message: String?
    ) {
        /**
         * Writes fields by index into RESPONSE_FIELDS: 0 is the type name and 1 is the message.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], message)
        }

        companion object {
            /**
             * __typename is declared required and message optional, which is why only the first
             * read below uses !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("message", "message", null, true, null)
                )

            /**
             * A reply such as {"__typename":"Result","message":null} yields ReportUser("Result",
             * null). A missing __typename throws instead.
             */
            operator fun invoke(reader: ResponseReader): ReportUser = ReportUser(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    message = reader.readString(RESPONSE_FIELDS[1])
                )

            @Suppress("USELESS_CAST")
            fun Mapper(): ResponseFieldMapper<ReportUser> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "0e7b0e016beba28808b87c6cff25588dd14c70a8061384756663a4fbd5deb46a"

        /**
         * trimMargin removes the | margins, and the minifier then collapses whitespace once, when
         * the companion object is initialized. The result is the query text sent with the
         * variables map above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
              |mutation ReportAbuseReason(${'$'}entityType:EntityType!, ${'$'}publisherId:Int!, ${'$'}reasonId:Int!) {
              |  reportUser(entityType: ${'$'}entityType, publisherId: ${'$'}publisherId, reasonId: ${'$'}reasonId) {
              |    __typename
              |    message
              |  }
              |}
              """.trimMargin()
        )

        /**
         * Returns the name declared after the mutation keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ReportAbuseReason"
        }
    }
}
