/*
 * Describes a GraphQL query that fetches one match inside one tour and turns the server's JSON
 * into typed objects. The constructor values become operation variables, which are sent together
 * with the query text by the request-body composer. The response is then parsed down a chain of
 * companion `invoke` readers: Data reads Tour, Tour reads Match, and Match reads Fragments, which
 * delegates to the MatchData fragment. Each level also has a marshaller that writes the same
 * fields back out in the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.fragment.MatchData
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The four plain parameters are always sent. The two Input flags are sent only when defined, so an
 * absent flag lets the query document's default of false apply on the server.
 */
data class MatchDataQuery(
	val site: String,
	val tourId: Int,
	val matchId: Int,
	val showJoinCount: Boolean,
	val fetchNotificationData: Input<Boolean> = Input.absent(),
	val fetchNetworkInMatchData: Input<Boolean> = Input.absent()
) : Query<MatchDataQuery.Data, MatchDataQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the variable map. For example, the defaults produce four keys (site, tourId,
        // matchId, showJoinCount), while passing Input.optional(true) for fetchNotificationData
        // adds a fifth key.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["site"] = site
            result["tourId"] = tourId
            result["matchId"] = matchId
            result["showJoinCount"] = showJoinCount
            // `defined` separates "not provided" from a provided value. A defined Input whose
            // value is null still puts the key in the map, with null as its value.
            if (fetchNotificationData.defined) {
                result["fetchNotificationData"] = fetchNotificationData.value
            }
            if (fetchNetworkInMatchData.defined) {
                result["fetchNetworkInMatchData"] = fetchNetworkInMatchData.value
            }
            return result
        }

        // Writes the same keys as valueMap straight to the JSON writer. The two methods must stay
        // in step, or the map and the request body will disagree.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("site", site)
                writer.writeInt("tourId", tourId)
                writer.writeInt("matchId", matchId)
                writer.writeBoolean("showJoinCount", showJoinCount)
                if (fetchNotificationData.defined) {
                    writer.writeBoolean("fetchNotificationData", fetchNotificationData.value)
                }
                if (fetchNetworkInMatchData.defined) {
                    writer.writeBoolean("fetchNetworkInMatchData", fetchNetworkInMatchData.value)
                }
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Delegates to the Data companion `invoke`, which is the entry point of the nested readers.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            Data(it)
        }
    }

    /**
     * The parser reads the response envelope and hands the "data" object to responseFieldMapper,
     * using the given adapters for custom scalars.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Uses false for autoPersistQueries and true for withQueryDocument, so the body carries the
     * full query text rather than relying only on the operation id.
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

    override fun operationId(): String = OPERATION_ID

    /**
     * Data serves as both the raw and the wrapped result type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the response. It has a single field, tour.
     */
    data class Data(
        val tour: Tour
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], tour.marshaller())
            }
        }

        companion object {
            /**
             * The tour arguments name the variables "site" and "tourId". These names must match
             * the keys that valueMap writes, or the server receives unbound variables.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("tour", "tour", mapOf<String,
                        Any>("site" to mapOf<String, Any>("kind" to "Variable",
                        "variableName" to "site"), "id" to mapOf<String, Any>("kind" to "Variable",
                        "variableName" to "tourId")), false, null)
            )
            /**
             * The `!!` throws NullPointerException when the response has no tour object, even
             * though the field is declared non-optional.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    tour = reader.readObject<Tour>(RESPONSE_FIELDS[0]) {
                        Tour.invoke(it)
                    }!!
                )
            }

            fun Mapper() = object : ResponseFieldMapper<Data> {
				override fun map(responseReader: ResponseReader) = invoke(responseReader)
			}
        }
    }

    /**
     * The __typename default applies only when the object is built in code. Parsing always takes
     * the value from the response.
     */
    data class Tour(
        val __typename: String = "Tour",
        val match: Match
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeObject(RESPONSE_FIELDS[1], match.marshaller())
            }
        }

        companion object {
            /**
             * The match argument binds to the "matchId" variable. Index 0 is __typename and index
             * 1 is match, which are the positions used by invoke and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("match", "match", mapOf<String,
                        Any>("id" to mapOf<String, Any>("kind" to "Variable",
                        "variableName" to "matchId")), false, null)
            )
            operator fun invoke(reader: ResponseReader): Tour {
                return Tour(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    match = reader.readObject<Match>(RESPONSE_FIELDS[1]) {
                        Match.invoke(it)
                    }!!
                )
            }

            fun Mapper() = object : ResponseFieldMapper<Tour> {
				override fun map(responseReader: ResponseReader) = invoke(responseReader)
			}
        }
    }

    /**
     * Holds the match's __typename plus the fields of the MatchData fragment, which sit in the
     * same JSON object.
     */
    data class Match(
        val __typename: String = "Match",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields are written into this same object, not nested under a key, which
                // mirrors how the `...MatchData` spread works in the query.
                fragments.marshaller().marshal(it)
            }
        }

        companion object {
            /**
             * Only index 0 is read by invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
            /**
             * Fragments are read with the same reader, so MatchData parses fields of this very
             * Match object.
             */
            operator fun invoke(reader: ResponseReader): Match {
                return Match(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper() = object : ResponseFieldMapper<Match> {

				override fun map(responseReader: ResponseReader) = invoke(responseReader)
			}
        }

        /**
         * Groups the fragment views of Match; here that is only MatchData.
         */
        data class Fragments(
            val matchData: MatchData
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeFragment(matchData.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
                /**
                 * readFragment returns null if the fragment does not apply; the `!!` then throws.
                 * With the query as written the spread is unconditional on Match.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        matchData = reader.readFragment<MatchData>(RESPONSE_FIELDS[0]) {
                            MatchData.invoke(it)
                        }!!
                    )
                }

                fun Mapper() = object : ResponseFieldMapper<Fragments> {
					override fun map(responseReader: ResponseReader) = invoke(responseReader)
				}
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and passed to the request-body composer together with the
         * document.
         */
        const val OPERATION_ID: String = "4ab2bb5bf8d6e2239a6e0b29ee7f78e1f283d94c1abbe63c11d9608ed95015f3"
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MatchDataQuery(${'$'}site: String!, ${'$'}tourId:" +
                " Int!, ${'$'}matchId: Int!, ${'$'}showJoinCount: Boolean!, ${'$'}fetchNotificationData: Boolean =" +
                " false, ${'$'}fetchNetworkInMatchData: Boolean = false) {\n  tour(site: ${'$'}site, id: ${'$'}tourId)" +
                " {\n    __typename\n    match(id: ${'$'}matchId) {\n      __typename\n      ...MatchData\n    }\n  }" +
                "\n}\nfragment MatchData on Match {\n  __typename\n  id\n  name\n  startTime\n  matchDetail\n  joinedC" +
                "ontestsCount @include(if: ${'$'}showJoinCount)\n  winningsAmount @include(if: ${'$'}showJoinCount)\n " +
                " noOfTeams @include(if: ${'$'}showJoinCount)\n  status\n  lineupStatus\n  isFantasyLiveMatchAvailable" +
                "\n  matchHighlight {\n    __typename\n    text\n    color\n  }\n  squads {\n    __typename\n    squad" +
                "ColorPalette\n    id\n    name\n    shortName\n    flag {\n      __typename\n      src\n    }\n    f" +
                "lagWithName {\n      __typename\n      src\n    }\n    fullName\n  }\n  tour {\n    __typename\n    " +
                "id\n    name\n    slug\n  }\n  liveBroadcast {\n    __typename\n    artwork {\n      __typename\n  " +
                "    src\n    }\n  }\n  myNetworkInfo @include(if: ${'$'}fetchNetworkInMatchData) {\n    __typename\n" +
                "    ...NetworkInfoFragment\n  }\n  ...GUserSubscribedNotification @include(if: ${'$'}fetchNotificati" +
                "onData)\n}\nfragment GUserSubscribedNotification on Match {\n  __typename\n  isNotificationSubscribed" +
                "\n  notificationSubscriptions {\n    __typename\n    name\n    notificationSubscriptionOptions {" +
                "\n      __typename\n      id\n      type\n      name\n      isSelected\n    }\n  }\n}\nfragment Network" +
                "InfoFragment on MyNetworkInfo {\n  __typename\n  networkMemberTeams {\n    __typename\n    ...Network" +
                "MemberTeam\n  }\n  totalCount\n}\nfragment NetworkMemberTeam on TeamsInNetwork {\n  __typename\n  name" +
                "\n  profilePic {\n    __typename\n    src\n  }\n}")
        /**
         * Returned by name() to identify this operation.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MatchDataQuery"
        }
    }
}
