/*
 * Builds and decodes the profileQuery GraphQL operation for one user with Apollo's runtime. The
 * six constructor values become the operation variables, both as a map and as a marshaller that
 * writes them into the request body, and both composeRequestBody overloads without flags send the
 * full query text. On the way back, parse turns response bytes into Data through
 * responseFieldMapper. From there, each nested type's invoke reads its fields from a
 * ResponseReader in the order of its RESPONSE_FIELDS array and hands sub-objects to the next type
 * down, from Data to User to pictures, stats, matches and awards. Each marshaller walks the same
 * arrays to write an object back out, so a type's array, reader and writer must stay in step.
 */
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
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance
import com.app.dream11.core.service.graphql.api.type.AwardType
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.StatType
import com.app.dream11.core.service.graphql.api.type.TierType
import com.app.dream11.core.service.graphql.api.type.UserType

// The query's identifiers, its constructor and variables, the response mapping, the request and
// parse helpers, and the nested response types (Data, User and the types beneath it).
data class ProfileQuery(
  val userId: Int,
  val sites: List<String>,
  val limit: Int,
  val after: String,
  val isAwardsEnabled: Boolean,
  val showSkillScore: Boolean
) : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call. Its keys must match the $ names declared in
    // QUERY_DOCUMENT, since those are the names the document binds.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["userId"] = userId
      this["sites"] = sites
      this["limit"] = limit
      this["after"] = after
      this["isAwardsEnabled"] = isAwardsEnabled
      this["showSkillScore"] = showSkillScore
    }

    // Writes the same six variables into the request body. writeInt, writeString and writeBoolean
    // line up with the Int!, String! and Boolean! types the document declares.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("userId", userId)
      // sites goes out as an array with one writeString per element, in list order, so an empty
      // list yields an empty array.
      writer.writeList("sites") { listItemWriter ->
        sites.forEach { value -> listItemWriter.writeString(value) }
      }
      // The same limit and after pair pages both recentMatches and commonMatches in the document,
      // so the two lists cannot be paged separately within one query.
      writer.writeInt("limit", limit)
      // after is a non-null String both here and in the document, so a request always carries some
      // string for it.
      writer.writeString("after", after)
      writer.writeBoolean("isAwardsEnabled", isAwardsEnabled)
      writer.writeBoolean("showSkillScore", showSkillScore)
    }
  }

  /**
   * Returns the companion's literal constant, which is not derived from QUERY_DOCUMENT at runtime,
   * so editing the document text leaves this identifier as it is.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for the response parser: the top-level data object goes to Data.invoke, which
   * reads user and everything beneath it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(reader)
  }

  /**
   * Data is also the wrapped type of this Query, so the parsed data is returned unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every other parse overload ends up here. The parser takes this query's field mapper and the
   * given adapters to build the Response.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so that the ByteString path reuses the BufferedSource
   * parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Convenience overloads that fall back to ScalarTypeAdapters.DEFAULT when the caller has no
   * adapters of its own.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * query text along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query mode and whether the document text is included; both
   * flags go to the composer unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  companion object {
    // Fixed identifier returned by operationId(). It is a literal, so it has to be kept in step
    // with QUERY_DOCUMENT by hand.
    public const val OPERATION_ID: String =
        "60f3b0d2d6fa0d2d8ae71b3c278c8ab62e1039caff8ac3a3cd67de69241eabc8"

    // Built once when the companion loads: trimMargin strips everything up to each leading | and
    // minify then compacts the text. The document declares six required variables that feed the
    // arguments of user and its sub-fields. The two fragment definitions at the end must stay in
    // this string because the selections spread them by name.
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

    // Returns profileQuery, the same name the operation carries in QUERY_DOCUMENT.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "profileQuery"
    }
  }

  /**
   * One unlocked award, read from the edges of awards under its AwardEdge alias. tag may be null
   * while image must be present, and both enums are rebuilt from their raw strings.
   */
  data class AwardEdge(
    val __typename: String = "Award",
    val id: Int,
    val tag: List<Tag>?,
    val isSeen: Boolean?,
    val image: List<Image>,
    val awardType: AwardType,
    val labelDisplayName: String,
    val tierType: TierType
  ) {
    /**
     * Writes fields in the same index order that invoke reads them. List elements go out through
     * their own marshallers, and enums go out as their rawValue strings.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        // When tag is null, value?.forEach writes no items.
        writer.writeList(RESPONSE_FIELDS[2], tag) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeBoolean(RESPONSE_FIELDS[3], isSeen)
        writer.writeList(RESPONSE_FIELDS[4], image) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeString(RESPONSE_FIELDS[5], awardType.rawValue)
        writer.writeString(RESPONSE_FIELDS[6], labelDisplayName)
        writer.writeString(RESPONSE_FIELDS[7], tierType.rawValue)
      }
    }

    companion object {
      /**
       * Each entry gives the response name, field name, arguments, whether the field may be null,
       * and conditions. The positions are the indexes that invoke and marshaller use, so moving an
       * entry means changing both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forList("tag", "tag", null, true, null),
        ResponseField.forBoolean("isSeen", "isSeen", null, true, null),
        ResponseField.forList("image", "image", null, false, null),
        ResponseField.forEnum("awardType", "awardType", null, false, null),
        ResponseField.forString("labelDisplayName", "labelDisplayName", null, false, null),
        ResponseField.forEnum("tierType", "tierType", null, false, null)
      )

      /**
       * Reads fields strictly by index. If a non-null field is missing from the response, its !!
       * throws a NullPointerException before the object is built.
       */
      operator fun invoke(reader: ResponseReader): AwardEdge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val tags = reader.readList<Tag>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<Tag> { reader ->
            Tag.invoke(reader)
          }
        }
        // Keeps a null tag list as null, but any null element inside a present list fails the
        // it!!.
        val tag = tags?.map { it!! }
        val isSeen = reader.readBoolean(RESPONSE_FIELDS[3])
        val images = reader.readList<Image>(RESPONSE_FIELDS[4]) { listItemReader ->
          listItemReader.readObject<Image> { reader ->
            Image.invoke(reader)
          }
        }
        // image is required, so both a missing list and a null element fail here.
        val image = images!!.map { it!! }
        // The raw enum string must be present before safeValueOf turns it into an AwardType;
        // tierType below goes through the same path.
        val awardType = AwardType.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!)
        val labelDisplayName = reader.readString(RESPONSE_FIELDS[6])!!
        val tierType = TierType.safeValueOf(reader.readString(RESPONSE_FIELDS[7])!!)
        return AwardEdge(__typename = __typename, id = id, tag = tag, isSeen = isSeen, image =
        image, awardType = awardType, labelDisplayName = labelDisplayName, tierType = tierType)
      }

      /**
       * Adapts invoke() to the ResponseFieldMapper interface used by the response parser.
       */
      fun Mapper(): ResponseFieldMapper<AwardEdge> {
        return ResponseFieldMapper { reader ->
          AwardEdge.invoke(reader)
        }
      }
    }
  }

  /**
   * The awards field under its Badges alias: the total award count plus an optional list of award
   * edges.
   */
  data class Badges(
    val __typename: String = "AwardsResponse",
    val totalAwards: Int,
    val awardEdge: List<AwardEdge>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], totalAwards)
        writer.writeList(RESPONSE_FIELDS[2], awardEdge) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * Index 2 has response name AwardEdge and field name edges, mirroring the alias in
       * QUERY_DOCUMENT. The reader therefore looks for the AwardEdge key in the response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalAwards", "totalAwards", null, false, null),
        ResponseField.forList("AwardEdge", "edges", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Badges {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val totalAwards = reader.readInt(RESPONSE_FIELDS[1])!!
        // AwardEdge.invoke decodes each element. A missing list gives a null awardEdge, but a null
        // element fails the map below.
        val awardEdges = reader.readList<AwardEdge>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<AwardEdge> { reader ->
            AwardEdge.invoke(reader)
          }
        }
        val awardEdge = awardEdges?.map { it!! }
        return Badges(__typename = __typename, totalAwards = totalAwards, awardEdge = awardEdge)
      }

      fun Mapper(): ResponseFieldMapper<Badges> {
        return ResponseFieldMapper { reader ->
          Badges.invoke(reader)
        }
      }
    }
  }

  /**
   * One career statistic comparing you and opp as strings, with an enum stat type and optional
   * display names. It is requested with the showSkillScore argument.
   */
  data class CareerStat(
    val __typename: String = "CareerStat",
    val you: String,
    val opp: String,
    val statName: String,
    val statType: StatType,
    val youDisplayName: String?,
    val oppDisplayName: String?
  ) {
    /**
     * Writes the seven fields in array order. statType goes out as its rawValue, and the two
     * display names may be written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeString(RESPONSE_FIELDS[1], `you`)
      writer.writeString(RESPONSE_FIELDS[2], `opp`)
      writer.writeString(RESPONSE_FIELDS[3], `statName`)
      writer.writeString(RESPONSE_FIELDS[4], `statType`.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], `youDisplayName`)
      writer.writeString(RESPONSE_FIELDS[6], `oppDisplayName`)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("you", "you", null, false, null),
        ResponseField.forString("opp", "opp", null, false, null),
        ResponseField.forString("statName", "statName", null, false, null),
        ResponseField.forEnum("statType", "statType", null, false, null),
        ResponseField.forString("youDisplayName", "youDisplayName", null, true, null),
        ResponseField.forString("oppDisplayName", "oppDisplayName", null, true, null)
      )

      /**
       * Named arguments tie each index to its property. The first five fields must be present,
       * while the two display names may be null.
       */
      operator fun invoke(reader: ResponseReader): CareerStat {
        return CareerStat(`__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
            `you` = reader.readString(RESPONSE_FIELDS[1])!!,
            `opp` = reader.readString(RESPONSE_FIELDS[2])!!,
            `statName` = reader.readString(RESPONSE_FIELDS[3])!!,
            `statType` = StatType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!),
            `youDisplayName` = reader.readString(RESPONSE_FIELDS[5]),
            `oppDisplayName` = reader.readString(RESPONSE_FIELDS[6]))
      }

      /**
       * The FunctionName suppression covers the capitalised Mapper name; the mapper only forwards
       * to invoke.
       */
      @Suppress("FunctionName", "UNUSED_PARAMETER")
      fun Mapper(): ResponseFieldMapper<CareerStat> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * A channel URL with its custom type. Both are required whenever channelInfo itself is present.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeString(RESPONSE_FIELDS[1], `channelUrl`)
      writer.writeString(RESPONSE_FIELDS[2], `customType`.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false, null),
        ResponseField.forEnum("customType", "customType", null, false, null)
      )

      /**
       * customType must arrive as a raw string, which safeValueOf then converts.
       */
      operator fun invoke(reader: ResponseReader): ChannelInfo {
        return ChannelInfo(`__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
            `channelUrl` = reader.readString(RESPONSE_FIELDS[1])!!,
            `customType` = ChannelCustomType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!))
      }

      @Suppress("FunctionName", "UNUSED_PARAMETER")
      fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * One page of common matches. edges may be absent, and each edge carries the GRecentCommonMatch
   * fragment.
   */
  data class CommonMatches(
    val __typename: String = "PaginatedCommonMatches",
    val edges: List<Edge>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeList(RESPONSE_FIELDS[1], `edges`) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )

      /**
       * Builds edges inline: each list item is read as an object through Edge.invoke. A present
       * list with a null item fails the it!!.
       */
      operator fun invoke(reader: ResponseReader): CommonMatches {
        return CommonMatches(`__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
            `edges` = reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Edge> {
            Edge(it)
          }
        }?.map {
          it!!
        })
      }

      @Suppress("FunctionName", "UNUSED_PARAMETER")
      fun Mapper(): ResponseFieldMapper<CommonMatches> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Same seven fields and the same __typename default as CareerStat, but read from
   * commonMatchesStats.commonStats.
   */
  data class CommonStat(
    val __typename: String = "CareerStat",
    val you: String,
    val opp: String,
    val statName: String,
    val statType: StatType,
    val youDisplayName: String?,
    val oppDisplayName: String?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forString("you", "you", null, false,
          null), ResponseField.forString("opp", "opp", null, false, null),
          ResponseField.forString("statName", "statName", null, false, null),
          ResponseField.forEnum("statType", "statType", null, false, null),
          ResponseField.forString("youDisplayName", "youDisplayName", null, true, null),
          ResponseField.forString("oppDisplayName", "oppDisplayName", null, true, null))

      /**
       * Passes values by position, so their order must match the constructor: __typename, you,
       * opp, statName, statType, then the two optional display names.
       */
      operator fun invoke(reader: ResponseReader): CommonStat = reader.run {
        CommonStat(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!, readString(RESPONSE_FIELDS[3])!!,
            StatType.safeValueOf(readString(RESPONSE_FIELDS[4])!!), readString(RESPONSE_FIELDS[5]),
            readString(RESPONSE_FIELDS[6]))
      }

      /**
       * Implements ResponseFieldMapper as an object expression that forwards to invoke, the same
       * as the lambda form used by the other types.
       */
      fun Mapper(): ResponseFieldMapper<CommonStat> = object : ResponseFieldMapper<CommonStat> {
        override fun map(reader: ResponseReader) = CommonStat.invoke(reader)
      }
    }

    /**
     * Declared after the companion, but it still writes in array order, which matches the read
     * order in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.run {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeString(RESPONSE_FIELDS[1], you)
        writeString(RESPONSE_FIELDS[2], opp)
        writeString(RESPONSE_FIELDS[3], statName)
        writeString(RESPONSE_FIELDS[4], statType.rawValue)
        writeString(RESPONSE_FIELDS[5], youDisplayName)
        writeString(RESPONSE_FIELDS[6], oppDisplayName)
      }
    }
  }

  /**
   * Wrapper for the follower count; count is required and is read with readDouble, just as
   * CountOfFollowing reads its count.
   */
  data class CountOfFollowers(
    val __typename: String = "Count",
    val count: Double
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forDouble("count", "count", null,
          false, null))

      /**
       * Positional arguments, typename first and then count; a missing count fails the !!.
       */
      operator fun invoke(reader: ResponseReader): CountOfFollowers = reader.run {
        CountOfFollowers(readString(RESPONSE_FIELDS[0])!!, readDouble(RESPONSE_FIELDS[1])!!)
      }

      fun Mapper(): ResponseFieldMapper<CountOfFollowers> = object : ResponseFieldMapper<CountOfFollowers>
          {
        override fun map(reader: ResponseReader) = CountOfFollowers.invoke(reader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.run {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeDouble(RESPONSE_FIELDS[1], count)
      }
    }
  }

  /**
   * Totals for the matches both users share: a required count and a required list of comparison
   * rows.
   */
  data class CommonMatchesStats(
    val __typename: String = "CommonMatchesStats",
    val commonMatchesCount: Int,
    val commonStats: List<CommonStat>
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forInt("commonMatchesCount",
          "commonMatchesCount", null, false, null), ResponseField.forList("commonStats",
          "commonStats", null, false, null))

      /**
       * commonStats is required. A null list from readList fails the outer !!, and a null row
       * fails it!!. Each row is decoded by CommonStat.invoke.
       */
      operator fun invoke(reader: ResponseReader): CommonMatchesStats = reader.run {
        CommonMatchesStats(readString(RESPONSE_FIELDS[0])!!, readInt(RESPONSE_FIELDS[1])!!,
            readList<CommonStat>(RESPONSE_FIELDS[2]) {
              it.readObject<CommonStat> { reader -> CommonStat(reader) }
            }!!.map { it!! })
      }

      fun Mapper(): ResponseFieldMapper<CommonMatchesStats> = object : ResponseFieldMapper<CommonMatchesStats>
          {
        override fun map(reader: ResponseReader) = CommonMatchesStats.invoke(reader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.run {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeInt(RESPONSE_FIELDS[1], commonMatchesCount)
        writeList(RESPONSE_FIELDS[2], commonStats) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }
  }

  /**
   * Wrapper for the following count, with the same shape as CountOfFollowers.
   */
  data class CountOfFollowing(
    val __typename: String = "Count",
    val count: Double
  ) {
    /**
     * Writes count with writeDouble, matching the readDouble in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], count)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forDouble("count", "count", null, false, null))

      operator fun invoke(reader: ResponseReader): CountOfFollowing = reader.run {
        // count is read as a Double, so an integer count such as 12 becomes 12.0.
        CountOfFollowing(
          readString(RESPONSE_FIELDS[0])!!, readDouble(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<CountOfFollowing> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * An Artwork entry with one required src; User holds a list of these for the cover picture.
   */
  data class CoverPic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      /**
       * Both fields are required, so a missing src fails the !!.
       */
      operator fun invoke(reader: ResponseReader): CoverPic = reader.run {
        CoverPic(
          readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<CoverPic> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * One common-match edge: its typename plus the GRecentCommonMatch fragment data, read from the
   * same JSON object.
   */
  data class Edge(
    val __typename: String = "RecentCommonMatch",
    val fragments: Fragments
  ) {
    /**
     * Writes the typename, then lets the fragment marshal its own fields onto the same writer. The
     * fragment's fields therefore sit beside __typename in one object rather than in a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    /**
     * Holds the fragment spread for the edge; the GRecentCommonMatch type does the actual field
     * reading and writing.
     */
    data class Fragments(
      val gRecentCommonMatch: GRecentCommonMatch
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(gRecentCommonMatch.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the GRecentCommonMatch fragment with the reader the Edge already holds. A null
         * fragment result fails the !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            readFragment(RESPONSE_FIELDS[0], {
            GRecentCommonMatch.invoke(it)
           })!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          invoke(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then passes the same reader to Fragments.invoke, so the fragment
       * reads its fields from this edge's object.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        Edge(
          readString(RESPONSE_FIELDS[0])!!, Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Root of the response, holding the single user object the query asks for.
   */
  data class Data(
    val user: User
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], user.marshaller())
    }

    companion object {
      /**
       * The user field's argument map names the userId variable instead of holding its value. The
       * field is marked non-nullable.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forObject("user", "user", mapOf<String, Any>("id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "userId")), false, null))

      /**
       * A missing or null user fails the !!, so parsing never yields a Data without a user.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          readObject(RESPONSE_FIELDS[0]) { reader ->
           User.invoke(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Artwork image of an award, with the same shape as Tag and the picture types.
   */
  public data class Image(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    /**
     * The this@Image labels name the outer object's properties explicitly from inside the writer
     * lambda.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Image.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Image.src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      public operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Image(__typename, src)
      }

      public fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { reader -> Image.invoke(reader) }
    }
  }

  /**
   * Artwork for the official tick, which User holds as a nullable list.
   */
  public data class OfficialTick(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OfficialTick.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@OfficialTick.src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      public operator fun invoke(reader: ResponseReader): OfficialTick {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return OfficialTick(__typename, src)
      }

      public fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper { reader -> OfficialTick.invoke(reader) }
    }
  }

  /**
   * Artwork for the profile picture, which User also holds as a nullable list.
   */
  public data class ProfilePic(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ProfilePic.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ProfilePic.src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      public operator fun invoke(reader: ResponseReader): ProfilePic {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return ProfilePic(__typename, src)
      }

      public fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper { reader -> ProfilePic.invoke(reader) }
    }
  }

  /**
   * Matches the two users share, requested with the sites variable. Both the stats and the paged
   * matches may be null.
   */
  public data class RecentCommonMatches(
    public val __typename: String = "RecentCommonMatches",
    public val commonMatchesStats: CommonMatchesStats?,
    public val commonMatches: CommonMatches?
  ) {
    /**
     * A null child gives a null marshaller, so the writer receives null for that object field.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RecentCommonMatches.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@RecentCommonMatches.commonMatchesStats?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@RecentCommonMatches.commonMatches?.marshaller())
    }

    public companion object {
      // commonMatches is fetched with the query's "limit" and "after" variables
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("commonMatchesStats", "commonMatchesStats", null, true, null), ResponseField.forObject("commonMatches", "commonMatches", mapOf<String, Any>("limit" to mapOf<String, Any>("kind" to "Variable", "variableName" to "limit"), "after" to mapOf<String, Any>("kind" to "Variable", "variableName" to "after")), true, null))

      /**
       * Stats and matches are read independently, and either may be null without affecting the
       * other.
       */
      public operator fun invoke(reader: ResponseReader): RecentCommonMatches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val commonMatchesStats = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          CommonMatchesStats.invoke(reader)
        }
        val commonMatches = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
          CommonMatches.invoke(reader)
        }
        return RecentCommonMatches(__typename, commonMatchesStats, commonMatches)
      }

      public fun Mapper(): ResponseFieldMapper<RecentCommonMatches> = ResponseFieldMapper { reader -> RecentCommonMatches.invoke(reader) }
    }
  }

  /**
   * One page of the user's recent matches; its fields come from the GRecentPerformance fragment.
   */
  data class RecentMatches(
    val __typename: String = "PaginatedRecentMatches",
    val fragments: Fragments
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField>  = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      /**
       * Reads __typename, then hands the same reader to Fragments, so the fragment's fields come
       * from this object.
       */
      operator fun invoke(reader: ResponseReader): RecentMatches {
        val __typename: String  = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments  = Fragments(reader)
        return RecentMatches(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<RecentMatches> = ResponseFieldMapper.invoke { RecentMatches(it) }    }
    /**
     * Declared outside the companion, yet it can use the companion's private RESPONSE_FIELDS
     * because Kotlin allows that inside the enclosing class. It writes the typename, then the
     * fragment's fields onto the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Wraps the GRecentPerformance fragment that supplies the page's edges.
     */
    data class Fragments(
      val gRecentPerformance: GRecentPerformance
    ) {
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField>  = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        operator fun invoke(reader: ResponseReader): Fragments {
          // A null fragment fails the !!, so recentMatches is either fully decoded or parsing
          // fails.
          val gRecentPerformance: GRecentPerformance  = reader.readFragment(RESPONSE_FIELDS[0]) { reader -> GRecentPerformance(reader) }!!
          return Fragments(gRecentPerformance)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }      }
      fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(gRecentPerformance.marshaller())
        }
      }
    }
  }

  /**
   * Recent performance for the requested sites, in which recentMatches may be null.
   */
  data class RecentPerformance(
    val __typename: String = "RecentPerformance",
    val recentMatches: RecentMatches?
  ) {
    companion object {
      /**
       * recentMatches takes limit and after as variable references, the same pair commonMatches
       * uses.
       */
      private val RESPONSE_FIELDS: Array<ResponseField>  = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("recentMatches", "recentMatches", mapOf<String, Any?>("limit" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "limit"), "after" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "after")), true, null)
      )
      operator fun invoke(reader: ResponseReader): RecentPerformance {
        val __typename: String  = reader.readString(RESPONSE_FIELDS[0])!!
        val recentMatches: RecentMatches?  = reader.readObject(RESPONSE_FIELDS[1]) { reader -> RecentMatches(reader) }
        return RecentPerformance(__typename, recentMatches)
      }

      fun Mapper(): ResponseFieldMapper<RecentPerformance> = ResponseFieldMapper.invoke { RecentPerformance(it) }    }
    fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], recentMatches?.marshaller())
      }
    }
  }

  /**
   * Skill score block, in which totalScore may be null while matchesRemaining is always present in
   * a decoded object.
   */
  data class SkillScore(
    val __typename: String = "SkillScore",
    val totalScore: Int?,
    val matchesRemaining: Int
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField>  = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalScore", "totalScore", null, true, null),
        ResponseField.forInt("matchesRemaining", "matchesRemaining", null, false, null)
      )
      /**
       * readInt returns Int?. totalScore keeps a null, while a missing matchesRemaining fails the
       * !!.
       */
      operator fun invoke(reader: ResponseReader): SkillScore {
        val __typename: String  = reader.readString(RESPONSE_FIELDS[0])!!
        val totalScore: Int?  = reader.readInt(RESPONSE_FIELDS[1])
        val matchesRemaining: Int  = reader.readInt(RESPONSE_FIELDS[2])!!
        return SkillScore(__typename, totalScore, matchesRemaining)
      }

      fun Mapper(): ResponseFieldMapper<SkillScore> = ResponseFieldMapper.invoke { SkillScore(it) }    }
    fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // writeInt accepts the nullable totalScore, so a null score is written as null.
        writer.writeInt(RESPONSE_FIELDS[1], totalScore)
        writer.writeInt(RESPONSE_FIELDS[2], matchesRemaining)
      }
    }
  }

  /**
   * Tag artwork for an award; AwardEdge holds these as an optional list.
   */
  data class Tag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField>  = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )
      operator fun invoke(reader: ResponseReader): Tag {
        val __typename: String  = reader.readString(RESPONSE_FIELDS[0])!!
        val src: String  = reader.readString(RESPONSE_FIELDS[1])!!
        return Tag(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<Tag> = ResponseFieldMapper.invoke { Tag(it) }    }
    fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }
  }

  /**
   * The profiled user with every selected field. It is a plain class whose equals, hashCode and
   * toString are written by hand over all 24 properties. Only __typename, id and isMobileVerified
   * are non-null; every other property may be missing from the response.
   */
  class User(
    val __typename: String,
    val id: Int,
    val teamName: String?,
    val name: String?,
    val coverPicColorCode: String?,
    val userType: UserType?,
    val coverPic: List<CoverPic>?,
    val profilePic: List<ProfilePic>?,
    val officialTick: List<OfficialTick>?,
    val userTeamPrivacy: UserTeamPrivacy?,
    val referralCode: String?,
    val isMobileVerified: Boolean,
    val mobileNumber: String?,
    val skillScore: SkillScore?,
    val userGuid: String?,
    val userLocation: String?,
    val relationStatus: MyConnectionStatus?,
    val countOfFollowers: CountOfFollowers?,
    val countOfFollowing: CountOfFollowing?,
    val careerStats: List<CareerStat>?,
    val recentPerformance: RecentPerformance?,
    val recentCommonMatches: RecentCommonMatches?,
    val channelInfo: ChannelInfo?,
    val badges: Badges?
  ) {
    /**
     * Writes all 24 fields in RESPONSE_FIELDS order. Nullable enums go out as rawValue or null,
     * and nullable objects pass a null marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], teamName)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], coverPicColorCode)
      writer.writeString(RESPONSE_FIELDS[5], userType?.rawValue)
      // A null list is passed through as null, and each present item is written with its own
      // marshaller.
      writer.writeList(RESPONSE_FIELDS[6], coverPic) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[7], profilePic) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[8], officialTick) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[9], userTeamPrivacy?.marshaller())
      writer.writeString(RESPONSE_FIELDS[10], referralCode)
      writer.writeBoolean(RESPONSE_FIELDS[11], isMobileVerified)
      writer.writeString(RESPONSE_FIELDS[12], mobileNumber)
      writer.writeObject(RESPONSE_FIELDS[13], skillScore?.marshaller())
      writer.writeString(RESPONSE_FIELDS[14], userGuid)
      writer.writeString(RESPONSE_FIELDS[15], userLocation)
      writer.writeString(RESPONSE_FIELDS[16], relationStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[17], countOfFollowers?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[18], countOfFollowing?.marshaller())
      writer.writeList(RESPONSE_FIELDS[19], careerStats) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[20], recentPerformance?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[21], recentCommonMatches?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[22], channelInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[23], badges?.marshaller())
    }

    /**
     * Compares all 24 properties. Lists and nested objects use their own equals, so two users are
     * equal only when every nested value matches.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (teamName != other.teamName) return false
      if (name != other.name) return false
      if (coverPicColorCode != other.coverPicColorCode) return false
      if (userType != other.userType) return false
      if (coverPic != other.coverPic) return false
      if (profilePic != other.profilePic) return false
      if (officialTick != other.officialTick) return false
      if (userTeamPrivacy != other.userTeamPrivacy) return false
      if (referralCode != other.referralCode) return false
      if (isMobileVerified != other.isMobileVerified) return false
      if (mobileNumber != other.mobileNumber) return false
      if (skillScore != other.skillScore) return false
      if (userGuid != other.userGuid) return false
      if (userLocation != other.userLocation) return false
      if (relationStatus != other.relationStatus) return false
      if (countOfFollowers != other.countOfFollowers) return false
      if (countOfFollowing != other.countOfFollowing) return false
      if (careerStats != other.careerStats) return false
      if (recentPerformance != other.recentPerformance) return false
      if (recentCommonMatches != other.recentCommonMatches) return false
      if (channelInfo != other.channelInfo) return false
      if (badges != other.badges) return false
      return true
    }

    /**
     * Combines every property with a 31 multiplier in the same order as equals, counting null as
     * 0. For example, a typename hash of 2 and an id of 5 give 31 * 2 + 5 = 67 before the next
     * field is mixed in. Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id
      result = 31 * result + (teamName?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (coverPicColorCode?.hashCode() ?: 0)
      result = 31 * result + (userType?.hashCode() ?: 0)
      result = 31 * result + (coverPic?.hashCode() ?: 0)
      result = 31 * result + (profilePic?.hashCode() ?: 0)
      result = 31 * result + (officialTick?.hashCode() ?: 0)
      result = 31 * result + (userTeamPrivacy?.hashCode() ?: 0)
      result = 31 * result + (referralCode?.hashCode() ?: 0)
      // A boolean contributes 1 or 0, not Boolean.hashCode()
      result = 31 * result + (if (isMobileVerified) 1 else 0)
      result = 31 * result + (mobileNumber?.hashCode() ?: 0)
      result = 31 * result + (skillScore?.hashCode() ?: 0)
      result = 31 * result + (userGuid?.hashCode() ?: 0)
      result = 31 * result + (userLocation?.hashCode() ?: 0)
      result = 31 * result + (relationStatus?.hashCode() ?: 0)
      result = 31 * result + (countOfFollowers?.hashCode() ?: 0)
      result = 31 * result + (countOfFollowing?.hashCode() ?: 0)
      result = 31 * result + (careerStats?.hashCode() ?: 0)
      result = 31 * result + (recentPerformance?.hashCode() ?: 0)
      result = 31 * result + (recentCommonMatches?.hashCode() ?: 0)
      result = 31 * result + (channelInfo?.hashCode() ?: 0)
      result = 31 * result + (badges?.hashCode() ?: 0)
      return result
    }

    /**
     * Lists every property in constructor order, in the same form a data class toString would use.
     */
    override fun toString(): String =
        "User(__typename=$__typename, id=$id, teamName=$teamName, name=$name, coverPicColorCode=$coverPicColorCode, userType=$userType, coverPic=$coverPic, profilePic=$profilePic, officialTick=$officialTick, userTeamPrivacy=$userTeamPrivacy, referralCode=$referralCode, isMobileVerified=$isMobileVerified, mobileNumber=$mobileNumber, skillScore=$skillScore, userGuid=$userGuid, userLocation=$userLocation, relationStatus=$relationStatus, countOfFollowers=$countOfFollowers, countOfFollowing=$countOfFollowing, careerStats=$careerStats, recentPerformance=$recentPerformance, recentCommonMatches=$recentCommonMatches, channelInfo=$channelInfo, badges=$badges)"

    companion object {
      /**
       * 24 entries, indexes 0 to 23, matching the reads in invoke and the writes in marshaller.
       * careerStats, recentPerformance and recentCommonMatches carry variable references. Badges
       * reads awards under its alias, passes status as the literal UNLOCKED, and carries the
       * isAwardsEnabled include condition.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("coverPicColorCode", "coverPicColorCode", null, true, null),
          ResponseField.forEnum("userType", "userType", null, true, null),
          ResponseField.forList("coverPic", "coverPic", null, true, null),
          ResponseField.forList("profilePic", "profilePic", null, true, null),
          ResponseField.forList("officialTick", "officialTick", null, true, null),
          ResponseField.forObject("userTeamPrivacy", "userTeamPrivacy", null, true, null),
          ResponseField.forString("referralCode", "referralCode", null, true, null),
          ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, false, null),
          ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
          ResponseField.forObject("skillScore", "skillScore", null, true, null),
          ResponseField.forString("userGuid", "userGuid", null, true, null),
          ResponseField.forString("userLocation", "userLocation", null, true, null),
          ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
          ResponseField.forObject("countOfFollowers", "countOfFollowers", null, true, null),
          ResponseField.forObject("countOfFollowing", "countOfFollowing", null, true, null),
          ResponseField.forList("careerStats", "careerStats", mapOf<String, Any>(
          "showSkillScore" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "showSkillScore"
          )
      ), true, null),
          ResponseField.forObject("recentPerformance", "recentPerformance", mapOf<String, Any>(
          "sites" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "sites"
          )
      ), true, null), ResponseField.forObject("recentCommonMatches", "recentCommonMatches",
          mapOf<String, Any>(
          "sites" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "sites"
          )
      ), true, null), ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
          ResponseField.forObject("Badges", "awards", mapOf<String, Any>(
          "status" to "UNLOCKED"
      ), true, listOf<ResponseField.Condition>(ResponseField.Condition.booleanCondition("isAwardsEnabled", inverted = false))))

      /**
       * Reads all fields in index order. At this level only __typename, id and isMobileVerified
       * use !!, so every other field simply becomes null when missing.
       */
      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val teamName = reader.readString(RESPONSE_FIELDS[2])
        val name = reader.readString(RESPONSE_FIELDS[3])
        val coverPicColorCode = reader.readString(RESPONSE_FIELDS[4])
        // The raw enum string is converted only when present, so a null userType stays null
        // instead of going through safeValueOf.
        val userType = reader.readString(RESPONSE_FIELDS[5])?.let { UserType.safeValueOf(it) }
        // Picture lists may be absent, giving null, but a null item inside a present list fails
        // the it!!.
        val coverPic = reader.readList<CoverPic>(RESPONSE_FIELDS[6]) { listReader ->
          listReader.readObject<CoverPic> { CoverPic(it) }
        }?.map { it!! }
        val profilePic = reader.readList<ProfilePic>(RESPONSE_FIELDS[7]) { listReader ->
          listReader.readObject<ProfilePic> { ProfilePic(it) }
        }?.map { it!! }
        val officialTick = reader.readList<OfficialTick>(RESPONSE_FIELDS[8]) { listReader ->
          listReader.readObject<OfficialTick> { OfficialTick(it) }
        }?.map { it!! }
        val userTeamPrivacy = reader.readObject<UserTeamPrivacy>(RESPONSE_FIELDS[9]) {
            UserTeamPrivacy(it)
        }
        val referralCode = reader.readString(RESPONSE_FIELDS[10])
        val isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[11])!!
        val mobileNumber = reader.readString(RESPONSE_FIELDS[12])
        val skillScore = reader.readObject<SkillScore>(RESPONSE_FIELDS[13]) { SkillScore(it) }
        val userGuid = reader.readString(RESPONSE_FIELDS[14])
        val userLocation = reader.readString(RESPONSE_FIELDS[15])
        // relationStatus follows the same rule as userType: a missing string stays null, and any
        // present string goes through MyConnectionStatus.safeValueOf.
        val relationStatus = reader.readString(RESPONSE_FIELDS[16])?.let {
            MyConnectionStatus.safeValueOf(it)
        }
        val countOfFollowers =
            reader.readObject<CountOfFollowers>(RESPONSE_FIELDS[17]) { CountOfFollowers(it) }
        val countOfFollowing =
            reader.readObject<CountOfFollowing>(RESPONSE_FIELDS[18]) { CountOfFollowing(it) }
        val careerStats = reader.readList<CareerStat>(RESPONSE_FIELDS[19]) { listReader ->
          listReader.readObject<CareerStat> { CareerStat(it) }
        }?.map { it!! }
        val recentPerformance =
            reader.readObject<RecentPerformance>(RESPONSE_FIELDS[20]) { RecentPerformance(it) }
        val recentCommonMatches =
            reader.readObject<RecentCommonMatches>(RESPONSE_FIELDS[21]) { RecentCommonMatches(it) }
        val channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[22]) { ChannelInfo(it) }
        // When isAwardsEnabled is false, the @include directive in the document drops awards from
        // the response, and badges reads as null.
        val badges = reader.readObject<Badges>(RESPONSE_FIELDS[23]) { Badges(it) }
        return User(
            __typename = __typename,
            id = id,
            teamName = teamName,
            name = name,
            coverPicColorCode = coverPicColorCode,
            userType = userType,
            coverPic = coverPic,
            profilePic = profilePic,
            officialTick = officialTick,
            userTeamPrivacy = userTeamPrivacy,
            referralCode = referralCode,
            isMobileVerified = isMobileVerified,
            mobileNumber = mobileNumber,
            skillScore = skillScore,
            userGuid = userGuid,
            userLocation = userLocation,
            relationStatus = relationStatus,
            countOfFollowers = countOfFollowers,
            countOfFollowing = countOfFollowing,
            careerStats = careerStats,
            recentPerformance = recentPerformance,
            recentCommonMatches = recentCommonMatches,
            channelInfo = channelInfo,
            badges = badges
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke { User(it) }
    }
  }

  /**
   * Team privacy setting, holding whether privacy is on and an optional message; both fields are
   * nullable.
   */
  data class UserTeamPrivacy(
    val __typename: String = "UserTeamPrivacy",
    val isPrivacyEnabled: Boolean?,
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isPrivacyEnabled)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    /**
     * These explicit overrides take the place of the ones a data class would generate, and they
     * compare the same three properties.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserTeamPrivacy) return false
      if (__typename != other.__typename) return false
      if (isPrivacyEnabled != other.isPrivacyEnabled) return false
      if (message != other.message) return false
      return true
    }

    /**
     * Uses 31 * result + hash and counts null as 0. For example, a null flag and a null message
     * turn the typename hash h into 31 * 31 * h = 961 * h.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (isPrivacyEnabled?.hashCode() ?: 0)
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "UserTeamPrivacy(__typename=$__typename, isPrivacyEnabled=$isPrivacyEnabled, message=$message)"

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isPrivacyEnabled", "isPrivacyEnabled", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
          )

      /**
       * Only __typename is required; the flag and message are kept as read, null included.
       */
      operator fun invoke(reader: ResponseReader): UserTeamPrivacy {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isPrivacyEnabled = reader.readBoolean(RESPONSE_FIELDS[1])
        val message = reader.readString(RESPONSE_FIELDS[2])
        return UserTeamPrivacy(
            __typename = __typename,
            isPrivacyEnabled = isPrivacyEnabled,
            message = message
        )
      }

      fun Mapper(): ResponseFieldMapper<UserTeamPrivacy> =
          ResponseFieldMapper.invoke { UserTeamPrivacy(it) }
    }
  }
}
