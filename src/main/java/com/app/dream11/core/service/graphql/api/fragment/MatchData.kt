/*
 * Holds one GraphQL Match fragment as an immutable Kotlin value and converts it to and from
 * Apollo's response reader and writer. Parsing starts at the companion invoke(reader), which reads
 * each field by its position in RESPONSE_FIELDS and hands every nested object to that nested
 * class's own invoke. marshaller() walks the same positions in the same order to write the value
 * back out. Each nested class repeats this pairing of a private RESPONSE_FIELDS array, an invoke
 * reader, a marshaller and a Mapper wrapper. Fields guarded by @include in FRAGMENT_DEFINITION are
 * nullable because the query variables can leave them out of the response.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Condition
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

/**
 * The non-null scalar and object properties match fields declared non-nullable in RESPONSE_FIELDS.
 * invoke forces these with !!, so a response missing any of them fails with NullPointerException
 * instead of producing a partial MatchData. The __typename default of "Match" only applies to
 * hand-built instances, because invoke always passes the value read from the response.
 */
data class MatchData(
  val __typename: String = "Match",
  val id: Int,
  val name: String,
  val startTime: Date,
  val matchDetail: String?,
  val joinedContestsCount: Int?,
  val winningsAmount: Double?,
  val noOfTeams: Int?,
  val status: MatchStatus,
  val lineupStatus: RoundLineupStatus?,
  val isFantasyLiveMatchAvailable: Boolean?,
  val matchHighlight: MatchHighlight?,
  val squads: List<Squad>,
  val tour: Tour,
  val liveBroadcast: LiveBroadcast?,
  val myNetworkInfo: MyNetworkInfo?,
  val fragments: Fragments
) {
  /**
   * Returns a lazy writer: nothing is written until the library calls marshal with a
   * ResponseWriter. The index given with each value must be that field's position in the
   * companion's RESPONSE_FIELDS, the same positions invoke reads from.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // The cast holds only because index 3 is built with forCustomType and CustomType.DATE. If
      // another field took that slot, this line would throw ClassCastException, and so would the
      // matching cast in invoke.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[4], matchDetail)
      writer.writeInt(RESPONSE_FIELDS[5], joinedContestsCount)
      writer.writeDouble(RESPONSE_FIELDS[6], winningsAmount)
      writer.writeInt(RESPONSE_FIELDS[7], noOfTeams)
      // Enums are written by rawValue, the string form that invoke turns back into MatchStatus
      // through safeValueOf.
      writer.writeString(RESPONSE_FIELDS[8], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[9], lineupStatus?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[10], isFantasyLiveMatchAvailable)
      writer.writeObject(RESPONSE_FIELDS[11], matchHighlight?.marshaller())
      // squads is a non-null list, so the null-safe forEach only satisfies the lambda's nullable
      // parameter. Each squad is written as a nested object through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[12], squads) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[13], tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[14], liveBroadcast?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[15], myNetworkInfo?.marshaller())
      // Fragment fields are written into this same writer rather than under a new key, so they sit
      // flat beside the match's own fields. This matches how the ...GUserSubscribedNotification
      // spread merges its selections into Match.
      fragments.marshaller().marshal(writer)
    }
  }

  /**
   * Mirrors the matchHighlight selection. All three fields are required, so invoke throws if the
   * object arrives without text or color, even though the object itself is optional on MatchData.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], text)
        writer.writeString(RESPONSE_FIELDS[2], color)
      }
    }

    companion object {
      /**
       * The positions here are shared by invoke and marshaller; reordering the array without
       * updating both breaks round-tripping.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MatchHighlight {
        return MatchHighlight(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          text = reader.readString(RESPONSE_FIELDS[1])!!,
          color = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      /**
       * Wraps invoke so the class can be passed wherever Apollo expects a ResponseFieldMapper;
       * every nested class follows the same pattern.
       */
      fun Mapper(): ResponseFieldMapper<MatchHighlight> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Both flag lists are required and hold Artwork-typed objects carrying only a src.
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
    /**
     * Writes the scalars, then both flag lists item by item through each item's marshaller, and
     * ends with fullName at index 7, in the same order invoke reads.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
        writer.writeInt(RESPONSE_FIELDS[2], id)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeString(RESPONSE_FIELDS[4], shortName)
        writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
        writer.writeString(RESPONSE_FIELDS[7], fullName)
      }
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
       * Lists are read in two steps. readList with a per-item readObject builds a list of nullable
       * items, then !!.map { it!! } rejects both a null list and any null element. An empty list
       * passes through as an empty list.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        return Squad(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          squadColorPalette = reader.readString(RESPONSE_FIELDS[1]),
          id = reader.readInt(RESPONSE_FIELDS[2])!!,
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          shortName = reader.readString(RESPONSE_FIELDS[4])!!,
          flag = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
            listItemReader.readObject<Flag> { Flag(it) }
          }!!.map { it!! },
          flagWithName = reader.readList(RESPONSE_FIELDS[6]) { listItemReader ->
            listItemReader.readObject<FlagWithName> { FlagWithName(it) }
          }!!.map { it!! },
          fullName = reader.readString(RESPONSE_FIELDS[7])
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Flag, FlagWithName and Artwork share the same shape and the default __typename "Artwork". Each
   * maps a different selection in the fragment text.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag {
        return Flag(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Flag> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName {
        return FlagWithName(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Every field is required here, and MatchData's invoke forces the tour object itself with !!.
   */
  data class Tour(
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
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )

      /**
       * Reads id as Int and forces it, so a missing or null id throws while the Tour is being
       * built.
       */
      operator fun invoke(reader: ResponseReader): Tour {
        return Tour(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          slug = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * The broadcast is optional on MatchData, but when present its artwork list must exist and
   * contain no null items.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * Artwork items are read through Artwork's invoke, then the list and each element are forced
       * non-null the same way as Squad's flag lists.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast {
        return LiveBroadcast(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          artwork = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Artwork> { Artwork(it) }
          }!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork {
        return Artwork(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Carries its __typename plus a NetworkInfoFragment spread. The whole object is only selected
   * when fetchNetworkInMatchData is true.
   */
  data class MyNetworkInfo(
    val __typename: String = "MyNetworkInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The nested fragment is marshalled into the same writer, so its fields sit beside
        // __typename inside the myNetworkInfo object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val networkInfoFragment: NetworkInfoFragment
    ) {
      /**
       * Delegates writing entirely to the fragment's own marshaller through writeFragment.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(networkInfoFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The reader passed in is the one already positioned on the myNetworkInfo object, so the
         * fragment reads its fields from that object. Unlike the top-level notification fragment,
         * this result is forced with !!: whenever myNetworkInfo is present, a NetworkInfoFragment
         * must be readable or parsing fails.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val networkInfoFragment =
              reader.readFragment<NetworkInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
                    NetworkInfoFragment(reader)
              }!!
          return Fragments(
            networkInfoFragment = networkInfoFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * After reading __typename, the same reader goes to Fragments(reader), so the object and its
       * fragment share one read scope. Only index 0 of RESPONSE_FIELDS is read here.
       */
      operator fun invoke(reader: ResponseReader): MyNetworkInfo {
        return MyNetworkInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<MyNetworkInfo> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Holds the GUserSubscribedNotification spread. It is nullable because the spread is conditional
   * in the fragment text.
   */
  data class Fragments(
    val gUserSubscribedNotification: GUserSubscribedNotification?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeFragment(gUserSubscribedNotification?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forFragment(
            "__typename",
            "__typename",
            listOf(Condition.booleanCondition(
            variableName = "fetchNotificationData", inverted = false))
        )
      )

      /**
       * The result is not forced with !!, so when the fragment is absent from the response this
       * yields Fragments(null) rather than an exception.
       */
      operator fun invoke(reader: ResponseReader): Fragments {
        val guserSubscribedNotification = reader.readFragment<GUserSubscribedNotification>(RESPONSE_FIELDS[0]) { reader ->
                  GUserSubscribedNotification.invoke(reader) }

        return Fragments(guserSubscribedNotification)
      }

      fun Mapper(): ResponseFieldMapper<Fragments> {
        return ResponseFieldMapper {
          invoke(
            it
          )
        }
      }
    }
  }

  companion object {
      /**
       * The query text for this fragment. ${'$'} produces a literal dollar sign, so $showJoinCount
       * and the other variables reach the server as GraphQL variables instead of Kotlin string
       * templates. trimMargin strips everything up to each leading |. The selections must stay in
       * step with RESPONSE_FIELDS and the properties above.
       */
      val FRAGMENT_DEFINITION: String =
        """
          |fragment MatchData on Match {
          |  __typename
          |  id
          |  name
          |  startTime
          |  matchDetail
          |  joinedContestsCount @include(if: ${'$'}showJoinCount)
          |  winningsAmount @include(if: ${'$'}showJoinCount)
          |  noOfTeams @include(if: ${'$'}showJoinCount)
          |  status
          |  lineupStatus
          |  isFantasyLiveMatchAvailable
          |  matchHighlight {
          |    __typename
          |    text
          |    color
          |  }
          |  squads {
          |    __typename
          |    squadColorPalette
          |    id
          |    name
          |    shortName
          |    flag {
          |      __typename
          |      src
          |    }
          |    flagWithName {
          |      __typename
          |      src
          |    }
          |    fullName
          |  }
          |  tour {
          |    __typename
          |    id
          |    name
          |    slug
          |  }
          |  liveBroadcast {
          |    __typename
          |    artwork {
          |      __typename
          |      src
          |    }
          |  }
          |  myNetworkInfo @include(if: ${'$'}fetchNetworkInMatchData) {
          |    __typename
          |    ...NetworkInfoFragment
          |  }
          |  ...GUserSubscribedNotification @include(if: ${'$'}fetchNotificationData)
          |}
        """.trimMargin()

    /**
     * Array order sets the indices used by invoke and marshaller: 0 for __typename through 15 for
     * myNetworkInfo. Indices 5 to 7 share the showJoinCount condition and are nullable. For
     * example, with showJoinCount false, joinedContestsCount, winningsAmount and noOfTeams all
     * come back null, while name is still required.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
      ResponseField.forString("matchDetail", "matchDetail", null, true, null),
      ResponseField.forInt("joinedContestsCount", "joinedContestsCount", null, true,
          listOf(Condition.booleanCondition("showJoinCount", inverted = false))),
      ResponseField.forDouble("winningsAmount", "winningsAmount", null, true,
          listOf(Condition.booleanCondition("showJoinCount", inverted = false))),
      ResponseField.forInt("noOfTeams", "noOfTeams", null, true,
          listOf(Condition.booleanCondition("showJoinCount", inverted = false))),
      ResponseField.forEnum("status", "status", null, false, null),
      ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
      ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null,
          true, null),
      ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
      ResponseField.forList("squads", "squads", null, false, null),
      ResponseField.forObject("tour", "tour", null, false, null),
      ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
      ResponseField.forObject("myNetworkInfo", "myNetworkInfo", null, true,
          listOf(Condition.booleanCondition("fetchNetworkInMatchData", inverted = false))),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Builds MatchData in one pass over the reader. Scalars are read by index, enums by reading
     * the raw string and converting it, and nested objects through each nested class's invoke. The
     * fragment spreads are read last from the same reader. Required fields fail fast with !! and
     * optional ones stay null.
     */
    operator fun invoke(reader: ResponseReader): MatchData {
      // status is required, so its string is forced before safeValueOf. lineupStatus uses ?.let,
      // so a missing value stays null and safeValueOf is never called for it.
      return MatchData(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
        matchDetail = reader.readString(RESPONSE_FIELDS[4]),
        joinedContestsCount = reader.readInt(RESPONSE_FIELDS[5]),
        winningsAmount = reader.readDouble(RESPONSE_FIELDS[6]),
        noOfTeams = reader.readInt(RESPONSE_FIELDS[7]),
        status = reader.readString(RESPONSE_FIELDS[8])!!.let { MatchStatus.safeValueOf(it) },
        lineupStatus = reader.readString(RESPONSE_FIELDS[9])?.let { RoundLineupStatus.safeValueOf(it) },
        isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[10]),
        matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[11]) { reader ->
          MatchHighlight(reader)
        },
        squads = reader.readList(RESPONSE_FIELDS[12]) { listItemReader ->
          listItemReader.readObject<Squad> { Squad(it) }
        }!!.map { it!! },
        tour = reader.readObject<Tour>(RESPONSE_FIELDS[13]) { Tour(it) }!!,
        liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[14]) { LiveBroadcast(it) },
        myNetworkInfo = reader.readObject<MyNetworkInfo>(RESPONSE_FIELDS[15]) { reader ->
          MyNetworkInfo(reader)
        },
        fragments = Fragments(reader)
      )
    }

    /**
     * Returns a mapper that calls invoke on whatever reader the library supplies, so callers parse
     * a whole MatchData through Apollo.
     */
    fun Mapper(): ResponseFieldMapper<MatchData> {
      return ResponseFieldMapper { invoke(it) }
    }
  }
}
