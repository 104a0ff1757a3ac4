/*
 * Declares a GraphQL query for one site's upcoming matches, together with its request variables,
 * its query text and a tree of typed classes for the response. A caller builds the query with its
 * variables. The Apollo runtime then reads operationId, name, variables and queryDocument, builds
 * a request body through OperationRequestBodyComposer, and parses the reply through
 * SimpleOperationResponseParser, which hands a ResponseReader to Data.invoke. Each companion
 * invoke reads its own fields and calls the invoke of each nested class, so parsing walks the tree
 * from the top down, and marshaller walks the same tree back into a ResponseWriter. In each class,
 * RESPONSE_FIELDS is the shared index table for the reader and the writer.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus

/**
 * Holds the caller's variables. slug, wlsId, pageCount, matchSection and page are required plain
 * values; the other nine are Input wrappers that default to absent. Because this is a data class,
 * equality and hashCode cover only these constructor properties, not the variables object declared
 * in the body. Data appears as both the data and the wrapped type, because wrapData returns what
 * it receives.
 */
data class ShmeUpcomingMatchesQuery(
        val slug: String,
        val wlsId: Int,
        val pageCount: Int,
        val excludedTourIdsForPromotionalTourMatches: Input<List<Int>> = Input.absent(),
        val filterValues: Input<List<FilterValues>> = Input.absent(),
        val filterFetch: Input<Boolean> = Input.absent(),
        val personalizedVariant: Input<String> = Input.absent(),
        val matchSection: MatchSection,
        val page: Int,
        val showCustomMatches: Input<Boolean> = Input.absent(),
        val shouldShowMarqueePlayers: Input<Boolean> = Input.absent(),
        val pageSize: Input<Int> = Input.absent(),
        val excludedTourIdsForSuggestedTourMatches: Input<List<Int>> = Input.absent(),
        val shouldShowSuggestedTours: Input<Boolean> = Input.absent()
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    /**
     * Returns the fixed constant from the companion. It does not depend on the variables, so two
     * instances with different slugs report the same id.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Identity mapping: the parsed Data is also the value given to the caller, and a null input
     * gives a null result.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the single variables object created at construction. Its valueMap and marshaller
     * read the constructor properties each time they are called, so both describe this instance.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Returns the shared companion object whose name() gives the operation name used in the query
     * text.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Parsing entry point for the runtime. Each call creates a mapper that turns the root
     * ResponseReader into Data, and from there into Site and everything below it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Data(it) passes a ResponseReader, so it resolves to Data's companion invoke rather than
        // to the primary constructor, which takes a Site.
        return ResponseFieldMapper.invoke { Data(it) }
    }

    /**
     * Delegates to Apollo's composer. autoPersistQueries and withQueryDocument decide whether the
     * body carries the persisted-query id, the full query text or both. scalarTypeAdapters encode
     * any custom-typed variable values.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    // Optional inputs are only sent when they were explicitly set.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the plain name-to-value map of variables. The five non-Input properties are
        // always put. Example: if only the required five are given, the map has exactly five keys,
        // and the defaults in the query text (filterFetch true; showCustomMatches,
        // shouldShowMarqueePlayers and shouldShowSuggestedTours false; pageSize null) apply to the
        // rest.
        override fun valueMap(): Map<String, Any?> {
            // A new map is built on each call, so a caller that changes the returned map does not
            // affect later calls.
            val result = mutableMapOf<String, Any?>()
            // Required values go in without checks, because their Kotlin types are already
            // non-null.
            result["slug"] = slug
            result["wlsId"] = wlsId
            result["pageCount"] = pageCount
            // A defined input is copied even when its value is null. That sends an explicit null,
            // which differs from leaving the key out and letting the query's default apply.
            if (excludedTourIdsForPromotionalTourMatches.defined) {
                result["excludedTourIdsForPromotionalTourMatches"] = excludedTourIdsForPromotionalTourMatches.value
            }
            // filterValues is a list of input objects. Here it is stored as the list of
            // FilterValues itself; the marshaller below serializes each element.
            if (filterValues.defined) {
                result["filterValues"] = filterValues.value
            }
            if (filterFetch.defined) {
                result["filterFetch"] = filterFetch.value
            }
            if (personalizedVariant.defined) {
                result["personalizedVariant"] = personalizedVariant.value
            }
            // Stored as the enum object itself. The marshaller below writes its rawValue string
            // instead.
            result["matchSection"] = matchSection
            // page feeds only customMatches in the query text. pageCount above feeds the page
            // argument of matches.
            result["page"] = page
            if (showCustomMatches.defined) {
                result["showCustomMatches"] = showCustomMatches.value
            }
            if (shouldShowMarqueePlayers.defined) {
                result["shouldShowMarqueePlayers"] = shouldShowMarqueePlayers.value
            }
            if (pageSize.defined) {
                result["pageSize"] = pageSize.value
            }
            if (excludedTourIdsForSuggestedTourMatches.defined) {
                result["excludedTourIdsForSuggestedTourMatches"] = excludedTourIdsForSuggestedTourMatches.value
            }
            if (shouldShowSuggestedTours.defined) {
                result["shouldShowSuggestedTours"] = shouldShowSuggestedTours.value
            }
            // The map holds only what was set, in insertion order: required keys plus whichever
            // optional inputs are defined.
            return result
        }

        // Writes the same variables through InputFieldWriter, in the same order and with the same
        // defined checks as valueMap. When adding a variable, update valueMap, this marshaller and
        // the query text together.
        override fun marshaller(): InputFieldMarshaller {
            // InputFieldMarshaller.invoke wraps the lambda. The writer passed in as it is used for
            // every write below.
            return InputFieldMarshaller.invoke {
                // Required scalars are written directly with their typed writer calls.
                it.writeString("slug", slug)
                it.writeInt("wlsId", wlsId)
                it.writeInt("pageCount", pageCount)
                // The defined check leaves this key out entirely when the input is absent,
                // matching valueMap.
                if (excludedTourIdsForPromotionalTourMatches.defined) {
                    // value?.let turns a defined null into a null ListWriter, so writeList emits
                    // an explicit null. Otherwise each Int is written in list order; for example,
                    // [3, 7] becomes writeInt(3) then writeInt(7).
                    it.writeList("excludedTourIdsForPromotionalTourMatches", excludedTourIdsForPromotionalTourMatches.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach { value ->
                                listItemWriter.writeInt(value)
                            }
                        }
                    })
                }
                // As with the Int lists, the key is written only when defined.
                if (filterValues.defined) {
                    // Each FilterValues element serializes itself through its own marshaller as a
                    // nested input object, in list order.
                    it.writeList("filterValues", filterValues.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach { value ->
                                listItemWriter.writeObject(value.marshaller())
                            }
                        }
                    })
                }
                // filterFetch also drives the @include on filter in the query text. An explicit
                // false removes filter from the response, and Site.filter then reads as null.
                if (filterFetch.defined) {
                    // writeBoolean takes the nullable value, so a defined null is sent as null.
                    it.writeBoolean("filterFetch", filterFetch.value)
                }
                if (personalizedVariant.defined) {
                    // personalizedVariant is passed only to matches. When it is absent, the
                    // query's default of null applies.
                    it.writeString("personalizedVariant", personalizedVariant.value)
                }
                // The enum is sent as its rawValue string. It feeds the matchSection argument of
                // customMatches.
                it.writeString("matchSection", matchSection.rawValue)
                // Example: pageCount 2 with page 1 asks for the second page of matches and the
                // first page of custom matches.
                it.writeInt("page", page)
                // showCustomMatches gates the whole customMatches selection through @include. If
                // it is left absent, the query's default of false applies.
                if (showCustomMatches.defined) {
                    it.writeBoolean("showCustomMatches", showCustomMatches.value)
                }
                // shouldShowMarqueePlayers gates marqueePlayers inside each matches edge. It has
                // no effect on the other lists.
                if (shouldShowMarqueePlayers.defined) {
                    it.writeBoolean("shouldShowMarqueePlayers", shouldShowMarqueePlayers.value)
                }
                // pageSize is passed to matches only; customMatches and suggestedTours take no
                // page size.
                if (pageSize.defined) {
                    it.writeInt("pageSize", pageSize.value)
                }
                // This exclude list goes only to suggestedTours. matches and customMatches both
                // use excludedTourIdsForPromotionalTourMatches.
                if (excludedTourIdsForSuggestedTourMatches.defined) {
                    // Same null-or-items handling as the promotional exclude list above.
                    it.writeList("excludedTourIdsForSuggestedTourMatches", excludedTourIdsForSuggestedTourMatches.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach { value ->
                                listItemWriter.writeInt(value)
                            }
                        }
                    })
                }
                // shouldShowSuggestedTours gates suggestedTours. Leaving it absent uses the
                // query's default of false.
                if (shouldShowSuggestedTours.defined) {
                    it.writeBoolean("shouldShowSuggestedTours", shouldShowSuggestedTours.value)
                }
            }
        }
    }

    /**
     * Returns the text minified once in the companion. The same string is shared by all instances.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Main parse path. The library reads the JSON from source and maps data through
     * responseFieldMapper, using scalarTypeAdapters for custom types such as the DATE startTime
     * fields. An IOException from reading propagates, and a null in a required field fails at that
     * class's !!.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(
            source = source,
            operation = this,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Wraps the bytes in an okio Buffer and reuses the source-based parse, so both paths map data
     * the same way.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(
            source = Buffer().write(byteString),
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Convenience overload that uses ScalarTypeAdapters.DEFAULT, so the DATE fields are decoded by
     * whatever that default set provides.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(
            source = source,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Chains to the ByteString overload above, which in turn chains to the BufferedSource
     * overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(
            byteString = byteString,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Fixes the choice to no persisted-query id and the full query text, with adapters supplied by
     * the caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same as the overload above, but with the default adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Shared constants. The query text is minified once, when the companion is first used.
     */
    companion object {
        // Fixed identifier returned by operationId. It is a literal here and is not computed from
        // QUERY_DOCUMENT at runtime.
        const val OPERATION_ID: String =
                "8e6c1cddefb9e10b09fe0bb2a410dd9d74d813199a2c62e1a1e74f782b40f673"

        // In the raw string, ${'$'} puts a literal dollar sign before each variable name, and the
        // leading | on each line is stripped by trimMargin. The minifier then shortens whitespace.
        // The query reads one site's filters, a page of NOT_STARTED or UP_COMING matches, optional
        // custom matches with contest sections, and optional suggested tours. Each selection must
        // match a RESPONSE_FIELDS entry below.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
      |query ShmeUpcomingMatches(${'$'}slug: String!, ${'$'}wlsId: Int!, ${'$'}pageCount: Int!, ${'$'}excludedTourIdsForPromotionalTourMatches: [Int!], ${'$'}filterValues: [FilterValues!] = null, ${'$'}filterFetch: Boolean = true, ${'$'}personalizedVariant: String = null, ${'$'}matchSection: MatchSection!, ${'$'}page: Int!, ${'$'}showCustomMatches: Boolean = false, ${'$'}shouldShowMarqueePlayers: Boolean = false, ${'$'}pageSize: Int = null, ${'$'}excludedTourIdsForSuggestedTourMatches: [Int!], ${'$'}shouldShowSuggestedTours: Boolean = false) {
      |  site(slug: ${'$'}slug) {
      |    __typename
      |    slug
      |    name
      |    filter(wlsId: ${'$'}wlsId) @include(if: ${'$'}filterFetch) {
      |      __typename
      |      id
      |      name
      |      hasOptions
      |      filterOptions {
      |        __typename
      |        id
      |        name
      |      }
      |    }
      |    matches: matches(excludeTourIds: ${'$'}excludedTourIdsForPromotionalTourMatches, page: ${'$'}pageCount, statuses: [NOT_STARTED, UP_COMING], filters: ${'$'}filterValues, personalizedVariant: ${'$'}personalizedVariant, pageSize: ${'$'}pageSize) {
      |      __typename
      |      edges {
      |        __typename
      |        marqueePlayers @include(if: ${'$'}shouldShowMarqueePlayers) {
      |          __typename
      |          players {
      |            __typename
      |            name
      |            nameInitial
      |            image
      |          }
      |          tooltipText
      |        }
      |        id
      |        name
      |        startTime
      |        matchDetail
      |        contestSummary {
      |          __typename
      |          tag
      |          amountInWords
      |          isGuaranteedPlus
      |        }
      |        status
      |        lineupStatus
      |        isFantasyLiveMatchAvailable
      |        matchHighlight {
      |          __typename
      |          text
      |          color
      |        }
      |        squads {
      |          __typename
      |          squadColorPalette
      |          id
      |          name
      |          shortName
      |          flag {
      |            __typename
      |            src
      |          }
      |          flagWithName {
      |            __typename
      |            src
      |          }
      |          fullName
      |        }
      |        tour {
      |          __typename
      |          id
      |          name
      |          slug
      |        }
      |        liveBroadcast {
      |          __typename
      |          artwork {
      |            __typename
      |            src
      |          }
      |        }
      |        isNotificationSubscribed
      |        notificationSubscriptions {
      |          __typename
      |          name
      |          notificationSubscriptionOptions {
      |            __typename
      |            id
      |            type
      |            name
      |            isSelected
      |          }
      |        }
      |      }
      |      pageInfo {
      |        __typename
      |        nextPage
      |      }
      |    }
      |    customMatches(excludeTourIds: ${'$'}excludedTourIdsForPromotionalTourMatches, matchSection: ${'$'}matchSection, page: ${'$'}page) @include(if: ${'$'}showCustomMatches) {
      |      __typename
      |      edges {
      |        __typename
      |        id
      |        name
      |        startTime
      |        matchDetail
      |        contestSummary {
      |          __typename
      |          tag
      |          amountInWords
      |          isGuaranteedPlus
      |        }
      |        status
      |        lineupStatus
      |        isFantasyLiveMatchAvailable
      |        matchHighlight {
      |          __typename
      |          text
      |          color
      |        }
      |        squads {
      |          __typename
      |          squadColorPalette
      |          id
      |          name
      |          shortName
      |          flag {
      |            __typename
      |            src
      |          }
      |          flagWithName {
      |            __typename
      |            src
      |          }
      |          fullName
      |        }
      |        tour {
      |          __typename
      |          id
      |          name
      |          slug
      |        }
      |        liveBroadcast {
      |          __typename
      |          artwork {
      |            __typename
      |            src
      |          }
      |        }
      |        isNotificationSubscribed
      |        notificationSubscriptions {
      |          __typename
      |          name
      |          notificationSubscriptionOptions {
      |            __typename
      |            id
      |            type
      |            name
      |            isSelected
      |          }
      |        }
      |        foryouContests {
      |          __typename
      |          id
      |          name
      |          description
      |          totalContestCount
      |          displayContestCount
      |          displayContests {
      |            __typename
      |            _id
      |            isInfiniteEntry
      |            currentPrizeDisplayText
      |            isBulkJoinEnabled
      |            contestType
      |            contestName
      |            numberOfWinners
      |            prizeAmount {
      |              __typename
      |              amount
      |              code
      |              symbol
      |            }
      |            winnerBreakup {
      |              __typename
      |              amount {
      |                __typename
      |                amount
      |                code
      |                symbol
      |              }
      |              endRank
      |              prizeDisplayText
      |              startRank
      |              winnerPercent
      |            }
      |            currentPrizeAmount {
      |              __typename
      |              amount
      |              symbol
      |              code
      |            }
      |            hasJoined
      |            contestSize
      |            currentSize
      |            entryFee {
      |              __typename
      |              amount
      |              code
      |              symbol
      |            }
      |            id
      |            isFreeEntry
      |            site
      |            contestCategory
      |            teamName
      |            prizeDisplayText
      |            behaviour
      |            isPartnerContest
      |            effectiveEntryFee {
      |              __typename
      |              amount
      |              code
      |              symbol
      |            }
      |            winnerPercent
      |            inviteCode
      |            explanation
      |            joinedTeamsCount
      |            maxAllowedTeams
      |            isMultipleEntry
      |            isGuaranteed
      |            match {
      |              __typename
      |              id
      |              status
      |              name
      |              startTime
      |              isFantasyLiveMatchAvailable
      |              isFantasyCommentaryAvailable
      |            }
      |          }
      |        }
      |      }
      |      pageInfo {
      |        __typename
      |        nextPage
      |      }
      |    }
      |    suggestedTours(excludedTourIdsForSuggestedTourMatches: ${'$'}excludedTourIdsForSuggestedTourMatches, statuses: [NOT_STARTED, UP_COMING], wlsId: ${'$'}wlsId) @include(if: ${'$'}shouldShowSuggestedTours) {
      |      __typename
      |      tours {
      |        __typename
      |        tourInfo {
      |          __typename
      |          id
      |          name
      |          slug
      |          tourTag {
      |            __typename
      |            tag
      |            icon
      |          }
      |        }
      |        matches {
      |          __typename
      |          id
      |          name
      |          startTime
      |          matchDetail
      |          contestSummary {
      |            __typename
      |            tag
      |            amountInWords
      |            isGuaranteedPlus
      |          }
      |          status
      |          lineupStatus
      |          isFantasyLiveMatchAvailable
      |          matchHighlight {
      |            __typename
      |            text
      |            color
      |          }
      |          squads {
      |            __typename
      |            squadColorPalette
      |            id
      |            name
      |            shortName
      |            flag {
      |              __typename
      |              src
      |            }
      |            flagWithName {
      |              __typename
      |              src
      |            }
      |            fullName
      |          }
      |          tour {
      |            __typename
      |            id
      |            name
      |            slug
      |          }
      |          liveBroadcast {
      |            __typename
      |            artwork {
      |              __typename
      |              src
      |            }
      |          }
      |          isNotificationSubscribed
      |          notificationSubscriptions {
      |            __typename
      |            name
      |            notificationSubscriptionOptions {
      |              __typename
      |              id
      |              type
      |              name
      |              isSelected
      |            }
      |          }
      |        }
      |      }
      |    }
      |  }
      |}
    """.trimMargin()
        )

        // Anonymous OperationName shared by all instances through name().
        val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name declared in the query text.
            override fun name(): String {
                return "ShmeUpcomingMatches"
            }
        }
    }

    /**
     * Image source under LiveBroadcast.artwork for a matches edge. The __typename default lets
     * code build one by hand from src alone.
     */
    data class Artwork(
      val __typename: String = "Artwork",
      val src: String
    ) {
      /**
       * Writes fields by the same indices the reader uses: 0 is __typename and 1 is src.
       * Reordering RESPONSE_FIELDS without updating both places would swap the values.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
        // this@Artwork names the data class instance explicitly inside the lambda.
        writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
      }

      /**
       * The companion holds the field table and the reader entry points. It has no state beyond
       * the constant array.
       */
      companion object {
        /**
         * Each forX entry takes the response name, the field name, the arguments, an optional flag
         * and the conditions. false in the fourth slot marks a non-null field, and the reader
         * enforces that with !!.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> =
            arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("src", "src", null, false, null))

        /**
         * Reads both strings inside reader.run. A null src in the response throws at !! instead of
         * producing a partial object.
         */
        operator fun invoke(reader: ResponseReader): Artwork = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val src = readString(RESPONSE_FIELDS[1])!!

            // Positional construction: __typename first, then src, in declaration order.
            Artwork(__typename,
            src)
          }

        /**
         * Adapter for code that expects a ResponseFieldMapper; it forwards to invoke.
         */
        fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { reader ->
            Artwork.invoke(reader)
          }
      }
    }

    /**
     * Currency value inside a WinnerBreakup. amount is a Double read from a forDouble field, and
     * code and symbol are required strings.
     */
    data class Amount(
      val __typename: String = "Currency",
      val amount: Double,
      val code: String,
      val symbol: String
    ) {
      /**
       * Writes in index order: __typename, amount, code, symbol.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Amount.__typename)
        // writeDouble matches the forDouble definition at index 1.
        writer.writeDouble(RESPONSE_FIELDS[1], this@Amount.amount)
        writer.writeString(RESPONSE_FIELDS[2], this@Amount.code)
        writer.writeString(RESPONSE_FIELDS[3], this@Amount.symbol)
      }

      /**
       * Same companion pattern as Artwork: a constant field table plus invoke and Mapper.
       */
      companion object {
        /**
         * The order here is __typename, amount, code, symbol. CurrentPrizeAmount swaps symbol and
         * code, so indices are local to each class.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> =
            arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forDouble("amount", "amount", null, false, null),
            ResponseField.forString("code", "code", null, false, null),
            ResponseField.forString("symbol", "symbol", null, false, null))

        /**
         * If any of the four fields is null in the response, its !! fails and the parse of the
         * enclosing WinnerBreakup stops.
         */
        operator fun invoke(reader: ResponseReader): Amount = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val amount = readDouble(RESPONSE_FIELDS[1])!!
            val code = readString(RESPONSE_FIELDS[2])!!
            val symbol = readString(RESPONSE_FIELDS[3])!!

            Amount(__typename,
            amount.toDouble(),
            code,
            symbol)
          }

        /**
         * Forwards to the companion invoke.
         */
        fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper { reader ->
            Amount.invoke(reader)
          }
      }
    }

    /**
     * Same shape as Artwork, but used under LiveBroadcast1 in custom match edges. Each selection
     * path in the query gets its own class.
     */
    public data class Artwork1(
      public val __typename: String = "Artwork",
      public val src: String,
    ) {
      /**
       * The properties are referenced without this@, because the lambda has no receiver that would
       * hide them.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }

      /**
       * Holds the field table and reader entry points for Artwork1.
       */
      public companion object {
        /**
         * Two required string fields, identical to those of Artwork.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
        )

        /**
         * Reads by index and fails at !! if either field is null.
         */
        public operator fun invoke(reader: ResponseReader): Artwork1 {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val src = reader.readString(RESPONSE_FIELDS[1])!!
          return Artwork1(
            __typename = __typename,
            src = src
          )
        }

        /**
         * invoke(it) refers to this companion's invoke.
         */
        public fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * Artwork for LiveBroadcast2 under suggested-tour matches. Otherwise it matches Artwork and
     * Artwork1.
     */
    public data class Artwork2(
      public val __typename: String = "Artwork",
      public val src: String,
    ) {
      /**
       * Writes __typename then src, by the indices the reader uses.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }

      /**
       * Holds the field table and reader entry points for Artwork2.
       */
      public companion object {
        /**
         * Both entries are required strings.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
        )

        /**
         * Named arguments pair each local value with its property.
         */
        public operator fun invoke(reader: ResponseReader): Artwork2 {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val src = reader.readString(RESPONSE_FIELDS[1])!!
          return Artwork2(
            __typename = __typename,
            src = src
          )
        }

        /**
         * Forwards to invoke.
         */
        public fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * Contest summary on a matches Edge. tag and amountInWords are required, and isGuaranteedPlus
     * may be null.
     */
    public data class ContestSummary(
      public val __typename: String = "ContestSummary",
      public val tag: String,
      public val amountInWords: String,
      public val isGuaranteedPlus: Boolean?,
    ) {
      /**
       * Writes four fields in index order.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], tag)
        writer.writeString(RESPONSE_FIELDS[2], amountInWords)
        // writeBoolean accepts the nullable value, so a null isGuaranteedPlus is written as null.
        writer.writeBoolean(RESPONSE_FIELDS[3], isGuaranteedPlus)
      }

      /**
       * Holds the field table and reader entry points for ContestSummary.
       */
      public companion object {
        /**
         * Index 3 is declared optional (true), matching the nullable property, so the reader
         * applies no !! to it.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("amountInWords", "amountInWords", null, false, null),
          ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
        )

        /**
         * Example: tag and amountInWords present with isGuaranteedPlus null gives an object whose
         * isGuaranteedPlus is null, not an error.
         */
        public operator fun invoke(reader: ResponseReader): ContestSummary {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val tag = reader.readString(RESPONSE_FIELDS[1])!!
          val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
          // No !! here, because the field is optional.
          val isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
          return ContestSummary(
            __typename = __typename,
            tag = tag,
            amountInWords = amountInWords,
            isGuaranteedPlus = isGuaranteedPlus
          )
        }

        /**
         * Forwards to invoke.
         */
        public fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * Contest summary on a custom-matches Edge1, with the same fields and nullability as
     * ContestSummary.
     */
    public data class ContestSummary1(
      public val __typename: String = "ContestSummary",
      public val tag: String,
      public val amountInWords: String,
      public val isGuaranteedPlus: Boolean?,
    ) {
      /**
       * Same four writes in the same order as ContestSummary.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], tag)
        writer.writeString(RESPONSE_FIELDS[2], amountInWords)
        writer.writeBoolean(RESPONSE_FIELDS[3], isGuaranteedPlus)
      }

      public companion object {
        /**
         * Index 3 is optional, as in the other summary classes.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("amountInWords", "amountInWords", null, false, null),
          ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
        )

        /**
         * A null tag or amountInWords fails at !!.
         */
        public operator fun invoke(reader: ResponseReader): ContestSummary1 {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val tag = reader.readString(RESPONSE_FIELDS[1])!!
          val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
          val isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
          return ContestSummary1(
            __typename = __typename,
            tag = tag,
            amountInWords = amountInWords,
            isGuaranteedPlus = isGuaranteedPlus
          )
        }

        /**
         * Forwards to invoke.
         */
        public fun Mapper(): ResponseFieldMapper<ContestSummary1> = ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * Contest summary on Match1 under suggested tours, with the same fields as the other two
     * summary classes.
     */
    data class ContestSummary2(
      val __typename: String = "ContestSummary",
      val tag: String,
      val amountInWords: String,
      val isGuaranteedPlus: Boolean?
    ) {
      /**
       * Writes by the same indices the reader uses.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], tag)
        writer.writeString(RESPONSE_FIELDS[2], amountInWords)
        writer.writeBoolean(RESPONSE_FIELDS[3], isGuaranteedPlus)
      }

      /**
       * Holds the field table and reader entry points for ContestSummary2.
       */
      companion object {
        /**
         * Index 3 is optional; the others are required.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("amountInWords", "amountInWords", null, false, null),
          ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
        )

        /**
         * Reads inline as constructor arguments. Kotlin evaluates them left to right, so reads
         * still run in index order 0 to 3.
         */
        operator fun invoke(reader: ResponseReader): ContestSummary2 = ContestSummary2(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          tag = reader.readString(RESPONSE_FIELDS[1])!!,
          amountInWords = reader.readString(RESPONSE_FIELDS[2])!!,
          isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
        )

        /**
         * Forwards to invoke.
         */
        fun Mapper(): ResponseFieldMapper<ContestSummary2> = ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * Nullable currency on DisplayContest. symbol comes before code here, both in the property
     * list and in RESPONSE_FIELDS.
     */
    data class CurrentPrizeAmount(
      val __typename: String = "Currency",
      val amount: Double,
      val symbol: String,
      val code: String
    ) {
      /**
       * Writes by this class's own indices.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Indices 1 to 3 are amount, symbol and code in this class, which differs from Amount.
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], symbol)
        writer.writeString(RESPONSE_FIELDS[3], code)
      }

      companion object {
        /**
         * The order of this table sets the index of each field for both writer and reader.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null),
          ResponseField.forString("code", "code", null, false, null)
        )

        /**
         * Named arguments keep the symbol and code order harmless, as long as each name is paired
         * with its own index.
         */
        operator fun invoke(reader: ResponseReader): CurrentPrizeAmount = CurrentPrizeAmount(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
          symbol = reader.readString(RESPONSE_FIELDS[2])!!,
          code = reader.readString(RESPONSE_FIELDS[3])!!
        )

        /**
         * Forwards to invoke.
         */
        fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> = ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * A page of custom matches under Site. It appears only when showCustomMatches lets the field
     * through. edges is a non-null list of non-null Edge1 objects.
     */
    data class CustomMatches(
      val __typename: String = "PaginatedMatches",
      val edges: List<Edge1>,
      val pageInfo: PageInfo1
    ) {
      /**
       * Writes the typename, the edge list and pageInfo in index order.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // edges is non-null, so the value passed back to the lambda is that list and the !! holds.
        // Each Edge1 is written as a nested object.
        writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter -> value!!.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
        writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
      }

      /**
       * Holds the field table and reader entry points for CustomMatches.
       */
      companion object {
        /**
         * Three required fields: typename, the edge list and the pageInfo object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
        )

        /**
         * A null edges list, a null item inside it, or a missing pageInfo throws at its !!.
         */
        operator fun invoke(reader: ResponseReader): CustomMatches = CustomMatches(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          edges = reader.readList(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject { reader ->
              Edge1(reader)
            }
          }!!.map { it!! },
          pageInfo = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
            PageInfo1(reader)
          }!!
        )

        /**
         * Forwards to invoke.
         */
        fun Mapper(): ResponseFieldMapper<CustomMatches> = ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * Root of the parsed response, holding the single site object. It is what wrapData passes
     * through to the caller.
     */
    data class Data(
      val site: Site
    ) : Operation.Data {
      /**
       * Writes site through its own marshaller, which writes the whole tree below it.
       */
      override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          // site is non-null, so its marshaller is called directly.
          it.writeObject(RESPONSE_FIELDS[0], site.marshaller())
        }
      }
      /**
       * Holds the field table and reader entry points for Data.
       */
      companion object {
        /**
         * The arguments map records that site's slug argument refers to the slug variable rather
         * than a literal. Apollo resolves such references against the query's variables.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("site", "site", mapOf<String, Any>(
              "slug" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "slug"
                      ) 
              ), false, null)
            )

        /**
         * A null site throws at !!, so a response without site data cannot become a Data object.
         */
        operator fun invoke(reader: ResponseReader): Data {
          return Data(
            site = reader.readObject<Site>(RESPONSE_FIELDS[0]) { Site(it) }!!
          )  
        }

        /**
         * Map from the raw JSON sent over the wire into this object graph
         */
        fun Mapper(): ResponseFieldMapper<Data> {
          // Anonymous mapper that delegates to invoke, like the lambda mappers elsewhere.
          return object : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data = invoke(reader)
          }
        }
      }
    }

    /**
     * One contest inside ForyouContests. Each of its 32 properties is read and written at the
     * index equal to its position in the constructor, from __typename at 0 to match at 31.
     */
    data class DisplayContest(
      val __typename: String = "Contest",
      val _id: String?,
      val isInfiniteEntry: Boolean,
      val currentPrizeDisplayText: String?,
      val isBulkJoinEnabled: Boolean?,
      val contestType: String,
      val contestName: String?,
      val numberOfWinners: Int,
      val prizeAmount: PrizeAmount,
      val winnerBreakup: List<WinnerBreakup?>?,
      val currentPrizeAmount: CurrentPrizeAmount?,
      val hasJoined: Boolean,
      val contestSize: Int,
      val currentSize: Int,
      val entryFee: EntryFee,
      val id: String?,
      val isFreeEntry: Boolean,
      val site: String,
      val contestCategory: ContestCategory,
      val teamName: String?,
      val prizeDisplayText: String?,
      val behaviour: Behaviour?,
      val isPartnerContest: Boolean?,
      val effectiveEntryFee: EffectiveEntryFee?,
      val winnerPercent: Int,
      val inviteCode: String,
      val explanation: String?,
      val joinedTeamsCount: Int?,
      val maxAllowedTeams: Int?,
      val isMultipleEntry: Boolean,
      val isGuaranteed: Boolean,
      val match: Match
    ) {
      /**
       * Writes all 32 fields in index order. Nested objects use their own marshallers, and null
       * optional objects are written as null.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], __typename)
          // _id is a custom ID field, so a cast to CustomTypeField is needed for writeCustom,
          // which encodes through the scalar adapters.
          it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, _id)
          it.writeBoolean(RESPONSE_FIELDS[2], isInfiniteEntry)
          it.writeString(RESPONSE_FIELDS[3], currentPrizeDisplayText)
          it.writeBoolean(RESPONSE_FIELDS[4], isBulkJoinEnabled)
          it.writeString(RESPONSE_FIELDS[5], contestType)
          it.writeString(RESPONSE_FIELDS[6], contestName)
          it.writeInt(RESPONSE_FIELDS[7], numberOfWinners)
          it.writeObject(RESPONSE_FIELDS[8], prizeAmount.marshaller())
          // A null winnerBreakup list is passed through as null. Inside a present list, item?.
          // writes null for a null item.
          it.writeList(RESPONSE_FIELDS[9], winnerBreakup) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item?.marshaller())
            }
          }
          // currentPrizeAmount is optional, so ?. yields a null marshaller when it is absent.
          it.writeObject(RESPONSE_FIELDS[10], currentPrizeAmount?.marshaller())
          it.writeBoolean(RESPONSE_FIELDS[11], hasJoined)
          it.writeInt(RESPONSE_FIELDS[12], contestSize)
          it.writeInt(RESPONSE_FIELDS[13], currentSize)
          it.writeObject(RESPONSE_FIELDS[14], entryFee.marshaller())
          it.writeCustom(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField, id)
          it.writeBoolean(RESPONSE_FIELDS[16], isFreeEntry)
          it.writeString(RESPONSE_FIELDS[17], site)
          // contestCategory is non-null and written as its rawValue. behaviour below uses ?.
          // because it may be null.
          it.writeString(RESPONSE_FIELDS[18], contestCategory.rawValue)
          it.writeString(RESPONSE_FIELDS[19], teamName)
          it.writeString(RESPONSE_FIELDS[20], prizeDisplayText)
          // When behaviour is absent, null is written at index 21.
          it.writeString(RESPONSE_FIELDS[21], behaviour?.rawValue)
          it.writeBoolean(RESPONSE_FIELDS[22], isPartnerContest)
          it.writeObject(RESPONSE_FIELDS[23], effectiveEntryFee?.marshaller())
          it.writeInt(RESPONSE_FIELDS[24], winnerPercent)
          it.writeString(RESPONSE_FIELDS[25], inviteCode)
          it.writeString(RESPONSE_FIELDS[26], explanation)
          it.writeInt(RESPONSE_FIELDS[27], joinedTeamsCount)
          it.writeInt(RESPONSE_FIELDS[28], maxAllowedTeams)
          it.writeBoolean(RESPONSE_FIELDS[29], isMultipleEntry)
          it.writeBoolean(RESPONSE_FIELDS[30], isGuaranteed)
          it.writeObject(RESPONSE_FIELDS[31], match.marshaller())
        }
      }
      companion object {
        /**
         * Entries with true in the fourth slot are the nullable properties, for example _id at 1
         * and id at 15, both CustomType.ID. The forEnum entries at 18 and 21 are read as strings
         * and converted afterwards.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),           
            ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, null),           
            ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),           
            ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true, null),           
            ResponseField.forBoolean("isBulkJoinEnabled", "isBulkJoinEnabled", null, true, null),           
            ResponseField.forString("contestType", "contestType", null, false, null),           
            ResponseField.forString("contestName", "contestName", null, true, null),           
            ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),           
            ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),           
            ResponseField.forList("winnerBreakup", "winnerBreakup", null, true, null),           
            ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),           
            ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),           
            ResponseField.forInt("contestSize", "contestSize", null, false, null),           
            ResponseField.forInt("currentSize", "currentSize", null, false, null),           
            ResponseField.forObject("entryFee", "entryFee", null, false, null),           
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),           
            ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),           
            ResponseField.forString("site", "site", null, false, null),           
            ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),           
            ResponseField.forString("teamName", "teamName", null, true, null),           
            ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),           
            ResponseField.forEnum("behaviour", "behaviour", null, true, null),           
            ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),           
            ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),           
            ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),           
            ResponseField.forString("inviteCode", "inviteCode", null, false, null),           
            ResponseField.forString("explanation", "explanation", null, true, null),           
            ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),           
            ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),           
            ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),           
            ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),           
            ResponseField.forObject("match", "match", null, false, null)
            )

            /**
             * Positional constructor: each argument must stay at the position of its property. For
             * example, argument 18 reads a string, requires it to be non-null and converts it with
             * ContestCategory.safeValueOf, while argument 21 converts only when present.
             * winnerBreakup keeps a null list as null, but a null item fails the it!! map.
             */
            operator fun invoke(reader: ResponseReader): DisplayContest =
                    DisplayContest(
                            reader.readString(RESPONSE_FIELDS[0])!!,
                            reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                            reader.readBoolean(RESPONSE_FIELDS[2])!!,
                            reader.readString(RESPONSE_FIELDS[3]),
                            reader.readBoolean(RESPONSE_FIELDS[4]),
                            reader.readString(RESPONSE_FIELDS[5])!!,
                            reader.readString(RESPONSE_FIELDS[6]),
                            reader.readInt(RESPONSE_FIELDS[7])!!,
                            reader.readObject<PrizeAmount>(RESPONSE_FIELDS[8]) { reader -> PrizeAmount.invoke(reader) }!!,
                            reader.readList<WinnerBreakup>(RESPONSE_FIELDS[9]) { listItemReader ->
                                listItemReader.readObject<WinnerBreakup> { reader -> WinnerBreakup.invoke(reader) }
                            }?.map { it!! },
                            reader.readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[10]) { reader -> CurrentPrizeAmount.invoke(reader) },
                            reader.readBoolean(RESPONSE_FIELDS[11])!!,
                            reader.readInt(RESPONSE_FIELDS[12])!!,
                            reader.readInt(RESPONSE_FIELDS[13])!!,
                            reader.readObject<EntryFee>(RESPONSE_FIELDS[14]) { reader -> EntryFee.invoke(reader) }!!,
                            reader.readCustomType<String>(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField),
                            reader.readBoolean(RESPONSE_FIELDS[16])!!,
                            reader.readString(RESPONSE_FIELDS[17])!!,
                            ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[18])!!),
                            reader.readString(RESPONSE_FIELDS[19]),
                            reader.readString(RESPONSE_FIELDS[20]),
                            reader.readString(RESPONSE_FIELDS[21])?.let { Behaviour.safeValueOf(it) },
                            reader.readBoolean(RESPONSE_FIELDS[22]),
                            reader.readObject<EffectiveEntryFee>(RESPONSE_FIELDS[23]) { reader -> EffectiveEntryFee.invoke(reader) },
                            reader.readInt(RESPONSE_FIELDS[24])!!,
                            reader.readString(RESPONSE_FIELDS[25])!!,
                            reader.readString(RESPONSE_FIELDS[26]),
                            reader.readInt(RESPONSE_FIELDS[27]),
                            reader.readInt(RESPONSE_FIELDS[28]),
                            reader.readBoolean(RESPONSE_FIELDS[29])!!,
                            reader.readBoolean(RESPONSE_FIELDS[30])!!,
                            reader.readObject<Match>(RESPONSE_FIELDS[31]) { reader -> Match.invoke(reader) }!!)

            /**
             * Forwards to invoke.
             */
            fun Mapper(): ResponseFieldMapper<DisplayContest> =
                    ResponseFieldMapper { reader -> DisplayContest.invoke(reader) }
      }
    }

    /**
     * One match in the paginated matches list. Unlike Edge1, it carries marqueePlayers and no
     * foryouContests, and its notificationSubscriptions list keeps any null items it receives.
     */
    data class Edge(
            val __typename: String = "Match",
            val marqueePlayers: MarqueePlayers?,
    			val id: Int,
            val name: String,
            val startTime: Date,
            val matchDetail: String?,
            val contestSummary: ContestSummary?,
            val status: MatchStatus,
            val lineupStatus: RoundLineupStatus?,
            val isFantasyLiveMatchAvailable: Boolean?,
            val matchHighlight: MatchHighlight?,
            val squads: List<Squad>,
            val tour: Tour,
            val liveBroadcast: LiveBroadcast?,
            val isNotificationSubscribed: Boolean?,
            val notificationSubscriptions: List<NotificationSubscription?>?
    ) {
        /**
         * The companion comes before marshaller here; declaration order inside a class has no
         * effect.
         */
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            "__typename",
                            "__typename",
                            null,
                            false,
                            null),
                    ResponseField.forObject(
                            "marqueePlayers",
                            "marqueePlayers",
                            null,
                            true,
                            listOf(
                                    ResponseField.Condition.booleanCondition(
                                            "shouldShowMarqueePlayers",
                                            false))),
                    ResponseField.forInt(
                            "id",
                            "id",
                            null,
                            false,
                            null),
                    ResponseField.forString(
                            "name",
                            "name",
                            null,
                            false,
                            null),
                    ResponseField.forCustomType(
                            "startTime",
                            "startTime",
                            null,
                            false,
                            CustomType.DATE,
                            null),
                    ResponseField.forString(
                            "matchDetail",
                            "matchDetail",
                            null,
                            true,
                            null),
                    ResponseField.forObject(
                            "contestSummary",
                            "contestSummary",
                            null,
                            true,
                            null),
                    ResponseField.forEnum(
                            "status",
                            "status",
                            null,
                            false,
                            null),
                    ResponseField.forEnum(
                            "lineupStatus",
                            "lineupStatus",
                            null,
                            true,
                            null),
                    ResponseField.forBoolean(
                            "isFantasyLiveMatchAvailable",
                            "isFantasyLiveMatchAvailable",
                            null,
                            true,
                            null),
                    ResponseField.forObject(
                            "matchHighlight",
                            "matchHighlight",
                            null,
                            true,
                            null),
                    ResponseField.forList(
                            "squads",
                            "squads",
                            null,
                            false,
                            null),
                    ResponseField.forObject(
                            "tour",
                            "tour",
                            null,
                            false,
                            null),
                    ResponseField.forObject(
                            "liveBroadcast",
                            "liveBroadcast",
                            null,
                            true,
                            null),
                    ResponseField.forBoolean(
                            "isNotificationSubscribed",
                            "isNotificationSubscribed",
                            null,
                            true,
                            null),
                    ResponseField.forList(
                            "notificationSubscriptions",
                            "notificationSubscriptions",
                            null,
                            true,
                            null))

            /**
             * Reads all sixteen fields by index. startTime goes through the DATE custom adapter
             * and is cast to Date, so a null value fails the cast. status must be present, and
             * lineupStatus is converted only when present. squads rejects null items, but
             * notificationSubscriptions keeps null items.
             */
            operator fun invoke(reader: ResponseReader): Edge = Edge(
    					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
    					marqueePlayers = reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1]) { reader -> MarqueePlayers.invoke(reader) },
    					id = reader.readInt(RESPONSE_FIELDS[2])!!,
    					name = reader.readString(RESPONSE_FIELDS[3])!!,
    					startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField) as Date,
    					matchDetail = reader.readString(RESPONSE_FIELDS[5]),
    					contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[6]) { reader -> ContestSummary.invoke(reader) },
    					status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[7])!!),
    					lineupStatus = reader.readString(RESPONSE_FIELDS[8])?.let { RoundLineupStatus.safeValueOf(it) },
    					isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
    					matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[10]) { reader -> MatchHighlight.invoke(reader) },
    					squads = reader.readList<Squad>(RESPONSE_FIELDS[11]) { listItemReader -> listItemReader.readObject<Squad> { reader -> Squad.invoke(reader) } }!!.map { it!! },
    					tour = reader.readObject<Tour>(RESPONSE_FIELDS[12]) { reader -> Tour.invoke(reader) }!!,
    					liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[13]) { reader -> LiveBroadcast.invoke(reader) },
    					isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[14]),
    					notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[15]) { listItemReader -> listItemReader.readObject<NotificationSubscription> { reader -> NotificationSubscription.invoke(reader) } })
        }

        /**
         * Writes in the same index order the reader uses. startTime goes back through writeCustom
         * and the DATE adapter, and the enums go out as rawValue.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // When marqueePlayers was skipped or absent, null is written at index 1.
            writer.writeObject(RESPONSE_FIELDS[1], marqueePlayers?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[2], id)
            writer.writeString(RESPONSE_FIELDS[3], name)
            // The cast gives writeCustom the CustomType.DATE definition it needs to pick an
            // adapter.
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
            writer.writeString(RESPONSE_FIELDS[5], matchDetail)
            writer.writeObject(RESPONSE_FIELDS[6], contestSummary?.marshaller())
            // status is non-null, so its rawValue is read without ?.; lineupStatus on the next
            // line may be null.
            writer.writeString(RESPONSE_FIELDS[7], status.rawValue)
            writer.writeString(RESPONSE_FIELDS[8], lineupStatus?.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[9], isFantasyLiveMatchAvailable)
            writer.writeObject(RESPONSE_FIELDS[10], matchHighlight?.marshaller())
            // Each Squad is written as a nested object in list order.
            writer.writeList(RESPONSE_FIELDS[11], squads) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
            writer.writeObject(RESPONSE_FIELDS[12], tour.marshaller())
            writer.writeObject(RESPONSE_FIELDS[13], liveBroadcast?.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[14], isNotificationSubscribed)
            // A null list is written as null; otherwise each subscription is written as a nested
            // object.
            writer.writeList(RESPONSE_FIELDS[15], notificationSubscriptions) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value!!.marshaller())
                }
            }
        }
    }

    /**
     * One custom match. It has the same match fields as Edge without marqueePlayers, plus the
     * optional foryouContests section.
     */
    data class Edge1(
      val __typename: String = "Match",
      val id: Int,
      val name: String,
      val startTime: Date,
      val matchDetail: String?,
      val contestSummary: ContestSummary1?,
      val status: MatchStatus,
      val lineupStatus: RoundLineupStatus?,
      val isFantasyLiveMatchAvailable: Boolean?,
      val matchHighlight: MatchHighlight1?,
      val squads: List<Squad1>,
      val tour: Tour1,
      val liveBroadcast: LiveBroadcast1?,
      val isNotificationSubscribed: Boolean?,
      val notificationSubscriptions: List<NotificationSubscription1>?,
      val foryouContests: ForyouContests?
    ) {
      /**
       * Holds the field table and reader entry points for Edge1.
       */
      companion object {
        /**
         * Indices are shifted by one compared with Edge because there is no marqueePlayers entry;
         * for example, id is index 1 here but 2 in Edge.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
            ResponseField.forString("matchDetail", "matchDetail", null, true, null),
            ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
            ResponseField.forEnum("status", "status", null, false, null),
            ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
            ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
            ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
            ResponseField.forList("squads", "squads", null, false, null),
            ResponseField.forObject("tour", "tour", null, false, null),
            ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
            ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
            ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null),
            ResponseField.forObject("foryouContests", "foryouContests", null, true, null)
        )

        /**
         * startTime uses !! after the DATE adapter instead of a cast. When
         * notificationSubscriptions is present, it must contain no null items, unlike in Edge.
         */
        operator fun invoke(reader: ResponseReader): Edge1 = Edge1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!,
            name = reader.readString(RESPONSE_FIELDS[2])!!,
            startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
            matchDetail = reader.readString(RESPONSE_FIELDS[4]),
            contestSummary = reader.readObject<ContestSummary1>(RESPONSE_FIELDS[5]) { reader -> ContestSummary1.invoke(reader) },
            status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!),
            lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) },
            isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8]),
            matchHighlight = reader.readObject<MatchHighlight1>(RESPONSE_FIELDS[9]) { reader -> MatchHighlight1.invoke(reader) },
            squads = reader.readList<Squad1>(RESPONSE_FIELDS[10]) { listItemReader -> listItemReader.readObject<Squad1> { reader -> Squad1.invoke(reader) } }!!.map { it!! },
            tour = reader.readObject<Tour1>(RESPONSE_FIELDS[11]) { reader -> Tour1.invoke(reader) }!!,
            liveBroadcast = reader.readObject<LiveBroadcast1>(RESPONSE_FIELDS[12]) { reader -> LiveBroadcast1.invoke(reader) },
            isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13]),
            notificationSubscriptions = reader.readList<NotificationSubscription1>(RESPONSE_FIELDS[14]) { listItemReader -> listItemReader.readObject<NotificationSubscription1> { reader -> NotificationSubscription1.invoke(reader) } }?.map { it!! },
            foryouContests = reader.readObject<ForyouContests>(RESPONSE_FIELDS[15]) { reader -> ForyouContests.invoke(reader) })

        /**
         * Forwards to invoke.
         */
        fun Mapper(): ResponseFieldMapper<Edge1> = ResponseFieldMapper.invoke { invoke(it) }
      }

      /**
       * Mirrors the reader's index order, from __typename at 0 to foryouContests at 15.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
        writer.writeString(RESPONSE_FIELDS[4], matchDetail)
        writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
        writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
        writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
        writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
        writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
        writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        // When foryouContests is absent, null is written.
        writer.writeObject(RESPONSE_FIELDS[15], foryouContests?.marshaller())
      }
    }

    /**
     * Nullable currency on DisplayContest, with the same layout as EntryFee and Amount.
     */
    data class EffectiveEntryFee(
      public val __typename: String = "Currency",
      public val amount: Double,
      public val code: String,
      public val symbol: String
    ) {
      /**
       * Writes amount with writeDouble, in the same index order the reader uses.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeDouble(RESPONSE_FIELDS[1], this.amount)
          writer.writeString(RESPONSE_FIELDS[2], this.code)
          writer.writeString(RESPONSE_FIELDS[3], this.symbol)
        }

      companion object {
        /**
         * Four fields, all required; only the enclosing DisplayContest property is nullable.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forDouble("amount", "amount", null, false, null),
            ResponseField.forString("code", "code", null, false, null),
            ResponseField.forString("symbol", "symbol", null, false, null)
        )

        /**
         * Reads into locals inside reader.run, then builds the object with named arguments.
         */
        public operator fun invoke(reader: ResponseReader): EffectiveEntryFee = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val amount = readDouble(RESPONSE_FIELDS[1])!!
          val code = readString(RESPONSE_FIELDS[2])!!
          val symbol = readString(RESPONSE_FIELDS[3])!!
          EffectiveEntryFee(
            __typename = __typename,
            amount = amount,
            code = code,
            symbol = symbol
          )
        }

        /**
         * Forwards to invoke.
         */
        public fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper { reader ->
              EffectiveEntryFee.invoke(reader)
            }
      }
    }

    /**
     * Required currency on DisplayContest. A missing entryFee object fails at the !! in
     * DisplayContest.invoke.
     */
    data class EntryFee(
      public val __typename: String = "Currency",
      public val amount: Double,
      public val code: String,
      public val symbol: String
    ) {
      /**
       * Writes the four fields in index order.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeDouble(RESPONSE_FIELDS[1], this.amount)
          writer.writeString(RESPONSE_FIELDS[2], this.code)
          writer.writeString(RESPONSE_FIELDS[3], this.symbol)
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forDouble("amount", "amount", null, false, null),
            ResponseField.forString("code", "code", null, false, null),
            ResponseField.forString("symbol", "symbol", null, false, null)
        )

        /**
         * Any null field fails its !!, and that ends the parse of the enclosing contest.
         */
        public operator fun invoke(reader: ResponseReader): EntryFee = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val amount = readDouble(RESPONSE_FIELDS[1])!!
          val code = readString(RESPONSE_FIELDS[2])!!
          val symbol = readString(RESPONSE_FIELDS[3])!!
          EntryFee(
            __typename = __typename,
            amount = amount,
            code = code,
            symbol = symbol
          )
        }

        /**
         * Forwards to invoke.
         */
        public fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper { reader ->
              EntryFee.invoke(reader)
            }
      }
    }

    /**
     * One match filter under Site.filter, fetched only when filterFetch is not false.
     * filterOptions may be null but may not contain null items.
     */
    data class Filter(
      public val __typename: String = "MatchesFilter",
      public val id: Int,
      public val name: String,
      public val hasOptions: Boolean,
      public val filterOptions: List<FilterOption>?
    ) {
      /**
       * Writes the four scalar fields, then the option list.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this.id)
          writer.writeString(RESPONSE_FIELDS[2], this.name)
          writer.writeBoolean(RESPONSE_FIELDS[3], this.hasOptions)
          // value?. and item?. are null guards in the lambda. A null filterOptions is written as a
          // null list.
          writer.writeList(RESPONSE_FIELDS[4], this.filterOptions) { value, listItemWriter ->
              value?.forEach { value ->
                  listItemWriter.writeObject(value?.marshaller())
              }
            }
        }

      companion object {
        /**
         * Only index 4 is optional. id, name and hasOptions are required.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forBoolean("hasOptions", "hasOptions", null, false, null),
            ResponseField.forList("filterOptions", "filterOptions", null, true, null)
        )

        /**
         * hasOptions is required regardless of whether filterOptions is present. For example,
         * hasOptions false with filterOptions null parses without error.
         */
        public operator fun invoke(reader: ResponseReader): Filter = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readInt(RESPONSE_FIELDS[1])!!
          val name = readString(RESPONSE_FIELDS[2])!!
          // hasOptions must be non-null, or the !! fails.
          val hasOptions = readBoolean(RESPONSE_FIELDS[3])!!
          // A present list is mapped with it!!, so a single null option fails the whole parse.
          val filterOptions = readList<FilterOption>(RESPONSE_FIELDS[4]) { reader ->
                reader.readObject<FilterOption> { reader ->
                  FilterOption.invoke(reader)
                } }?.map { it!! }
          // Named arguments pair each local value with its property.
          Filter(
            __typename = __typename,
            id = id,
            name = name,
            hasOptions = hasOptions,
            filterOptions = filterOptions
          )
        }

        /**
         * Forwards to invoke.
         */
        public fun Mapper(): ResponseFieldMapper<Filter> = ResponseFieldMapper { reader ->
              Filter.invoke(reader)
            }
      }
    }

    /**
     * One selectable option of a Filter, with a numeric id and a display name.
     */
    data class FilterOption(
        val __typename: String = "FilterOptionValues",
        val id: Int,
        val name: String
    ) {
        /**
         * Returns an anonymous marshaller that reads this@FilterOption's properties when marshal
         * is called.
         */
        fun marshaller(): ResponseFieldMarshaller {
            val companion = ResponseFieldMarshaller.Companion
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FilterOption.RESPONSE_FIELDS[0], this@FilterOption.__typename)
                    writer.writeInt(FilterOption.RESPONSE_FIELDS[1], this@FilterOption.id)
                    writer.writeString(FilterOption.RESPONSE_FIELDS[2], this@FilterOption.name)
                }
            }
        }

        /**
         * The field table is assigned in an init block instead of an initializer expression.
         */
        companion object {
            /**
             * Declared without an initializer; the init block below assigns it once.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>

            /**
             * Runs once, when the companion is initialized, before invoke or marshaller can use
             * the table.
             */
            init {
                // The three definitions are stored at indices 0 to 2 before RESPONSE_FIELDS is
                // assigned, in the order that marshaller and invoke use.
                val fields = arrayOfNulls<ResponseField>(3)
                val companion = ResponseField.Companion
                fields[0] = companion.forString("__typename", "__typename", null, false, null)
                val companion1 = ResponseField.Companion
                fields[1] = companion1.forInt("id", "id", null, false, null)
                val companion2 = ResponseField.Companion
                fields[2] = companion2.forString("name", "name", null, false, null)
                RESPONSE_FIELDS = fields as Array<ResponseField>
            }

            /**
             * Reads typename, id and name in index order, then builds the object positionally.
             */
            operator fun invoke(reader: ResponseReader): FilterOption {
                val s = reader.readString(FilterOption.RESPONSE_FIELDS[0])!!
                // id is read as a Number and narrowed with toInt before construction.
                val number: Number = reader.readInt(FilterOption.RESPONSE_FIELDS[1])!!
                val intValue = number.toInt()
                val s1 = reader.readString(FilterOption.RESPONSE_FIELDS[2])!!
                // Positional order is typename, id, name.
                return FilterOption(s, intValue, s1)
            }

            /**
             * Wraps the companion invoke in a mapper.
             */
            fun Mapper(): ResponseFieldMapper<FilterOption> {
                val of = ResponseFieldMapper.Companion
                return of.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Flag image under Squad for a matches edge. Flag1 and Flag2 serve Squad1 and Squad2 with the
     * same two fields.
     */
    data class Flag(
        val __typename: String = "Artwork",
        val src: String
    ) {
        /**
         * Returns an anonymous marshaller that writes __typename and then src.
         */
        fun marshaller(): ResponseFieldMarshaller {
            val companion = ResponseFieldMarshaller.Companion
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Flag.RESPONSE_FIELDS[0], this@Flag.__typename)
                    writer.writeString(Flag.RESPONSE_FIELDS[1], this@Flag.src)
                }
            }
        }

        /**
         * The field table is filled in an init block, as in FilterOption.
         */
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            init {
                val fields = arrayOfNulls<ResponseField>(2)
                val companion = ResponseField.Companion
                fields[0] = companion.forString("__typename", "__typename", null, false, null)
                val companion1 = ResponseField.Companion
                fields[1] = companion1.forString("src", "src", null, false, null)
                RESPONSE_FIELDS = fields as Array<ResponseField>
            }

            /**
             * Both strings must be non-null.
             */
            operator fun invoke(reader: ResponseReader): Flag {
                val s = reader.readString(Flag.RESPONSE_FIELDS[0])!!
                val s1 = reader.readString(Flag.RESPONSE_FIELDS[1])!!
                return Flag(s, s1)
            }

            fun Mapper(): ResponseFieldMapper<Flag> {
                val of = ResponseFieldMapper.Companion
                return of.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Flag image under Squad1 for custom matches, with the same layout as Flag.
     */
    data class Flag1(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            val companion = ResponseFieldMarshaller.Companion
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Flag1.RESPONSE_FIELDS[0], this@Flag1.__typename)
                    writer.writeString(Flag1.RESPONSE_FIELDS[1], this@Flag1.src)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            init {
                val fields = arrayOfNulls<ResponseField>(2)
                val companion = ResponseField.Companion
                fields[0] = companion.forString("__typename", "__typename", null, false, null)
                val companion1 = ResponseField.Companion
                fields[1] = companion1.forString("src", "src", null, false, null)
                RESPONSE_FIELDS = fields as Array<ResponseField>
            }

            operator fun invoke(reader: ResponseReader): Flag1 {
                val s = reader.readString(Flag1.RESPONSE_FIELDS[0])!!
                val s1 = reader.readString(Flag1.RESPONSE_FIELDS[1])!!
                return Flag1(s, s1)
            }

            fun Mapper(): ResponseFieldMapper<Flag1> {
                val of = ResponseFieldMapper.Companion
                return of.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Flag image under Squad2 for suggested-tour matches, with the same layout as Flag.
     */
    data class Flag2(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            val companion = ResponseFieldMarshaller.Companion
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Flag2.RESPONSE_FIELDS[0], this@Flag2.__typename)
                    writer.writeString(Flag2.RESPONSE_FIELDS[1], this@Flag2.src)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            init {
                val fields = arrayOfNulls<ResponseField>(2)
                val companion = ResponseField.Companion
                fields[0] = companion.forString("__typename", "__typename", null, false, null)
                val companion1 = ResponseField.Companion
                fields[1] = companion1.forString("src", "src", null, false, null)
                RESPONSE_FIELDS = fields as Array<ResponseField>
            }

            operator fun invoke(reader: ResponseReader): Flag2 {
                val s = reader.readString(Flag2.RESPONSE_FIELDS[0])!!
                val s1 = reader.readString(Flag2.RESPONSE_FIELDS[1])!!
                return Flag2(s, s1)
            }

            fun Mapper(): ResponseFieldMapper<Flag2> {
                val of = ResponseFieldMapper.Companion
                return of.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Flag-with-name image under Squad, with the same two-field layout as Flag.
     */
    data class FlagWithName(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            val companion = ResponseFieldMarshaller.Companion
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FlagWithName.RESPONSE_FIELDS[0], this@FlagWithName.__typename)
                    writer.writeString(FlagWithName.RESPONSE_FIELDS[1], this@FlagWithName.src)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            init {
                val fields = arrayOfNulls<ResponseField>(2)
                val companion = ResponseField.Companion
                fields[0] = companion.forString("__typename", "__typename", null, false, null)
                val companion1 = ResponseField.Companion
                fields[1] = companion1.forString("src", "src", null, false, null)
                RESPONSE_FIELDS = fields as Array<ResponseField>
            }

            operator fun invoke(reader: ResponseReader): FlagWithName {
                val s = reader.readString(FlagWithName.RESPONSE_FIELDS[0])!!
                val s1 = reader.readString(FlagWithName.RESPONSE_FIELDS[1])!!
                return FlagWithName(s, s1)
            }

            fun Mapper(): ResponseFieldMapper<FlagWithName> {
                val of = ResponseFieldMapper.Companion
                return of.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Flag-with-name image under Squad1, with the same fields as FlagWithName.
     */
    data class FlagWithName1(
      val __typename: String = "Artwork",
      val src: String
    ) {
      /**
       * it is the ResponseWriter. Writes __typename then src.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], src)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("src", "src", null, false, null)
        )

        /**
         * Both fields are required.
         */
        operator fun invoke(reader: ResponseReader): FlagWithName1 {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val src = reader.readString(RESPONSE_FIELDS[1])!!
          return FlagWithName1(__typename, src)
        }

        /**
         * FlagWithName1(it) passes a ResponseReader, so it resolves to the companion invoke, not
         * to the data class constructor.
         */
        fun Mapper(): ResponseFieldMapper<FlagWithName1> = ResponseFieldMapper.invoke { FlagWithName1(it)
        }
      }
    }

    /**
     * Flag-with-name image under Squad2, with the same fields as FlagWithName.
     */
    data class FlagWithName2(
      val __typename: String = "Artwork",
      val src: String
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], src)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("src", "src", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): FlagWithName2 {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val src = reader.readString(RESPONSE_FIELDS[1])!!
          return FlagWithName2(__typename, src)
        }

        /**
         * As in FlagWithName1, the call with a reader resolves to the companion invoke.
         */
        fun Mapper(): ResponseFieldMapper<FlagWithName2> = ResponseFieldMapper.invoke { FlagWithName2(it)
        }
      }
    }

    /**
     * Contest section attached to a custom match: an id, a name, a description, two counts and the
     * displayed contests, all required.
     */
    data class ForyouContests(
      val __typename: String = "ContestSection",
      val id: Int,
      val name: String,
      val description: String,
      val totalContestCount: Int,
      val displayContestCount: Int,
      val displayContests: List<DisplayContest>
    ) {
      /**
       * Writes the scalars in index order, then the contest list.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], id)
        it.writeString(RESPONSE_FIELDS[2], name)
        it.writeString(RESPONSE_FIELDS[3], description)
        it.writeInt(RESPONSE_FIELDS[4], totalContestCount)
        // totalContestCount and displayContestCount are copied as received. They are not checked
        // against displayContests.size here.
        it.writeInt(RESPONSE_FIELDS[5], displayContestCount)
        it.writeList(RESPONSE_FIELDS[6], displayContests) { values, listItemWriter ->
          values?.forEach { contest -> listItemWriter.writeObject(contest.marshaller()) }
        }
      }

      companion object {
        /**
         * Seven required fields.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forString("description", "description", null, false, null),
            ResponseField.forInt("totalContestCount", "totalContestCount", null, false, null),
            ResponseField.forInt("displayContestCount", "displayContestCount", null, false,
                null),
            ResponseField.forList("displayContests", "displayContests", null, false, null)
        )

        /**
         * Reads in index order, then builds the object positionally.
         */
        operator fun invoke(reader: ResponseReader): ForyouContests {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val id = reader.readInt(RESPONSE_FIELDS[1])!!
          val name = reader.readString(RESPONSE_FIELDS[2])!!
          val description = reader.readString(RESPONSE_FIELDS[3])!!
          val totalContestCount = reader.readInt(RESPONSE_FIELDS[4])!!
          val displayContestCount = reader.readInt(RESPONSE_FIELDS[5])!!
          // Both the list and each item must be non-null. DisplayContest(objectReader) resolves to
          // DisplayContest's companion invoke.
          val displayContests = reader.readList<DisplayContest>(RESPONSE_FIELDS[6]) { listItemReader ->
            listItemReader.readObject<DisplayContest> { objectReader -> DisplayContest(objectReader) }
          }!!.map { it!! }
          // Argument order is typename, id, name, description, totalContestCount,
          // displayContestCount, displayContests, matching the property list.
          return ForyouContests(__typename, id, name, description, totalContestCount,
              displayContestCount, displayContests)
        }

        /**
         * Forwards to the companion invoke.
         */
        fun Mapper(): ResponseFieldMapper<ForyouContests> = ResponseFieldMapper.invoke { ForyouContests(it)
        }
      }
    }

    /**
     * Broadcast channel for a matches edge. artwork is a required list of Artwork.
     */
    data class LiveBroadcast(
      val __typename: String = "BroadcastChannel",
      val artwork: List<Artwork>,
    ) {
      /**
       * Anonymous marshaller that reads this@LiveBroadcast's properties when called.
       */
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@LiveBroadcast.__typename)
          // RESPONSE_FIELDS.get(1) is equivalent to indexing with [1].
          writer.writeList(RESPONSE_FIELDS.get(1), this@LiveBroadcast.artwork) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
        }
      }

      companion object {
        /**
         * Both fields are required: __typename and the artwork list.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forList("artwork", "artwork", null, false,
            null))

        /**
         * A null artwork list or a null item fails at its !!.
         */
        operator fun invoke(reader: ResponseReader): LiveBroadcast = LiveBroadcast(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            artwork = reader.readList<Artwork>(RESPONSE_FIELDS.get(1)) { itemReader ->
              itemReader.readObject<Artwork> { objectReader -> Artwork(objectReader) }
            }!!.map { it!! })

        /**
         * Forwards to the companion invoke.
         */
        fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper.invoke { reader -> LiveBroadcast(reader) }
      }
    }

    /**
     * Broadcast channel for a custom-match Edge1, holding Artwork1 items.
     */
    data class LiveBroadcast1(
      val __typename: String = "BroadcastChannel",
      val artwork: List<Artwork1>,
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@LiveBroadcast1.__typename)
          writer.writeList(RESPONSE_FIELDS.get(1), this@LiveBroadcast1.artwork) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forList("artwork", "artwork", null, false,
            null))

        /**
         * Same required-list rule as LiveBroadcast.
         */
        operator fun invoke(reader: ResponseReader): LiveBroadcast1 = LiveBroadcast1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            artwork = reader.readList<Artwork1>(RESPONSE_FIELDS.get(1)) { itemReader ->
              itemReader.readObject<Artwork1> { objectReader -> Artwork1(objectReader) }
            }!!.map { it!! })

        fun Mapper(): ResponseFieldMapper<LiveBroadcast1> = ResponseFieldMapper.invoke { reader -> LiveBroadcast1(reader) }
      }
    }

    /**
     * Broadcast channel for Match1 under suggested tours, holding Artwork2 items.
     */
    data class LiveBroadcast2(
      val __typename: String = "BroadcastChannel",
      val artwork: List<Artwork2>,
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@LiveBroadcast2.__typename)
          writer.writeList(RESPONSE_FIELDS.get(1), this@LiveBroadcast2.artwork) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forList("artwork", "artwork", null, false,
            null))

        /**
         * Same required-list rule as LiveBroadcast.
         */
        operator fun invoke(reader: ResponseReader): LiveBroadcast2 = LiveBroadcast2(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            artwork = reader.readList<Artwork2>(RESPONSE_FIELDS.get(1)) { itemReader ->
              itemReader.readObject<Artwork2> { objectReader -> Artwork2(objectReader) }
            }!!.map { it!! })

        fun Mapper(): ResponseFieldMapper<LiveBroadcast2> = ResponseFieldMapper.invoke { reader -> LiveBroadcast2(reader) }
      }
    }

    /**
     * Marquee player block for a matches edge, read only when shouldShowMarqueePlayers lets it
     * through. players and tooltipText are both optional.
     */
    data class MarqueePlayers(
      val __typename: String = "MarqueePlayersData",
      val players: List<Player>?,
      val tooltipText: String?,
    ) {
      /**
       * Anonymous marshaller that writes the typename, the player list and the tooltip.
       */
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@MarqueePlayers.__typename)
          // it?. handles the nullable element type of the lambda. A null players list is written
          // as null.
          writer.writeList(RESPONSE_FIELDS.get(1), this@MarqueePlayers.players) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
          // When tooltipText is absent, null is written.
          writer.writeString(RESPONSE_FIELDS[2], this@MarqueePlayers.tooltipText)
        }
      }

      companion object {
        /**
         * Only index 0 is required; players and tooltipText are optional.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forList("players", "players", null, true,
            null), ResponseField.forString("tooltipText", "tooltipText", null, true, null))

        /**
         * players keeps a null list as null but rejects a null item inside a present list.
         */
        operator fun invoke(reader: ResponseReader): MarqueePlayers = MarqueePlayers(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            players = reader.readList<Player>(RESPONSE_FIELDS.get(1)) { itemReader ->
              itemReader.readObject<Player> { objectReader -> Player(objectReader) }
            }?.map { it!! },
            tooltipText = reader.readString(RESPONSE_FIELDS[2]))

        /**
         * Forwards to the companion invoke.
         */
        fun Mapper(): ResponseFieldMapper<MarqueePlayers> = ResponseFieldMapper.invoke { reader -> MarqueePlayers(reader) }
      }
    }

    /**
     * Match summary nested in a DisplayContest. It has its own typename default and an
     * isFantasyCommentaryAvailable flag not selected on the other match classes.
     */
    public data class Match(
      public val __typename: String = "MatchReqNodesForContest",
      public val id: Int,
      public val status: MatchStatus,
      public val name: String,
      public val startTime: Date,
      public val isFantasyLiveMatchAvailable: Boolean?,
      public val isFantasyCommentaryAvailable: Boolean?,
    ) {
      /**
       * Writes the seven fields in index order. status is written as rawValue.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[3], name)
        // startTime is written through the DATE adapter via the cast field definition.
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
        writer.writeBoolean(RESPONSE_FIELDS[5], isFantasyLiveMatchAvailable)
        writer.writeBoolean(RESPONSE_FIELDS[6], isFantasyCommentaryAvailable)
      }

      public companion object {
        /**
         * id, status, name and startTime are required; the two flags are optional.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
          ResponseField.forBoolean("isFantasyCommentaryAvailable", "isFantasyCommentaryAvailable", null, true, null)
        )

        /**
         * Reads each field into a local in index order, then builds the object with named
         * arguments.
         */
        public operator fun invoke(reader: ResponseReader): Match {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          // readInt already returns an Int, and toInt returns it unchanged.
          val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
          // The raw status string must be present before it is converted with
          // MatchStatus.safeValueOf.
          val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
          val name = reader.readString(RESPONSE_FIELDS[3])!!
          // The DATE adapter result must be non-null, or the !! fails.
          val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
          val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[5])
          val isFantasyCommentaryAvailable = reader.readBoolean(RESPONSE_FIELDS[6])
          return Match(
            __typename = __typename,
            id = id,
            status = status,
            name = name,
            startTime = startTime,
            isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
            isFantasyCommentaryAvailable = isFantasyCommentaryAvailable
          )
        }

        /**
         * Match(reader) resolves to the companion invoke.
         */
        public fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { reader ->
          Match(reader)
        }
      }
    }

    /**
     * Match under a suggested tour. It has the fields and order of Edge1 minus foryouContests,
     * using the ContestSummary2, MatchHighlight2, Squad2, Tour3 and LiveBroadcast2 variants.
     */
    public data class Match1(
      public val __typename: String = "Match",
      public val id: Int,
      public val name: String,
      public val startTime: Date,
      public val matchDetail: String?,
      public val contestSummary: ContestSummary2?,
      public val status: MatchStatus,
      public val lineupStatus: RoundLineupStatus?,
      public val isFantasyLiveMatchAvailable: Boolean?,
      public val matchHighlight: MatchHighlight2?,
      public val squads: List<Squad2>,
      public val tour: Tour3,
      public val liveBroadcast: LiveBroadcast2?,
      public val isNotificationSubscribed: Boolean?,
      public val notificationSubscriptions: List<NotificationSubscription2>?,
    ) {
      /**
       * Writes fifteen fields in index order, with nested objects through their own marshallers.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
        writer.writeString(RESPONSE_FIELDS[4], matchDetail)
        writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
        writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
        writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
        // Each Squad2 is written as a nested object in list order.
        writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
          value?.forEach { squad -> listItemWriter.writeObject(squad.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
        writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
        writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter ->
          value?.forEach { subscription -> listItemWriter.writeObject(subscription.marshaller()) }
        }
      }

      public companion object {
        /**
         * Indices match Edge1 for 0 to 14.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forString("matchDetail", "matchDetail", null, true, null),
          ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
          ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
          ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
          ResponseField.forList("squads", "squads", null, false, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
          ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
          ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
        )

      /**
       * Reads each field into a local first, then builds Match1 with named arguments. The reads
       * still run in index order 0 to 14.
       */
      public operator fun invoke(reader: ResponseReader): Match1 {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val id = reader.readInt(RESPONSE_FIELDS[1])!!
          val name = reader.readString(RESPONSE_FIELDS[2])!!
          // The DATE value must be non-null.
          val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val matchDetail = reader.readString(RESPONSE_FIELDS[4])
          val contestSummary = reader.readObject<ContestSummary2>(RESPONSE_FIELDS[5]) { reader ->
            ContestSummary2(reader)
          }
          // status must be present; lineupStatus on the next line is converted only when present.
          val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!)
          // A null string skips the conversion and leaves lineupStatus null.
          val lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) }
          val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8])
          val matchHighlight = reader.readObject<MatchHighlight2>(RESPONSE_FIELDS[9]) { reader ->
            MatchHighlight2(reader)
          }
          // Both the squads list and each squad must be present.
          val squads = reader.
              readList<Squad2>(RESPONSE_FIELDS[10]) { reader ->
                  reader.readObject<Squad2> { reader ->
                    Squad2(reader)
                  }
              }!!.map { it!! }
          // tour is required and fails at !! when missing.
          val tour = reader.readObject<Tour3>(RESPONSE_FIELDS[11]) { reader ->
            Tour3(reader)
                  }!!
                  // liveBroadcast is optional and stays null when missing.
                  val liveBroadcast = reader.readObject<LiveBroadcast2>(RESPONSE_FIELDS[12]) { reader ->
                            LiveBroadcast2(reader)
                                  }
                                  val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13])
                            // A null list stays null; a null item inside a present list throws.
                            val notificationSubscriptions = reader.
                                readList<NotificationSubscription2>(RESPONSE_FIELDS[14]) { reader ->
                                    reader.readObject<NotificationSubscription2> { reader ->
                                      NotificationSubscription2(reader)
                                    }
                                }?.map { it!! }
                        // Named arguments make the constructor call independent of argument order.
                        return Match1(
    					__typename = __typename,
        id = id,
        name = name,
        startTime = startTime,
        matchDetail = matchDetail,
        contestSummary = contestSummary,
        status = status,
        lineupStatus = lineupStatus,
        isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
        matchHighlight = matchHighlight,
        squads = squads,
        tour = tour,
        liveBroadcast = liveBroadcast,
        isNotificationSubscribed = isNotificationSubscribed,
        notificationSubscriptions = notificationSubscriptions
    					)
        }

        /**
         * Match1(reader) resolves to the companion invoke.
         */
        public fun Mapper(): ResponseFieldMapper<Match1> = ResponseFieldMapper.invoke { reader ->
          Match1(reader)
        }
      }
    }

    /**
     * Highlight text and colour for a matches edge, both required strings.
     */
    data class MatchHighlight(
      public val __typename: String = "MatchHighlight",
      public val text: String,
      public val color: String
    ) {
      /**
       * Anonymous marshaller that writes typename, text and color in index order.
       */
      public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@MatchHighlight.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@MatchHighlight.text)
          writer.writeString(RESPONSE_FIELDS[2], this@MatchHighlight.color)
        }
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("text", "text", null, false, null),
            ResponseField.forString("color", "color", null, false, null)
        )

        /**
         * A null text or color fails at its !!.
         */
        public operator fun invoke(reader: ResponseReader): MatchHighlight {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val text = reader.readString(RESPONSE_FIELDS[1])!!
          val color = reader.readString(RESPONSE_FIELDS[2])!!
          return MatchHighlight(
              __typename = __typename,
              text = text,
              color = color
          )
        }

        /**
         * Forwards to the companion invoke.
         */
        public fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper.invoke { reader ->
          MatchHighlight(reader)
        }
      }
    }

    /**
     * Highlight for a custom-match Edge1, with the same fields as MatchHighlight.
     */
    data class MatchHighlight1(
            val __typename: String = "MatchHighlight",
            val text: String,
            val color: String
    ) {
        /**
         * Builds a marshaller from a lambda.
         */
        fun marshaller(): ResponseFieldMarshaller {
            // Three writes separated by semicolons in one lambda, in the same order as
            // RESPONSE_FIELDS.
            return ResponseFieldMarshaller { it.writeString(RESPONSE_FIELDS[0], __typename);it.writeString(RESPONSE_FIELDS[1], text);it.writeString(RESPONSE_FIELDS[2], color) }
        }

        companion object {
            /**
             * The element type is inferred as ResponseField from the three forString calls.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("text", "text", null, false, null), ResponseField.forString("color", "color", null, false, null))
            /**
             * Positional construction: index 0 is typename, 1 is text and 2 is color.
             */
            operator fun invoke(reader: ResponseReader): MatchHighlight1 =
                MatchHighlight1(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!)
            /**
             * The mapper type is given explicitly as a type argument instead of a return type.
             */
            fun Mapper() = ResponseFieldMapper<MatchHighlight1> { invoke(it) }
        }
    }

    /**
     * Highlight for Match1 under suggested tours, with the same fields as MatchHighlight.
     */
    data class MatchHighlight2(
            val __typename: String = "MatchHighlight",
            val text: String,
            val color: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            // Writes typename, text and color in index order.
            return ResponseFieldMarshaller { it.writeString(RESPONSE_FIELDS[0], __typename);it.writeString(RESPONSE_FIELDS[1], text);it.writeString(RESPONSE_FIELDS[2], color) }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("text", "text", null, false, null), ResponseField.forString("color", "color", null, false, null))
            /**
             * All three fields must be non-null.
             */
            operator fun invoke(reader: ResponseReader): MatchHighlight2 =
                MatchHighlight2(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!)
            fun Mapper() = ResponseFieldMapper<MatchHighlight2> { invoke(it) }
        }
    }

    /**
     * A page of upcoming matches under Site. Its field has no condition, so it is requested on
     * every run. edges is a non-null list whose items may be null.
     */
    data class Matches(
            val __typename: String = "PaginatedMatches",
            val edges: List<Edge?>,
            val pageInfo: PageInfo
    ) {
        /**
         * Builds the marshaller from a single-line lambda.
         */
        fun marshaller(): ResponseFieldMarshaller {
            // edge?. writes null for any null edge, so the list length is kept.
            return ResponseFieldMarshaller { it.writeString(RESPONSE_FIELDS[0], __typename);it.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter -> value?.forEach { edge -> listItemWriter.writeObject(edge?.marshaller()) } };it.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller()) }
        }

        companion object {
            /**
             * Three required entries: typename, edges and pageInfo.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("edges", "edges", null, false, null), ResponseField.forObject("pageInfo", "pageInfo", null, false, null))
            /**
             * Only the list itself is required. Unlike CustomMatches there is no map { it!! }, so
             * null edges stay in the result. pageInfo must be present.
             */
            operator fun invoke(reader: ResponseReader): Matches =
                Matches(reader.readString(RESPONSE_FIELDS[0])!!, reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Edge> { edgeReader -> Edge(edgeReader) }
                }!!, reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { pageInfoReader -> PageInfo(pageInfoReader) }!!)
            /**
             * Forwards to invoke.
             */
            fun Mapper() = ResponseFieldMapper<Matches> { invoke(it) }
        }
    }

    /**
     * Subscription group for a matches edge. name and its options list are required.
     */
    data class NotificationSubscription(
            val __typename: String = "NotificationSubscription",
            val name: String,
            val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            // Writes the typename and the name, then each option as a nested object.
            return ResponseFieldMarshaller { it.writeString(RESPONSE_FIELDS[0], __typename);it.writeString(RESPONSE_FIELDS[1], name);it.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions) { value, listItemWriter -> value?.forEach { option -> listItemWriter.writeObject(option.marshaller()) } } }
        }

        companion object {
            /**
             * Three required fields.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false, null))
            /**
             * Positional construction. The options list and each option must be non-null.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscription =
                NotificationSubscription(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readList<NotificationSubscriptionOption>(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject<NotificationSubscriptionOption> { optionReader -> NotificationSubscriptionOption(optionReader) }
                }!!.map { it!! })
            fun Mapper() = ResponseFieldMapper<NotificationSubscription> { invoke(it) }
        }
    }

    /**
     * Subscription group for a custom-match Edge1, with the same layout as
     * NotificationSubscription.
     */
    data class NotificationSubscription1(
      val __typename: String = "NotificationSubscription",
      val name: String,
      val notificationSubscriptionOptions: List<NotificationSubscriptionOption1>
    ) {
      /**
       * Writes the typename and the name, then the options list.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        // The list lambda is passed inside the parentheses here instead of after them; the
        // behaviour is the same.
        writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions, { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        })
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false,
                null)
        )

        /**
         * Positional construction. The options list and its items must be non-null.
         */
        operator fun invoke(reader: ResponseReader): NotificationSubscription1 {
            return NotificationSubscription1(
            reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readList(RESPONSE_FIELDS[2], { reader ->
                      reader.readObject { it: ResponseReader ->
                      NotificationSubscriptionOption1(it)
                      }
                      })!!.map { it!!
                      }
          )
        }

        /**
         * The call with a reader resolves to the companion invoke.
         */
        fun Mapper(): ResponseFieldMapper<NotificationSubscription1> = ResponseFieldMapper.invoke {
          NotificationSubscription1(
          it)}
      }
    }

    /**
     * Subscription group for Match1 under suggested tours, with the same layout as
     * NotificationSubscription.
     */
    data class NotificationSubscription2(
      val __typename: String = "NotificationSubscription",
      val name: String,
      val notificationSubscriptionOptions: List<NotificationSubscriptionOption2>
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        // Each option is written as a nested object in list order.
        writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions, { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        })
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false,
                null)
        )

        /**
         * Same non-null rules as NotificationSubscription1.
         */
        operator fun invoke(reader: ResponseReader): NotificationSubscription2 {
            return NotificationSubscription2(
            reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readList(RESPONSE_FIELDS[2], { reader ->
                      reader.readObject { it: ResponseReader ->
                      NotificationSubscriptionOption2(it)
                      }
                      })!!.map { it!!
                      }
          )
        }

        /**
         * The call with a reader resolves to the companion invoke.
         */
        fun Mapper(): ResponseFieldMapper<NotificationSubscription2> = ResponseFieldMapper.invoke {
          NotificationSubscription2(
          it)}
      }
    }

    /**
     * One option in a subscription group: id, type, name and a required isSelected flag.
     */
    data class NotificationSubscriptionOption(
      val __typename: String = "NotificationSubscriptionOptions",
      val id: Int,
      val type: String,
      val name: String,
      val isSelected: Boolean
    ) {
      /**
       * Writes id with writeInt and isSelected with writeBoolean, in index order.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], type)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
      }

      companion object {
        /**
         * All five fields are required.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("type", "type", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
            return NotificationSubscriptionOption(
            reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1])!!.toInt(),
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!,
          reader.readBoolean(RESPONSE_FIELDS[4])!!
          )
        }

        fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper.invoke {
          NotificationSubscriptionOption(
          it)}
      }
    }

    /**
     * Option for NotificationSubscription1, with the same fields as
     * NotificationSubscriptionOption.
     */
    data class NotificationSubscriptionOption1(
      val __typename: String = "NotificationSubscriptionOptions",
      val id: Int,
      val type: String,
      val name: String,
      val isSelected: Boolean
    ) {
      /**
       * Writes in index order.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], type)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
        )

        /**
         * Mapper is declared before invoke; both are in the companion, so their order has no
         * effect.
         */
        fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption1> = ResponseFieldMapper { reader ->
          invoke(reader)
        }

        /**
         * Named arguments read the five required fields in index order.
         */
        operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption1 =
            NotificationSubscriptionOption1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          type = reader.readString(RESPONSE_FIELDS[2])!!,
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        )
      }
    }

    /**
     * Option for NotificationSubscription2, with the same fields as the other two option classes.
     */
    data class NotificationSubscriptionOption2(
      val __typename: String = "NotificationSubscriptionOptions",
      val id: Int,
      val type: String,
      val name: String,
      val isSelected: Boolean
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], type)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
        )

        fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption2> = ResponseFieldMapper { reader ->
          invoke(reader)
        }

        /**
         * All five fields must be non-null.
         */
        operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption2 =
            NotificationSubscriptionOption2(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          type = reader.readString(RESPONSE_FIELDS[2])!!,
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        )
      }
    }

    /**
     * Paging info for matches. nextPage is nullable and is read without !!.
     */
    data class PageInfo(
      val __typename: String = "PageInfo",
      val nextPage: Int?
    ) {
      /**
       * Writes the typename, then nextPage.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null nextPage is written as null.
        writer.writeInt(RESPONSE_FIELDS[1], nextPage)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("nextPage", "nextPage", null, true, null)
        )

        /**
         * Forwards to invoke.
         */
        fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
          invoke(reader)
        }

        /**
         * Example: nextPage 3 in the response gives PageInfo(nextPage = 3). With nextPage null,
         * the field is null and nothing is thrown.
         */
        operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          nextPage = reader.readInt(RESPONSE_FIELDS[1])
        )
      }
    }

    /**
     * Paging info for customMatches, with the same layout as PageInfo.
     */
    data class PageInfo1(
      val __typename: String = "PageInfo",
      val nextPage: Int?,
    ) {
      /**
       * it is the ResponseWriter; this@PageInfo1 names the instance explicitly.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@PageInfo1.__typename)
        it.writeInt(RESPONSE_FIELDS[1], this@PageInfo1.nextPage)
      }

      companion object {
        // Field definitions, in the order used by the marshaller and the reader.
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("nextPage", "nextPage", null, true, null)
          )

        /**
         * Only __typename is required.
         */
        operator fun invoke(reader: ResponseReader): PageInfo1 {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val nextPage = reader.readInt(RESPONSE_FIELDS[1])
          return PageInfo1(
            __typename = __typename,
            nextPage = nextPage
          )
        }

        /**
         * PageInfo1(reader) resolves to the companion invoke.
         */
        fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper { reader ->
          PageInfo1(reader)
        }
      }
    }

    /**
     * Players Playing in the Match
     */
    data class Player(
      val __typename: String = "PlayerMarquee",
      /**
       * Name of the Player
       */
      val name: String,
      /**
       * Short Name of the Player
       */
      val nameInitial: String,
      /**
       * Image URL of the Player
       */
      val image: String?,
    ) {
      /**
       * Writes the four fields in index order.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@Player.__typename)
        it.writeString(RESPONSE_FIELDS[1], this@Player.name)
        it.writeString(RESPONSE_FIELDS[2], this@Player.nameInitial)
        // When image is absent, null is written.
        it.writeString(RESPONSE_FIELDS[3], this@Player.image)
      }

      companion object {
        // Field definitions, in the order used by the marshaller and the reader.
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forString("nameInitial", "nameInitial", null, false, null),
            ResponseField.forString("image", "image", null, true, null)
          )

        /**
         * name and nameInitial are required; image may be null.
         */
        operator fun invoke(reader: ResponseReader): Player {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val name = reader.readString(RESPONSE_FIELDS[1])!!
          val nameInitial = reader.readString(RESPONSE_FIELDS[2])!!
          // No !!, because image is optional.
          val image = reader.readString(RESPONSE_FIELDS[3])
          return Player(
            __typename = __typename,
            name = name,
            nameInitial = nameInitial,
            image = image
          )
        }

        /**
         * Player(reader) resolves to the companion invoke.
         */
        fun Mapper(): ResponseFieldMapper<Player> = ResponseFieldMapper { reader ->
          Player(reader)
        }
      }
    }

    /**
     * Currency of the amount
     */
    data class PrizeAmount(
      val __typename: String = "Currency",
      /**
       * Amount for the currency
       */
      val amount: Double,
      /**
       * Currency Code
       */
      val code: String,
      /**
       * Currency Symbol
       */
      val symbol: String,
    ) {
      /**
       * Writes amount with writeDouble, matching its forDouble definition.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@PrizeAmount.__typename)
        it.writeDouble(RESPONSE_FIELDS[1], this@PrizeAmount.amount)
        it.writeString(RESPONSE_FIELDS[2], this@PrizeAmount.code)
        it.writeString(RESPONSE_FIELDS[3], this@PrizeAmount.symbol)
      }

      companion object {
        // Field definitions, in the order used by the marshaller and the reader.
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forDouble("amount", "amount", null, false, null),
            ResponseField.forString("code", "code", null, false, null),
            ResponseField.forString("symbol", "symbol", null, false, null)
          )

        /**
         * All four fields must be non-null. A missing prizeAmount fails in DisplayContest.invoke.
         */
        operator fun invoke(reader: ResponseReader): PrizeAmount {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
          val code = reader.readString(RESPONSE_FIELDS[2])!!
          val symbol = reader.readString(RESPONSE_FIELDS[3])!!
          return PrizeAmount(
            __typename = __typename,
            amount = amount,
            code = code,
            symbol = symbol
          )
        }

        fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper { reader ->
          PrizeAmount(reader)
        }
      }
    }

    /**
     * The site object selected by slug. It has a required slug and name, the matches page, and
     * three parts that depend on boolean variables: filter, customMatches and suggestedTours.
     */
    data class Site(
      val __typename: String = "Site",
      val slug: String,
      val name: String,
      val filter: List<Filter>?,
      val matches: Matches,
      val customMatches: CustomMatches?,
      val suggestedTours: SuggestedTours?,
    ) {
      /**
       * Writes all seven fields in index order.
       */
      fun marshaller(): ResponseFieldMarshaller =
          ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], slug)
            writer.writeString(RESPONSE_FIELDS[2], name)
            // A null filter is written as a null list; otherwise each Filter is written as a
            // nested object.
            writer.writeList(RESPONSE_FIELDS[3], filter) { value, listItemWriter ->
                value?.forEach { value ->
                  listItemWriter.writeObject(value.marshaller())
                }
         }
            writer.writeObject(RESPONSE_FIELDS[4], matches.marshaller())
            // customMatches and suggestedTours are written as null when they were skipped or
            // absent.
            writer.writeObject(RESPONSE_FIELDS[5], customMatches?.marshaller())
            // suggestedTours is the last index, 6.
            writer.writeObject(RESPONSE_FIELDS[6], suggestedTours?.marshaller())
          }

      companion object {
        /**
         * Each argument map mirrors the query text: variable references use kind Variable with a
         * variableName, and literal values such as the statuses list are given inline. matches
         * maps its page argument to pageCount, while customMatches maps it to page. The conditions
         * on indices 3, 5 and 6 tie them to filterFetch, showCustomMatches and
         * shouldShowSuggestedTours.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("slug", "slug", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forList("filter", "filter", mapOf<String, Any>("wlsId" to mapOf<String,
                    Any>("kind" to "Variable", "variableName" to "wlsId")),
                 true, listOf(ResponseField.Condition.booleanCondition("filterFetch", false))),
            ResponseField.forObject("matches", "matches", mapOf<String, Any>("excludeTourIds" to
                mapOf<String, Any>("kind" to "Variable", "variableName" to "excludedTourIdsForPromotionalTourMatches"), "page"
                to mapOf<String, Any>("kind" to "Variable", "variableName" to "pageCount"), "statuses"
                to listOf("NOT_STARTED", "UP_COMING"), "filters" to mapOf<String, Any>("kind" to
                "Variable", "variableName" to "filterValues"), "personalizedVariant" to
                mapOf<String, Any>("kind" to "Variable", "variableName" to "personalizedVariant"),
                "pageSize" to mapOf<String, Any>("kind" to "Variable", "variableName" to "pageSize")),
                false, null),
            ResponseField.forObject("customMatches", "customMatches", mapOf<String, Any>("excludeTourIds"
                 to mapOf<String, Any>("kind" to "Variable", "variableName" to "excludedTourIdsForPromotionalTourMatches"),
                "matchSection" to mapOf<String, Any>("kind" to "Variable", "variableName" to "matchSection"), "page" to
                mapOf<String, Any>("kind" to "Variable", "variableName" to "page")), true,
                listOf(ResponseField.Condition.booleanCondition("showCustomMatches", false))),
            ResponseField.forObject("suggestedTours", "suggestedTours", mapOf<String, Any>("excludedTourIdsForSuggestedTourMatches"
                to mapOf<String, Any>("kind" to "Variable", "variableName" to "excludedTourIdsForSuggestedTourMatches"),
                "statuses" to listOf("NOT_STARTED", "UP_COMING"), "wlsId" to mapOf<String, Any>("kind" to
                "Variable", "variableName" to "wlsId")), true,
                listOf(ResponseField.Condition.booleanCondition("shouldShowSuggestedTours", false)))
                  )

        /**
         * Reads in index order. matches must be present, while the three conditional parts may be
         * null.
         */
        operator fun invoke(reader: ResponseReader): Site {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val slug = reader.readString(RESPONSE_FIELDS[1])!!
          val name = reader.readString(RESPONSE_FIELDS[2])!!
          // Every item of a present filter list must be non-null
          val filter = reader.readList(RESPONSE_FIELDS[3]) { listItemReader ->
            listItemReader.readObject { Filter(it) }
          }?.map { it!! }
          // The type is inferred from the block, and a missing matches object fails at !!.
          val matches = reader.readObject(RESPONSE_FIELDS[4]) {
            Matches(it)
          }!!
          // No !!, because customMatches may be skipped by its condition.
          val customMatches = reader.readObject(RESPONSE_FIELDS[5]) {
            CustomMatches(it)
          }
          // No !!, because suggestedTours may be skipped by its condition.
          val suggestedTours = reader.readObject(RESPONSE_FIELDS[6]) {
            SuggestedTours(it)
          }
          // Positional order: typename, slug, name, filter, matches, customMatches,
          // suggestedTours.
          return Site(__typename, slug, name, filter, matches, customMatches, suggestedTours)
        }

        fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper.invoke {
          invoke(it)
        }
      }
    }

    /**
     * A team in a matches edge, with two required image lists.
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
       * Writes the eight fields in index order, with each image list as nested objects.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Squad.squadColorPalette)
        writer.writeInt(RESPONSE_FIELDS[2], this@Squad.id)
        writer.writeString(RESPONSE_FIELDS[3], this@Squad.name)
        writer.writeString(RESPONSE_FIELDS[4], this@Squad.shortName)
        // Each Flag is written as a nested object in list order.
        writer.writeList(RESPONSE_FIELDS[5], this@Squad.flag) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[6], this@Squad.flagWithName) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[7], this@Squad.fullName)
      }

      companion object {
        /**
         * The image lists at 5 and 6 are required; squadColorPalette and fullName are optional.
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
         * Both image lists must be present with no null items. squadColorPalette and fullName may
         * be null.
         */
        operator fun invoke(reader: ResponseReader): Squad {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
          val id = reader.readInt(RESPONSE_FIELDS[2])!!
          val name = reader.readString(RESPONSE_FIELDS[3])!!
          val shortName = reader.readString(RESPONSE_FIELDS[4])!!
          // readList, readObject and the inner lambdas each shadow the name reader with their own
          // reader.
          val flag = reader.readList<Flag>(RESPONSE_FIELDS[5]) { reader ->
            reader.readObject<Flag> { reader ->
              Flag(reader)
            }
          }!!.map { it!! }
          val flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[6]) { reader ->
            reader.readObject<FlagWithName> { reader ->
              FlagWithName(reader)
            }
          }!!.map { it!! }
          // fullName is optional and read without !!.
          val fullName = reader.readString(RESPONSE_FIELDS[7])
          return Squad(
            __typename = __typename,
            squadColorPalette = squadColorPalette,
            id = id,
            name = name,
            shortName = shortName,
            flag = flag,
            flagWithName = flagWithName,
            fullName = fullName
          )
        }

        fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * A custom match's squad: the same selection as Squad, over the custom matches' flag types.
     */
    data class Squad1(
      val __typename: String = "Squad",
      val squadColorPalette: String?,
      val id: Int,
      val name: String,
      val shortName: String,
      val flag: List<Flag1>,
      val flagWithName: List<FlagWithName1>,
      val fullName: String?
    ) {
      /**
       * Writes the eight fields in index order.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Squad1.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Squad1.squadColorPalette)
        writer.writeInt(RESPONSE_FIELDS[2], this@Squad1.id)
        writer.writeString(RESPONSE_FIELDS[3], this@Squad1.name)
        writer.writeString(RESPONSE_FIELDS[4], this@Squad1.shortName)
        // The value?. guard only covers the lambda's parameter type; flag itself is non-null, so
        // every Flag1 is written as a nested object in list order.
        writer.writeList(RESPONSE_FIELDS[5], this@Squad1.flag) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[6], this@Squad1.flagWithName) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[7], this@Squad1.fullName)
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
         * Same non-null rules as Squad, using the Flag1 and FlagWithName1 classes.
         */
        operator fun invoke(reader: ResponseReader): Squad1 {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
          val id = reader.readInt(RESPONSE_FIELDS[2])!!
          val name = reader.readString(RESPONSE_FIELDS[3])!!
          val shortName = reader.readString(RESPONSE_FIELDS[4])!!
          // A null list or item fails at its !!.
          val flag = reader.readList<Flag1>(RESPONSE_FIELDS[5]) { reader ->
            reader.readObject<Flag1> { reader ->
              Flag1(reader)
            }
          }!!.map { it!! }
          val flagWithName = reader.readList<FlagWithName1>(RESPONSE_FIELDS[6]) { reader ->
            reader.readObject<FlagWithName1> { reader ->
              FlagWithName1(reader)
            }
          }!!.map { it!! }
          val fullName = reader.readString(RESPONSE_FIELDS[7])
          return Squad1(
            __typename = __typename,
            squadColorPalette = squadColorPalette,
            id = id,
            name = name,
            shortName = shortName,
            flag = flag,
            flagWithName = flagWithName,
            fullName = fullName
          )
        }

        /**
         * Forwards to invoke.
         */
        fun Mapper(): ResponseFieldMapper<Squad1> = ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * A team in a suggested-tour Match1, with the same fields as Squad but the Flag2 and
     * FlagWithName2 classes.
     */
    data class Squad2(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag2>,
        val flagWithName: List<FlagWithName2>,
        val fullName: String?
    ) {
        /**
         * this refers to the Squad2 instance, because the lambda has no receiver.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.squadColorPalette)
            writer.writeInt(RESPONSE_FIELDS[2], this.id)
            writer.writeString(RESPONSE_FIELDS[3], this.name)
            writer.writeString(RESPONSE_FIELDS[4], this.shortName)
            // Each Flag2 is written as a nested object.
            writer.writeList(RESPONSE_FIELDS[5], this.flag) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[6], this.flagWithName) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
            }
            writer.writeString(RESPONSE_FIELDS[7], this.fullName)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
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
             * Reads inline in index order. The two image lists and their items must be non-null.
             */
            operator fun invoke(reader: ResponseReader): Squad2 = Squad2(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                squadColorPalette = reader.readString(RESPONSE_FIELDS[1]),
                id = reader.readInt(RESPONSE_FIELDS[2])!!,
                name = reader.readString(RESPONSE_FIELDS[3])!!,
                shortName = reader.readString(RESPONSE_FIELDS[4])!!,
                flag = reader.readList<Flag2>(RESPONSE_FIELDS[5]) { r ->
                    r.readObject<Flag2> { objectReader -> Flag2(objectReader) }
                }!!.map { it!! },
                flagWithName = reader.readList<FlagWithName2>(RESPONSE_FIELDS[6]) { r ->
                    r.readObject<FlagWithName2> { objectReader -> FlagWithName2(objectReader) }
                }!!.map { it!! },
                fullName = reader.readString(RESPONSE_FIELDS[7])
            )

            fun Mapper(): ResponseFieldMapper<Squad2> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Suggested tours block, read only when shouldShowSuggestedTours lets it through. tours may be
     * null and may contain null items.
     */
    data class SuggestedTours(
        val __typename: String = "SuggestedTours",
        val tours: List<Tour2?>?
    ) {
        /**
         * Writes the typename, then the tour list.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // item?. writes null for a null tour, so the list length is kept.
            writer.writeList(RESPONSE_FIELDS[1], this.tours) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }

        companion object {
            /**
             * tours is optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("tours", "tours", null, true, null)
            )

            /**
             * There is no map { it!! } here, so null tours stay in the list.
             */
            operator fun invoke(reader: ResponseReader): SuggestedTours = SuggestedTours(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                tours = reader.readList<Tour2>(RESPONSE_FIELDS[1]) { r ->
                    r.readObject<Tour2> { objectReader -> Tour2(objectReader) }
                }
            )

            fun Mapper(): ResponseFieldMapper<SuggestedTours> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Tour reference on a matches edge: id, name and slug, all required.
     */
    data class Tour(
        val __typename: String = "Tour",
        val id: Int,
        val name: String,
        val slug: String
    ) {
        /**
         * Writes the four fields in index order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this.id)
            writer.writeString(RESPONSE_FIELDS[2], this.name)
            writer.writeString(RESPONSE_FIELDS[3], this.slug)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null)
            )

            /**
             * All four fields must be non-null.
             */
            operator fun invoke(reader: ResponseReader): Tour = Tour(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1])!!,
                name = reader.readString(RESPONSE_FIELDS[2])!!,
                slug = reader.readString(RESPONSE_FIELDS[3])!!
            )

            fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * One suggested tour: an optional tourInfo and an optional list of Match1 that may hold nulls.
     * The typename default is Tours.
     */
    data class Tour2(
      val __typename: String = "Tours",
      val tourInfo: TourInfo?,
      val matches: List<Match1?>?
    ) {
      /**
       * Writes the typename, tourInfo and then the match list.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], tourInfo?.marshaller())
          // value?. writes null for null matches, so the list length is kept.
          writer.writeList(RESPONSE_FIELDS[2], matches) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value?.marshaller())
            }
          }
        }
      }

      companion object {
        /**
         * Only __typename is required.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("tourInfo", "tourInfo", null, true, null),
          ResponseField.forList("matches", "matches", null, true, null)
        )

        /**
         * Uses reader.run, so readString and readObject refer to the outer reader. The lambdas
         * receive their own readers.
         */
        operator fun invoke(reader: ResponseReader): Tour2 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val tourInfo = readObject<TourInfo>(RESPONSE_FIELDS[1]) { reader ->
            TourInfo(reader)
          }
          // No map here, so both a null list and null items pass through.
          val matches = readList<Match1>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Match1> { reader ->
              Match1(reader)
            }
          }
          // Positional order: typename, tourInfo, matches.
          Tour2(__typename, tourInfo, matches)
        }

        /**
         * Wraps the reader constructor so the type can be passed where a ResponseFieldMapper is expected.
         */
        fun Mapper(): ResponseFieldMapper<Tour2> = ResponseFieldMapper.invoke { reader ->
          Tour2(reader)
        }
      }
    }

    /**
     * Tour reference on a custom-match Edge1, with the same fields as Tour.
     */
    data class Tour1(
      val __typename: String = "Tour",
      val id: Int,
      val name: String,
      val slug: String
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], name)
          writer.writeString(RESPONSE_FIELDS[3], slug)
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null)
        )

        /**
         * All four fields must be non-null.
         */
        operator fun invoke(reader: ResponseReader): Tour1 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readInt(RESPONSE_FIELDS[1])!!
          val name = readString(RESPONSE_FIELDS[2])!!
          val slug = readString(RESPONSE_FIELDS[3])!!
          Tour1(__typename, id, name, slug)
        }

        fun Mapper(): ResponseFieldMapper<Tour1> = ResponseFieldMapper.invoke { reader ->
          Tour1(reader)
        }
      }
    }

    /**
     * Tour reference on a suggested-tour Match1, with the same fields as Tour.
     */
    data class Tour3(
      val __typename: String = "Tour",
      val id: Int,
      val name: String,
      val slug: String
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], name)
          writer.writeString(RESPONSE_FIELDS[3], slug)
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null)
        )

        /**
         * All four fields must be non-null.
         */
        operator fun invoke(reader: ResponseReader): Tour3 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readInt(RESPONSE_FIELDS[1])!!
          val name = readString(RESPONSE_FIELDS[2])!!
          val slug = readString(RESPONSE_FIELDS[3])!!
          Tour3(__typename, id, name, slug)
        }

        fun Mapper(): ResponseFieldMapper<Tour3> = ResponseFieldMapper.invoke { reader ->
          Tour3(reader)
        }
      }
    }

    /**
     * Header of a suggested tour, with an optional tourTag.
     */
    data class TourInfo(
        val __typename: String = "TourInfo",
        val id: Int,
        val name: String,
        val slug: String,
        val tourTag: TourTag?
    ) {
      /**
       * Writes the five fields in index order.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.name)
        writer.writeString(RESPONSE_FIELDS[3], this.slug)
        // A null tourTag is written as null.
        writer.writeObject(RESPONSE_FIELDS[4], this.tourTag?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forString("slug", "slug", null, false, null),
            ResponseField.forObject("tourTag", "tourTag", null, true, null)
        )

        /**
         * id, name and slug are required; tourTag is read without !!.
         */
        operator fun invoke(reader: ResponseReader): TourInfo = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readInt(RESPONSE_FIELDS[1])!!
          val name = readString(RESPONSE_FIELDS[2])!!
          val slug = readString(RESPONSE_FIELDS[3])!!
          // TourTag(reader) resolves to TourTag's companion invoke.
          val tourTag = readObject<TourTag>(RESPONSE_FIELDS[4]) { reader ->
            TourTag(reader)
          }
          TourInfo(__typename = __typename, id = id, name = name, slug = slug, tourTag = tourTag)
        }

        fun Mapper(): ResponseFieldMapper<TourInfo> = ResponseFieldMapper.invoke { reader ->
          TourInfo(reader)
        }
      }
    }

    /**
     * Tag text and icon for a tour, both required.
     */
    data class TourTag(
        val __typename: String = "TourTag",
        val tag: String,
        val icon: String
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.tag)
        writer.writeString(RESPONSE_FIELDS[2], this.icon)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("tag", "tag", null, false, null),
            ResponseField.forString("icon", "icon", null, false, null)
        )

        /**
         * Both strings must be non-null.
         */
        operator fun invoke(reader: ResponseReader): TourTag = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val tag = readString(RESPONSE_FIELDS[1])!!
          val icon = readString(RESPONSE_FIELDS[2])!!
          TourTag(__typename = __typename, tag = tag, icon = icon)
        }

        fun Mapper(): ResponseFieldMapper<TourTag> = ResponseFieldMapper.invoke { reader ->
          TourTag(reader)
        }
      }
    }

    /**
     * One prize band in a DisplayContest: a required Amount, a rank range from startRank to
     * endRank, optional display text and an optional winnerPercent as a Double.
     */
    data class WinnerBreakup(
        val __typename: String = "WinnerBreakup",
        val amount: Amount,
        val endRank: Int,
        val prizeDisplayText: String?,
        val startRank: Int,
        val winnerPercent: Double?
    ) {
      /**
       * Writes the six fields in index order.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this.amount.marshaller())
        // Indices 2 and 4 are endRank and startRank, so the end comes before the start in both
        // writer and reader.
        writer.writeInt(RESPONSE_FIELDS[2], this.endRank)
        writer.writeString(RESPONSE_FIELDS[3], this.prizeDisplayText)
        writer.writeInt(RESPONSE_FIELDS[4], this.startRank)
        writer.writeDouble(RESPONSE_FIELDS[5], this.winnerPercent)
      }

      companion object {
        /**
         * amount and both ranks are required; prizeDisplayText and winnerPercent are optional.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("amount", "amount", null, false, null),
            ResponseField.forInt("endRank", "endRank", null, false, null),
            ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
            ResponseField.forInt("startRank", "startRank", null, false, null),
            ResponseField.forDouble("winnerPercent", "winnerPercent", null, true, null)
        )

        /**
         * Example: a band with startRank 1, endRank 1 and winnerPercent null parses to
         * WinnerBreakup(startRank = 1, endRank = 1, winnerPercent = null). A missing amount object
         * fails at !!.
         */
        operator fun invoke(reader: ResponseReader): WinnerBreakup = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // Amount(reader) resolves to Amount's companion invoke.
          val amount = readObject<Amount>(RESPONSE_FIELDS[1]) { reader ->
            Amount(reader)
          }!!
          val endRank = readInt(RESPONSE_FIELDS[2])!!
          val prizeDisplayText = readString(RESPONSE_FIELDS[3])
          val startRank = readInt(RESPONSE_FIELDS[4])!!
          // winnerPercent is optional and read without !!.
          val winnerPercent = readDouble(RESPONSE_FIELDS[5])
          WinnerBreakup(__typename = __typename, amount = amount, endRank = endRank,
              prizeDisplayText = prizeDisplayText, startRank = startRank,
              winnerPercent = winnerPercent)
        }

        /**
         * WinnerBreakup(reader) resolves to the companion invoke.
         */
        fun Mapper(): ResponseFieldMapper<WinnerBreakup> = ResponseFieldMapper.invoke { reader ->
          WinnerBreakup(reader)
        }
      }
    }
}
