/*
 * Defines a GraphQL query for the Apollo client API that fetches a site by slug, an optional tour
 * with campaign slots, and the matches with status NOT_STARTED or UP_COMING for selected tours,
 * then maps the JSON response into nested immutable data classes. The outer class holds the five
 * variables, exposes them through a value map and an input marshaller, and hands request body
 * composition and response parsing to Apollo helpers. Parsing runs top-down: Data reads site, Site
 * reads tour and tourMatches, and each nested type's companion invoke reads its fields in the
 * order of its RESPONSE_FIELDS array. Each type's marshaller writes the same fields back in that
 * same order. The arrays, constructor parameters, read calls, write calls and the query document
 * must therefore stay aligned.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStage
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.MediaType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Holds the operation's variables. slug and tourId are always sent, while tourIds,
 * isDreamSaleEnabled and slotType are Input wrappers that default to Input.absent() and are sent
 * only when defined. As a data class, equals, hashCode and copy cover only these five constructor
 * values and not the transient variables object below, so two queries built with equal arguments
 * compare equal. Both the data and the wrapped-data type parameters are Data, because wrapData
 * passes parsed data through unchanged.
 */
data class PromotionalMatchesQuery(
    val slug: String,
    val tourIds: Input<List<Int>> = Input.absent(),
    val isDreamSaleEnabled: Input<Boolean> = Input.absent(),
    val slotType: Input<List<SlotTypeFantasy>> = Input.absent(),
    val tourId: Int,
) : Query<PromotionalMatchesQuery.Data, PromotionalMatchesQuery.Data, Operation.Variables> {
    /**
     * Returns the companion constant, which does not depend on the variables, so every instance
     * reports the same id.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the document minified once when the companion is initialised; all instances share
     * this one string.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Shared OperationName object; its name() returns the same operation name that QUERY_DOCUMENT
     * declares.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity mapping: the parsed Data reaches callers as is, and a null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the single variables object created with this instance; its map and marshaller read
     * the constructor properties each time they are called.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Convenience overload that uses ScalarTypeAdapters.DEFAULT, so startTime is converted by
     * whatever that default set holds for CustomType.DATE.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * All parse overloads end here. Apollo's SimpleOperationResponseParser reads the response from
     * the source and is given this operation, whose responseFieldMapper builds Data. An
     * IOException from the stream propagates to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Same as the two-argument ByteString overload, with the default scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can consume them;
     * the ByteString passed in is not consumed.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().apply { write(byteString) }, scalarTypeAdapters)

    /**
     * Going by the parameter names of the three-argument overload, false and true mean no
     * automatic persisted-query handling and the full query document included in the body.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Same flags as above, but with caller-supplied scalar adapters for serialising custom scalar
     * values.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * General form of the overloads: the two shorter versions fix autoPersistQueries to false and
     * withQueryDocument to true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Entry point for the response reader. It builds Data through its companion invoke operator,
     * which then reads every nested object in turn.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    /**
     * Transient keeps this object out of Java serialisation of the query. The anonymous object
     * captures the outer instance and reads its properties whenever valueMap or marshaller runs.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new mutable map on each call. Example: PromotionalMatchesQuery(slug = "s",
        // tourId = 7) yields {slug=s, tourId=7}. Passing tourIds = Input.fromNullable(null) adds
        // tourIds=null as an explicit null, while leaving it absent omits the key entirely.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>()
            .apply {
                // slug is a non-null Kotlin String, so it is always present, matching the String!
                // declaration in the document.
                put("slug", this@PromotionalMatchesQuery.slug)

                // defined separates "not set" from "set to null". Only absent inputs are skipped,
                // in which case the server gets no tourIds variable and the tourIds argument of
                // tourMatches is treated as not provided.
                if (this@PromotionalMatchesQuery.tourIds.defined) {
                    put("tourIds", this@PromotionalMatchesQuery.tourIds.value)
                }

                // When this key is omitted, GraphQL applies the document's default of true for
                // isDreamSaleEnabled. That keeps the tour field and the per-match campaignSlot
                // field included.
                if (this@PromotionalMatchesQuery.isDreamSaleEnabled.defined) {
                    put("isDreamSaleEnabled", this@PromotionalMatchesQuery.isDreamSaleEnabled.value)
                }

                // Here the list keeps SlotTypeFantasy enum objects; only the marshaller below
                // turns them into raw strings.
                if (this@PromotionalMatchesQuery.slotType.defined) {
                    put("slotType", this@PromotionalMatchesQuery.slotType.value)
                }

                // tourId is a plain Int and is added last, so the map's insertion order follows
                // the constructor order.
                put("tourId", this@PromotionalMatchesQuery.tourId)
            }

        // Writes the variables into the request body through Apollo's InputFieldWriter. It uses
        // the same defined checks as valueMap, so both views agree on which keys exist.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("slug", this@PromotionalMatchesQuery.slug)
            if (this@PromotionalMatchesQuery.tourIds.defined) {
                // If tourIds is defined but holds null, ?.let yields null and writeList receives
                // null instead of a ListWriter. Otherwise the ListWriter streams each Int in list
                // order.
                writer.writeList("tourIds", this@PromotionalMatchesQuery.tourIds.value?.let { value ->
                    object : InputFieldWriter.ListWriter {
                        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                            // Items are non-null Ints, matching [Int!] in the document; an empty
                            // list produces a list with no items.
                            value.forEach { item -> listItemWriter.writeInt(item) }
                        }
                    }
                })
            }
            // A defined null is passed straight through. The variable is then sent as an explicit
            // null, so the document's default of true does not replace it.
            if (this@PromotionalMatchesQuery.isDreamSaleEnabled.defined) {
                writer.writeBoolean("isDreamSaleEnabled", this@PromotionalMatchesQuery.isDreamSaleEnabled.value)
            }
            if (this@PromotionalMatchesQuery.slotType.defined) {
                // Same null handling as tourIds: a defined null list becomes a null writeList
                // value.
                writer.writeList("slotType", this@PromotionalMatchesQuery.slotType.value?.let { value ->
                    object : InputFieldWriter.ListWriter {
                        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                            // Each enum is sent as its rawValue string, because GraphQL enum
                            // variables travel as strings in JSON.
                            value.forEach { item -> listItemWriter.writeString(item.rawValue) }
                        }
                    }
                })
            }
            // Written last, mirroring the order used in valueMap.
            writer.writeInt("tourId", this@PromotionalMatchesQuery.tourId)
        }
    }

    /**
     * Root of the parsed response. The query has a single top-level field, site, declared
     * non-optional, so a response without it throws NullPointerException in invoke.
     */
    data class Data(
        val site: Site,
    ) : Operation.Data {
        /**
         * Serialises through the same RESPONSE_FIELDS entry used for reading and hands the nested
         * object to Site's marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], this.site.marshaller())
        }

        companion object {
            /**
             * The arguments map records that site's slug argument takes its value from the slug
             * variable rather than a literal. false marks the field as non-optional, and null
             * means no include or skip condition.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "site",
                    "site",
                    mapOf<String, Any>(
                        "slug" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "slug"
                        )
                    ),
                    false,
                    null
                )
            )

            /**
             * Reads site with the lambda as the nested-object reader; the !! requires site to be
             * present.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(readObject<Site>(RESPONSE_FIELDS[0]) { reader -> Site(reader) }!!)
            }

            /**
             * Factory returning a mapper that does the same work as the invoke operator, for
             * callers that need a ResponseFieldMapper value.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                Data(it)
            }
        }
    }

    /**
     * Holds the site's slug plus two nullable parts. tour is requested only under the
     * isDreamSaleEnabled include directive, and tourMatches is a nullable list whose elements must
     * not be null.
     */
    data class Site(
        val __typename: String = "Site",
        val slug: String,
        val tour: Tour?,
        val tourMatches: List<TourMatch>?,
    ) {
        /**
         * Writes in RESPONSE_FIELDS index order 0 to 3. A null tour passes a null marshaller, and
         * the list callback guards with value?. so a null tourMatches writes no items.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.slug)
            it.writeObject(RESPONSE_FIELDS[2], this.tour?.marshaller())
            it.writeList(RESPONSE_FIELDS[3], this.tourMatches) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
        }

        /**
         * Function-object form of the list-item writer used inline in marshaller. Each TourMatch
         * is written through its own marshaller, and a null list writes nothing.
         */
        object TourMatchesWriter : Function2<List<TourMatch>?, ResponseWriter.ListItemWriter, Unit> {
          public override fun invoke(result: List<TourMatch>?, listItemWriter: ResponseWriter.ListItemWriter) {
            result?.forEach {
              listItemWriter.writeObject(it.marshaller())
            }
          }
        }

        companion object {
          /**
           * Object-form mapper that delegates to the companion invoke operator.
           */
          object Mapper : ResponseFieldMapper<Site> {
            public override fun map(responseReader: ResponseReader): Site = Site.invoke(responseReader)
          }

          /**
           * Adapter from a nested ResponseReader to TourMatch.invoke, used by TourMatchReader
           * below.
           */
          object TourMatchObjectReader : Function1<ResponseReader, TourMatch> {
            public override fun invoke(reader: ResponseReader): TourMatch = TourMatch.invoke(reader)
          }

          /**
           * Reads one list element as an object through TourMatchObjectReader and returns the
           * resulting TourMatch.
           */
          object TourMatchReader : Function1<ResponseReader.ListItemReader, TourMatch> {
            public override fun invoke(reader: ResponseReader.ListItemReader): TourMatch {
              val obj = reader.readObject<TourMatch>(TourMatchObjectReader)
              return obj
            }
          }

          /**
           * Adapter from a ResponseReader to Tour.invoke.
           */
          object TourReader : Function1<ResponseReader, Tour> {
            public override fun invoke(reader: ResponseReader): Tour = Tour.invoke(reader)
          }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forObject(
                    "tour",
                    "tour",
                    mapOf<String, Any>(
                        "id" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "tourId"
                        )
                    ),
                    true,
                    listOf(
                        ResponseField.Condition.booleanCondition(
                            "isDreamSaleEnabled",
                            false
                        )
                    )
                ),
                ResponseField.forList(
                    "tourMatches",
                    "tourMatches",
                    mapOf<String, Any>(
                        "statuses" to listOf("NOT_STARTED", "UP_COMING"),
                        "tourIds" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "tourIds"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Reads the four fields by index. __typename and slug must be present, while tour and
             * tourMatches may be null.
             */
            operator fun invoke(reader: ResponseReader): Site = reader.run {
                Site(
                    readString(RESPONSE_FIELDS[0])!!,
                    readString(RESPONSE_FIELDS[1])!!,
                    readObject(RESPONSE_FIELDS[2]) { reader ->
                        Tour(reader)
                    },
                    readList(RESPONSE_FIELDS[3]) {
                        // Each element is read as a TourMatch object. The trailing ?.map { it!! }
                        // keeps a null list as null and turns [] into an empty list, but a list
                        // such as [a, null] throws NullPointerException.
                        it.readObject { reader ->
                            TourMatch(reader)
                        }
                    }?.map { it!! }
                )
            }

            /**
             * Function-style mapper that builds Site through the invoke operator.
             */
            fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper {
                Site(it)
            }
        }
    }

    /**
     * The tour selected by the tourId variable. It carries only its id and the campaign slots
     * filtered by the slotType variable, and campaignSlot may be null.
     */
    data class Tour(
        val __typename: String = "Tour",
        val id: Int,
        val campaignSlot: List<CampaignSlot>?,
    ) {
        /**
         * Writes in RESPONSE_FIELDS order, and each CampaignSlot writes itself; a null
         * campaignSlot writes no items.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeInt(RESPONSE_FIELDS[1], this.id)
            it.writeList(RESPONSE_FIELDS[2], this.campaignSlot) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
        }

        companion object {
          /**
           * Adapter from a ResponseReader to CampaignSlot.invoke.
           */
          object CampaignSlotReader : Function1<ResponseReader, CampaignSlot> {
            public override fun invoke(reader: ResponseReader): CampaignSlot =
                CampaignSlot.invoke(reader)
          }

          /**
           * Object-form mapper that delegates to the companion invoke operator.
           */
          object Mapper : ResponseFieldMapper<Tour> {
            public override fun map(responseReader: ResponseReader): Tour =
                Tour.invoke(responseReader)
          }

            /**
             * campaignSlot's slotType argument is bound to the slotType variable. When that
             * variable is absent from the request, the argument is treated as not provided.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forList(
                    "campaignSlot",
                    "campaignSlot",
                    mapOf<String, Any>(
                        "slotType" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "slotType"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * id goes through !!, so a tour object with a null id fails parsing, while a null
             * campaignSlot list stays null.
             */
            operator fun invoke(reader: ResponseReader): Tour = reader.run {
                Tour(
                    readString(RESPONSE_FIELDS[0])!!,
                    readInt(RESPONSE_FIELDS[1])!!,
                    readList(RESPONSE_FIELDS[2]) {
                        // Elements are read as CampaignSlot objects, and a null element inside the
                        // list throws through the ?.map { it!! } step.
                        it.readObject { reader ->
                            CampaignSlot(reader)
                        }
                    }?.map { it!! }
                )
            }

            /**
             * Function-style mapper that builds Tour through the invoke operator.
             */
            fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper {
                Tour(it)
            }
        }
    }

    /**
     * One campaign media slot. mediaType and mediaUrl are required, while redirectionType,
     * redirectionUrl and fallbackImage are optional.
     */
    data class CampaignSlot(
        val __typename: String = "CampaignSlotFantasy",
        val mediaType: MediaType,
        val mediaUrl: String,
        val redirectionType: RedirectionTypes?,
        val redirectionUrl: String?,
        val fallbackImage: String?,
    ) {
        /**
         * Enums are written back as their rawValue strings; a null redirectionType writes null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.mediaType.rawValue)
            it.writeString(RESPONSE_FIELDS[2], this.mediaUrl)
            it.writeString(RESPONSE_FIELDS[3], this.redirectionType?.rawValue)
            it.writeString(RESPONSE_FIELDS[4], this.redirectionUrl)
            it.writeString(RESPONSE_FIELDS[5], this.fallbackImage)
        }

        companion object {
            /**
             * The enum fields are declared with forEnum but are read and written as strings. The
             * true flags mark the last three fields as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("mediaType", "mediaType", null, false, null),
                ResponseField.forString("mediaUrl", "mediaUrl", null, false, null),
                ResponseField.forEnum("redirectionType", "redirectionType", null, true, null),
                ResponseField.forString("redirectionUrl", "redirectionUrl", null, true, null),
                ResponseField.forString("fallbackImage", "fallbackImage", null, true, null)
            )

            /**
             * mediaType goes through !! before safeValueOf, so a missing value throws.
             * redirectionType is converted only when a string is present and otherwise stays null.
             */
            operator fun invoke(reader: ResponseReader): CampaignSlot = reader.run {
                CampaignSlot(
                    readString(RESPONSE_FIELDS[0])!!,
                    readString(RESPONSE_FIELDS[1])!!.let { MediaType.safeValueOf(it) },
                    readString(RESPONSE_FIELDS[2])!!,
                    readString(RESPONSE_FIELDS[3])?.let {
                        RedirectionTypes.safeValueOf(it)
                    },
                    readString(RESPONSE_FIELDS[4]),
                    readString(RESPONSE_FIELDS[5])
                )
            }

            /**
             * Function-style mapper that builds CampaignSlot through the invoke operator.
             */
            fun Mapper(): ResponseFieldMapper<CampaignSlot> = ResponseFieldMapper {
                CampaignSlot(it)
            }
        }
    }

    /**
     * Groups the matches returned for one entry of tourMatches. Unlike Site.tourMatches, the
     * matches list itself is required.
     */
    data class TourMatch(
        val __typename: String = "MatchesInTour",
        val matches: List<Match>,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            // Hands each Match to its own marshaller, keeping list order.
            it.writeList(RESPONSE_FIELDS[1], this.matches) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
        }

        companion object {
            /**
             * matches is non-optional (false). The document alias "matches: matches" gives the
             * same response key used here, so reading by this name works.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("matches", "matches", null, false, null)
            )

            /**
             * The !! on readList makes a null matches list fail, and it!! rejects null elements;
             * an empty list gives an empty matches.
             */
            operator fun invoke(reader: ResponseReader): TourMatch = reader.run {
                TourMatch(
                    readString(RESPONSE_FIELDS[0])!!,
                    readList(RESPONSE_FIELDS[1]) {
                        it.readObject { reader ->
                            Match(reader)
                        }
                    }!!.map { it!! }
                )
            }

            /**
             * Function-style mapper that builds TourMatch through the invoke operator.
             */
            fun Mapper(): ResponseFieldMapper<TourMatch> = ResponseFieldMapper {
                TourMatch(it)
            }
        }
    }

    /**
     * One match. id, name, startTime, status, squads and tour are required, and the remaining
     * fields are optional. campaignSlot is requested only when isDreamSaleEnabled is true, so it
     * may be null.
     */
    data class Match(
        val __typename: String = "Match",
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val status: MatchStatus,
        val matchStage: MatchStage?,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val campaignSlot: List<CampaignSlot1>?,
        val contestSummary: ContestSummary?,
        val matchHighlight: MatchHighlight?,
        val squads: List<Squad>,
        val tour: Tour1,
        val liveBroadcast: LiveBroadcast?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription>?,
    ) {
        /**
         * Seventeen writes, one per RESPONSE_FIELDS entry in index order 0 to 16. Reordering any
         * of them without changing the array breaks the pairing between field and value.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeInt(RESPONSE_FIELDS[1], this.id)
            it.writeString(RESPONSE_FIELDS[2], this.name)
            // The cast is needed because the array is typed as plain ResponseField. Index 3 must
            // remain the forCustomType entry, or this cast throws ClassCastException.
            it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this.startTime)
            it.writeString(RESPONSE_FIELDS[4], this.matchDetail)
            // status is required and is written through rawValue, while the nullable enums on the
            // next lines write null when absent.
            it.writeString(RESPONSE_FIELDS[5], this.status.rawValue)
            it.writeString(RESPONSE_FIELDS[6], this.matchStage?.rawValue)
            it.writeString(RESPONSE_FIELDS[7], this.lineupStatus?.rawValue)
            it.writeBoolean(RESPONSE_FIELDS[8], this.isFantasyLiveMatchAvailable)
            // A null campaignSlot, including one dropped by the include condition, writes no
            // items.
            it.writeList(RESPONSE_FIELDS[9], this.campaignSlot) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
            // Nullable nested objects pass a null marshaller when absent.
            it.writeObject(RESPONSE_FIELDS[10], this.contestSummary?.marshaller())
            it.writeObject(RESPONSE_FIELDS[11], this.matchHighlight?.marshaller())
            it.writeList(RESPONSE_FIELDS[12], this.squads) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
            // tour is non-null in Match, so its marshaller is written every time.
            it.writeObject(RESPONSE_FIELDS[13], this.tour.marshaller())
            it.writeObject(RESPONSE_FIELDS[14], this.liveBroadcast?.marshaller())
            it.writeBoolean(RESPONSE_FIELDS[15], this.isNotificationSubscribed)
            it.writeList(RESPONSE_FIELDS[16], this.notificationSubscriptions) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
        }

        /**
         * Function-object variant of the notificationSubscriptions item writer; a null list writes
         * nothing.
         */
        object NotificationSubscriptionsWriter : Function2<List<NotificationSubscription>?,
            ResponseWriter.ListItemWriter, Unit> {
          public override fun invoke(result: List<NotificationSubscription>?,
              listItemWriter: ResponseWriter.ListItemWriter) {
            result?.forEach {
              listItemWriter.writeObject(it.marshaller())
            }
          }
        }

        /**
         * Same pattern for squads: each Squad writes itself through its marshaller.
         */
        object SquadsWriter : Function2<List<Squad>?, ResponseWriter.ListItemWriter, Unit> {
          public override fun invoke(result: List<Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
            result?.forEach {
              listItemWriter.writeObject(it.marshaller())
            }
          }
        }

        companion object {

            /**
             * Index 3 maps startTime to CustomType.DATE. Index 9 repeats the slotType argument
             * binding and the isDreamSaleEnabled condition used on Site.tour, so that one variable
             * switches both campaign slot selections.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forString("matchDetail", "matchDetail", null, true, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("matchStage", "matchStage", null, true, null),
                ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
                ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
                ResponseField.forList(
                    "campaignSlot",
                    "campaignSlot",
                    mapOf<String, Any>(
                        "slotType" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "slotType"
                        )
                    ),
                    true,
                    listOf(
                        ResponseField.Condition.booleanCondition(
                            "isDreamSaleEnabled",
                            false
                        )
                    )
                ),
                ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
                ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
                ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
                ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
            )

            /**
             * Reads fields strictly by index 0 to 16, in constructor order. The required scalars,
             * startTime, status, squads and tour go through !!, so a missing value throws
             * NullPointerException while parsing.
             */
            operator fun invoke(reader: ResponseReader): Match = reader.run {
                Match(
                    readString(RESPONSE_FIELDS[0])!!,
                    readInt(RESPONSE_FIELDS[1])!!,
                    readString(RESPONSE_FIELDS[2])!!,
                    readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                    readString(RESPONSE_FIELDS[4]),
                    readString(RESPONSE_FIELDS[5])!!.let { MatchStatus.safeValueOf(it) },
                    readString(RESPONSE_FIELDS[6])?.let {
                        // Nullable enums are converted only when the string is present; otherwise
                        // the field stays null.
                        MatchStage.safeValueOf(it)
                    },
                    readString(RESPONSE_FIELDS[7])?.let {
                        RoundLineupStatus.safeValueOf(it)
                    },
                    readBoolean(RESPONSE_FIELDS[8]),
                    readList(RESPONSE_FIELDS[9]) {
                        // A null campaignSlot list stays null, but null elements throw.
                        it.readObject { reader ->
                            CampaignSlot1(reader)
                        }
                    }?.map { it!! },
                    readObject(RESPONSE_FIELDS[10]) { reader ->
                        ContestSummary(reader)
                    },
                    readObject(RESPONSE_FIELDS[11]) { reader ->
                        MatchHighlight(reader)
                    },
                    readList(RESPONSE_FIELDS[12]) {
                        // squads must be a non-null list with non-null elements, or parsing
                        // throws.
                        it.readObject { reader ->
                            Squad(reader)
                        }
                    }!!.map { it!! },
                    readObject(RESPONSE_FIELDS[13]) { reader ->
                        Tour1(reader)
                    }!!,
                    readObject(RESPONSE_FIELDS[14]) { reader ->
                        LiveBroadcast(reader)
                    },
                    readBoolean(RESPONSE_FIELDS[15]),
                    readList(RESPONSE_FIELDS[16]) {
                        // notificationSubscriptions may be null as a list, but its elements may
                        // not.
                        it.readObject { reader ->
                            NotificationSubscription(reader)
                        }
                    }?.map { it!! }
                )
            }

            /**
             * Function-style mapper that builds Match through the invoke operator.
             */
            fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper {
                Match(it)
            }
        }
    }

    /**
     * Has the same fields, defaults and read/write layout as CampaignSlot, and holds the per-match
     * campaignSlot selection. Kotlin treats the two as distinct types even though their contents
     * match.
     */
    data class CampaignSlot1(
        val __typename: String = "CampaignSlotFantasy",
        val mediaType: MediaType,
        val mediaUrl: String,
        val redirectionType: RedirectionTypes?,
        val redirectionUrl: String?,
        val fallbackImage: String?,
    ) {
        /**
         * Writes in the same order as CampaignSlot.marshaller, with enums written as rawValue
         * strings.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.mediaType.rawValue)
            it.writeString(RESPONSE_FIELDS[2], this.mediaUrl)
            it.writeString(RESPONSE_FIELDS[3], this.redirectionType?.rawValue)
            it.writeString(RESPONSE_FIELDS[4], this.redirectionUrl)
            it.writeString(RESPONSE_FIELDS[5], this.fallbackImage)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("mediaType", "mediaType", null, false, null),
                ResponseField.forString("mediaUrl", "mediaUrl", null, false, null),
                ResponseField.forEnum("redirectionType", "redirectionType", null, true, null),
                ResponseField.forString("redirectionUrl", "redirectionUrl", null, true, null),
                ResponseField.forString("fallbackImage", "fallbackImage", null, true, null)
            )

            /**
             * Same conversion rules as CampaignSlot.invoke: mediaType must be present, and
             * redirectionType is converted only when present.
             */
            operator fun invoke(reader: ResponseReader): CampaignSlot1 = reader.run {
                CampaignSlot1(
                    readString(RESPONSE_FIELDS[0])!!,
                    readString(RESPONSE_FIELDS[1])!!.let { MediaType.safeValueOf(it) },
                    readString(RESPONSE_FIELDS[2])!!,
                    readString(RESPONSE_FIELDS[3])?.let {
                        RedirectionTypes.safeValueOf(it)
                    },
                    readString(RESPONSE_FIELDS[4]),
                    readString(RESPONSE_FIELDS[5])
                )
            }

            fun Mapper(): ResponseFieldMapper<CampaignSlot1> = ResponseFieldMapper {
                CampaignSlot1(it)
            }
        }
    }

    /**
     * Contest summary of a match. tag and amountInWords are required strings, and isGuaranteedPlus
     * may be null.
     */
    data class ContestSummary(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String,
        val isGuaranteedPlus: Boolean?,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.tag)
            it.writeString(RESPONSE_FIELDS[2], this.amountInWords)
            // writeBoolean receives the nullable value directly, so a null is written as null.
            it.writeBoolean(RESPONSE_FIELDS[3], this.isGuaranteedPlus)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("tag", "tag", null, false, null),
                ResponseField.forString("amountInWords", "amountInWords", null, false, null),
                ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
            )

            /**
             * A null tag or amountInWords throws, while the boolean stays nullable.
             */
            operator fun invoke(reader: ResponseReader): ContestSummary = reader.run {
                ContestSummary(
                    readString(RESPONSE_FIELDS[0])!!,
                    readString(RESPONSE_FIELDS[1])!!,
                    readString(RESPONSE_FIELDS[2])!!,
                    readBoolean(RESPONSE_FIELDS[3])
                )
            }

            fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper {
                ContestSummary(it)
            }
        }
    }

    /**
     * Highlight of a match with a text and a color. Both are required strings and are kept exactly
     * as returned, without parsing the color.
     */
    data class MatchHighlight(
        val __typename: String = "MatchHighlight",
        val text: String,
        val color: String,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.text)
            it.writeString(RESPONSE_FIELDS[2], this.color)
        }

        companion object {
          /**
           * Object-form mapper that delegates to the companion invoke operator.
           */
          object Mapper : ResponseFieldMapper<MatchHighlight> {
            public override fun map(responseReader: ResponseReader): MatchHighlight =
                MatchHighlight.invoke(responseReader)
          }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forString("color", "color", null, false, null)
            )

            /**
             * All three fields go through !!, so any null throws during parsing.
             */
            operator fun invoke(reader: ResponseReader): MatchHighlight = reader.run {
                MatchHighlight(
                    readString(RESPONSE_FIELDS[0])!!,
                    readString(RESPONSE_FIELDS[1])!!,
                    readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper {
                MatchHighlight(it)
            }
        }
    }

    /**
     * One squad of a match. id, name, shortName and both artwork lists are required.
     * squadColorPalette and fullName are nullable and kept as raw strings.
     */
    data class Squad(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag>,
        val flagWithName: List<FlagWithName>,
        val fullName: String?,
    ) {
        /**
         * Write order follows RESPONSE_FIELDS, where squadColorPalette at index 1 comes before id,
         * as in the document's selection.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.squadColorPalette)
            it.writeInt(RESPONSE_FIELDS[2], this.id)
            it.writeString(RESPONSE_FIELDS[3], this.name)
            it.writeString(RESPONSE_FIELDS[4], this.shortName)
            // Each flag entry writes itself, and flagWithName below does the same.
            it.writeList(RESPONSE_FIELDS[5], this.flag) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
            it.writeList(RESPONSE_FIELDS[6], this.flagWithName) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
            it.writeString(RESPONSE_FIELDS[7], this.fullName)
        }

        /**
         * Function-object variant of the flag item writer; a null list writes nothing.
         */
        object FlagsWriter : Function2<List<Flag>?, ResponseWriter.ListItemWriter, Unit> {
          public override fun invoke(result: List<Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
            result?.forEach {
              listItemWriter.writeObject(it.marshaller())
            }
          }
        }

        /**
         * Same as FlagsWriter, for the flagWithName list.
         */
        object FlagsWithNameWriter : Function2<List<FlagWithName>?, ResponseWriter.ListItemWriter, Unit> {
          public override fun invoke(result: List<FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
            result?.forEach {
              listItemWriter.writeObject(it.marshaller())
            }
          }
        }

        companion object {
          /**
           * Reads one flag list element through FlagObjectReader.
           */
          object FlagReader : Function1<ResponseReader.ListItemReader, Flag> {
            public override fun invoke(reader: ResponseReader.ListItemReader): Flag {
              val obj = reader.readObject<Flag>(FlagObjectReader)
              return obj
            }
          }

          /**
           * Adapter from a ResponseReader to Flag.invoke.
           */
          object FlagObjectReader : Function1<ResponseReader, Flag> {
            public override fun invoke(reader: ResponseReader): Flag = Flag.invoke(reader)
          }

          /**
           * Adapter from a ResponseReader to FlagWithName.invoke.
           */
          object FlagWithNameObjectReader : Function1<ResponseReader, FlagWithName> {
            public override fun invoke(reader: ResponseReader): FlagWithName =
                FlagWithName.invoke(reader)
          }

          /**
           * Reads one flagWithName list element through FlagWithNameObjectReader.
           */
          object FlagWithNameReader : Function1<ResponseReader.ListItemReader, FlagWithName> {
            public override fun invoke(reader: ResponseReader.ListItemReader): FlagWithName {
              val obj = reader.readObject<FlagWithName>(FlagWithNameObjectReader)
              return obj
            }
          }

          /**
           * Object-form mapper that delegates to the companion invoke operator.
           */
          object Mapper : ResponseFieldMapper<Squad> {
            public override fun map(responseReader: ResponseReader): Squad =
                Squad.invoke(responseReader)
          }

            /**
             * Both lists are non-optional (false), which is why invoke applies !! to them.
             */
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
             * Reads eight fields in index order. A null flag or flagWithName list, or a null
             * element in either, throws.
             */
            operator fun invoke(reader: ResponseReader): Squad = reader.run {
                Squad(
                    readString(RESPONSE_FIELDS[0])!!,
                    readString(RESPONSE_FIELDS[1]),
                    readInt(RESPONSE_FIELDS[2])!!,
                    readString(RESPONSE_FIELDS[3])!!,
                    readString(RESPONSE_FIELDS[4])!!,
                    readList(RESPONSE_FIELDS[5]) {
                        it.readObject { reader ->
                            Flag(reader)
                        }
                    }!!.map { it!! },
                    readList(RESPONSE_FIELDS[6]) {
                        it.readObject { reader ->
                            FlagWithName(reader)
                        }
                    }!!.map { it!! },
                    readString(RESPONSE_FIELDS[7])
                )
            }

            fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper {
                Squad(it)
            }
        }
    }

    /**
     * Artwork entry with only a required src. __typename defaults to Artwork, as it does for
     * FlagWithName and Artwork.
     */
    data class Flag(
        val __typename: String = "Artwork",
        val src: String,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both fields are required and read with !!.
             */
            operator fun invoke(reader: ResponseReader): Flag = reader.run {
                Flag(
                    readString(RESPONSE_FIELDS[0])!!,
                    readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper {
                Flag(it)
            }
        }
    }

    /**
     * Same shape as Flag, kept as a separate type for the flagWithName selection.
     */
    data class FlagWithName(
        val __typename: String = "Artwork",
        val src: String,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both fields are required, exactly as in Flag.invoke.
             */
            operator fun invoke(reader: ResponseReader): FlagWithName = reader.run {
                FlagWithName(
                    readString(RESPONSE_FIELDS[0])!!,
                    readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper {
                FlagWithName(it)
            }
        }
    }

    /**
     * The tour each match belongs to, with id, name and slug all required. It differs from Tour,
     * which comes from the site-level tour field and carries campaign slots instead.
     */
    data class Tour1(
        val __typename: String = "Tour",
        val id: Int,
        val name: String,
        val slug: String,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeInt(RESPONSE_FIELDS[1], this.id)
            it.writeString(RESPONSE_FIELDS[2], this.name)
            it.writeString(RESPONSE_FIELDS[3], this.slug)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null)
            )

            /**
             * Every field goes through !!, so a partial tour object fails parsing.
             */
            operator fun invoke(reader: ResponseReader): Tour1 = reader.run {
                Tour1(
                    readString(RESPONSE_FIELDS[0])!!,
                    readInt(RESPONSE_FIELDS[1])!!,
                    readString(RESPONSE_FIELDS[2])!!,
                    readString(RESPONSE_FIELDS[3])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Tour1> = ResponseFieldMapper {
                Tour1(it)
            }
        }
    }

    /**
     * Optional on Match, but once present it must carry a non-null artwork list.
     */
    data class LiveBroadcast(
        val __typename: String = "BroadcastChannel",
        val artwork: List<Artwork>,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeList(RESPONSE_FIELDS[1], this.artwork) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null)
            )

            /**
             * !! applies to the list and to each element, so a present liveBroadcast with null
             * artwork throws.
             */
            operator fun invoke(reader: ResponseReader): LiveBroadcast = reader.run {
                LiveBroadcast(
                    readString(RESPONSE_FIELDS[0])!!,
                    readList(RESPONSE_FIELDS[1]) {
                        it.readObject { reader ->
                            Artwork(reader)
                        }
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper {
                LiveBroadcast(it)
            }
        }
    }

    /**
     * Single artwork entry with a required src.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Artwork = reader.run {
                Artwork(
                    readString(RESPONSE_FIELDS[0])!!,
                    readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper {
                Artwork(it)
            }
        }
    }

    /**
     * One notification category of a match: its name and its required list of options.
     */
    data class NotificationSubscription(
        val __typename: String = "NotificationSubscription",
        val name: String,
        val notificationSubscriptionOptions: List<NotificationSubscriptionOption>,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.name)
            it.writeList(RESPONSE_FIELDS[2], this.notificationSubscriptionOptions) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
        }

        /**
         * Function-object variant of the options item writer; a null list writes nothing.
         */
        object NotificationSubscriptionOptionsWriter : Function2<List<NotificationSubscriptionOption>?,
            ResponseWriter.ListItemWriter, Unit> {
          public override fun invoke(result: List<NotificationSubscriptionOption>?,
              listItemWriter: ResponseWriter.ListItemWriter) {
            result?.forEach {
              listItemWriter.writeObject(it.marshaller())
            }
          }
        }

        companion object {
          /**
           * Reads one option list element through NotificationSubscriptionOptionObjectReader.
           */
          object NotificationSubscriptionOptionReader : Function1<ResponseReader.ListItemReader,
              NotificationSubscriptionOption> {
            public override fun invoke(reader: ResponseReader.ListItemReader):
                NotificationSubscriptionOption {
              val obj =
                  reader.readObject<NotificationSubscriptionOption>(NotificationSubscriptionOptionObjectReader)
              return obj
            }
          }

          /**
           * Adapter from a ResponseReader to NotificationSubscriptionOption.invoke.
           */
          object NotificationSubscriptionOptionObjectReader : Function1<ResponseReader,
              NotificationSubscriptionOption> {
            public override fun invoke(reader: ResponseReader): NotificationSubscriptionOption =
                NotificationSubscriptionOption.invoke(reader)
          }

          /**
           * Object-form mapper that delegates to the companion invoke operator.
           */
          object Mapper : ResponseFieldMapper<NotificationSubscription> {
            public override fun map(responseReader: ResponseReader): NotificationSubscription =
                NotificationSubscription.invoke(responseReader)
          }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false, null)
            )

            /**
             * name and the options list are both required, and a null option element throws.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscription = reader.run {
                NotificationSubscription(
                    readString(RESPONSE_FIELDS[0])!!,
                    readString(RESPONSE_FIELDS[1])!!,
                    readList(RESPONSE_FIELDS[2]) {
                        it.readObject { reader ->
                            NotificationSubscriptionOption(reader)
                        }
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<NotificationSubscription> = ResponseFieldMapper {
                NotificationSubscription(it)
            }
        }
    }

    /**
     * One selectable option of a subscription. Every field is required, including isSelected, so a
     * missing flag fails parsing rather than becoming false.
     */
    data class NotificationSubscriptionOption(
        val __typename: String = "NotificationSubscriptionOptions",
        val id: Int,
        val type: String,
        val name: String,
        val isSelected: Boolean,
    ) {
        /**
         * Writes all five values; isSelected is a plain Boolean, so it is never null here.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeInt(RESPONSE_FIELDS[1], this.id)
            it.writeString(RESPONSE_FIELDS[2], this.type)
            it.writeString(RESPONSE_FIELDS[3], this.name)
            it.writeBoolean(RESPONSE_FIELDS[4], this.isSelected)
        }

        companion object {
          object Mapper : ResponseFieldMapper<NotificationSubscriptionOption> {
            public override fun map(responseReader: ResponseReader): NotificationSubscriptionOption =
                NotificationSubscriptionOption.invoke(responseReader)
          }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
            )

            /**
             * readBoolean returns a nullable value, so !! turns a null isSelected into a
             * NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption = reader.run {
                NotificationSubscriptionOption(
                    readString(RESPONSE_FIELDS[0])!!,
                    readInt(RESPONSE_FIELDS[1])!!,
                    readString(RESPONSE_FIELDS[2])!!,
                    readString(RESPONSE_FIELDS[3])!!,
                    readBoolean(RESPONSE_FIELDS[4])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper {
                NotificationSubscriptionOption(it)
            }
        }
    }

    companion object {
        /**
         * The server's id of this operation.
         */
        const val OPERATION_ID: String = "ac4d1cad482caf763e5752508e2c84cc4315e4b59874df120f2598384fee923c"

        /**
         * The name of this GraphQL operation
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name declared at the start of QUERY_DOCUMENT.
            override fun name(): String = "PromotionalMatchesQuery"
        }

        /**
         * The minified GraphQL query document
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query PromotionalMatchesQuery(${'$'}slug: String!, ${'$'}tourIds: [Int!], ${'$'}isDreamSaleEnabled: Boolean = true, ${'$'}slotType: [SlotTypeFantasy!], ${'$'}tourId: Int!) {\n" +
                "  site(slug: ${'$'}slug) {\n" +
                "    __typename\n" +
                "    slug\n" +
                "    tour(id:${'$'}tourId) @include(if: ${'$'}isDreamSaleEnabled) {\n" +
                "      __typename\n" +
                "      id\n" +
                "      campaignSlot(slotType: ${'$'}slotType) {\n" +
                "        __typename\n" +
                "        mediaType\n" +
                "        mediaUrl\n" +
                "        redirectionType\n" +
                "        redirectionUrl\n" +
                "        fallbackImage\n" +
                "      }\n" +
                "    }\n" +
                "    tourMatches(statuses: [NOT_STARTED, UP_COMING], tourIds: ${'$'}tourIds) {\n" +
                "      __typename\n" +
                "      matches: matches {\n" +
                "        __typename\n" +
                "        id\n" +
                "        name\n" +
                "        startTime\n" +
                "        matchDetail\n" +
                "        status\n" +
                "        matchStage\n" +
                "        lineupStatus\n" +
                "        isFantasyLiveMatchAvailable\n" +
                "        campaignSlot(slotType: ${'$'}slotType) @include(if: ${'$'}isDreamSaleEnabled) {\n" +
                "          __typename\n" +
                "          mediaType\n" +
                "          mediaUrl\n" +
                "          redirectionType\n" +
                "          redirectionUrl\n" +
                "          fallbackImage\n" +
                "        }\n" +
                "        contestSummary {\n" +
                "          __typename\n" +
                "          tag\n" +
                "          amountInWords\n" +
                "          isGuaranteedPlus\n" +
                "        }\n" +
                "        matchHighlight {\n" +
                "          __typename\n" +
                "          text\n" +
                "          color\n" +
                "        }\n" +
                "        squads {\n" +
                "          __typename\n" +
                "          squadColorPalette\n" +
                "          id\n" +
                "          name\n" +
                "          shortName\n" +
                "          flag {\n" +
                "            __typename\n" +
                "            src\n" +
                "          }\n" +
                "          flagWithName {\n" +
                "            __typename\n" +
                "            src\n" +
                "          }\n" +
                "          fullName\n" +
                "        }\n" +
                "        tour {\n" +
                "          __typename\n" +
                "          id\n" +
                "          name\n" +
                "          slug\n" +
                "        }\n" +
                "        liveBroadcast {\n" +
                "          __typename\n" +
                "          artwork {\n" +
                "            __typename\n" +
                "            src\n" +
                "          }\n" +
                "        }\n" +
                "        isNotificationSubscribed\n" +
                "        notificationSubscriptions {\n" +
                "          __typename\n" +
                "          name\n" +
                "          notificationSubscriptionOptions {\n" +
                "            __typename\n" +
                "            id\n" +
                "            type\n" +
                "            name\n" +
                "            isSelected\n" +
                "          }\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
            )
    }
}
