package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldWriter
import o.Marshaller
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

/**
 * Required arguments are plain values and optional ones are Input wrappers. As a data class, two
 * queries are equal only when every argument, including absent versus defined, matches.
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


    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Each response is mapped into Data by reading the fields selected in QUERY_DOCUMENT.
        // Adding a field to the document needs matching reading in Data.
        return ResponseFieldMapper.invoke { Data(it) }
    }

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
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["slug"] = slug
            result["wlsId"] = wlsId
            // pageCount is bound to the page argument of matches, while page is bound to the page
            // argument of customMatches. The two sections page independently, so swapping them
            // mixes up their paging.
            result["pageCount"] = pageCount
            // This one list feeds the excludeTourIds argument of both matches and customMatches in
            // QUERY_DOCUMENT. Setting it filters both sections at once. Leaving it absent lets the
            // server apply no exclusion to either.
            if (excludedTourIdsForPromotionalTourMatches.defined) {
                result["excludedTourIdsForPromotionalTourMatches"] = excludedTourIdsForPromotionalTourMatches.value
            }
            if (filterValues.defined) {
                result["filterValues"] = filterValues.value
            }
            if (filterFetch.defined) {
                result["filterFetch"] = filterFetch.value
            }
            if (personalizedVariant.defined) {
                result["personalizedVariant"] = personalizedVariant.value
            }
            // The map holds the enum itself, while the marshaller writes matchSection.rawValue.
            // Readers of valueMap see the Kotlin type, not the wire string.
            result["matchSection"] = matchSection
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
            return result
        }

        override fun marshaller(): Marshaller {
            return Marshaller.invoke {
                it.writeString("slug", slug)
                it.writeInt("wlsId", wlsId)
                // This page number drives only the matches field. customMatches reads page,
                // written further down.
                it.writeInt("pageCount", pageCount)
                // If the Input is defined but holds null, value?.let yields null and the field is
                // sent as an explicit null rather than omitted.
                if (excludedTourIdsForPromotionalTourMatches.defined) {
                    it.writeList("excludedTourIdsForPromotionalTourMatches", excludedTourIdsForPromotionalTourMatches.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach { value ->
                                listItemWriter.writeInt(value)
                            }
                        }
                    })
                }
                if (filterValues.defined) {
                    // Each element is written as a nested object through its own marshaller. The
                    // document declares the list as [FilterValues!], so no element may be null.
                    it.writeList("filterValues", filterValues.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach { value ->
                                listItemWriter.writeObject(value.marshaller())
                            }
                        }
                    })
                }
                // When this is absent, the document's default of true applies, so the filter block
                // is fetched. Only an explicit false drops it through @include.
                if (filterFetch.defined) {
                    it.writeBoolean("filterFetch", filterFetch.value)
                }
                if (personalizedVariant.defined) {
                    it.writeString("personalizedVariant", personalizedVariant.value)
                }
                // The wire form is the enum's rawValue string. It must match a MatchSection value
                // the server's schema accepts.
                it.writeString("matchSection", matchSection.rawValue)
                it.writeInt("page", page)
                // The document default is false, so customMatches, including its foryouContests
                // payload, is skipped unless this is explicitly set to true.
                if (showCustomMatches.defined) {
                    it.writeBoolean("showCustomMatches", showCustomMatches.value)
                }
                // The document default is false, so marqueePlayers is left out of each edge unless
                // this is explicitly set to true.
                if (shouldShowMarqueePlayers.defined) {
                    it.writeBoolean("shouldShowMarqueePlayers", shouldShowMarqueePlayers.value)
                }
                // The document default is null, so leaving this absent lets the server choose the
                // page size for matches.
                if (pageSize.defined) {
                    it.writeInt("pageSize", pageSize.value)
                }
                if (excludedTourIdsForSuggestedTourMatches.defined) {
                    // This list is used only by suggestedTours. It is separate from the
                    // promotional exclusion list, so each section can exclude different tours.
                    it.writeList("excludedTourIdsForSuggestedTourMatches", excludedTourIdsForSuggestedTourMatches.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach { value ->
                                listItemWriter.writeInt(value)
                            }
                        }
                    })
                }
                // The document default is false, so suggestedTours is omitted unless this is set
                // to true. That section also reads wlsId and
                // excludedTourIdsForSuggestedTourMatches.
                if (shouldShowSuggestedTours.defined) {
                    it.writeBoolean("shouldShowSuggestedTours", shouldShowSuggestedTours.value)
                }
            }
        }
    }

    /**
     * The minified text is returned, not the multiline source above.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(
            source = source,
            operation = this,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * The bytes are copied into an in-memory Buffer so they go through the same BufferedSource
     * path as streamed input.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(
            source = Buffer().write(byteString),
            scalarTypeAdapters = scalarTypeAdapters
    )

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(
            source = source,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(
            byteString = byteString,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * This always sends the full document and never uses automatic persisted queries, whatever the
     * client's settings are.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    companion object {
        // This identifier goes with the exact text of QUERY_DOCUMENT. Editing the query without
        // updating it leaves the two out of step.
        const val OPERATION_ID: String =
                "8e6c1cddefb9e10b09fe0bb2a410dd9d74d813199a2c62e1a1e74f782b40f673"

        // The document is minified once, when the companion object is initialised, and reused for
        // every request.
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

        // This name must equal the operation name declared in QUERY_DOCUMENT, which is query
        // ShmeUpcomingMatches.
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ShmeUpcomingMatches"
            }
        }
    }
}
