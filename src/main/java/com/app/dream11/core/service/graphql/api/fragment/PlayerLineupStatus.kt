/*
 * Converts the PlayerLineupStatus GraphQL fragment between Apollo response readers and writers.
 * The companion invoke reads the player's type name, then passes the nested lineupStatus object to
 * LineupStatus.invoke. The marshaller writes the same fields back in the same order. Each class
 * keeps a RESPONSE_FIELDS array that the read and write code index directly, so the array order,
 * FRAGMENT_DEFINITION and both methods must change together.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.LineupStatusEnum

data class PlayerLineupStatus(
  val __typename: String = "Player",
  val lineupStatus: LineupStatus?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null lineupStatus passes null to writeObject, which fits the field being declared
    // nullable.
    writer.writeObject(RESPONSE_FIELDS[1], lineupStatus?.marshaller())
  }

  companion object {
    /**
     * Index 0 is the type name and index 1 the nested object; the true flag marks lineupStatus as
     * optional.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("lineupStatus", "lineupStatus", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = "fragment PlayerLineupStatus on Player {\n" +
        "  __typename\n" +
        "  lineupStatus {\n" +
        "    __typename\n" +
        "    text\n" +
        "    color\n" +
        "    status\n" +
        "  }\n" +
        "}"

    operator fun invoke(reader: ResponseReader): PlayerLineupStatus {
      // The type name is required, so a missing value makes !! throw instead of building a partial
      // object.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val lineupStatus = reader.readObject<LineupStatus>(RESPONSE_FIELDS[1]) { reader ->
        LineupStatus.invoke(reader)
      }

      return com.app.dream11.core.service.graphql.api.fragment.PlayerLineupStatus(__typename = __typename,
          lineupStatus = lineupStatus)
    }

    /**
     * Delegates to invoke for callers that need a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<PlayerLineupStatus> = ResponseFieldMapper { reader ->
      PlayerLineupStatus(reader)
    }
  }

  data class LineupStatus(
    val __typename: String = "LineupStatusTag",
    val text: String,
    val color: String,
    val status: LineupStatusEnum
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeString(RESPONSE_FIELDS[2], color)
      // The enum is written as its raw string, the same form that invoke reads.
      writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LineupStatus {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        // Status is read as a plain string and converted by LineupStatusEnum.safeValueOf when the
        // object is built.
        val status = reader.readString(RESPONSE_FIELDS[3])!!

        return com.app.dream11.core.service.graphql.api.fragment.PlayerLineupStatus.LineupStatus(__typename =
            __typename, text = text, color = color,
            status = LineupStatusEnum.safeValueOf(status))
      }

      fun Mapper(): ResponseFieldMapper<LineupStatus> = ResponseFieldMapper { reader ->
        LineupStatus(reader)
      }
    }
  }
}
