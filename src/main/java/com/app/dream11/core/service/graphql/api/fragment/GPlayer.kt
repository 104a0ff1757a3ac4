/*
 * Converts one Player object of a GraphQL response into the GPlayer data class and writes it back
 * out. The companion invoke reads each field through a ResponseReader using the RESPONSE_FIELDS
 * table. Nested objects go to the invoke of Artwork, Squad, Role (with its Artwork1 list) and
 * Type, and the PlayerLineupStatus spread goes to Fragments, which reads from the same reader
 * level. marshaller walks the same field table to write the object back through a
 * ResponseFieldMarshaller, and each nested class supplies its own marshaller. Mapper wraps invoke
 * behind the ResponseFieldMapper interface, and FRAGMENT_DEFINITION holds the GraphQL text that
 * these field tables mirror.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Every property except role is non-null, and invoke enforces this with !!, so a response that
 * leaves one of them null throws instead of building a partial player. The "Player" default for
 * __typename only applies when the class is built by hand; invoke always passes the value read
 * from the response.
 */
data class GPlayer(
  val __typename: String = "Player",
  val id: Int,
  val name: String,
  val nameInitial: String,
  val playerProfileDisplay: String,
  val points: Double,
  val credits: Double,
  val artwork: List<Artwork>,
  val squad: Squad,
  val isSelected: Boolean,
  val role: Role?,
  val type: Type,
  val fragments: Fragments,
) {
  /**
   * Holds the data of the ...PlayerLineupStatus spread, kept apart from the plain fields so that
   * its parsing and writing are delegated to PlayerLineupStatus as a unit.
   */
  data class Fragments(
    val playerLineupStatus: PlayerLineupStatus,

  ) {

    /**
     * writeFragment hands the writer to the fragment's own marshaller, so its fields land in the
     * same object as the player's fields rather than in a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(playerLineupStatus.marshaller())
    }

    companion object {
      /**
       * The single entry is a fragment field keyed on __typename, which the reader uses to decide
       * whether the spread applies to the current object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )

      /**
       * Receives the parent's reader, not a child reader, because the fragment's fields sit at the
       * same level as the player's. The !! makes a missing fragment throw, so PlayerLineupStatus
       * is required for every player.
       */
      operator fun invoke(reader: ResponseReader): Fragments {
        return Fragments(
          playerLineupStatus = reader.readFragment<PlayerLineupStatus>(RESPONSE_FIELDS[0]) { reader1 ->
            PlayerLineupStatus(reader1)
          }!!,
        )
      }

      /**
       * Returns a new anonymous mapper on each call; it holds no state and only forwards to
       * invoke.
       */
      fun Mapper(): ResponseFieldMapper<Fragments> {
        return object : ResponseFieldMapper<Fragments> {

          override fun map(responseReader: ResponseReader): Fragments {
            return invoke(responseReader)
          }
        }
      }
    }
  }

  /**
   * An image entry of the player's top-level artwork list; src is read as a non-null string.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String,
  ) {

    /**
     * Write order matches RESPONSE_FIELDS: __typename at index 0, then src at index 1.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are marked non-optional in RESPONSE_FIELDS and unwrapped with !!, so a null
       * __typename or src throws here.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        return Artwork(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> {
        return object : ResponseFieldMapper<Artwork> {

          override fun map(responseReader: ResponseReader): Artwork {
            return invoke(responseReader)
          }
        }
      }
    }
  }

  /**
   * Same two fields and parsing as Artwork, but used only for the artwork list nested inside Role,
   * whose elements may be null.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
    val src: String,
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork1 {
        return Artwork1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork1> {
        return object : ResponseFieldMapper<Artwork1> {

          override fun map(responseReader: ResponseReader): Artwork1 {
            return invoke(responseReader)
          }
        }
      }
    }
  }

  /**
   * The player's squad; the parent reads it with readObject and !!, so a squad is required.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val name: String,
    val shortName: String,
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], shortName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null)
      )

      /**
       * Reads four required fields in table order; for example, a squad with id 7 and name "A"
       * produces Squad(__typename = the response value, id = 7, name = "A", shortName = ...), and
       * a null in any of them throws.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        return GPlayer.Squad(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          shortName = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> {
        return object : ResponseFieldMapper<Squad> {

          override fun map(responseReader: ResponseReader): Squad {
            return invoke(responseReader)
          }
        }
      }
    }
  }

  /**
   * Optional role of the player. The parent field is declared optional and read without !!, so a
   * null role stays null. Inside a role, all scalars are required, while the artwork list may
   * contain null elements.
   */
  data class Role(
    val __typename: String = "PlayerRole",
    val id: Int,
    val pointMultiplier: Double,
    val name: String,
    val shortName: String,
    val artwork: List<Artwork1?>,
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeDouble(RESPONSE_FIELDS[2], pointMultiplier)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], shortName)
      // Each element goes through it?.marshaller(), so a null entry in artwork is written as a
      // null object instead of being skipped, which keeps list positions intact.
      writer.writeList(RESPONSE_FIELDS[5], artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forDouble("pointMultiplier", "pointMultiplier", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * readList itself is unwrapped with !!, so the list must be present. The elements keep their
       * nullability, unlike the player's artwork list, which maps every element through !!.
       */
      operator fun invoke(reader: ResponseReader): Role {
        return Role(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          pointMultiplier = reader.readDouble(RESPONSE_FIELDS[2])!!,
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          shortName = reader.readString(RESPONSE_FIELDS[4])!!,
          artwork = reader.readList<Artwork1>(RESPONSE_FIELDS[5]) { reader1 ->
            reader1.readObject<Artwork1> { reader2 ->
              GPlayer.Artwork1(reader2)
            }
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Role> {
        return object : ResponseFieldMapper<Role> {

          override fun map(responseReader: ResponseReader): Role {
            return invoke(responseReader)
          }
        }
      }
    }
  }

  /**
   * The player's type; the parent reads it with readObject and !!, so a type is required.
   */
  data class Type(
    val __typename: String = "PlayerType",
    val id: Int,
    val name: String,
    val shortName: String,
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], shortName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null)
      )

      /**
       * Same shape and rules as Squad.invoke: four required fields read by index, and any null
       * throws.
       */
      operator fun invoke(reader: ResponseReader): Type {
        return GPlayer.Type(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          shortName = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Type> {
        return object : ResponseFieldMapper<Type> {

          override fun map(responseReader: ResponseReader): Type {
            return invoke(responseReader)
          }
        }
      }
    }
  }

  /**
   * Writes the fields in RESPONSE_FIELDS index order 0 through 11 and then appends the fragment
   * fields. Reordering the table without updating these indices would write values under the wrong
   * field names.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    writer.writeString(RESPONSE_FIELDS[3], nameInitial)
    writer.writeString(RESPONSE_FIELDS[4], playerProfileDisplay)
    writer.writeDouble(RESPONSE_FIELDS[5], points)
    writer.writeDouble(RESPONSE_FIELDS[6], credits)
    // Each Artwork element is non-null by type, so its marshaller is called directly without a
    // null check.
    writer.writeList(RESPONSE_FIELDS[7], artwork) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeObject(RESPONSE_FIELDS[8], squad.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[9], isSelected)
    // role?.marshaller() passes null when there is no role, matching the optional flag on index
    // 10.
    writer.writeObject(RESPONSE_FIELDS[10], role?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[11], type.marshaller())
    // The fragment marshaller writes into the same writer, adding the PlayerLineupStatus fields to
    // this player object instead of nesting them.
    fragments.marshaller().marshal(writer)
  }

  companion object {
    /**
     * The GraphQL fragment text that the field tables in this class mirror. ...PlayerLineupStatus
     * is the spread parsed by Fragments, and the role's inner artwork selection is the one read as
     * Artwork1.
     */
    val FRAGMENT_DEFINITION: String =
      "fragment GPlayer on Player {\n" +
          "  __typename\n" +
          "  id\n" +
          "  name\n" +
          "  nameInitial\n" +
          "  playerProfileDisplay\n" +
          "  points\n" +
          "  credits\n" +
          "  artwork {\n" +
          "    __typename\n" +
          "    src\n" +
          "  }\n" +
          "  squad {\n" +
          "    __typename\n" +
          "    id\n" +
          "    name\n" +
          "    shortName\n" +
          "  }\n" +
          "  isSelected\n" +
          "  role {\n" +
          "    __typename\n" +
          "    id\n" +
          "    pointMultiplier\n" +
          "    name\n" +
          "    shortName\n" +
          "    artwork {\n" +
          "      __typename\n" +
          "      src\n" +
          "    }\n" +
          "  }\n" +
          "  ...PlayerLineupStatus\n" +
          "  type {\n" +
          "    __typename\n" +
          "    id\n" +
          "    name\n" +
          "    shortName\n" +
          "  }\n" +
          "}"

    /**
     * Positions 0 to 11 are tied to the index literals in invoke and marshaller. Index 10 (role)
     * is the only entry whose optional flag is true; all the others are declared required.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("nameInitial", "nameInitial", null, false, null),
      ResponseField.forString("playerProfileDisplay", "playerProfileDisplay", null, false, null),
      ResponseField.forDouble("points", "points", null, false, null),
      ResponseField.forDouble("credits", "credits", null, false, null),
      ResponseField.forList("artwork", "artwork", null, false, null),
      ResponseField.forObject("squad", "squad", null, false, null),
      ResponseField.forBoolean("isSelected", "isSelected", null, false, null),
      ResponseField.forObject("role", "role", null, true, null),
      ResponseField.forObject("type", "type", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Fields are read in table order. The artwork list is turned from List<Artwork?> into
     * List<Artwork> by !! on each element, so a single null image throws. Fragments is given this
     * same reader so the spread is read at the player's level.
     */
    operator fun invoke(reader: ResponseReader): GPlayer {
      return GPlayer(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        nameInitial = reader.readString(RESPONSE_FIELDS[3])!!,
        playerProfileDisplay = reader.readString(RESPONSE_FIELDS[4])!!,
        points = reader.readDouble(RESPONSE_FIELDS[5])!!,
        credits = reader.readDouble(RESPONSE_FIELDS[6])!!,
        artwork = reader.readList<Artwork>(RESPONSE_FIELDS[7]) { reader1 ->
          reader1.readObject<Artwork> { reader2 ->
            GPlayer.Artwork(reader2)
          }
        }!!.map { it!! },
        squad = reader.readObject<Squad>(RESPONSE_FIELDS[8]) { reader1 ->
          GPlayer.Squad(reader1)
        }!!,
        isSelected = reader.readBoolean(RESPONSE_FIELDS[9])!!,
        role = reader.readObject<Role>(RESPONSE_FIELDS[10]) { reader1 ->
          GPlayer.Role(reader1)
        },
        type = reader.readObject<Type>(RESPONSE_FIELDS[11]) { reader1 ->
          GPlayer.Type(reader1)
        }!!,
        fragments = GPlayer.Fragments(reader)
      )
    }

    /**
     * Returns a new stateless mapper on each call that forwards to invoke, allowing Apollo to
     * parse a GPlayer through the ResponseFieldMapper interface.
     */
    fun Mapper(): ResponseFieldMapper<GPlayer> {
      return object : ResponseFieldMapper<GPlayer> {

        override fun map(responseReader: ResponseReader): GPlayer {
          return invoke(responseReader)
        }
      }
    }
  }
}
