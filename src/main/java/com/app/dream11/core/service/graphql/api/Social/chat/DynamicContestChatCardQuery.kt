/*
 * Defines a GraphQL query that fetches one contest by site, match, tour and contest id, and maps
 * the response into nested immutable data classes. A caller builds the query from its four
 * arguments. The variables object serializes them, and composeRequestBody packs them with the
 * minified document. parse hands the response to SimpleOperationResponseParser, which goes through
 * responseFieldMapper to Data(reader); that builds Contest and its nested objects from the top
 * down. Each nested class keeps a private RESPONSE_FIELDS array whose indexes are shared by its
 * reader and its marshaller, and the marshaller writes a parsed tree back out field by field.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ScalarTypeAdapters.Companion.DEFAULT
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * The four constructor arguments are the only query inputs, and they feed both valueMap and the
 * marshaller below. For example, DynamicContestChatCardQuery("s", 5, 7, "42") sends matchId 5,
 * tourId 7 and contestId "42".
 */
data class DynamicContestChatCardQuery(
  val site: String,
  val matchId: Int,
  val tourId: Int,
  val contestId: String
) : Query<DynamicContestChatCardQuery.Data, DynamicContestChatCardQuery.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the single Variables object created when the query is constructed, not a fresh one per
   * call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Parsing enters here: the mapper turns the root reader into Data, which fails if the contest
   * object is missing.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Data is both the raw and the wrapped result type, so the parsed value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?) = data

  /**
   * The scalar adapters given here are used for the custom scalars read below, which are the ID on
   * Contest.id and the DATE on Match.startTime.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both single-argument parse overloads fall back to the library's DEFAULT scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * Both default overloads pass false and true as the two flags. Only the three-argument overload
   * lets the caller choose them.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, DEFAULT)

  /**
   * Forwards the caller's two flags to the composer in the same positional order as the default
   * overloads.
   */
  override fun composeRequestBody(
    streamCompositeData: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      streamCompositeData,
      autoPersistQueries,
      scalarTypeAdapters
  )

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Key names must match the $-variables in QUERY_DOCUMENT. A new map is built on each call from
    // the current constructor values.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["site"] = site
      this["matchId"] = matchId
      this["tourId"] = tourId
      this["contestId"] = contestId
    }

    // Writes the same four values as valueMap, but with typed writers. Renaming a variable needs
    // both places and the document changed together.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("site", this@DynamicContestChatCardQuery.site)
      writer.writeInt("matchId", this@DynamicContestChatCardQuery.matchId)
      writer.writeInt("tourId", this@DynamicContestChatCardQuery.tourId)
      // contestId is written through the ID custom scalar rather than as a plain string, matching
      // its ID! type in the document.
      writer.writeCustom("contestId", CustomType.ID, this@DynamicContestChatCardQuery.contestId)
    }
  }

  /**
   * Root of the response. The only field is contest, which is non-null, so a null contest from the
   * server throws in invoke.
   */
  data class Data(
    val contest: Contest
  ) : Operation.Data {
    /**
     * Writes the contest back under the same ResponseField used for reading, so the arguments stay
     * attached to it.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], contest.marshaller())
    }

    companion object {
      /**
       * The argument map binds each contest argument to an operation variable by name. The
       * server-side id argument takes its value from the contestId variable, so the query built
       * with contestId "42" resolves id to "42".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "contest", "contest",
              mapOf<String, Any>(
                  "site" to mapOf<String, Any>("kind" to "Variable", "variableName" to "site"),
                  "matchId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "matchId"),
                  "tourId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "tourId"),
                  "id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "contestId")),
              false, null
          )
      )

      /**
       * The !! makes a missing contest a NullPointerException at parse time rather than a null in
       * Data.
       */
      operator fun invoke(reader: ResponseReader): Data =
        Data(contest = reader.readObject<Contest>(RESPONSE_FIELDS[0]) { reader ->
          Contest(reader)
        }!!)

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Field types mirror the nullability flags in RESPONSE_FIELDS: a nullable property has true as
   * its optional flag, and a non-null one has false and is read with !!.
   */
  data class Contest(
    val __typename: String = "Contest" /*__typename*/,
    val sameTeamRefund: SameTeamRefund?,
    val myTeams: List<MyTeam>?,
    val id: String?,
    val contestCategory: ContestCategory,
    val entryFee: EntryFee,
    val tour: Tour,
    val isMultipleEntry: Boolean,
    val currentSize: Int,
    val maxAllowedTeams: Int?,
    val joinedTeamsCount: Int?,
    val hasJoined: Boolean,
    val contestSize: Int,
    val prizeDisplayText: String?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val match: Match
  ) {
    /**
     * Every write uses the same index as the matching read in invoke. Inserting a field means
     * shifting both the array and these indexes.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], sameTeamRefund?.marshaller())
      // A null myTeams list is written as null. Otherwise each team is written through its own
      // marshaller, which flattens in the ContestTeams fragment.
      writer.writeList(RESPONSE_FIELDS[2], myTeams) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      // The cast is needed because writeCustom takes a CustomTypeField, and index 3 was built with
      // forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      // Enums go over the wire as their raw string. invoke turns that string back through
      // ContestCategory.safeValueOf.
      writer.writeString(RESPONSE_FIELDS[4], contestCategory.rawValue)
      writer.writeObject(RESPONSE_FIELDS[5], entryFee.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], tour.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[7], isMultipleEntry)
      writer.writeInt(RESPONSE_FIELDS[8], currentSize)
      writer.writeInt(RESPONSE_FIELDS[9], maxAllowedTeams)
      writer.writeInt(RESPONSE_FIELDS[10], joinedTeamsCount)
      writer.writeBoolean(RESPONSE_FIELDS[11], hasJoined)
      writer.writeInt(RESPONSE_FIELDS[12], contestSize)
      writer.writeString(RESPONSE_FIELDS[13], prizeDisplayText)
      writer.writeObject(RESPONSE_FIELDS[14], effectiveEntryFee?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[15], match.marshaller())
    }

    companion object {
      /**
       * Order here defines the indexes used by both marshaller and invoke. Objects and lists are
       * read through the nested classes' own invoke functions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("sameTeamRefund", "sameTeamRefund", null, true, null),
          ResponseField.forList("myTeams", "myTeams", null, true, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
          ResponseField.forObject("entryFee", "entryFee", null, false, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
          ResponseField.forInt("currentSize", "currentSize", null, false, null),
          ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
          ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
          ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
          ResponseField.forInt("contestSize", "contestSize", null, false, null),
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
          ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
          ResponseField.forObject("match", "match", null, false, null)
      )

      /**
       * Required scalars and objects are unwrapped with !!, so a null in any of them throws. For
       * myTeams, a null list stays null and an empty list stays empty, but any null element inside
       * the list throws in the map step.
       */
      operator fun invoke(reader: ResponseReader): Contest =
        Contest(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            sameTeamRefund = reader.readObject<SameTeamRefund>(RESPONSE_FIELDS[1]) { reader ->
              SameTeamRefund(reader)
            },
            myTeams = reader.readList<MyTeam>(RESPONSE_FIELDS[2]) { listItemReader ->
              listItemReader.readObject<MyTeam> { reader ->
                MyTeam(reader)
              }
            }?.map { it!! },
            id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
            contestCategory = ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!),
            entryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[5]) { reader ->
              EntryFee(reader)
            }!!,
            tour = reader.readObject<Tour>(RESPONSE_FIELDS[6]) { reader ->
              Tour(reader)
            }!!,
            isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[7])!!,
            currentSize = reader.readInt(RESPONSE_FIELDS[8])!!,
            maxAllowedTeams = reader.readInt(RESPONSE_FIELDS[9]),
            joinedTeamsCount = reader.readInt(RESPONSE_FIELDS[10]),
            hasJoined = reader.readBoolean(RESPONSE_FIELDS[11])!!,
            contestSize = reader.readInt(RESPONSE_FIELDS[12])!!,
            prizeDisplayText = reader.readString(RESPONSE_FIELDS[13]),
            effectiveEntryFee = reader.readObject<EffectiveEntryFee>(RESPONSE_FIELDS[14]) { reader ->
              EffectiveEntryFee(reader)
            },
            match = reader.readObject<Match>(RESPONSE_FIELDS[15]) { reader ->
              Match(reader)
            }!!
        )

      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds only an optional refundTag, so both a missing sameTeamRefund and one with no tag can
   * occur and must be handled by readers.
   */
  data class SameTeamRefund(
    val __typename: String = "SameTeamRefund" /*__typename*/,
    val refundTag: RefundTag?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], refundTag?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("refundTag", "refundTag", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SameTeamRefund =
        SameTeamRefund(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            refundTag = reader.readObject<RefundTag>(RESPONSE_FIELDS[1]) { reader ->
              RefundTag(reader)
            })

      fun Mapper(): ResponseFieldMapper<SameTeamRefund> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Only __typename, label and message are read from or written to the response, and label and
   * message may each be null.
   */
  data class RefundTag(
    val __typename: String = "RefundTag" /*__typename*/,
    val label: String?,
    val message: String?,
    // The contest card reads it to show the refund tooltip, but this query doesn't ask for it,
    // so it stays null.
    val showTooltip: Boolean? = null
  ) {
    /**
     * Writes just the three fields in RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], label)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RefundTag =
        RefundTag(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            label = reader.readString(RESPONSE_FIELDS[1]),
            message = reader.readString(RESPONSE_FIELDS[2]))

      fun Mapper(): ResponseFieldMapper<RefundTag> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * A team whose contents come entirely from the ContestTeams fragment, while __typename is read
   * here directly.
   */
  data class MyTeam(
    val __typename: String = "UserTeam" /*__typename*/,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so its fields sit beside __typename at one
      // level, matching the ...ContestTeams spread in the document.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments(reader) reads from the same reader as this object, because a fragment spread
       * adds fields to this object instead of nesting them.
       */
      operator fun invoke(reader: ResponseReader): MyTeam =
        MyTeam(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<MyTeam> = ResponseFieldMapper.invoke { invoke(it) }
    }

    /**
     * Wraps the ContestTeams fragment, whose selection is spelled out at the end of
     * QUERY_DOCUMENT.
     */
    data class Fragments(
      val contestTeams: ContestTeams
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contestTeams.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment is keyed on __typename, and the !! means a team the fragment cannot be read
         * for throws during parsing.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(contestTeams = reader.readFragment<ContestTeams>(RESPONSE_FIELDS[0]) { reader ->
            ContestTeams(reader)
          }!!)

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

  /**
   * A required Currency amount. readDouble is unwrapped with !!, so a null amount fails the whole
   * parse.
   */
  data class EntryFee(
    val __typename: String = "Currency" /*__typename*/,
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): EntryFee =
        EntryFee(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            amount = reader.readDouble(RESPONSE_FIELDS[1])!!)

      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Only the tour name is selected, and it is required.
   */
  data class Tour(
    val __typename: String = "TourReqNodesForContest" /*__typename*/,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour =
        Tour(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            name = reader.readString(RESPONSE_FIELDS[1])!!)

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Same Currency shape as EntryFee but optional at the Contest level, so
   * Contest.effectiveEntryFee may be null even when entryFee is present.
   */
  data class EffectiveEntryFee(
    val __typename: String = "Currency" /*__typename*/,
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): EffectiveEntryFee =
        EffectiveEntryFee(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            amount = reader.readDouble(RESPONSE_FIELDS[1])!!)

      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * id, startTime and status are all required, and status is held as the MatchStatus enum.
   */
  data class Match(
    val __typename: String = "MatchReqNodesForContest" /*__typename*/,
    val id: Int,
    val startTime: Date,
    val status: MatchStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      // startTime goes back out through the DATE custom scalar, using whatever adapter the writer
      // has for it.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE,
              null),
          ResponseField.forEnum("status", "status", null, false, null)
      )

      /**
       * startTime is converted to a Date by the scalar adapter for DATE from the parse call, and
       * status goes through MatchStatus.safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): Match =
        Match(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!,
            startTime = reader.readCustomType<Date>(
                RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
            status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
        )

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId() and sent with the request body alongside the document built below.
     */
    const val OPERATION_ID: String =
        "01923078f846112d8862f95a435c2ebaa2dfaa5088e8486e33b26f34c065d186"

    /**
     * Minified once when the companion initializes. It carries the ContestTeams fragment
     * definition, so the fragment must be edited here together with its Kotlin class.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query DynamicContestChatCard(\$site: String!, \$matchId: Int!, \$tourId: Int!, \$contestId: ID!) {\n  contest(site: \$site, matchId: \$matchId, tourId: \$tourId, id: \$contestId) {\n    __typename\n    sameTeamRefund {\n      __typename\n      refundTag {\n        __typename\n        label\n        message\n      }\n    }\n    myTeams {\n      __typename\n      ...ContestTeams\n    }\n    id\n    contestCategory\n    entryFee {\n      __typename\n      amount\n    }\n    tour {\n      __typename\n      name\n    }\n    isMultipleEntry\n    currentSize\n    maxAllowedTeams\n    joinedTeamsCount\n    hasJoined\n    contestSize\n    prizeDisplayText\n    effectiveEntryFee {\n      __typename\n      amount\n    }\n    match {\n      __typename\n      id\n      startTime\n      status\n    }\n  }\n}\nfragment ContestTeams on UserTeam {\n  __typename\n  id\n  name\n  user {\n    __typename\n    id\n  }\n  rank\n  winningAmount {\n    __typename\n    amount\n  }\n}")

    /**
     * The name must match the one after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DynamicContestChatCard"
    }
  }
}
