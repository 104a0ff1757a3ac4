/*
 * Describes one GraphQL query to the Apollo client: it holds the request variables, the query text
 * with its fragments, and a tree of data classes that mirrors the response. On the way out,
 * variables() and composeRequestBody turn the constructor values into a request body, leaving out
 * any optional flag that is absent so that the document's own defaults apply. On the way in, each
 * parse overload leads to SimpleOperationResponseParser, which calls Data's companion invoke. Each
 * nested class's invoke then reads its fields in RESPONSE_FIELDS order and builds its children in
 * turn, down to the shared ContestItem fragment. The marshaller methods walk the same tree back,
 * writing each field through a ResponseWriter with the same field descriptors.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class MatchListForGroupQuery(
  val channelUrl: String,
  val limit: Int,
  val page: Int,
  val isJoined: Input<Boolean> = Input.absent(),
  val isLoggedIn: Input<Boolean> = Input.absent(),
  val isNetworkInContestNeeded: Input<Boolean> = Input.absent(),
  val isInvitationInfoNeeded: Input<Boolean> = Input.absent()
) : Query<MatchListForGroupQuery.Data, MatchListForGroupQuery.Data, Operation.Variables> {
  /**
   * These three accessors return the companion constants, so every instance shares the same id,
   * document text and name whatever its variable values.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The three required values are always put, and each flag is put only when its Input is
    // defined. Example: MatchListForGroupQuery(url, 10, 1) yields a map with exactly channelUrl,
    // limit and page, and the document defaults apply (isJoined=true, isLoggedIn=true, the other
    // two false). A defined Input holding null is still put, as null under its key.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("channelUrl", channelUrl)
      put("limit", limit)
      put("page", page)
      if (isJoined.defined) {
        put("isJoined", isJoined.value)
      }
      if (isLoggedIn.defined) {
        put("isLoggedIn", isLoggedIn.value)
      }
      if (isNetworkInContestNeeded.defined) {
        put("isNetworkInContestNeeded", isNetworkInContestNeeded.value)
      }
      if (isInvitationInfoNeeded.defined) {
        put("isInvitationInfoNeeded", isInvitationInfoNeeded.value)
      }
    }

    // Writes the same keys under the same conditions as valueMap, typed as string, int or boolean.
    // A change to one of the two must be copied to the other, or the serialized request and the
    // variable map will disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("channelUrl", channelUrl)
      writer.writeInt("limit", limit)
      writer.writeInt("page", page)
      if (isJoined.defined) {
        writer.writeBoolean("isJoined", isJoined.value)
      }
      if (isLoggedIn.defined) {
        writer.writeBoolean("isLoggedIn", isLoggedIn.value)
      }
      if (isNetworkInContestNeeded.defined) {
        writer.writeBoolean("isNetworkInContestNeeded", isNetworkInContestNeeded.value)
      }
      if (isInvitationInfoNeeded.defined) {
        writer.writeBoolean("isInvitationInfoNeeded", isInvitationInfoNeeded.value)
      }
    }
  }

  /**
   * Returns the instance stored in the field above rather than building a new one on each call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The data type and the wrapped type are the same, so the parsed data is returned unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Builds the root Data from a reader on the response's data object, doing the same work as
   * Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Parses the given [source] into a response of [Data] using [scalarTypeAdapters].
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Parses the given [byteString] into a response of [Data] using [scalarTypeAdapters].
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters from ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes ScalarTypeAdapters.DEFAULT to the overload above, which copies the bytes into an okio
   * Buffer and parses them through the BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Serializes this query into a request body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Uses the same fixed flags, false then true, as the overload above, together with
   * ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Forwards both flags to OperationRequestBodyComposer in the order given. The other two
   * overloads always pass false for the first flag and true for the second.
   */
  override fun composeRequestBody(
    withCustomScalarAdapters: Boolean,
    withCustomScalarAdapters2: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withCustomScalarAdapters, withCustomScalarAdapters2,
      scalarTypeAdapters)

  /**
   * Root of the response tree. getMatchListForGroup is nullable because its descriptor is declared
   * nullable, so a null field yields Data(null) rather than an exception.
   */
  data class Data(
    val getMatchListForGroup: GetMatchListForGroup?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // When the field is null, the safe call yields no marshaller and null is written for the
        // object.
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.getMatchListForGroup?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map links each field argument to a query variable by name, which lets the
       * reader resolve the same channelUrl, limit and page that valueMap supplied. Renaming a
       * variable in one place only would break that link.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getMatchListForGroup", "getMatchListForGroup", mapOf<String,
            Any>("channelUrl" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "channelUrl"), "limit" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "limit"), "page" to mapOf<String, Any>("kind" to "Variable", "variableName" to "page")),
            true, null)
      )

      /**
       * Mapper wraps invoke for callers that need a ResponseFieldMapper, and the same pairing is
       * repeated in every nested class below.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }

      /**
       * Reads the single field and passes its contents to GetMatchListForGroup.invoke. The lambda
       * runs only when the field holds an object; otherwise readObject returns null and Data
       * carries null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val getMatchListForGroup = reader.readObject<GetMatchListForGroup>(RESPONSE_FIELDS[0]) {
          GetMatchListForGroup.invoke(it)
        }

        return Data(getMatchListForGroup)
      }
    }
  }

  /**
   * Top-level page of results. roundCount and overAllContestCount may be null. matchList and
   * pageInfo are required, and invoke throws if either is missing.
   */
  data class GetMatchListForGroup(
    val __typename: String = "GroupMatchListResponse",
    val roundCount: Int?,
    val overAllContestCount: Int?,
    val matchList: List<MatchList>,
    val pageInfo: PageInfo1
  ) {
    /**
     * Writes each field with the same descriptor and in the same order that invoke reads it.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@GetMatchListForGroup.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@GetMatchListForGroup.roundCount)
        writer.writeInt(RESPONSE_FIELDS[2], this@GetMatchListForGroup.overAllContestCount)
        // Each list element writes its own MatchList marshaller, so an empty list writes an empty
        // array.
        writer.writeList(RESPONSE_FIELDS[3], this@GetMatchListForGroup.matchList) { value,
            listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
        writer.writeObject(RESPONSE_FIELDS[4], this@GetMatchListForGroup.pageInfo.marshaller())
      }
    }

    companion object {
      /**
       * Entries are read and written by index, so their order must match the invoke and marshaller
       * code. The boolean in each descriptor is the field's nullability.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("roundCount", "roundCount", null, true, null),
        ResponseField.forInt("overAllContestCount", "overAllContestCount", null, true, null),
        ResponseField.forList("matchList", "matchList", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<GetMatchListForGroup> = ResponseFieldMapper.invoke { invoke(it) }

      operator fun invoke(reader: ResponseReader): GetMatchListForGroup {
        // The descriptor marks __typename as non-null, so the !! turns a missing value into a
        // NullPointerException rather than a half-built object. The value read replaces the
        // constructor default.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val roundCount = reader.readInt(RESPONSE_FIELDS[1])
        val overAllContestCount = reader.readInt(RESPONSE_FIELDS[2])
        // Both the list and each element are forced non-null. A null matchList or a null entry
        // inside it throws NullPointerException, while an empty list passes through as an empty
        // List.
        val matchList = reader.readList<MatchList>(RESPONSE_FIELDS[3]) { reader ->
            reader.readObject<MatchList> {
            MatchList.invoke(it)
          }
        }!!.map { (it)!! }
        // Unlike the per-match PageInfo, this pageInfo is required, so a null value throws.
        val pageInfo = reader.readObject<PageInfo1>(RESPONSE_FIELDS[4]) {
          PageInfo1.invoke(it)
        }!!

        return GetMatchListForGroup(__typename, roundCount, overAllContestCount, matchList, pageInfo)
      }
    }
  }

  /**
   * One entry of matchList: invitation edges, the round they belong to, and an optional PageInfo
   * of its own, separate from the top-level PageInfo1.
   */
  data class MatchList(
    val __typename: String = "MatchInviteData",
    val contestCount: Int?,
    val edges: List<Edge>,
    val roundDetails: RoundDetails,
    val pageInfo: PageInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@MatchList.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@MatchList.contestCount)
        writer.writeList(RESPONSE_FIELDS[2], this@MatchList.edges) { value,
            listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
        writer.writeObject(RESPONSE_FIELDS[3], this@MatchList.roundDetails.marshaller())
        // The safe call writes a null pageInfo as null instead of throwing.
        writer.writeObject(RESPONSE_FIELDS[4], this@MatchList.pageInfo?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("contestCount", "contestCount", null, true, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("roundDetails", "roundDetails", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<MatchList> = ResponseFieldMapper.invoke { invoke(it) }

      /**
       * Reads fields in descriptor order. contestCount stays null when absent.
       */
      operator fun invoke(reader: ResponseReader): MatchList {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val contestCount = reader.readInt(RESPONSE_FIELDS[1])
        // Forced the same way as matchList: a null edges list or a null element throws, and an
        // empty list is kept.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Edge> {
            Edge.invoke(it)
          }
        }!!.map { it!! }
        // roundDetails is required, so null throws here, while the optional pageInfo below is
        // passed on as null.
        val roundDetails = reader.readObject<RoundDetails>(RESPONSE_FIELDS[3]) {
          RoundDetails.invoke(it)
        }!!
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[4]) {
          PageInfo.invoke(it)
        }

        return MatchList(__typename, contestCount, edges, roundDetails, pageInfo)
      }
    }
  }

  /**
   * One contest invitation. All four fields are required, so any missing one makes invoke throw.
   */
  data class Edge(
    val __typename: String = "ContestInviteDetail",
    val contestId: String,
    val inviterInfo: InviterInfo,
    val contest: Contest
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Edge.contestId)
        writer.writeObject(RESPONSE_FIELDS[2], this@Edge.inviterInfo.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], this@Edge.contest.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contestId", "contestId", null, false, null),
        ResponseField.forObject("inviterInfo", "inviterInfo", null, false, null),
        ResponseField.forObject("contest", "contest", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { invoke(it) }

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val contestId = reader.readString(RESPONSE_FIELDS[1])!!
        val inviterInfo = reader.readObject<InviterInfo>(RESPONSE_FIELDS[2]) {
          InviterInfo.invoke(it)
        }!!
        val contest = reader.readObject<Contest>(RESPONSE_FIELDS[3]) {
          Contest.invoke(it)
        }!!

        return Edge(__typename, contestId, inviterInfo, contest)
      }
    }
  }

  data class InviterInfo(
    val __typename: String = "InviterInfo",
    val inviterId: Int,
    val teamName: String,
    val profilePicUrl: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@InviterInfo.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@InviterInfo.inviterId)
        writer.writeString(RESPONSE_FIELDS[2], this@InviterInfo.teamName)
        writer.writeString(RESPONSE_FIELDS[3], this@InviterInfo.profilePicUrl)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("inviterId", "inviterId", null, false, null),
        ResponseField.forString("teamName", "teamName", null, false, null),
        ResponseField.forString("profilePicUrl", "profilePicUrl", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<InviterInfo> = ResponseFieldMapper.invoke { invoke(it) }

      operator fun invoke(reader: ResponseReader): InviterInfo {
        // inviterId, teamName and profilePicUrl are all required too. A null in any of them throws
        // NullPointerException before the object is built.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val inviterId = reader.readInt(RESPONSE_FIELDS[1])!!
        val teamName = reader.readString(RESPONSE_FIELDS[2])!!
        val profilePicUrl = reader.readString(RESPONSE_FIELDS[3])!!

        return InviterInfo(__typename, inviterId.toInt(), teamName, profilePicUrl)
      }
    }
  }

  /**
   * Wraps the shared ContestItem fragment. The contest's own fields live in fragments.contestItem;
   * only __typename is read onto Contest itself.
   */
  data class Contest(
    val __typename: String = "Contest",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Contest.__typename)
        // The fragment writes its fields into the same writer, so they appear at the same level as
        // __typename rather than nested under a key.
        this@Contest.fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the one fragment spread that Contest uses. Adding another spread to the document would
     * need another property here.
     */
    data class Fragments(
      val contestItem: ContestItem
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(this@Fragments.contestItem.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }

        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment reads from the same object that Contest.invoke is positioned on, and the
          // descriptor lists no type conditions. A null result throws at the !! below.
          val contestItem = reader.readFragment<ContestItem>(RESPONSE_FIELDS[0]) {
            ContestItem.invoke(it)
          }

          return Fragments(contestItem!!)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper.invoke { invoke(it) }

      /**
       * Reads __typename, then hands the same reader to Fragments.invoke, so both come from one
       * response object.
       */
      operator fun invoke(reader: ResponseReader): Contest {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Contest.Fragments.invoke(reader)

        return Contest(__typename, fragments)
      }
    }
  }

  /**
   * Every field except __typename may be null. roundStartTime is kept as the raw string from the
   * server, with no parsing here.
   */
  data class RoundDetails(
    val __typename: String = "RoundDetails",
    val roundId: Int?,
    val roundName: String?,
    val roundStartTime: String?,
    val sport: String?,
    val squadFirst: SquadFirst?,
    val squadSecond: SquadSecond?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@RoundDetails.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@RoundDetails.roundId)
        writer.writeString(RESPONSE_FIELDS[2], this@RoundDetails.roundName)
        writer.writeString(RESPONSE_FIELDS[3], this@RoundDetails.roundStartTime)
        writer.writeString(RESPONSE_FIELDS[4], this@RoundDetails.sport)
        // Each squad is written as null when absent.
        writer.writeObject(RESPONSE_FIELDS[5], this@RoundDetails.squadFirst?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[6], this@RoundDetails.squadSecond?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("roundId", "roundId", null, true, null),
        ResponseField.forString("roundName", "roundName", null, true, null),
        ResponseField.forString("roundStartTime", "roundStartTime", null, true, null),
        ResponseField.forString("sport", "sport", null, true, null),
        ResponseField.forObject("squadFirst", "squadFirst", null, true, null),
        ResponseField.forObject("squadSecond", "squadSecond", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<RoundDetails> = ResponseFieldMapper.invoke { invoke(it) }

      /**
       * Only __typename is forced, so a round that carries nothing but its type name still builds.
       */
      operator fun invoke(reader: ResponseReader): RoundDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val roundId = reader.readInt(RESPONSE_FIELDS[1])
        val roundName = reader.readString(RESPONSE_FIELDS[2])
        val roundStartTime = reader.readString(RESPONSE_FIELDS[3])
        val sport = reader.readString(RESPONSE_FIELDS[4])
        val squadFirst = reader.readObject<SquadFirst>(RESPONSE_FIELDS[5]) {
          SquadFirst.invoke(it)
        }
        val squadSecond = reader.readObject<SquadSecond>(RESPONSE_FIELDS[6]) {
          SquadSecond.invoke(it)
        }

        return RoundDetails(__typename, roundId, roundName, roundStartTime, sport, squadFirst,
            squadSecond)
      }
    }
  }

  /**
   * One of the two squads of a round. Only __typename is forced non-null, and the other four
   * strings pass through as read.
   */
  data class SquadFirst(
    val __typename: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@SquadFirst.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@SquadFirst.squadFlagUrl)
        writer.writeString(RESPONSE_FIELDS[2], this@SquadFirst.squadName)
        writer.writeString(RESPONSE_FIELDS[3], this@SquadFirst.squadShortName)
        writer.writeString(RESPONSE_FIELDS[4], this@SquadFirst.squadColorPalette)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
        ResponseField.forString("squadName", "squadName", null, true, null),
        ResponseField.forString("squadShortName", "squadShortName", null, true, null),
        ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<SquadFirst> = ResponseFieldMapper.invoke { invoke(it) }

      operator fun invoke(reader: ResponseReader): SquadFirst {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadFlagUrl = reader.readString(RESPONSE_FIELDS[1])
        val squadName = reader.readString(RESPONSE_FIELDS[2])
        val squadShortName = reader.readString(RESPONSE_FIELDS[3])
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[4])

        return SquadFirst(__typename, squadFlagUrl, squadName, squadShortName, squadColorPalette)
      }
    }
  }

  /**
   * Has the same fields and reading logic as SquadFirst but is a distinct type, so a SquadFirst
   * can't be passed where a SquadSecond is expected without converting it.
   */
  data class SquadSecond(
    val __typename: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@SquadSecond.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@SquadSecond.squadFlagUrl)
        writer.writeString(RESPONSE_FIELDS[2], this@SquadSecond.squadName)
        writer.writeString(RESPONSE_FIELDS[3], this@SquadSecond.squadShortName)
        writer.writeString(RESPONSE_FIELDS[4], this@SquadSecond.squadColorPalette)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
        ResponseField.forString("squadName", "squadName", null, true, null),
        ResponseField.forString("squadShortName", "squadShortName", null, true, null),
        ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<SquadSecond> = ResponseFieldMapper.invoke { invoke(it) }

      operator fun invoke(reader: ResponseReader): SquadSecond {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadFlagUrl = reader.readString(RESPONSE_FIELDS[1])
        val squadName = reader.readString(RESPONSE_FIELDS[2])
        val squadShortName = reader.readString(RESPONSE_FIELDS[3])
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[4])

        return SquadSecond(__typename, squadFlagUrl, squadName, squadShortName, squadColorPalette)
      }
    }
  }

  /**
   * Paging data held by MatchList, where it may be null. nextPage and previousPage pass through as
   * read, so null means the server sent none; nothing here computes them.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val nextPage: Int?,
    val previousPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@PageInfo.nextPage)
        writer.writeInt(RESPONSE_FIELDS[2], this@PageInfo.previousPage)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null),
        ResponseField.forInt("previousPage", "previousPage", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { invoke(it) }

      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nextPage = reader.readInt(RESPONSE_FIELDS[1])
        val previousPage = reader.readInt(RESPONSE_FIELDS[2])

        return PageInfo(__typename, nextPage, previousPage)
      }
    }
  }

  /**
   * Same shape and reading as PageInfo, but used for the top-level result, where it is required.
   */
  data class PageInfo1(
    val __typename: String = "PageInfo",
    val nextPage: Int?,
    val previousPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@PageInfo1.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@PageInfo1.nextPage)
        writer.writeInt(RESPONSE_FIELDS[2], this@PageInfo1.previousPage)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null),
        ResponseField.forInt("previousPage", "previousPage", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper.invoke { invoke(it) }

      operator fun invoke(reader: ResponseReader): PageInfo1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nextPage = reader.readInt(RESPONSE_FIELDS[1])
        val previousPage = reader.readInt(RESPONSE_FIELDS[2])

        return PageInfo1(__typename, nextPage, previousPage)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId(). Treat the string as opaque.
     */
    const val OPERATION_ID: String =
        "ec78ad571f1a8e8dceed68beac553d88ab0a567ed2eaf8541db2c3a0f0b21885"

    /**
     * ${'$'} puts a literal dollar sign in the raw string, trimMargin drops everything up to each
     * |, and QueryDocumentMinifier compacts the text once, when the companion is initialized. The
     * defaults declared here apply when valueMap leaves a flag out. For example, isJoined=false
     * drops joinedTeamsCount, hasJoined and myTeams from each contest. The selection set must stay
     * in step with the RESPONSE_FIELDS and invoke code above.
     */
    val QUERY_DOCUMENT: String = "${QueryDocumentMinifier.minify("""
        |query MatchListForGroupQuery(${'$'}channelUrl: String!, ${'$'}limit: Int!, ${'$'}page: Int!, ${'$'}isJoined: Boolean = true, ${'$'}isLoggedIn: Boolean = true, ${'$'}isNetworkInContestNeeded : Boolean = false, ${'$'}isInvitationInfoNeeded:Boolean=false) {
        |  getMatchListForGroup(channelUrl: ${'$'}channelUrl, limit: ${'$'}limit, page: ${'$'}page) {
        |    __typename
        |    roundCount
        |    overAllContestCount
        |    matchList {
        |      __typename
        |      contestCount
        |      edges {
        |        __typename
        |        contestId
        |        inviterInfo {
        |          __typename
        |          inviterId
        |          teamName
        |          profilePicUrl
        |        }
        |        contest {
        |          __typename
        |          ...ContestItem
        |        }
        |      }
        |      roundDetails {
        |        __typename
        |        roundId
        |        roundName
        |        roundStartTime
        |        sport
        |        squadFirst {
        |          __typename
        |          squadFlagUrl
        |          squadName
        |          squadShortName
        |          squadColorPalette
        |        }
        |        squadSecond {
        |          __typename
        |          squadFlagUrl
        |          squadName
        |          squadShortName
        |          squadColorPalette
        |        }
        |      }
        |      pageInfo {
        |        __typename
        |        nextPage
        |        previousPage
        |      }
        |    }
        |    pageInfo {
        |      __typename
        |      nextPage
        |      previousPage
        |    }
        |  }
        |}
        |fragment ContestItem on Contest {
        |  __typename
        |  contestName
        |  contestCategory
        |  contestType
        |  contestSize
        |  currentSize
        |  explanation
        |  currentPrizeAmount {
        |    __typename
        |    amount
        |    code
        |    symbol
        |  }
        |  currentPrizeDisplayText
        |  actualContestSize
        |  entryFee {
        |    __typename
        |    amount
        |    symbol
        |  }
        |  id
        |  inviteCode
        |  isInfiniteEntry
        |  isPartnerContest
        |  isGuaranteed
        |  isMultipleEntry
        |  prizeDisplayText
        |  numberOfWinners
        |  winnerPercent
        |  isMultipleEntry
        |  behaviour
        |  invitationsInfo @include(if: ${'$'}isInvitationInfoNeeded) {
        |    __typename
        |    channelName
        |    channelUrl
        |    invitationsCount
        |    coverUrl
        |    customType
        |  }
        |  myNetworkInfo @include(if: ${'$'}isNetworkInContestNeeded) {
        |    __typename
        |    ...NetworkInfoFragment
        |  }
        |  maxAllowedTeams
        |  winnerBreakup(limit: 1) {
        |    __typename
        |    prizeDisplayText
        |  }
        |  prizeAmount {
        |    __typename
        |    amount
        |    symbol
        |  }
        |  isFreeEntry
        |  ... on Contest @include(if: ${'$'}isLoggedIn) {
        |    effectiveEntryFee {
        |      __typename
        |      amount
        |    }
        |  }
        |  match {
        |    __typename
        |    id
        |    status
        |  }
        |  tour {
        |    __typename
        |    id
        |    name
        |  }
        |  site
        |  ... on Contest @include(if: ${'$'}isJoined) {
        |    joinedTeamsCount
        |    hasJoined @include(if: ${'$'}isJoined)
        |  }
        |  myTeams @include(if: ${'$'}isJoined) {
        |    __typename
        |    id
        |  }
        |}
        |fragment NetworkInfoFragment on MyNetworkInfo {
        |  __typename
        |  networkMemberTeams {
        |    __typename
        |    ...NetworkMemberTeam
        |  }
        |  totalCount
        |}
        |fragment NetworkMemberTeam on TeamsInNetwork {
        |  __typename
        |  name
        |  profilePic {
        |    __typename
        |    src
        |  }
        |}
        """.trimMargin())}"

    /**
     * Matches the operation name declared at the top of QUERY_DOCUMENT and is what name() returns.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MatchListForGroupQuery"
    }
  }
}
