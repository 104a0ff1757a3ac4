/*
 * Defines a GraphQL query that asks for one page of contests for a chat channel and a round, along
 * with the round's details and page numbers, and turns the JSON reply into nested immutable Kotlin
 * objects. The constructor values become request variables through the private variables object,
 * which lists them as a map and also writes them through an InputFieldMarshaller.
 * composeRequestBody packs QUERY_DOCUMENT and those variables into a request body. The parse
 * overloads hand a reply to SimpleOperationResponseParser, which calls responseFieldMapper.
 * Reading walks down Data, GetContestListGroup, Edge, InviterInfo, Contest with its ContestItem
 * fragment, RoundDetails with two squads, and PageInfo, each through its own RESPONSE_FIELDS
 * array, and the marshaller methods walk the same tree back out in the same field order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forFragment
import com.apollographql.apollo.api.ResponseField.Companion.forInt
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forObject
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class ContestListForGroupQuery (
	val channelUrl: kotlin.String, 
	val roundId: kotlin.Int, 
	val limit: kotlin.Int, 
	val page: kotlin.Int, 
	val isJoined: Input<kotlin.Boolean> = Input.absent(), 
	val isLoggedIn: Input<kotlin.Boolean> = Input.absent(), 
	val isNetworkInContestNeeded: Input<kotlin.Boolean> = Input.absent(), 
	val isInvitationInfoNeeded: Input<kotlin.Boolean> = Input.absent()
) : Query<ContestListForGroupQuery.Data, ContestListForGroupQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a fresh map on every call from the query's immutable properties. Example:
      // channelUrl "c", roundId 7, limit 20, page 1 and isJoined = Input.fromNullable(true) give
      // five keys (channelUrl, roundId, limit, page and isJoined), and the other three flags are
      // missing.
      override fun valueMap(): Map<String, Any?> {
          val result = mutableMapOf<String, Any?>()
	      result["channelUrl"] = channelUrl
	      result["roundId"] = roundId
	      result["limit"] = limit
	      result["page"] = page
	      // defined is true for any Input not built by Input.absent(). A flag defined with a null
	      // value therefore still gets its key, mapped to null; only absent flags are skipped.
	      if (isJoined.defined) {
	        result["isJoined"] = isJoined.value
	      }
	      if (isLoggedIn.defined) {
	        result["isLoggedIn"] = isLoggedIn.value
	      }
	      if (isNetworkInContestNeeded.defined) {
	        result["isNetworkInContestNeeded"] = isNetworkInContestNeeded.value
	      }
	      if (isInvitationInfoNeeded.defined) {
	        result["isInvitationInfoNeeded"] = isInvitationInfoNeeded.value
	      }
          return result
      }

      // Writes the same keys as valueMap, in the same order and under the same defined checks. A
      // new variable has to be added in both places, or the map and the written JSON will
      // disagree.
      override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
          override fun marshal(writer: InputFieldWriter) {
	        // The required variables are written without checks because the query document
	        // declares them non-null (String! and Int!).
	        writer.writeString("channelUrl", channelUrl)
	        writer.writeInt("roundId", roundId)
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
  }

  /**
   * Returns the minified text that the companion object builds once, shared by every instance.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the same object on each call; it reads this instance's values only when valueMap or
   * marshaller runs.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type in the Query signature, so no conversion is needed
   * and a null passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Each call makes a new mapper that starts reading at the top-level Data object. The nested
   * types are reached from Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.Mapper().map(it) }

  /**
   * Every other parse overload ends here. The parser reads the reply from source and uses
   * responseFieldMapper to build Data, and stream failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when the caller gives no adapters; the ByteString
   * overload below does the same.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next always include the full query document and turn automatic persisted
   * queries off. Only the three-argument overload lets the caller change either choice.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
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

  /**
   * Passes the caller's flags to OperationRequestBodyComposer unchanged.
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

  /**
   * Root of the reply. getContestListGroup is nullable, so a null or missing field gives a Data
   * holding null rather than an error. The nested types below assert their required fields
   * instead.
   */
  data class Data(
     
    val getContestListGroup: GetContestListGroup?
  ) : Operation.Data {

    // A null getContestListGroup is written as a null object, because the safe call passes a null
    // marshaller.
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], getContestListGroup?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds each of the four field arguments to the query variable of the same
       * name as a Variable entry. The true lets the field be missing or null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forObject("getContestListGroup", "getContestListGroup", mapOf<String, Any>(
          "channelUrl" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "channelUrl"
            ), 
          "roundId" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "roundId"
            ), 
          "limit" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "limit"
            ), 
          "page" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "page"
            )), true, null)
      )

      /**
       * Reads the single root field through GetContestListGroup.invoke; the lambda runs only when
       * the field holds an object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          getContestListGroup = reader.readObject<GetContestListGroup>(RESPONSE_FIELDS[0]) { reader ->
            GetContestListGroup.invoke(reader)
          }
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper; the query's responseFieldMapper calls it for every
       * parse.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One page of results: the contest entries in edges, the round in roundDetails and the page
   * numbers in pageInfo. __typename has a default, but invoke always replaces it with the value
   * read from the reply.
   */
  data class GetContestListGroup(
     
    val __typename: kotlin.String = "ContestListForGroupResponse", 
     
    val edges: List<Edge>, 
     
    val roundDetails: RoundDetails, 
     
    val pageInfo: PageInfo
  ) {
    /**
     * Fields are written by index into RESPONSE_FIELDS. Indexes 0 to 3 must line up with the array
     * below, or values are written under the wrong names.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The list writer writes each edge through that edge's own marshaller; an empty edges list
        // is written as an empty list.
        writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
           value?.forEach { value ->
             listItemWriter.writeObject(value.marshaller())
           }
        }
        writer.writeObject(RESPONSE_FIELDS[2], roundDetails.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], pageInfo.marshaller())
      }
    }

    companion object {
      /**
       * All four fields are marked non-optional (false), matching the non-null assertions in
       * invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forList("edges", "edges", null, false, null),
        forObject("roundDetails", "roundDetails", null, false, null),
        forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * A missing required field throws NullPointerException at its !! assertion rather than
       * producing a partial object.
       */
      operator fun invoke(reader: ResponseReader): GetContestListGroup {
        return GetContestListGroup(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Edge> {
              // After the list is read, !! on the list and it!! on each item reject a null list
              // and any null entry. For example, edges [first, null] throws on the second element,
              // while an empty list gives empty edges.
              Edge.invoke(it)
            }
          }!!.map { it!! },
          roundDetails = reader.readObject<RoundDetails>(RESPONSE_FIELDS[2]) { reader ->
            RoundDetails.invoke(reader)
          }!!,
          pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[3]) { reader ->
            PageInfo.invoke(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<GetContestListGroup> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Pairs a contestId String with an InviterInfo and a Contest; all three are required.
   */
  data class Edge(
     
    val __typename: kotlin.String = "ContestInviteDetail", 
     
    val contestId: kotlin.String, 
     
    val inviterInfo: InviterInfo, 
     
    val contest: Contest
  ) {
    /**
     * Writes back in RESPONSE_FIELDS order, and each nested object goes through its own
     * marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], contestId)
        writer.writeObject(RESPONSE_FIELDS[2], inviterInfo.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], contest.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("contestId", "contestId", null, false, null),
        forObject("inviterInfo", "inviterInfo", null, false, null),
        forObject("contest", "contest", null, false, null)
      )

      /**
       * Reads each field by its index in RESPONSE_FIELDS; a null in any of them ends in
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        return Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          contestId = reader.readString(RESPONSE_FIELDS[1])!!,
          inviterInfo = reader.readObject<InviterInfo>(RESPONSE_FIELDS[2]) { reader ->
            InviterInfo.invoke(reader)
          }!!,
          contest = reader.readObject<Contest>(RESPONSE_FIELDS[3]) { reader ->
            Contest.invoke(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * All four fields are required. inviterId is an Int and the others are Strings, matching forInt
   * and forString in RESPONSE_FIELDS.
   */
  data class InviterInfo(
     
    val __typename: kotlin.String = "InviterInfo", 
     
    val inviterId: kotlin.Int, 
     
    val teamName: kotlin.String, 
     
    val profilePicUrl: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], inviterId)
        writer.writeString(RESPONSE_FIELDS[2], teamName)
        writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forInt("inviterId", "inviterId", null, false, null),
        forString("teamName", "teamName", null, false, null),
        forString("profilePicUrl", "profilePicUrl", null, false, null)
      )

      /**
       * A null for any field throws at its !! assertion; missing values get no defaults.
       */
      operator fun invoke(reader: ResponseReader): InviterInfo {
        return InviterInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          inviterId = reader.readInt(RESPONSE_FIELDS[1])!!,
          teamName = reader.readString(RESPONSE_FIELDS[2])!!,
          profilePicUrl = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<InviterInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Keeps only __typename as its own field; everything else about the contest is held by the
   * ContestItem fragment inside fragments.
   */
  data class Contest(
     
    val __typename: kotlin.String = "Contest", 
    val fragments: Fragments
  ) {
    /**
     * The fragment's marshaller writes into this same writer, so its fields sit beside __typename
     * at this object's level instead of under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then hands the same reader to Fragments.invoke, so the fragment is
       * read from the same JSON object.
       */
      operator fun invoke(reader: ResponseReader): Contest {
        return Contest(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Wraps the ContestItem fragment, whose own invoke and marshaller read and write its fields.
     */
    data class Fragments(
      val contestItem: ContestItem
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(contestItem.marshaller())
        }
      }

      companion object {
        /**
         * A single fragment entry keyed on __typename, which invoke passes to readFragment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return reader.run {
            var contestItem: ContestItem? = null
            // The !! throws NullPointerException if readFragment gives null, so a parsed Contest
            // always carries a ContestItem.
            contestItem = reader.readFragment<ContestItem>(RESPONSE_FIELDS[0]) { reader ->
              ContestItem.invoke(reader)
            }!!
            Fragments(
              contestItem = contestItem!!
            )
          }
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Unlike the types above, every field except __typename may be null, and invoke keeps nulls as
   * they come. roundStartTime and sport are plain Strings and are not parsed further here.
   */
  data class RoundDetails(
     
    val __typename: kotlin.String = "RoundDetails", 
     
    val roundId: kotlin.Int?, 
     
    val roundName: kotlin.String?, 
     
    val roundStartTime: kotlin.String?, 
     
    val sport: kotlin.String?, 
     
    val squadFirst: SquadFirst?, 
     
    val squadSecond: SquadSecond?
  ) {
    /**
     * A null squad is written as a null object through the safe call on its marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], roundId)
        writer.writeString(RESPONSE_FIELDS[2], roundName)
        writer.writeString(RESPONSE_FIELDS[3], roundStartTime)
        writer.writeString(RESPONSE_FIELDS[4], sport)
        writer.writeObject(RESPONSE_FIELDS[5], squadFirst?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[6], squadSecond?.marshaller())
      }
    }

    companion object {
      /**
       * The true flags mark the six nullable fields as optional, in step with the nullable
       * constructor types.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forInt("roundId", "roundId", null, true, null),
        forString("roundName", "roundName", null, true, null),
        forString("roundStartTime", "roundStartTime", null, true, null),
        forString("sport", "sport", null, true, null),
        forObject("squadFirst", "squadFirst", null, true, null),
        forObject("squadSecond", "squadSecond", null, true, null)
      )

      /**
       * Only __typename is asserted. A roundDetails with roundName null and no squadSecond still
       * parses, leaving those two properties null.
       */
      operator fun invoke(reader: ResponseReader): RoundDetails {
        return RoundDetails(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          roundId = reader.readInt(RESPONSE_FIELDS[1]),
          roundName = reader.readString(RESPONSE_FIELDS[2]),
          roundStartTime = reader.readString(RESPONSE_FIELDS[3]),
          sport = reader.readString(RESPONSE_FIELDS[4]),
          squadFirst = reader.readObject<SquadFirst>(RESPONSE_FIELDS[5]) { reader ->
            SquadFirst.invoke(reader)
          },
          squadSecond = reader.readObject<SquadSecond>(RESPONSE_FIELDS[6]) { reader ->
            SquadSecond.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<RoundDetails> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Has the same fields and reading code as SquadSecond, and both carry the GroupLeaderboardSquad
   * type name. They are separate classes, so a change to one is not reflected in the other.
   */
  data class SquadFirst(
     
    val __typename: kotlin.String = "GroupLeaderboardSquad", 
     
    val squadFlagUrl: kotlin.String?, 
     
    val squadName: kotlin.String?, 
     
    val squadShortName: kotlin.String?, 
     
    val squadColorPalette: kotlin.String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
        writer.writeString(RESPONSE_FIELDS[2], squadName)
        writer.writeString(RESPONSE_FIELDS[3], squadShortName)
        writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("squadFlagUrl", "squadFlagUrl", null, true, null),
        forString("squadName", "squadName", null, true, null),
        forString("squadShortName", "squadShortName", null, true, null),
        forString("squadColorPalette", "squadColorPalette", null, true, null)
      )

      /**
       * Only __typename must be present; the four display fields stay null when the reply leaves
       * them out.
       */
      operator fun invoke(reader: ResponseReader): SquadFirst {
        return SquadFirst(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          squadFlagUrl = reader.readString(RESPONSE_FIELDS[1]),
          squadName = reader.readString(RESPONSE_FIELDS[2]),
          squadShortName = reader.readString(RESPONSE_FIELDS[3]),
          squadColorPalette = reader.readString(RESPONSE_FIELDS[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<SquadFirst> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Read from the squadSecond field of RoundDetails, with the same shape as SquadFirst field for
   * field.
   */
  data class SquadSecond(
     
    val __typename: kotlin.String = "GroupLeaderboardSquad", 
     
    val squadFlagUrl: kotlin.String?, 
     
    val squadName: kotlin.String?, 
     
    val squadShortName: kotlin.String?, 
     
    val squadColorPalette: kotlin.String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
        writer.writeString(RESPONSE_FIELDS[2], squadName)
        writer.writeString(RESPONSE_FIELDS[3], squadShortName)
        writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("squadFlagUrl", "squadFlagUrl", null, true, null),
        forString("squadName", "squadName", null, true, null),
        forString("squadShortName", "squadShortName", null, true, null),
        forString("squadColorPalette", "squadColorPalette", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SquadSecond {
        return SquadSecond(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          squadFlagUrl = reader.readString(RESPONSE_FIELDS[1]),
          squadName = reader.readString(RESPONSE_FIELDS[2]),
          squadShortName = reader.readString(RESPONSE_FIELDS[3]),
          squadColorPalette = reader.readString(RESPONSE_FIELDS[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<SquadSecond> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * nextPage and previousPage come from the reply unchanged as nullable Ints. Nothing here derives
   * them from the page or limit passed to the query.
   */
  data class PageInfo(
     
    val __typename: kotlin.String = "PageInfo", 
     
    val nextPage: kotlin.Int?, 
     
    val previousPage: kotlin.Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], nextPage)
        writer.writeInt(RESPONSE_FIELDS[2], previousPage)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forInt("nextPage", "nextPage", null, true, null),
        forInt("previousPage", "previousPage", null, true, null)
      )

      /**
       * A null or missing page number stays null instead of throwing.
       */
      operator fun invoke(reader: ResponseReader): PageInfo {
        return PageInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          nextPage = reader.readInt(RESPONSE_FIELDS[1]),
          previousPage = reader.readInt(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Constants shared by all instances: the operation id, the query text and the operation name.
   */
  companion object {
    /**
     * Returned as-is by operationId().
     */
    const val OPERATION_ID: kotlin.String =
        "117254f5560d4ca83830c239c1f546e9a8dbad6735f962223d793caf34e90ffa"

    val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify("""
    |query ContestListForGroupQuery(${'$'}channelUrl: String!, ${'$'}roundId: Int!, ${'$'}limit: Int!, ${'$'}page: Int!, ${'$'}isJoined: Boolean = false, ${'$'}isLoggedIn: Boolean = true, ${'$'}isNetworkInContestNeeded : Boolean = false, ${'$'}isInvitationInfoNeeded:Boolean=false) {
    |  getContestListGroup(channelUrl: ${'$'}channelUrl, roundId: ${'$'}roundId, limit: ${'$'}limit, page: ${'$'}page) {
    |    __typename
    |    edges {
    |      __typename
    |      contestId
    |      inviterInfo {
    |        __typename
    |        inviterId
    |        teamName
    |        profilePicUrl
    |      }
    |      contest {
    |        __typename
    |        ...ContestItem
    |      }
    |    }
    |    roundDetails {
    |      __typename
    |      roundId
    |      roundName
    |      roundStartTime
    |      sport
    |      squadFirst {
    |        __typename
    |        squadFlagUrl
    |        squadName
    |        squadShortName
    |        squadColorPalette
    |      }
    |      squadSecond {
    |        __typename
    |        squadFlagUrl
    |        squadName
    |        squadShortName
    |        squadColorPalette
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
    """.trimMargin())

    /**
     * The string matches the operation name written in QUERY_DOCUMENT; name() returns this object.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContestListForGroupQuery"
    }
  }
}
