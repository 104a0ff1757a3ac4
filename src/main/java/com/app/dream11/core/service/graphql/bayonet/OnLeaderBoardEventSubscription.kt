/*
 * Defines an Apollo GraphQL subscription that requests leaderboard events for one match. It sends
 * matchId as its only variable and receives an optional leaderBoard object holding __typename and
 * eventId. Outgoing requests are built by composeRequestBody, which hands this operation's
 * document, name and variables to OperationRequestBodyComposer. Incoming bytes go through the
 * parse overloads into SimpleOperationResponseParser, which uses responseFieldMapper to build Data
 * and, from it, LeaderBoard. Each nested type reads and writes through a RESPONSE_FIELDS array by
 * index, so those arrays must keep the same order as the query's selection.
 */
package com.app.dream11.core.service.graphql.bayonet

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantModality",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "PropertyName",
    "RemoveRedundantQualifierName"
)
data class OnLeaderBoardEventSubscription(val matchId: String) : Subscription<OnLeaderBoardEventSubscription.Data,
        OnLeaderBoardEventSubscription.Data, Operation.Variables> {
    /**
     * The property is not a constructor parameter, so equals and hashCode depend only on matchId.
     * The transient backing field is skipped by Java serialization.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A fresh map is built on each call, with matchId as its single key.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["matchId"] = matchId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The key written here must match the $matchId variable declared in QUERY_DOCUMENT, or
            // the server will not bind it.
            return InputFieldMarshaller { writer ->
                writer.writeString("matchId", matchId)
            }
        }
    }
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Data(it) resolves to the companion's invoke(reader), not the constructor, so field
        // reading starts from Data.RESPONSE_FIELDS.
        return ResponseFieldMapper {
            Data(it)
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> {
        // The bytes are wrapped in a new okio Buffer and passed to the BufferedSource overload, so
        // every parse path ends in the same parser call.
        return parse(source = Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes autoPersistQueries as false and withQueryDocument as true, so the full query text
        // is sent rather than only the operation id.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString =
        composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String {
        // Returns the same literal as OPERATION_ID, so the two values must be changed together.
        return "d9e0f86d89bc4306304391eeeacde187adca95d169dbf4c81213be083e2335b8"
    }

    /**
     * The parsed Data is returned unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    public data class Data(val leaderBoard: LeaderBoard?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], leaderBoard?.marshaller())
            }
        }

        public companion object {
            /**
             * The flag true makes leaderBoard nullable. Its matchId argument is bound to the
             * operation variable rather than a literal, so the value comes from valueMap at
             * request time.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "leaderBoard",
                    "leaderBoard",
                    mapOf("matchId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "matchId"
                    )
                    ),
                    true,
                    null
                )
            )

            public operator fun invoke(reader: ResponseReader): Data {

                return Data(
                    leaderBoard = reader.readObject<LeaderBoard>(RESPONSE_FIELDS[0]) {
                        LeaderBoard(it)
                    }
                )
            }

            public fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * The default __typename applies only when a LeaderBoard is built directly; parsed instances
     * take the server's value.
     */
    public data class LeaderBoard(val __typename: String = "LeaderBoardEventId", val eventId: String) {
        public fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], this.__typename)
                it.writeString(RESPONSE_FIELDS[1], this.eventId)
            }
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("eventId", "eventId", null, false, null)
            )

            public operator fun invoke(reader: ResponseReader): LeaderBoard {
                // Both fields are declared non-null, so !! throws a NullPointerException if either
                // is missing, instead of returning a partial object.
                return LeaderBoard(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    eventId = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            public fun Mapper(): ResponseFieldMapper<LeaderBoard> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    public companion object {
        public const val OPERATION_ID: String =
            "d9e0f86d89bc4306304391eeeacde187adca95d169dbf4c81213be083e2335b8"

        /**
         * The ${'$'} form emits a literal dollar sign, so Kotlin does not treat $matchId as a
         * string template. The text is minified once, when the companion is initialised.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            subscription onLeaderBoardEvent(${'$'}matchId: String!) {
              leaderBoard(matchId: ${'$'}matchId) {
                __typename
                eventId
              }
            }
            """.trimIndent()
        )

        public val OPERATION_NAME: OperationName = object : OperationName {
            // This name must match the operation name written in QUERY_DOCUMENT.
            override fun name(): String = "onLeaderBoardEvent"
        }
    }
}
