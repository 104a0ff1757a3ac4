/*
 * Describes a GraphQL query that asks newHomeMyMatches for a first page of matches, using fixed
 * arguments pageNo 0 and first 5, along with the typed result tree Apollo builds from the reply.
 * The outer class supplies the operation's id, document text, name and variables, and it hands
 * request building and response parsing to Apollo helpers. Parsing enters at Data.Mapper and walks
 * down through Matches, Edge and each nested type's invoke. Every nested type keeps a private
 * RESPONSE_FIELDS array whose order matches both its constructor arguments and its marshaller
 * writes. The showJoinCount input decides whether three count fields on Edge are requested at all.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Operation.Variables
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
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Both inputs default to Input.absent(), so neither is sent and the document's own defaults apply:
 * showJoinCount becomes true and carouselClickThreshold becomes 1.
 */
data class HomeMyMatchesCarouselQuery(
    val showJoinCount: Input<Boolean> = Input.absent(),
    val carouselClickThreshold: Input<Int> = Input.absent()
) : Query<HomeMyMatchesCarouselQuery.Data, HomeMyMatchesCarouselQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed constant from the companion object. It is not computed from QUERY_DOCUMENT
     * at run time, so the two are stored separately.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Variables = variables

    /**
     * Data is both the raw and the wrapped result type here, so no conversion is needed and the
     * value passes through unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Each call builds a new Data mapper. Mapping starts at the root field "matches" and recurses
     * into the nested types.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.Mapper().map(responseReader) }

    /**
     * Every other parse overload ends here. Apollo reads the JSON reply through this operation's
     * responseFieldMapper and uses the given adapters for the Date and ID custom fields.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Writes the bytes into a new okio Buffer so that the BufferedSource overload can do the
     * actual parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * When no adapters are given, this overload falls back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries as false and withQueryDocument as true, so the body carries the
     * full document text rather than relying on a persisted id alone.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Uses the same flags as the overload above, with DEFAULT adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes the caller's flags straight to the composer, so the caller decides whether the id,
     * the document, or both are sent.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    private val variables: Variables = object : Variables() {
        // Builds a new map on each call and adds only inputs that are defined. For example, with
        // showJoinCount = Input.absent() and carouselClickThreshold holding 3, the map is
        // {carouselClickThreshold=3}, and the server uses the document default of true for
        // showJoinCount. A defined input that holds null is still added, with null as its value.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
            if (showJoinCount.defined) {
                it["showJoinCount"] = showJoinCount.value
            }
            if (carouselClickThreshold.defined) {
                it["carouselClickThreshold"] = carouselClickThreshold.value
            }
        }

        // Follows the same defined-only rule as valueMap. Both must stay in step, or the variables
        // map and the JSON written into the request would disagree.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (showJoinCount.defined) {
                writer.writeBoolean("showJoinCount", showJoinCount.value)
            }
            if (carouselClickThreshold.defined) {
                writer.writeInt("carouselClickThreshold", carouselClickThreshold.value)
            }
        }
    }

    /**
     * Root of the result. Its single non-null field holds the page of matches.
     */
    data class Data(val matches: Matches) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes matches under RESPONSE_FIELDS[0], which carries the response name "matches"
            // rather than the schema field name.
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], matches.marshaller()) }
        }

        companion object {
            /**
             * Maps the alias "matches" onto the schema field newHomeMyMatches. The fixed arguments
             * are given as strings, and carouselClickThreshold is a variable reference ("kind" to
             * "Variable") that Apollo resolves against the operation's variables. These arguments
             * must mirror the ones in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "matches", "newHomeMyMatches", mapOf<String, Any>("pageNo" to "0", "first" to "5",
                    "isMatchCarousel" to "true", "carouselClickThreshold" to
                    mapOf<String, Any>("kind" to "Variable", "variableName" to "carouselClickThreshold")
                    ), false, null)
            )

            /**
             * The !! makes parsing throw NullPointerException if the reply has no matches object,
             * because the field is declared non-null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(matches = reader.readObject<Matches>(RESPONSE_FIELDS[0]) { reader -> Matches.Mapper().map(reader) }!!)

            /**
             * Wraps invoke so that callers can pass a ResponseFieldMapper to Apollo.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Items in edges may be null, unlike squads, flag and flagWithName, whose items must be
     * present.
     */
    data class Matches(val __typename: String = "PaginatedMyMatches", val edges: List<Edge?>) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null edge reaches writeObject as null because of item?.marshaller(), so null
            // entries are kept in the output list.
            writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("edges", "edges", null, false, null))

            /**
             * Each list item is read as an object through Edge's mapper, and null items stay null.
             * A missing edges list throws because of the !! after readList.
             */
            operator fun invoke(reader: ResponseReader): Matches = Matches(reader.readString(RESPONSE_FIELDS[0])!!, reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Edge> { reader -> Edge.Mapper().map(reader) } }!!)

            fun Mapper(): ResponseFieldMapper<Matches> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     *  Match Object for new my matches carousel
     */
    data class Edge(
        val __typename: String = "Match",
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val myMatchesJoinedContestCount: Int?,
        val winningsAmount: Double?,
        val myMatchesUserTeamsCount: Int?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight?,
        val squads: List<Squad>,
        val tour: Tour,
        val sportInfo: SportInfo?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order. Enum values go out as their rawValue
         * strings, and nullable nested objects go out as null when absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            // The cast works only because entry 3 was built with forCustomType. Moving that entry
            // would turn this line into a ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
            writer.writeString(RESPONSE_FIELDS[4], matchDetail)
            writer.writeInt(RESPONSE_FIELDS[5], myMatchesJoinedContestCount)
            writer.writeDouble(RESPONSE_FIELDS[6], winningsAmount)
            writer.writeInt(RESPONSE_FIELDS[7], myMatchesUserTeamsCount)
            writer.writeString(RESPONSE_FIELDS[8], status.rawValue)
            writer.writeString(RESPONSE_FIELDS[9], lineupStatus?.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[10], isFantasyLiveMatchAvailable)
            writer.writeObject(RESPONSE_FIELDS[11], matchHighlight?.marshaller())
            writer.writeList(RESPONSE_FIELDS[12], squads) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
            writer.writeObject(RESPONSE_FIELDS[13], tour.marshaller())
            writer.writeObject(RESPONSE_FIELDS[14], sportInfo?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forString("matchDetail", "matchDetail", null, true, null),
                ResponseField.forInt(
                    "myMatchesJoinedContestCount", "myMatchesJoinedContestCount", null, true,
                    listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))
                ),
                ResponseField.forDouble(
                    "winningsAmount", "winningsAmount", null, true,
                    listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))
                ),
                ResponseField.forInt(
                    "myMatchesUserTeamsCount", "myMatchesUserTeamsCount", null, true,
                    listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))
                ),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
                ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
                ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forObject("sportInfo", "sportInfo", null, true, null)
            )

            /**
             * The Edge constructor is filled by position, so each index must line up with its
             * argument. For example, swapping entries 5 and 7 would still compile, because both
             * are Int reads, but it would quietly put the teams count into
             * myMatchesJoinedContestCount.
             */
            operator fun invoke(reader: ResponseReader): Edge =
                Edge(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readInt(RESPONSE_FIELDS[5]),
                    reader.readDouble(RESPONSE_FIELDS[6]),
                    reader.readInt(RESPONSE_FIELDS[7]),
                    MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[8])!!),
                    reader.readString(RESPONSE_FIELDS[9])?.let { RoundLineupStatus.safeValueOf(it) },
                    reader.readBoolean(RESPONSE_FIELDS[10]),
                    reader.readObject<MatchHighlight>(RESPONSE_FIELDS[11]) { reader -> MatchHighlight.Mapper().map(reader) },
                    reader.readList<Squad>(RESPONSE_FIELDS[12]) { reader -> reader.readObject<Squad> { reader -> Squad.Mapper().map(reader) } }!!.map { it!! },
                    reader.readObject<Tour>(RESPONSE_FIELDS[13]) { reader -> Tour.Mapper().map(reader) }!!,
                    reader.readObject<SportInfo>(RESPONSE_FIELDS[14]) { reader -> SportInfo.Mapper().map(reader) }
                )

            fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Tournament data for one match. Only format and tourDisplayTag may be null.
     */
    data class Tour(
        val __typename: String = "Tour",
        val id: Int,
        val name: String,
        val format: String?,
        val tourDisplayTag: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], format)
            writer.writeString(RESPONSE_FIELDS[4], tourDisplayTag)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("format", "format", null, true, null),
                ResponseField.forString("tourDisplayTag", "tourDisplayTag", null, true, null)
            )

            /**
             * Reads the five fields by index in constructor order. A missing __typename, id or
             * name throws.
             */
            operator fun invoke(reader: ResponseReader): Tour =
                Tour(
                    reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4])
                )

            fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     *  MatchHighlight Object
     */
    data class MatchHighlight(val __typename: String = "MatchHighlight", val text: String, val color: String) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], text)
            writer.writeString(RESPONSE_FIELDS[2], color)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forString("color", "color", null, false, null)
            )

            /**
             * Both text and color must be present, or the !! throws during parsing.
             */
            operator fun invoke(reader: ResponseReader): MatchHighlight =
                MatchHighlight(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!
                )

            fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * MatchSportInfo Object
     */
    data class SportInfo(val __typename: String = "MatchSportInfo", val slug: String, val wlsId: String) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], slug)
            // wlsId is written through the custom field, so the ID adapter from the scalar
            // adapters turns the String into JSON.
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, wlsId)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forCustomType("wlsId", "wlsId", null, false, CustomType.ID, null)
            )

            /**
             * Reads wlsId as a String through the CustomType.ID field. The cast relies on entry 2
             * having been built with forCustomType.
             */
            operator fun invoke(reader: ResponseReader): SportInfo =
                SportInfo(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!)

            fun Mapper(): ResponseFieldMapper<SportInfo> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * A team within a match. Both flag lists are required and hold no null items, while
     * squadColorPalette and fullName may be null.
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
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
            writer.writeInt(RESPONSE_FIELDS[2], id)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeString(RESPONSE_FIELDS[4], shortName)
            // Items are written without a null check because the list type excludes null items.
            writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
            writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(
                        item.marshaller()
                    )
                }
            }
            writer.writeString(RESPONSE_FIELDS[7], fullName)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null),
                ResponseField.forList("flagWithName", "flagWithName", null, false, null),
                ResponseField.forString("fullName", "fullName", null, true, null)
            )

            /**
             * Index 1 is the nullable squadColorPalette and index 2 is id, so the constructor
             * order must be kept exactly as listed in RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): Squad =
                Squad(
                    reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readInt(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!, reader.readString(RESPONSE_FIELDS[4])!!,
                    reader.readList<Flag>(RESPONSE_FIELDS[5]) { reader -> reader.readObject<Flag> { reader -> Flag.Mapper().map(reader) } }!!.map { it!! },
                    reader.readList<FlagWithName>(RESPONSE_FIELDS[6]) { reader -> reader.readObject<FlagWithName> { reader -> FlagWithName.Mapper().map(reader) } }!!.map { it!! },
                    reader.readString(RESPONSE_FIELDS[7])
                )

            fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     *  Artwork
     */
    data class Flag(val __typename: String = "Artwork", val src: String) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

            /**
             * src is required, so a null value throws during parsing.
             */
            operator fun invoke(reader: ResponseReader): Flag =
                Flag(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!)

            fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     *  Artwork
     */
    data class FlagWithName(val __typename: String = "Artwork", val src: String) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

            /**
             * Reads the same two fields as Flag, by the same indexes.
             */
            operator fun invoke(reader: ResponseReader): FlagWithName = FlagWithName(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!)

            fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Returned by operationId() to identify this operation. It is a stored literal and is kept
         * apart from the document text below.
         */
        const val OPERATION_ID: String =
            "18759924e511b230884af32734a190eae89f1b0a2769d9110b0b041b73325b03"

        /**
         * The query text is minified once, when the companion object is initialized. The \$
         * escapes stop Kotlin from treating the GraphQL variables as string templates. The
         * variable defaults here (true and 1) are what the server uses when an input is absent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query HomeMyMatchesCarousel(\$showJoinCount: Boolean = true, \$carouselClickThreshold: Int = 1) {\n  matches: newHomeMyMatches(pageNo: 0, first: 5, isMatchCarousel: true, carouselClickThreshold: \$carouselClickThreshold) {\n    __typename\n    edges {\n      __typename\n      id\n      name\n      startTime\n      matchDetail\n      myMatchesJoinedContestCount @include(if: \$showJoinCount)\n      winningsAmount @include(if: \$showJoinCount)\n      myMatchesUserTeamsCount @include(if: \$showJoinCount)\n      status\n      lineupStatus\n      isFantasyLiveMatchAvailable\n      matchHighlight {\n        __typename\n        text\n        color\n      }\n      squads {\n        __typename\n        squadColorPalette\n        id\n        name\n        shortName\n        flag {\n          __typename\n          src\n        }\n        flagWithName {\n          __typename\n          src\n        }\n        fullName\n      }\n      tour {\n        __typename\n        id\n        name\n        format\n        tourDisplayTag\n      }\n      sportInfo {\n        __typename\n        slug\n        wlsId\n      }\n    }\n  }\n}"
        )

        /**
         * Reports the name that appears after the query keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "HomeMyMatchesCarousel"
        }
    }
}
