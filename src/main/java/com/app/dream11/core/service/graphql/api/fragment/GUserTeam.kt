/*
 * Converts one GraphQL UserTeam object between Apollo's response reader and writer and a tree of
 * immutable Kotlin data classes. Parsing goes through each companion's invoke, which reads fields
 * by their position in that class's RESPONSE_FIELDS, builds nested objects through their own
 * invoke, and applies !! to required values. Each marshaller writes the same positions in the same
 * order, so the reading and writing sides must be changed together. Squad, Match and the three
 * artwork classes hold plain scalars, while PlayerType, Player and PlayerRole pass their remaining
 * fields to the GPlayerType, GPlayer and GPlayerRole fragments through a Fragments wrapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

/**
 * Only points, match, playerType and site are nullable here, and they match the entries marked
 * optional (true) in RESPONSE_FIELDS. A null read for any other field fails a !! in invoke.
 * __typename defaults to "UserTeam" when an instance is built by hand.
 */
data class GUserTeam(
    val __typename: String = "UserTeam",
    val id: Int,
    val name: String,
    val points: Double?,
    val totalPoints: Double,
    val squads: List<Squad>,
    val match: Match?,
    val teamCardBackground: List<TeamCardBackground>,
    val newTeamCardBackground: List<NewTeamCardBackground>,
    val playerType: List<PlayerType>?,
    val players: List<Player>,
    val playerRoles: List<PlayerRole>,
    val teamPreviewArtwork: List<TeamPreviewArtwork>,
    val site: String?
) {
  /**
   * Writes fields 0 through 13 in the order of RESPONSE_FIELDS. The nullable values are passed
   * through unchanged, and match?.marshaller() yields null when there is no match, so no nested
   * marshaller runs.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // points is the only nullable scalar number, so null is handed straight to writeDouble.
      writer.writeDouble(RESPONSE_FIELDS[3], points)
      writer.writeDouble(RESPONSE_FIELDS[4], totalPoints)
      // Each element writes itself with its own marshaller. The ?. on value lets the callback
      // accept a null list without throwing, and the list fields below use the same pattern.
      writer.writeList(RESPONSE_FIELDS[5], squads) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
      // Match is written as a nested object through its own RESPONSE_FIELDS, which are separate
      // from the indexes used here.
      writer.writeObject(RESPONSE_FIELDS[6], match?.marshaller())
      writer.writeList(RESPONSE_FIELDS[7], teamCardBackground) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[8], newTeamCardBackground) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
      // playerType is the only list that may be null in this class. Each PlayerType element writes
      // its typename and then its fragment.
      writer.writeList(RESPONSE_FIELDS[9], playerType) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[10], players) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[11], playerRoles) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[12], teamPreviewArtwork) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
      // site is the last entry, index 13, and may be null.
      writer.writeString(RESPONSE_FIELDS[13], site)
    }

  /**
   * Holds a required id, name and shortName for one entry of the squads list. Any of them read as
   * null makes invoke throw a NullPointerException.
   */
  data class Squad(
    val __typename: String = "BasicSquad",
    val id: Int,
    val name: String,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], shortName)
      }

    companion object {
      /**
       * Positions here are the indexes that marshaller and invoke use: 0 is __typename, 1 is id, 2
       * is name, and 3 is shortName. All four are flagged as required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("shortName", "shortName", null, false, null))

      /**
       * Values are passed to the constructor by position, so the order of reads must follow the
       * order of Squad's parameters.
       */
      operator fun invoke(reader: ResponseReader) = reader.run{ Squad( reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!! ) }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that take a mapper rather than a reader.
       */
      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper{ invoke(it) }
    }
  }

  /**
   * The match is optional on the team, but once present all five of its fields are required.
   * status is kept as a MatchStatus and not as a raw string.
   */
  data class Match(
    val __typename: String = "BasicMatch",
    val startTime: Date,
    val id: Int,
    val status: MatchStatus,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // writeCustom takes a CustomTypeField, so the entry at index 1 is cast. It is declared
        // with CustomType.DATE, which selects how the Date is converted.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, startTime)
        writer.writeInt(RESPONSE_FIELDS[2], id)
        // The enum goes back out as its rawValue string, the same form that invoke reads.
        writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[4], name)
      }

    companion object {
      /**
       * status is declared with forEnum at index 3, yet invoke reads it as a string and converts
       * it with MatchStatus.safeValueOf.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forEnum("status", "status", null, false, null), ResponseField.forString("name", "name", null, false, null))

      /**
       * The status string read at index 3 becomes MatchStatus.safeValueOf(it). What an
       * unrecognised string turns into is decided by safeValueOf. startTime is read through the
       * same cast as in marshaller.
       */
      operator fun invoke(reader: ResponseReader) = reader.run{ Match( reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<Date>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, reader.readInt(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!.let { MatchStatus.safeValueOf(it) }, reader.readString(RESPONSE_FIELDS[4])!! ) }

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper{ invoke(it) }
    }
  }

  /**
   * A typename plus one required src string. NewTeamCardBackground and TeamPreviewArtwork have the
   * same shape but are separate types, one for each list field.
   */
  data class TeamCardBackground(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }

    companion object {
      /**
       * Index 0 is __typename and index 1 is src, and both are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader) = reader.run{ TeamCardBackground( reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!! ) }

      fun Mapper(): ResponseFieldMapper<TeamCardBackground> = ResponseFieldMapper{ invoke(it) }
    }
  }

  /**
   * Has the same layout as TeamCardBackground and is read from and written to the
   * newTeamCardBackground list.
   */
  data class NewTeamCardBackground(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader) = reader.run{ NewTeamCardBackground( reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!! ) }

      fun Mapper(): ResponseFieldMapper<NewTeamCardBackground> = ResponseFieldMapper{ invoke(it) }
    }
  }

  /**
   * Writes only its own __typename and leaves every other field to the GPlayerType fragment held
   * in fragments.
   */
  data class PlayerType(
    val __typename: String = "PlayerType",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    companion object {
      /**
       * Index 1 repeats the typename entry, and only index 0 is read or written by this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * The same reader is passed to Fragments, so the fragment's fields are read from this
       * object's level and not from a nested object.
       */
      operator fun invoke(reader: ResponseReader) = reader.run{ PlayerType( reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader) ) }

      fun Mapper(): ResponseFieldMapper<PlayerType> = ResponseFieldMapper{ invoke(it) }
    }

    /**
     * Holds the one required GPlayerType fragment for its parent PlayerType.
     */
    data class Fragments(
      val gPlayerType: GPlayerType
    ) {
      /**
       * writeFragment lets the fragment's marshaller write its fields into the parent object being
       * written.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(gPlayerType.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Reads the fragment under the __typename entry and builds it with
         * GPlayerType(fragmentReader). If the reader returns null, the !! throws and parsing of
         * the whole team fails.
         */
        operator fun invoke(reader: ResponseReader) = reader.run{ Fragments( reader.readFragment<GPlayerType>(RESPONSE_FIELDS[0]) { fragmentReader -> GPlayerType(fragmentReader) }!! ) }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper{ invoke(it) }
      }
    }
  }

  /**
   * Follows the PlayerType pattern, with the player's fields taken from the GPlayer fragment.
   */
  data class Player(
    val __typename: String = "Player",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * The typename is read first, and then the same reader supplies the GPlayer fragment through
       * Fragments.
       */
      operator fun invoke(reader: ResponseReader) = reader.run{ Player( reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader) ) }

      fun Mapper(): ResponseFieldMapper<Player> = ResponseFieldMapper{ invoke(it) }
    }

    /**
     * Holds the required GPlayer fragment, and a null result in invoke throws.
     */
    data class Fragments(
      val gPlayer: GPlayer
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(gPlayer.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Builds the fragment with GPlayer(fragmentReader) and asserts that the result is not
         * null.
         */
        operator fun invoke(reader: ResponseReader) = reader.run{ Fragments( reader.readFragment<GPlayer>(RESPONSE_FIELDS[0]) { fragmentReader -> GPlayer(fragmentReader) }!! ) }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper{ invoke(it) }
      }
    }
  }

  /**
   * Follows the PlayerType pattern, with the role's fields taken from the GPlayerRole fragment.
   */
  data class PlayerRole(
    val __typename: String = "PlayerRole",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * The typename is read first, and then the same reader supplies the GPlayerRole fragment
       * through Fragments.
       */
      operator fun invoke(reader: ResponseReader) = reader.run{ PlayerRole( reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader) ) }

      fun Mapper(): ResponseFieldMapper<PlayerRole> = ResponseFieldMapper{ invoke(it) }
    }

    /**
     * Holds the required GPlayerRole fragment, and a null result in invoke throws.
     */
    data class Fragments(
      val gPlayerRole: GPlayerRole
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(gPlayerRole.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Builds the fragment with GPlayerRole(fragmentReader) and asserts that the result is not
         * null.
         */
        operator fun invoke(reader: ResponseReader) = reader.run{ Fragments( reader.readFragment<GPlayerRole>(RESPONSE_FIELDS[0]) { fragmentReader -> GPlayerRole(fragmentReader) }!! ) }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper{ invoke(it) }
      }
    }
  }

  /**
   * Has the same typename and src layout as the card background classes and fills the
   * teamPreviewArtwork list.
   */
  data class TeamPreviewArtwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader) = reader.run{ TeamPreviewArtwork( reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!! ) }

      fun Mapper(): ResponseFieldMapper<TeamPreviewArtwork> = ResponseFieldMapper{ invoke(it) }
    }
  }

  companion object {
    /**
     * The GraphQL text of this fragment, meant to be included in query documents. Its selections
     * correspond to the entries of the RESPONSE_FIELDS arrays. Because it spreads GPlayerType,
     * GPlayer and GPlayerRole, GraphQL requires any document that uses it to define those
     * fragments as well.
     */
    val FRAGMENT_DEFINITION: String = "fragment GUserTeam on UserTeam {\n"+
        "  __typename\n"+
        "  id\n"+
        "  name\n"+
        "  points\n"+
        "  totalPoints\n"+
        "  squads {\n"+
        "    __typename\n"+
        "    id\n"+
        "    name\n"+
        "    shortName\n"+
        "  }\n"+
        "  match {\n"+
        "    __typename\n"+
        "    startTime\n"+
        "    id\n"+
        "    status\n"+
        "    name\n"+
        "  }\n"+
        "  teamCardBackground {\n"+
        "    __typename\n"+
        "    src\n"+
        "  }\n"+
        "  newTeamCardBackground {\n"+
        "    __typename\n"+
        "    src\n"+
        "  }\n"+
        "  playerType {\n"+
        "    __typename\n"+
        "    ...GPlayerType\n"+
        "  }\n"+
        "  players {\n"+
        "    __typename\n"+
        "    ...GPlayer\n"+
        "  }\n"+
        "  playerRoles {\n"+
        "    __typename\n"+
        "    ...GPlayerRole\n"+
        "  }\n"+
        "  squads {\n"+
        "    __typename\n"+
        "    id\n"+
        "    name\n"+
        "    shortName\n"+
        "  }\n"+
        "  teamPreviewArtwork {\n"+
        "    __typename\n"+
        "    src\n"+
        "  }\n"+
        "  site\n"+
        "}"

    /**
     * The indexes run from 0 to 13. Entries 3 (points), 6 (match), 9 (playerType) and 13 (site)
     * are optional, matching the nullable properties. Reordering this array without also changing
     * invoke and marshaller pairs values with the wrong fields.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forDouble("points", "points", null, true, null), ResponseField.forDouble("totalPoints", "totalPoints", null, false, null), ResponseField.forList("squads", "squads", null, false, null), ResponseField.forObject("match", "match", null, true, null), ResponseField.forList("teamCardBackground", "teamCardBackground", null, false, null), ResponseField.forList("newTeamCardBackground", "newTeamCardBackground", null, false, null), ResponseField.forList("playerType", "playerType", null, true, null), ResponseField.forList("players", "players", null, false, null), ResponseField.forList("playerRoles", "playerRoles", null, false, null), ResponseField.forList("teamPreviewArtwork", "teamPreviewArtwork", null, false, null), ResponseField.forString("site", "site", null, true, null))

    /**
     * Each list item is read as an object through its type's invoke, and then !!.map { it!! }
     * turns List<T?> into List<T>. For example, players read as [p1, null] throws a
     * NullPointerException. playerType uses ?.map instead, so a null list stays null, but a null
     * item inside it still throws.
     */
    operator fun invoke(reader: ResponseReader) = reader.run{ GUserTeam( reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readDouble(RESPONSE_FIELDS[3]), reader.readDouble(RESPONSE_FIELDS[4])!!, reader.readList<Squad>(RESPONSE_FIELDS[5]) { it.readObject<Squad> { objectReader -> Squad(objectReader) } }!!.map { it!! }, reader.readObject<Match>(RESPONSE_FIELDS[6]) { objectReader -> Match(objectReader) }, reader.readList<TeamCardBackground>(RESPONSE_FIELDS[7]) { it.readObject<TeamCardBackground> { objectReader -> TeamCardBackground(objectReader) } }!!.map { it!! }, reader.readList<NewTeamCardBackground>(RESPONSE_FIELDS[8]) { it.readObject<NewTeamCardBackground> { objectReader -> NewTeamCardBackground(objectReader) } }!!.map { it!! }, reader.readList<PlayerType>(RESPONSE_FIELDS[9]) { it.readObject<PlayerType> { objectReader -> PlayerType(objectReader) } }?.map { it!! }, reader.readList<Player>(RESPONSE_FIELDS[10]) { it.readObject<Player> { objectReader -> Player(objectReader) } }!!.map { it!! }, reader.readList<PlayerRole>(RESPONSE_FIELDS[11]) { it.readObject<PlayerRole> { objectReader -> PlayerRole(objectReader) } }!!.map { it!! }, reader.readList<TeamPreviewArtwork>(RESPONSE_FIELDS[12]) { it.readObject<TeamPreviewArtwork> { objectReader -> TeamPreviewArtwork(objectReader) } }!!.map { it!! }, reader.readString(RESPONSE_FIELDS[13]) ) }

    /**
     * Exposes invoke as a ResponseFieldMapper so the whole team can be parsed where Apollo expects
     * a mapper.
     */
    fun Mapper(): ResponseFieldMapper<GUserTeam> = ResponseFieldMapper{ invoke(it) }
  }
}
