/*
 * Defines a GraphQL query for a site's recent matches and turns its JSON response into nested
 * immutable Kotlin objects. A MyMatchesCarouselQuery instance holds the slug and two optional
 * inputs. The variables object turns them into the value map and the request marshaller, and
 * composeRequestBody sends them with QUERY_DOCUMENT. On the way back, parse hands the body to
 * SimpleOperationResponseParser, which calls responseFieldMapper. Data.invoke then reads Site,
 * which reads Matches, Edge and their children, each through its own RESPONSE_FIELDS table. Each
 * nested marshaller walks the same table in the same order to write the object back out, so a
 * table, its reader and its writer must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.io.IOException
import java.util.Date
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the inputs of one request. Only slug is required. startTime and showJoinCount default to
 * Input.absent(), which leaves them out of both the variable map and the request body, so the
 * server falls back to its own handling; for showJoinCount the query document declares a default
 * of true. Because this is a data class, two queries built with equal inputs compare equal.
 */
data class MyMatchesCarouselQuery(
    val slug: String,
    val startTime: Input<CompareDate> = Input.absent(),
    val showJoinCount: Input<Boolean> = Input.absent()
) : Query<MyMatchesCarouselQuery.Data, MyMatchesCarouselQuery.Data, Operation.Variables> {
    /**
     * Returns the constant from the companion; it does not depend on the variables, so every
     * instance reports the same value.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified text shared by all instances. Variable values are never placed in this
     * string; they travel separately through variables().
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data serves as both the raw parsed type and the wrapped type, so the parsed value, or null,
     * passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the transient object built at the end of the class, which reads the constructor
     * properties each time it is used.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Builds a new mapper on every call. It does the same work as Data.Mapper() and starts reading
     * at the root Data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader ->
            MyMatchesCarouselQuery.Data.invoke(responseReader)
        }

    /**
     * Main parsing path; the other three overloads end here. The adapters decide how custom
     * scalars, such as the DATE behind Edge.startTime, become Kotlin values.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource, then hands
     * them to the overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT; a caller that needs its own adapter for the DATE scalar has
     * to use the two-argument form.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Goes ByteString to Buffer to the main parse, using DEFAULT adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * autoPersistQueries is false and withQueryDocument is true, so the body carries the full
     * query text together with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same flags as the overload above, but the variables, including the CompareDate startTime
     * input, are serialized with DEFAULT adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The only overload that lets the caller choose both flags, for example to request automatic
     * persisted queries or to leave out the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response: the single site object selected by the slug variable. The property is
     * non-null, so a response without site fails inside invoke.
     */
    data class Data(val site: Site) : Operation.Data {
        // Writes site under RESPONSE_FIELDS[0] and hands its contents to Site.marshaller.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
            }

        companion object {
            /**
             * The argument map points slug at the query variable of that name instead of a
             * literal, so the value comes from variables() at request time.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "site",
                    "site",
                    mapOf("slug" to mapOf("kind" to "Variable", "variableName" to "slug")), false, null
                )
            )

            /**
             * readObject returns null when site is missing or null in the JSON. The !! then throws
             * a NullPointerException, which aborts the whole parse instead of returning partial
             * data.
             */
            operator fun invoke(reader: ResponseReader): Data =
                reader.run {
                    Data(site = readObject<Site>(RESPONSE_FIELDS[0]) { reader ->
                        Site(reader)
                    }!!)
                }

            /**
             * Gives the same mapping as the query's responseFieldMapper, as a standalone mapper
             * for Data.
             */
            fun Mapper(): ResponseFieldMapper<MyMatchesCarouselQuery.Data> =
                ResponseFieldMapper { responseReader ->
                    MyMatchesCarouselQuery.Data.invoke(responseReader)
                }
        }
    }

    /**
     * The site block: identity strings, a list of background images and the aliased page of
     * matches. The __typename default applies only when an instance is built by hand; invoke
     * passes the value read from the response.
     */
    data class Site(
        val __typename: String = "Site",
        val slug: String,
        val name: String,
        val myMatchesCarouselBG: List<MyMatchesCarouselBG>,
        val matches: Matches
    ) {
        /**
         * Writes the five fields in RESPONSE_FIELDS order. The list is written item by item
         * through the listItemWriter, and each item supplies its own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], slug)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeList(RESPONSE_FIELDS[3], myMatchesCarouselBG) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
                // matches is non-null, so its marshaller is called directly with no null check.
                writer.writeObject(RESPONSE_FIELDS[4], matches.marshaller())
            }

        companion object {
            /**
             * Index 4 is the aliased field: responseName is matches and fieldName is myMatches, so
             * the JSON carries it under the key matches while the server resolves myMatches. Its
             * arguments are literals (page 0, first 5, orderBy UPDATED_TIME DESC) except
             * startTime, which refers to the variable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList(
                    "myMatchesCarouselBG",
                    "myMatchesCarouselBG",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "matches",
                    "myMatches",
                    mapOf(
                        "page" to "0",
                        "first" to "5",
                        "orderBy" to mapOf(
                            "field" to "UPDATED_TIME",
                            "sort" to "DESC"
                        ),
                        "startTime" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "startTime"
                        )
                    ), false, null
                )
            )

            /**
             * Reads the fields in table order. The background list must be present and free of
             * null entries. A missing list fails at !!, and a null item fails inside map { it!! },
             * both with NullPointerException. For example, a list of two artworks and one null
             * throws rather than returning two items.
             */
            operator fun invoke(reader: ResponseReader): Site =
                reader.run {
                    Site(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        slug = readString(RESPONSE_FIELDS[1])!!,
                        name = readString(RESPONSE_FIELDS[2])!!,
                        myMatchesCarouselBG = readList<MyMatchesCarouselBG>(RESPONSE_FIELDS[3]) { reader ->
                            reader.readObject<MyMatchesCarouselBG> { reader ->
                                MyMatchesCarouselBG(reader)
                            }
                        }!!.map { it!! },
                        matches = readObject<Matches>(RESPONSE_FIELDS[4]) { reader ->
                            Matches(reader)
                        }!!
                    )
                }

            /**
             * Standalone mapper that reads one Site from the reader it is given.
             */
            fun Mapper(): ResponseFieldMapper<MyMatchesCarouselQuery.Site> =
                ResponseFieldMapper { responseReader ->
                    MyMatchesCarouselQuery.Site.invoke(responseReader)
                }
        }
    }

    /**
     * One background image of the carousel, with the server type Artwork. Only src is selected
     * besides __typename.
     */
    data class MyMatchesCarouselBG(
        val __typename: String = "Artwork",
        val src: String
    ) {
        /**
         * Writes __typename and then src, the same order as the table.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both fields are required. A null src throws at !!, which also fails the Site read
             * that contains it.
             */
            operator fun invoke(reader: ResponseReader): MyMatchesCarouselBG =
                reader.run {
                    MyMatchesCarouselBG(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        src = readString(RESPONSE_FIELDS[1])!!
                    )
                }

            /**
             * Standalone mapper for a single background image.
             */
            fun Mapper(): ResponseFieldMapper<MyMatchesCarouselQuery.MyMatchesCarouselBG> =
                ResponseFieldMapper { responseReader ->
                    MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(responseReader)
                }
        }
    }

    /**
     * Page wrapper for the myMatches result. Unlike the other lists in this query, edges keeps
     * null entries as nulls, so code reading it has to handle a null Edge.
     */
    data class Matches(
        val __typename: String = "PaginatedMyMatches",
        val edges: List<Edge?>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null edge is passed on as a null marshaller through item?.marshaller() instead
                // of being dropped here.
                writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList("edges", "edges", null, false, null)
            )

            /**
             * The list itself must be present (!!), but there is no map { it!! } step, so nulls
             * survive. A response with edges [match, null] yields a two-element list whose second
             * entry is null.
             */
            operator fun invoke(reader: ResponseReader): Matches =
                reader.run {
                    Matches(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        edges = readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
                            reader.readObject<Edge> { reader ->
                                Edge(reader)
                            }
                        }!!)
                }

            /**
             * Standalone mapper for the page wrapper.
             */
            fun Mapper(): ResponseFieldMapper<MyMatchesCarouselQuery.Matches> =
                ResponseFieldMapper { responseReader ->
                    MyMatchesCarouselQuery.Matches.invoke(responseReader)
                }
        }
    }

    /**
     * One match in the carousel. The non-null properties come from fields declared non-optional in
     * RESPONSE_FIELDS. The nullable ones are either optional on the server or depend on
     * showJoinCount, and they stay null when the directive leaves them out of the response.
     */
    data class Edge(
        val __typename: String = "Match",
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val joinedContestsCount: Int?,
        val winningsAmount: Double?,
        val noOfTeams: Int?,
        val contestSummary: ContestSummary?,
        val roundInvitations: RoundInvitations?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight?,
        val squads: List<Squad>,
        val tour: Tour,
        val liveBroadcast: LiveBroadcast?
    ) {
        /**
         * Writes all 17 fields in table order. Enums are written as their rawValue strings, and
         * startTime goes through writeCustom so the scalar adapters turn the Date back into the
         * DATE scalar.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                // The cast is needed because the table is typed as plain ResponseField. Index 3 is
                // built with forCustomType, so the cast holds only while the table keeps that
                // order.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
                writer.writeString(RESPONSE_FIELDS[4], matchDetail)
                // joinedContestsCount, winningsAmount and noOfTeams are written as null when the
                // include branch was not fetched.
                writer.writeInt(RESPONSE_FIELDS[5], joinedContestsCount)
                writer.writeDouble(RESPONSE_FIELDS[6], winningsAmount)
                writer.writeInt(RESPONSE_FIELDS[7], noOfTeams)
                // contestSummary and roundInvitations come from the skip branch, so they are
                // written through null marshallers when showJoinCount was true.
                writer.writeObject(RESPONSE_FIELDS[8], contestSummary?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[9], roundInvitations?.marshaller())
                // status is required, so rawValue is read without a null check. lineupStatus on
                // the next line uses ?. and writes null when it is absent.
                writer.writeString(RESPONSE_FIELDS[10], status.rawValue)
                writer.writeString(RESPONSE_FIELDS[11], lineupStatus?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[12], isFantasyLiveMatchAvailable)
                writer.writeObject(RESPONSE_FIELDS[13], matchHighlight?.marshaller())
                writer.writeList(RESPONSE_FIELDS[14], squads) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
                writer.writeObject(RESPONSE_FIELDS[15], tour.marshaller())
                // liveBroadcast is optional and is written as null when the match has none.
                writer.writeObject(RESPONSE_FIELDS[16], liveBroadcast?.marshaller())
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType(
                    "startTime",
                    "startTime",
                    null,
                    false,
                    CustomType.DATE,
                    null
                ),
                ResponseField.forString(
                    "matchDetail",
                    "matchDetail",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "joinedContestsCount",
                    "joinedContestsCount",
                    null,
                    true,
                    listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))
                ),
                ResponseField.forDouble(
                    "winningsAmount",
                    "winningsAmount",
                    null,
                    true,
                    listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))
                ),
                ResponseField.forInt(
                    "noOfTeams",
                    "noOfTeams",
                    null,
                    true,
                    listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))
                ),
                ResponseField.forObject(
                    "contestSummary",
                    "contestSummary",
                    null,
                    true,
                    listOf(ResponseField.Condition.booleanCondition("showJoinCount", true))
                ),
                ResponseField.forObject(
                    "roundInvitations",
                    "roundInvitations",
                    null,
                    true,
                    listOf(ResponseField.Condition.booleanCondition("showJoinCount", true))
                ),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
                ResponseField.forBoolean(
                    "isFantasyLiveMatchAvailable",
                    "isFantasyLiveMatchAvailable",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null)
            )

            /**
             * Reads the fields in table order. id, name, startTime, status, squads and tour must
             * be present or the !! throws; the rest are left null when missing. With showJoinCount
             * false, for example, joinedContestsCount, winningsAmount and noOfTeams are not in the
             * JSON and stay null, while contestSummary and roundInvitations may be filled.
             */
            operator fun invoke(reader: ResponseReader): Edge =
                reader.run {
                    Edge(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readInt(RESPONSE_FIELDS[1])!!,
                        name = readString(RESPONSE_FIELDS[2])!!,
                        startTime = readCustomType<Date>(RESPONSE_FIELDS[3] as
                                ResponseField.CustomTypeField)!!,
                        matchDetail = readString(RESPONSE_FIELDS[4]),
                        joinedContestsCount = readInt(RESPONSE_FIELDS[5]),
                        winningsAmount = readDouble(RESPONSE_FIELDS[6]),
                        noOfTeams = readInt(RESPONSE_FIELDS[7]),
                        contestSummary = readObject<ContestSummary>(RESPONSE_FIELDS[8]) { reader ->
                            ContestSummary(reader)
                        },
                        roundInvitations = readObject<RoundInvitations>(RESPONSE_FIELDS[9]) { reader ->
                            RoundInvitations(reader)
                        },
                        status = readString(RESPONSE_FIELDS[10])!!
                            .let {
                                // status is required, so the string passes !! first, and
                                // safeValueOf receives the raw server string.
                                MatchStatus.safeValueOf(it)
                            },
                        lineupStatus = readString(RESPONSE_FIELDS[11])?.let {
                            // lineupStatus is optional. A null string skips the let and leaves the
                            // property null without calling safeValueOf.
                            RoundLineupStatus.safeValueOf(it)
                        },
                        isFantasyLiveMatchAvailable = readBoolean(RESPONSE_FIELDS[12]),
                        matchHighlight = readObject<MatchHighlight>(RESPONSE_FIELDS[13]) { reader ->
                            MatchHighlight(reader)
                        },
                        squads = readList<Squad>(RESPONSE_FIELDS[14]) { reader ->
                            reader.readObject<Squad> { reader ->
                                Squad(reader)
                            }
                        }!!.map { it!! },
                        tour = readObject<Tour>(RESPONSE_FIELDS[15]) { reader ->
                            Tour(reader)
                        }!!,
                        liveBroadcast = readObject<LiveBroadcast>(RESPONSE_FIELDS[16]) { reader ->
                            LiveBroadcast(reader)
                        }
                    )
                }

            /**
             * Standalone mapper for a single match.
             */
            fun Mapper(): ResponseFieldMapper<MyMatchesCarouselQuery.Edge> =
                ResponseFieldMapper { responseReader ->
                    MyMatchesCarouselQuery.Edge.invoke(responseReader)
                }
        }
    }

    data class ContestSummary(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], tag)
                writer.writeString(RESPONSE_FIELDS[2], amountInWords)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString("tag", "tag", null, false, null),
                ResponseField.forString("amountInWords", "amountInWords", null, false, null)
            )

            /**
             * Both text fields use !!, so a summary object missing tag or amountInWords fails the
             * parse of its match and of the whole response.
             */
            operator fun invoke(reader: ResponseReader): ContestSummary =
                reader.run {
                    ContestSummary(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        tag = readString(RESPONSE_FIELDS[1])!!,
                        amountInWords = readString(RESPONSE_FIELDS[2])!!
                    )
                }

            /**
             * Standalone mapper for a contest summary.
             */
            fun Mapper(): ResponseFieldMapper<MyMatchesCarouselQuery.ContestSummary> =
                ResponseFieldMapper { responseReader ->
                    MyMatchesCarouselQuery.ContestSummary.invoke(responseReader)
                }
        }
    }

    data class RoundInvitations(
        val __typename: String = "RoundInvitations",
        val invitations: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // writeInt takes the nullable value, so a null count is written as null rather
                // than as 0.
                writer.writeInt(RESPONSE_FIELDS[1], invitations)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt("invitations", "invitations", null, true, null)
            )

            /**
             * Only __typename is forced with !!. invitations is read as it comes.
             */
            operator fun invoke(reader: ResponseReader): RoundInvitations =
                reader.run {
                    RoundInvitations(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        invitations = readInt(RESPONSE_FIELDS[1])
                    )
                }

            fun Mapper(): ResponseFieldMapper<MyMatchesCarouselQuery.RoundInvitations> =
                ResponseFieldMapper { responseReader ->
                    MyMatchesCarouselQuery.RoundInvitations.invoke(responseReader)
                }
        }
    }

    /**
     * Optional highlight on a match. When the server omits it, the Edge property is null, but a
     * highlight that is present must have both text and color.
     */
    data class MatchHighlight(
        val __typename: String = "MatchHighlight",
        val text: String,
        val color: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], text)
                writer.writeString(RESPONSE_FIELDS[2], color)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forString("color", "color", null, false, null)
            )

            /**
             * text and color go through !!, so a highlight object with either one null throws.
             */
            operator fun invoke(reader: ResponseReader): MatchHighlight =
                reader.run {
                    MatchHighlight(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        text = readString(RESPONSE_FIELDS[1])!!,
                        color = readString(RESPONSE_FIELDS[2])!!
                    )
                }

            fun Mapper(): ResponseFieldMapper<MyMatchesCarouselQuery.MatchHighlight> =
                ResponseFieldMapper { responseReader ->
                    MyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
                }
        }
    }

    /**
     * One team in a match. It carries two artwork lists, flag and flagWithName, that have the same
     * shape but come from different server fields. squadColorPalette and fullName are the only
     * optional values.
     */
    data class Squad(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag>,
        val flagWithName: List<FlagWithName>,
        val fullName: String?
    ) {
        /**
         * Writes eight fields in table order. Each of the two list writers hands every artwork's
         * own marshaller to the list item writer.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
                writer.writeInt(RESPONSE_FIELDS[2], id)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], shortName)
                writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
                writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
                // fullName is optional and written as null when absent.
                writer.writeString(RESPONSE_FIELDS[7], fullName)
            }

        companion object {
            /**
             * Indexes 5 and 6 are both forList with no arguments, and both element types read the
             * same two fields. Swapping the two entries would silently swap flag and flagWithName
             * instead of failing.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "squadColorPalette",
                    "squadColorPalette",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null),
                ResponseField.forList("flagWithName", "flagWithName", null, false, null),
                ResponseField.forString(
                    "fullName",
                    "fullName",
                    null,
                    true,
                    null
                )
            )

            /**
             * Both artwork lists go through !! and map { it!! }. A squad whose flag list is empty
             * parses as an empty list, but a missing list or a null entry throws.
             */
            operator fun invoke(reader: ResponseReader): Squad =
                reader.run {
                    Squad(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        squadColorPalette = readString(RESPONSE_FIELDS[1]),
                        id = readInt(RESPONSE_FIELDS[2])!!,
                        name = readString(RESPONSE_FIELDS[3])!!,
                        shortName = readString(RESPONSE_FIELDS[4])!!,
                        flag = readList<Flag>(RESPONSE_FIELDS[5]) { reader ->
                            reader.readObject<Flag> { reader ->
                                Flag(reader)
                            }
                        }!!.map { it!! },
                        flagWithName = readList<FlagWithName>(RESPONSE_FIELDS[6]) { reader ->
                            reader.readObject<FlagWithName> { reader ->
                                FlagWithName(reader)
                            }
                        }!!.map { it!! },
                        fullName = readString(RESPONSE_FIELDS[7])
                    )
                }

            /**
             * Standalone mapper for a single squad.
             */
            fun Mapper(): ResponseFieldMapper<MyMatchesCarouselQuery.Squad> =
                ResponseFieldMapper { responseReader ->
                    MyMatchesCarouselQuery.Squad.invoke(responseReader)
                }
        }
    }

    /**
     * Artwork entry of the flag list. It has the same fields as FlagWithName and Artwork but is a
     * separate type, so those lists cannot be mixed without converting.
     */
    data class Flag(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * src must be present; a null src throws and fails the Squad that holds it.
             */
            operator fun invoke(reader: ResponseReader): Flag =
                reader.run {
                    Flag(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        src = readString(RESPONSE_FIELDS[1])!!
                    )
                }

            fun Mapper(): ResponseFieldMapper<MyMatchesCarouselQuery.Flag> =
                ResponseFieldMapper { responseReader ->
                    MyMatchesCarouselQuery.Flag.invoke(responseReader)
                }
        }
    }

    /**
     * Artwork entry of the flagWithName list, read and written exactly like Flag.
     */
    data class FlagWithName(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * src must be present; a null src throws and fails the Squad that holds it.
             */
            operator fun invoke(reader: ResponseReader): FlagWithName =
                reader.run {
                    FlagWithName(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        src = readString(RESPONSE_FIELDS[1])!!
                    )
                }

            fun Mapper(): ResponseFieldMapper<MyMatchesCarouselQuery.FlagWithName> =
                ResponseFieldMapper { responseReader ->
                    MyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
                }
        }
    }

    /**
     * The tour a match belongs to. It is required on Edge, so a match without a tour fails the
     * parse. tourDisplayTag is the only optional field.
     */
    data class Tour(
        val __typename: String = "Tour",
        val id: Int,
        val name: String,
        val slug: String,
        val tourDisplayTag: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], slug)
                writer.writeString(RESPONSE_FIELDS[4], tourDisplayTag)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forString(
                    "tourDisplayTag",
                    "tourDisplayTag",
                    null,
                    true,
                    null
                )
            )

            /**
             * id, name and slug use !!; tourDisplayTag is left null when the server omits it.
             */
            operator fun invoke(reader: ResponseReader): Tour =
                reader.run {
                    Tour(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readInt(RESPONSE_FIELDS[1])!!,
                        name = readString(RESPONSE_FIELDS[2])!!,
                        slug = readString(RESPONSE_FIELDS[3])!!,
                        tourDisplayTag = readString(RESPONSE_FIELDS[4])
                    )
                }

            fun Mapper(): ResponseFieldMapper<MyMatchesCarouselQuery.Tour> =
                ResponseFieldMapper { responseReader ->
                    MyMatchesCarouselQuery.Tour.invoke(responseReader)
                }
        }
    }

    /**
     * Optional broadcast channel of a match. When present, its artwork list must exist and hold no
     * nulls.
     */
    data class LiveBroadcast(
        val __typename: String = "BroadcastChannel",
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList("artwork", "artwork", null, false, null)
            )

            /**
             * The artwork list follows the same pattern as the other required lists: !! on the
             * list, then map { it!! } on each entry.
             */
            operator fun invoke(reader: ResponseReader): LiveBroadcast =
                reader.run {
                    LiveBroadcast(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        artwork = readList<Artwork>(RESPONSE_FIELDS[1]) { reader ->
                            reader.readObject<Artwork> { reader ->
                                Artwork(reader)
                            }
                        }!!.map { it!! }
                    )
                }

            fun Mapper(): ResponseFieldMapper<MyMatchesCarouselQuery.LiveBroadcast> =
                ResponseFieldMapper { responseReader ->
                    MyMatchesCarouselQuery.LiveBroadcast.invoke(responseReader)
                }
        }
    }

    /**
     * Artwork entry of the broadcast channel, with the same two fields as the other artwork types.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both fields go through !!, so a broadcast artwork without src fails the whole
             * response.
             */
            operator fun invoke(reader: ResponseReader): Artwork =
                reader.run {
                    Artwork(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        src = readString(RESPONSE_FIELDS[1])!!
                    )
                }

            fun Mapper(): ResponseFieldMapper<MyMatchesCarouselQuery.Artwork> =
                ResponseFieldMapper { responseReader ->
                    MyMatchesCarouselQuery.Artwork.invoke(responseReader)
                }
        }
    }

    companion object {
        /**
         * Fixed identifier string for this operation. It is a constant beside QUERY_DOCUMENT and
         * is not computed from it at runtime, so editing the document text leaves it unchanged.
         */
        const val OPERATION_ID: String =
                "9bd93ad51e5023199e10f9a14eb993cbf875376388dc644978dadbb2107a0f5b"

        /**
         * Built once, when the companion is initialized. ${'$'} produces a literal dollar sign in
         * a Kotlin string, so the text contains $slug, $startTime and $showJoinCount, and the
         * minifier collapses the layout whitespace. The selection set has to agree with the
         * RESPONSE_FIELDS tables; the alias matches: myMatches here is why Site reads the key
         * matches.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MyMatchesCarousel(${'$'}slug: String!, ${'$'}startTime: CompareDate, ${'$'}showJoinCount: Boolean = " +
                    "true) {\n  site(slug: ${'$'}slug) {\n    __typename\n    slug\n    name\n    myMatchesCarouselBG {\n      __typename\n" +
                    "      src\n    }\n    matches: myMatches(page: 0, first: 5, orderBy: {field: UPDATED_TIME, sort: DESC}, startTime: " +
                    "${'$'}startTime) {\n      __typename\n      edges {\n        __typename\n        id\n        name\n        startTime\n" +
                    "        matchDetail\n        joinedContestsCount @include(if: ${'$'}showJoinCount)\n        winningsAmount @include(if: " +
                    "${'$'}showJoinCount)\n        noOfTeams @include(if: ${'$'}showJoinCount)\n        contestSummary @skip(if: ${'$'}" +
                    "showJoinCount) {\n          __typename\n          tag\n          amountInWords\n        }\n        roundInvitations @skip" +
                    "(if: ${'$'}showJoinCount) {\n          __typename\n          invitations\n        }\n        status\n        lineupStatus\n" +
                    "        isFantasyLiveMatchAvailable\n        matchHighlight {\n          __typename\n          text\n          color\n" +
                    "        }\n        squads {\n          __typename\n          squadColorPalette\n          id\n          name\n" +
                    "          shortName\n          flag {\n            __typename\n            src\n          }\n          flagWithName {\n" +
                    "            __typename\n            src\n          }\n          fullName\n        }\n        tour {\n          __typename" +
                    "\n          id\n          name\n          slug\n          tourDisplayTag\n        }\n        liveBroadcast {\n" +
                    "          __typename\n          artwork {\n            __typename\n            src\n          }\n        }\n      }\n    }\n  }\n}")

        /**
         * Anonymous OperationName whose name() gives the same name the query text declares.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MyMatchesCarousel"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Starts from slug and adds each optional input only when it is defined. With slug "abc",
        // startTime absent and showJoinCount defined as false, the result is {slug=abc,
        // showJoinCount=false}; with both absent it is just {slug=abc}. A defined input holding
        // null adds its key with a null value.
        override fun valueMap(): Map<String, Any?> = mapOf("slug" to slug)
        .let {
                if (startTime.defined) {
                    it + ("startTime" to startTime.value)
                } else {
                    it
                }
            }
        .let {
                if (showJoinCount.defined) {
                    it + ("showJoinCount" to showJoinCount.value)
                } else {
                    it
                }
            }

        // Writes the same keys as valueMap, for the request body. slug is always written because
        // it is required by the query.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("slug", slug)
                // optional variables are only sent when they were given
                if (startTime.defined) {
                    // startTime is an input object, so it is written through its own marshaller. A
                    // defined but null startTime passes a null marshaller.
                    writer.writeObject("startTime", startTime.value?.marshaller())
                }
                if (showJoinCount.defined) {
                    // A defined showJoinCount holding null is written as null.
                    writer.writeBoolean("showJoinCount", showJoinCount.value)
                }
            }
        }
    }
}
