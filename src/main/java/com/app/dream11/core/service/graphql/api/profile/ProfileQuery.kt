package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

// This file shows part 1 of 9 of the ProfileQuery class. It holds the query's
// identifiers, its constructor and variables, the response mapping, and the
// request and parse helpers. Other parts of the class hold the rest.
// Members used here but declared in other parts:
//   class Data : Operation.Data
data class ProfileQuery(
  val userId: Int,
  val sites: List<String>,
  val limit: Int,
  val after: String,
  val isAwardsEnabled: Boolean,
  val showSkillScore: Boolean
) : Query<ProfileQuery.Data, Data, Operation.Variables> {
  /**
   * Marked transient so the anonymous Variables object, which holds a reference back to this
   * query, is not serialized with it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on every call, so later changes to the returned map do not reach the
    // query.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["userId"] = userId
      this["sites"] = sites
      this["limit"] = limit
      this["after"] = after
      this["isAwardsEnabled"] = isAwardsEnabled
      this["showSkillScore"] = showSkillScore
    }

    // The marshaller writes the same six keys as valueMap, and the two must stay in step: a key
    // added to one but not the other gives a request body that disagrees with the map view of the
    // variables.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("userId", userId)
      // Each element of sites is written as a string; an empty list is still written as an empty
      // array, which the [String!]! type accepts.
      writer.writeList("sites") { listItemWriter ->
        sites.forEach { value -> listItemWriter.writeString(value) }
      }
      writer.writeInt("limit", limit)
      writer.writeString("after", after)
      writer.writeBoolean("isAwardsEnabled", isAwardsEnabled)
      writer.writeBoolean("showSkillScore", showSkillScore)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Mapping starts at the root Data type; nested fields are read by Data's own constructor.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(reader)
  }

  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer so the source-based parser can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default adapters, so any custom scalars need the overload that takes adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes the caller's flags straight through; the no-argument and adapter-only overloads fix
   * autoPersistQueries to false and withQueryDocument to true, so those bodies always carry the
   * full query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  companion object {
    // Sent as the persisted-query identifier; it has to match the server's stored copy of
    // QUERY_DOCUMENT, so any edit to the document text needs a new identifier.
    public const val OPERATION_ID: String =
        "60f3b0d2d6fa0d2d8ae71b3c278c8ab62e1039caff8ac3a3cd67de69241eabc8"

    // Every variable declared here is non-null (Int!, [String!]!, Boolean!), which matches the
    // non-null constructor properties; making a property nullable would need this declaration
    // changed in step, or the server rejects the request.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query profileQuery(${'$'}userId: Int!, ${'$'}sites: [String!]!, ${'$'}limit: Int!, ${'$'}after: String!, ${'$'}isAwardsEnabled: Boolean!, ${'$'}showSkillScore: Boolean!) {
        |  user(id: ${'$'}userId) {
        |    __typename
        |    id
        |    teamName
        |    name
        |    coverPicColorCode
        |    userType
        |    coverPic {
        |      __typename
        |      src
        |    }
        |    profilePic {
        |      __typename
        |      src
        |    }
        |    officialTick {
        |      __typename
        |      src
        |    }
        |    userTeamPrivacy {
        |      __typename
        |      isPrivacyEnabled
        |      message
        |    }
        |    referralCode
        |    isMobileVerified
        |    mobileNumber
        |    skillScore {
        |      __typename
        |      totalScore
        |      matchesRemaining
        |    }
        |    userGuid
        |    userLocation
        |    relationStatus
        |    countOfFollowers {
        |      __typename
        |      count
        |    }
        |    countOfFollowing {
        |      __typename
        |      count
        |    }
        |    careerStats(showSkillScore: ${'$'}showSkillScore) {
        |      __typename
        |      you
        |      opp
        |      statName
        |      statType
        |      youDisplayName
        |      oppDisplayName
        |    }
        |    recentPerformance(sites: ${'$'}sites) {
        |      __typename
        |      recentMatches(limit: ${'$'}limit, after: ${'$'}after) {
        |        __typename
        |        ...GRecentPerformance
        |      }
        |    }
        |    recentCommonMatches(sites: ${'$'}sites) {
        |      __typename
        |      commonMatchesStats {
        |        __typename
        |        commonMatchesCount
        |        commonStats {
        |          __typename
        |          you
        |          opp
        |          statName
        |          statType
        |          youDisplayName
        |          oppDisplayName
        |        }
        |      }
        |      commonMatches(limit: ${'$'}limit, after: ${'$'}after) {
        |        __typename
        |        edges {
        |          __typename
        |          ...GRecentCommonMatch
        |        }
        |      }
        |    }
        |    channelInfo {
        |      __typename
        |      channelUrl
        |      customType
        |    }
        |    Badges: awards(status: UNLOCKED) @include(if: ${'$'}isAwardsEnabled) {
        |      __typename
        |      totalAwards
        |      AwardEdge: edges {
        |        __typename
        |        id
        |        tag {
        |          __typename
        |          src
        |        }
        |        isSeen
        |        image {
        |          __typename
        |          src
        |        }
        |        awardType
        |        labelDisplayName
        |        tierType
        |      }
        |    }
        |  }
        |}
        |fragment GRecentPerformance on PaginatedRecentMatches {
        |  __typename
        |  edges {
        |    __typename
        |    id
        |    tour {
        |      __typename
        |      id
        |    }
        |    name
        |    startTime
        |    userTeamsCount
        |    dreamTeamPoints
        |    roundResult
        |    slug
        |    displayName
        |    squads {
        |      __typename
        |      flag {
        |        __typename
        |        src
        |      }
        |      shortName
        |    }
        |    bestUserTeam {
        |      __typename
        |      id
        |      totalPoints
        |    }
        |  }
        |}
        |fragment GRecentCommonMatch on RecentCommonMatch {
        |  __typename
        |  id
        |  name
        |  startTime
        |  slug
        |  displayName
        |  squads {
        |    __typename
        |    flag {
        |      __typename
        |      src
        |    }
        |    shortName
        |  }
        |  roundResult
        |  youTeamSummary {
        |    __typename
        |    displayName
        |    teamsCount
        |    bestUserTeam {
        |      __typename
        |      id
        |      totalPoints
        |    }
        |  }
        |  oppTeamSummary {
        |    __typename
        |    displayName
        |    teamsCount
        |    bestUserTeam {
        |      __typename
        |      id
        |      totalPoints
        |    }
        |  }
        |  tour {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin()
    )

    // Must equal the operation name in QUERY_DOCUMENT, "profileQuery".
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "profileQuery"
    }
  }
}
