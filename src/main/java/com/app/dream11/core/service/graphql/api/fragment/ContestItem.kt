/*
 * Converts the Contest fields selected by the GraphQL fragment text below between Apollo response
 * data and immutable Kotlin objects, in both directions. ContestItem and each nested type pair a
 * private RESPONSE_FIELDS array with an invoke(reader), which reads values by array index to build
 * the object, and a marshaller(), which writes them back under the same indices. Mapper() wraps
 * invoke so Apollo can call it with its ResponseReader. Required values are forced with !!, so a
 * missing one throws NullPointerException during parsing. Some fields are read only when query
 * variables such as isJoined turn them on.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomChannelType
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus

/**
 * Each non-null property matches a field that invoke reads with !!, and each nullable one matches
 * a field marked optional in RESPONSE_FIELDS. For example, contestSize must be present, while
 * currentPrizeAmount may be absent. A property whose nullability changes has to change in the
 * descriptor and in invoke as well.
 */
data class ContestItem(
  val __typename: String = "Contest",
  val contestName: String?,
  val contestCategory: ContestCategory,
  val contestType: String,
  val contestSize: Int,
  val currentSize: Int,
  val explanation: String?,
  val currentPrizeAmount: CurrentPrizeAmount?,
  val currentPrizeDisplayText: String?,
  val actualContestSize: Int?,
  val entryFee: EntryFee,
  val id: String?,
  /**
   * Invitecode of Contest
   */
  val inviteCode: String,
  /**
   * isInfiniteEntry Flag for contest
   */
  val isInfiniteEntry: Boolean,
  /**
   * Contest is Partners Contest or Default contest flag
   */
  val isPartnerContest: Boolean?,
  /**
   * isGuaranteed Flag for contest
   */
  val isGuaranteed: Boolean,
  /**
   * Key to identify multiple entry allowed or not
   */
  val isMultipleEntry: Boolean,
  val prizeDisplayText: String?,
  val numberOfWinners: Int,
  val winnerPercent: Int,
  val behaviour: Behaviour?,
  /**
   * Information regarding invitations
   */
  val invitationsInfo: InvitationsInfo?,
  /**
   * Current nwtwork information
   */
  val myNetworkInfo: MyNetworkInfo?,
  val maxAllowedTeams: Int?,
  val winnerBreakup: List<WinnerBreakup>?,
  val prizeAmount: PrizeAmount,
  /**
   * Key to identify contest is free or not
   */
  val isFreeEntry: Boolean,
  val match: Match,
  val tour: Tour,
  val site: String,
  val myTeams: List<MyTeam>?,
  val effectiveEntryFee: EffectiveEntryFee?,
  val joinedTeamsCount: Int?,
  val hasJoined: Boolean?
) {
  /**
   * Writes every property in the same index order that invoke reads, with index 0 to 33 matching
   * RESPONSE_FIELDS. If an entry is inserted into the array, every index here and in invoke must
   * shift with it, or values are written under the wrong field names.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], contestName)
    // Enum values are written as their rawValue string, the same form that invoke turns back into
    // an enum with safeValueOf.
    writer.writeString(RESPONSE_FIELDS[2], contestCategory.rawValue)
    writer.writeString(RESPONSE_FIELDS[3], contestType)
    writer.writeInt(RESPONSE_FIELDS[4], contestSize)
    writer.writeInt(RESPONSE_FIELDS[5], currentSize)
    writer.writeString(RESPONSE_FIELDS[6], explanation)
    // Nested objects write through their own marshaller. A null currentPrizeAmount passes null
    // rather than a marshaller, so nothing nested is produced for it.
    writer.writeObject(RESPONSE_FIELDS[7], currentPrizeAmount?.marshaller())
    writer.writeString(RESPONSE_FIELDS[8], currentPrizeDisplayText)
    writer.writeInt(RESPONSE_FIELDS[9], actualContestSize)
    writer.writeObject(RESPONSE_FIELDS[10], entryFee.marshaller())
    // Entry 11 is built with forCustomType using CustomType.ID, so this cast succeeds. writeCustom
    // needs the CustomTypeField form so that the ID scalar adapter is used.
    writer.writeCustom(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[12], inviteCode)
    writer.writeBoolean(RESPONSE_FIELDS[13], isInfiniteEntry)
    writer.writeBoolean(RESPONSE_FIELDS[14], isPartnerContest)
    writer.writeBoolean(RESPONSE_FIELDS[15], isGuaranteed)
    writer.writeBoolean(RESPONSE_FIELDS[16], isMultipleEntry)
    writer.writeString(RESPONSE_FIELDS[17], prizeDisplayText)
    writer.writeInt(RESPONSE_FIELDS[18], numberOfWinners)
    writer.writeInt(RESPONSE_FIELDS[19], winnerPercent)
    // behaviour is optional, so a missing value writes a null raw value instead of failing.
    writer.writeString(RESPONSE_FIELDS[20], behaviour?.rawValue)
    writer.writeObject(RESPONSE_FIELDS[21], invitationsInfo?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[22], myNetworkInfo?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[23], maxAllowedTeams)
    // The lambda receives the list and writes each WinnerBreakup as a nested object through its
    // own marshaller. When the list is null, the safe call skips the loop.
    writer.writeList(RESPONSE_FIELDS[24], winnerBreakup) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
    writer.writeObject(RESPONSE_FIELDS[25], prizeAmount.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[26], isFreeEntry)
    writer.writeObject(RESPONSE_FIELDS[27], match.marshaller())
    writer.writeObject(RESPONSE_FIELDS[28], tour.marshaller())
    writer.writeString(RESPONSE_FIELDS[29], site)
    // Same pattern as winnerBreakup: each MyTeam element is written as an object, and a null
    // myTeams list runs no item writes.
    writer.writeList(RESPONSE_FIELDS[30], myTeams) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
    // effectiveEntryFee, joinedTeamsCount and hasJoined come last, at indices 31 to 33. This
    // follows the order of RESPONSE_FIELDS, not the order in which the fragment text lists them.
    writer.writeObject(RESPONSE_FIELDS[31], effectiveEntryFee?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[32], joinedTeamsCount)
    writer.writeBoolean(RESPONSE_FIELDS[33], hasJoined)
  }

  /**
   * Currency value with all four fields required. invoke fails if amount, code or symbol is
   * missing.
   */
  data class CurrentPrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    /**
     * Writes in the same index order as the four descriptors below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      /**
       * Each descriptor takes the response name, the field name, the arguments, an optional flag
       * and the conditions. Here false marks every field as required, which matches the !! reads
       * in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * Reads fields in array order. Any null result for these required fields throws at the
       * matching !!.
       */
      operator fun invoke(reader: ResponseReader): CurrentPrizeAmount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        val symbol = readString(RESPONSE_FIELDS[3])!!
        CurrentPrizeAmount(
          __typename = __typename,
          amount = amount,
          code = code,
          symbol = symbol
        )
      }

      /**
       * Adapts invoke to Apollo's ResponseFieldMapper interface so that a parent reader or the
       * client can build this type.
       */
      fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Currency value with only a required amount. It is narrower than EntryFee, which also carries a
   * symbol.
   */
  data class EffectiveEntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    /**
     * Writes __typename and amount in descriptor order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      /**
       * Both fields are flagged as required, which matches the !! reads below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Throws if amount is missing, even though the parent effectiveEntryFee itself is optional.
       */
      operator fun invoke(reader: ResponseReader): EffectiveEntryFee = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        EffectiveEntryFee(
          __typename = __typename,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Required amount and symbol for the contest's entry fee. The parent reads this object with !!,
   * so it must always be present.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    /**
     * Writes at indices 0 to 2, the same order used by invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      /**
       * All three descriptors are non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * Reads __typename, amount and symbol, and fails on the first one that is missing.
       */
      operator fun invoke(reader: ResponseReader): EntryFee = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        val symbol = readString(RESPONSE_FIELDS[2])!!
        EntryFee(
          __typename = __typename,
          amount = amount,
          symbol = symbol
        )
      }

      /**
       * Lets Apollo build an EntryFee from a reader positioned on the entryFee object.
       */
      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Every field except __typename is optional, so any of the channel details may come back null
   * without failing.
   */
  data class InvitationsInfo(
    val __typename: String = "InvitationInfo",
    val channelName: String?,
    val channelUrl: String?,
    val invitationsCount: Int?,
    val coverUrl: String?,
    /**
     * Type of channel, Nullable for handling nulll cases
     */
    val customType: CustomChannelType?
  ) {
    /**
     * Nullable fields are passed through as null. customType is written as its raw string when
     * present.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], channelName)
      writer.writeString(RESPONSE_FIELDS[2], channelUrl)
      writer.writeInt(RESPONSE_FIELDS[3], invitationsCount)
      writer.writeString(RESPONSE_FIELDS[4], coverUrl)
      writer.writeString(RESPONSE_FIELDS[5], customType?.rawValue)
    }

    companion object {
      /**
       * The descriptors marked true here are optional, which is why their reads below carry no !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("channelName", "channelName", null, true, null),
          ResponseField.forString("channelUrl", "channelUrl", null, true, null),
          ResponseField.forInt("invitationsCount", "invitationsCount", null, true, null),
          ResponseField.forString("coverUrl", "coverUrl", null, true, null),
          ResponseField.forEnum("customType", "customType", null, true, null)
      )

      /**
       * Only __typename is forced. The other fields keep whatever null the reader returns.
       */
      operator fun invoke(reader: ResponseReader): InvitationsInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val channelName = readString(RESPONSE_FIELDS[1])
        val channelUrl = readString(RESPONSE_FIELDS[2])
        val invitationsCount = readInt(RESPONSE_FIELDS[3])
        val coverUrl = readString(RESPONSE_FIELDS[4])
        // The enum is mapped with safeValueOf only when a raw string exists. A missing customType
        // stays null instead of reaching safeValueOf.
        val customType = readString(RESPONSE_FIELDS[5])?.let{ CustomChannelType.safeValueOf(it) }
        InvitationsInfo(
          __typename = __typename,
          channelName = channelName,
          channelUrl = channelUrl,
          invitationsCount = invitationsCount,
          coverUrl = coverUrl,
          customType = customType
        )
      }

      /**
       * Adapter used when invitationsInfo is read as a nested object.
       */
      fun Mapper(): ResponseFieldMapper<InvitationsInfo> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Match reference carried by a contest: a required integer id and a required status enum.
   */
  data class Match(
    val __typename: String = "MatchReqNodesForContest",
    val id: Int,
    val status: MatchStatus
  ) {
    /**
     * status is written back as its rawValue string.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
    }

    companion object {
      /**
       * The status enum is described with forEnum but read and written as a plain string.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null)
      )

      /**
       * Reads the three fields in order and requires all of them.
       */
      operator fun invoke(reader: ResponseReader): Match = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        // The raw status string is required here and is turned into MatchStatus through
        // safeValueOf when the Match is constructed.
        val status = readString(RESPONSE_FIELDS[2])!!
        Match(
          __typename = __typename,
          id = id,
          status = MatchStatus.safeValueOf(status)
        )
      }

      /**
       * Adapter used for the required match object in ContestItem.invoke.
       */
      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Contest's Network info
   */
  data class MyNetworkInfo(
    val __typename: String = "MyNetworkInfo",
    val fragments: Fragments
  ) {
    /**
     * After __typename, delegates to the Fragments marshaller with the same writer. This puts the
     * fields of the spread fragment on this object rather than in a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the NetworkInfoFragment that the query spreads into myNetworkInfo. It is required once
     * myNetworkInfo itself is present.
     */
    data class Fragments(
      val networkInfoFragment: NetworkInfoFragment
    ) {
      /**
       * writeFragment lets the fragment's own marshaller write its fields into the current object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(networkInfoFragment.marshaller())
      }

      companion object {
        /**
         * A single fragment descriptor, keyed on __typename, is what readFragment uses to decide
         * which fragment to apply.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Builds the fragment from the same reader through NetworkInfoFragment.invoke. The !!
          // means a myNetworkInfo object that does not yield this fragment causes a parsing
          // failure.
          val networkInfoFragment = readFragment<NetworkInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
            NetworkInfoFragment.invoke(reader)
          }!!
          Fragments(
            networkInfoFragment = networkInfoFragment
          )
        }

        /**
         * Adapter for reading the Fragments wrapper by itself.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The reader is shared between __typename and the fragment, because both come from the same
       * response object.
       */
      operator fun invoke(reader: ResponseReader): MyNetworkInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments is built from this reader directly rather than through readObject, since the
        // spread adds no extra nesting level.
        val fragments = Fragments(reader)
        MyNetworkInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      /**
       * Adapter used when ContestItem.invoke reads myNetworkInfo.
       */
      fun Mapper(): ResponseFieldMapper<MyNetworkInfo> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Get user's joined teams for this contest
   */
  data class MyTeam(
    val __typename: String = "UserTeam",
    val id: Int
  ) {
    /**
     * Writes __typename and the team id.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      /**
       * Both fields are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * A team entry without an id throws at the !!.
       */
      operator fun invoke(reader: ResponseReader): MyTeam = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        MyTeam(
          __typename = __typename,
          id = id
        )
      }

      /**
       * Adapter used for each element of the myTeams list.
       */
      fun Mapper(): ResponseFieldMapper<MyTeam> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Same shape as EntryFee but a separate type, used for the required prizeAmount field.
   */
  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    /**
     * Writes amount and symbol after __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      /**
       * All three fields are non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * Reads the three fields in order and requires each one.
       */
      operator fun invoke(reader: ResponseReader): PrizeAmount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        val symbol = readString(RESPONSE_FIELDS[2])!!
        PrizeAmount(
          __typename = __typename,
          amount = amount,
          symbol = symbol
        )
      }

      /**
       * Adapter used for the required prizeAmount object.
       */
      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Tour reference with a required integer id and a required name.
   */
  data class Tour(
    val __typename: String = "TourReqNodesForContest",
    val id: Int,
    val name: String
  ) {
    /**
     * Writes the fields in descriptor order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      /**
       * All three descriptors are marked required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * Throws if the id or the name is missing.
       */
      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        Tour(
          __typename = __typename,
          id = id,
          name = name
        )
      }

      /**
       * Adapter used for the required tour object.
       */
      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * One winner breakup information
   */
  data class WinnerBreakup(
    val __typename: String = "WinnerBreakup",
    val prizeDisplayText: String?
  ) {
    /**
     * prizeDisplayText may be null and is written as null in that case.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], prizeDisplayText)
    }

    companion object {
      /**
       * Only prizeDisplayText is optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null)
      )

      /**
       * Reads the optional text without forcing it. Only __typename is required.
       */
      operator fun invoke(reader: ResponseReader): WinnerBreakup = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val prizeDisplayText = readString(RESPONSE_FIELDS[1])
        WinnerBreakup(
          __typename = __typename,
          prizeDisplayText = prizeDisplayText
        )
      }

      /**
       * Adapter used for each element of the winnerBreakup list.
       */
      fun Mapper(): ResponseFieldMapper<WinnerBreakup> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * GraphQL text for the fragment, kept in a raw string. Inside it, ${'$'} produces a literal
     * dollar sign, because a bare $ would start a Kotlin template. Any operation that uses this
     * fragment must declare isInvitationInfoNeeded, isNetworkInContestNeeded, isLoggedIn and
     * isJoined, and must also include the definition of NetworkInfoFragment, which is spread under
     * myNetworkInfo.
     */
    val FRAGMENT_DEFINITION: String = """fragment ContestItem on Contest {
  __typename
  contestName
  contestCategory
  contestType
  contestSize
  currentSize
  explanation
  currentPrizeAmount {
    __typename
    amount
    code
    symbol
  }
  currentPrizeDisplayText
  actualContestSize
  entryFee {
    __typename
    amount
    symbol
  }
  id
  inviteCode
  isInfiniteEntry
  isPartnerContest
  isGuaranteed
  isMultipleEntry
  prizeDisplayText
  numberOfWinners
  winnerPercent
  isMultipleEntry
  behaviour
  invitationsInfo @include(if: ${'$'}isInvitationInfoNeeded) {
    __typename
    channelName
    channelUrl
    invitationsCount
    coverUrl
    customType
  }
  myNetworkInfo @include(if: ${'$'}isNetworkInContestNeeded) {
    __typename
    ...NetworkInfoFragment
  }
  maxAllowedTeams
  winnerBreakup(limit: 1) {
    __typename
    prizeDisplayText
  }
  prizeAmount {
    __typename
    amount
    symbol
  }
  isFreeEntry
  ... on Contest @include(if: ${'$'}isLoggedIn) {
    effectiveEntryFee {
      __typename
      amount
    }
  }
  match {
    __typename
    id
    status
  }
  tour {
    __typename
    id
    name
  }
  site
  ... on Contest @include(if: ${'$'}isJoined) {
    joinedTeamsCount
    hasJoined @include(if: ${'$'}isJoined)
  }
  myTeams @include(if: ${'$'}isJoined) {
    __typename
    id
  }
}"""

    /**
     * The array position of each descriptor is the index used by both invoke and marshaller. For
     * example, contestSize sits at index 4 in all three places. The conditions built with
     * booleanCondition(name, false) tie a field to a query variable that is not inverted, so that
     * field comes back absent when the variable is false. This is why invitationsInfo,
     * myNetworkInfo, myTeams and hasJoined are nullable. winnerBreakup passes limit with the
     * string value "1", matching winnerBreakup(limit: 1) in the fragment text.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contestName", "contestName", null, true, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forString("contestType", "contestType", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forString("explanation", "explanation", null, true, null),
        ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
        ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true,
        null),
        ResponseField.forInt("actualContestSize", "actualContestSize", null, true, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("inviteCode", "inviteCode", null, false, null),
        ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),
        ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
        ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
        ResponseField.forEnum("behaviour", "behaviour", null, true, null),
        ResponseField.forObject(
        "invitationsInfo",
        "invitationsInfo",
        null, true, listOf(
          ResponseField.Condition.booleanCondition("isInvitationInfoNeeded", false)
        )),
        ResponseField.forObject(
        "myNetworkInfo",
        "myNetworkInfo",
        null, true, listOf(
          ResponseField.Condition.booleanCondition("isNetworkInContestNeeded", false)
        )),
        ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
        ResponseField.forList(
        "winnerBreakup",
        "winnerBreakup",
        mapOf<String, Any>(
          "limit" to "1"
        ), true, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
        ResponseField.forObject("match", "match", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forString("site", "site", null, false, null),
        ResponseField.forList("myTeams", "myTeams", null, true, listOf(
          ResponseField.Condition.booleanCondition("isJoined", false)
        )),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, true, listOf(
          ResponseField.Condition.booleanCondition("isJoined", false)
        ))
    )

    /**
     * Builds a ContestItem by reading every field in index order. Required scalars and objects are
     * forced with !!, enums are mapped with safeValueOf, and optional values keep the reader's
     * null. A single missing required field, such as site, aborts the whole contest with
     * NullPointerException.
     */
    operator fun invoke(reader: ResponseReader): ContestItem = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val contestName = readString(RESPONSE_FIELDS[1])
      // contestCategory must be present. Its raw string is only converted after the !! check.
      val contestCategory = readString(RESPONSE_FIELDS[2])!!.let{ ContestCategory.safeValueOf(it) }
      val contestType = readString(RESPONSE_FIELDS[3])!!
      val contestSize = readInt(RESPONSE_FIELDS[4])!!
      val currentSize = readInt(RESPONSE_FIELDS[5])!!
      val explanation = readString(RESPONSE_FIELDS[6])
      // The lambda runs only for a present object and builds it from the nested reader. An absent
      // currentPrizeAmount stays null.
      val currentPrizeAmount = readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[7]) { reader ->
        CurrentPrizeAmount(reader)
      }
      val currentPrizeDisplayText = readString(RESPONSE_FIELDS[8])
      val actualContestSize = readInt(RESPONSE_FIELDS[9])
      // entryFee is required, so the trailing !! throws when the object is missing.
      val entryFee = readObject<EntryFee>(RESPONSE_FIELDS[10]) { reader ->
        EntryFee(reader)
      }!!
      // id is read through the ID custom type as a String and is allowed to be null.
      val id = readCustomType<String>(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField)
      val inviteCode = readString(RESPONSE_FIELDS[12])!!
      val isInfiniteEntry = readBoolean(RESPONSE_FIELDS[13])!!
      val isPartnerContest = readBoolean(RESPONSE_FIELDS[14])
      val isGuaranteed = readBoolean(RESPONSE_FIELDS[15])!!
      val isMultipleEntry = readBoolean(RESPONSE_FIELDS[16])!!
      val prizeDisplayText = readString(RESPONSE_FIELDS[17])
      val numberOfWinners = readInt(RESPONSE_FIELDS[18])!!
      val winnerPercent = readInt(RESPONSE_FIELDS[19])!!
      // An absent behaviour stays null. Only a present string goes through Behaviour.safeValueOf.
      val behaviour = readString(RESPONSE_FIELDS[20])?.let{ Behaviour.safeValueOf(it) }
      // Read only when isInvitationInfoNeeded is true. Otherwise the value is null.
      val invitationsInfo = readObject<InvitationsInfo>(RESPONSE_FIELDS[21]) { reader ->
        InvitationsInfo(reader)
      }
      // Read only when isNetworkInContestNeeded is true. The nested invoke then also reads the
      // spread fragment.
      val myNetworkInfo = readObject<MyNetworkInfo>(RESPONSE_FIELDS[22]) { reader ->
        MyNetworkInfo(reader)
      }
      val maxAllowedTeams = readInt(RESPONSE_FIELDS[23])
      // Each list item is read as an object. map { it!! } turns the list into non-null elements,
      // so a list such as [null] throws, while a missing list stays null through the safe call.
      val winnerBreakup = readList<WinnerBreakup>(RESPONSE_FIELDS[24]) { reader ->
        reader.readObject<WinnerBreakup> { reader ->
          WinnerBreakup(reader)
        }
      }?.map { it!! }
      // prizeAmount is required and forced with !!.
      val prizeAmount = readObject<PrizeAmount>(RESPONSE_FIELDS[25]) { reader ->
        PrizeAmount(reader)
      }!!
      val isFreeEntry = readBoolean(RESPONSE_FIELDS[26])!!
      // match and tour are both required nested objects.
      val match = readObject<Match>(RESPONSE_FIELDS[27]) { reader ->
        Match(reader)
      }!!
      val tour = readObject<Tour>(RESPONSE_FIELDS[28]) { reader ->
        Tour(reader)
      }!!
      val site = readString(RESPONSE_FIELDS[29])!!
      // Present only when isJoined is true. The same non-null element rule as winnerBreakup
      // applies to each team.
      val myTeams = readList<MyTeam>(RESPONSE_FIELDS[30]) { reader ->
        reader.readObject<MyTeam> { reader ->
          MyTeam(reader)
        }
      }?.map { it!! }
      // Optional. In the fragment text it sits inside the isLoggedIn conditional block.
      val effectiveEntryFee = readObject<EffectiveEntryFee>(RESPONSE_FIELDS[31]) { reader ->
        EffectiveEntryFee(reader)
      }
      // joinedTeamsCount and hasJoined are optional, so a contest that is not joined leaves them
      // null.
      val joinedTeamsCount = readInt(RESPONSE_FIELDS[32])
      val hasJoined = readBoolean(RESPONSE_FIELDS[33])
      ContestItem(
        __typename = __typename,
        contestName = contestName,
        contestCategory = contestCategory,
        contestType = contestType,
        contestSize = contestSize,
        currentSize = currentSize,
        explanation = explanation,
        currentPrizeAmount = currentPrizeAmount,
        currentPrizeDisplayText = currentPrizeDisplayText,
        actualContestSize = actualContestSize,
        entryFee = entryFee,
        id = id,
        inviteCode = inviteCode,
        isInfiniteEntry = isInfiniteEntry,
        isPartnerContest = isPartnerContest,
        isGuaranteed = isGuaranteed,
        isMultipleEntry = isMultipleEntry,
        prizeDisplayText = prizeDisplayText,
        numberOfWinners = numberOfWinners,
        winnerPercent = winnerPercent,
        behaviour = behaviour,
        invitationsInfo = invitationsInfo,
        myNetworkInfo = myNetworkInfo,
        maxAllowedTeams = maxAllowedTeams,
        winnerBreakup = winnerBreakup,
        prizeAmount = prizeAmount,
        isFreeEntry = isFreeEntry,
        match = match,
        tour = tour,
        site = site,
        myTeams = myTeams,
        effectiveEntryFee = effectiveEntryFee,
        joinedTeamsCount = joinedTeamsCount,
        hasJoined = hasJoined
      )
    }

    /**
     * Entry point Apollo uses to turn a response object selected by this fragment into a
     * ContestItem.
     */
    fun Mapper(): ResponseFieldMapper<ContestItem> = ResponseFieldMapper { reader ->
      invoke(reader)
    }
  }
}
