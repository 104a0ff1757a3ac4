package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The query takes no arguments, so it uses the plain Operation.Variables type.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  companion object {
    /**
     * The field names selected here must match those in RESPONSE_FIELDS, or the reader finds no
     * value for them.
     */
    val QUERY_DOCUMENT: String =
      "query ShmeUpcomingMatches {\n" +
        "  squadList {\n" +
        "    __typename\n" +
        "    squadColorPalette\n" +
        "    id\n" +
        "    name\n" +
        "    shortName\n" +
        "    flag {\n" +
        "      __typename\n" +
        "      url\n" +
        "      name\n" +
        "    }\n" +
        "    flagWithName {\n" +
        "      __typename\n" +
        "      url\n" +
        "      name\n" +
        "    }\n" +
        "    fullName\n" +
        "  }\n" +
        "}"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }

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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Squad.squadColorPalette)
      writer.writeInt(RESPONSE_FIELDS[2], this@Squad.id)
      writer.writeString(RESPONSE_FIELDS[3], this@Squad.name)
      writer.writeString(RESPONSE_FIELDS[4], this@Squad.shortName)
      // The value?. guard only covers the lambda's parameter type; flag itself is non-null, so
      // every Flag is written as a nested object in list order.
      writer.writeList(RESPONSE_FIELDS[5], this@Squad.flag) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[6], this@Squad.flagWithName) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[7], this@Squad.fullName)
    }

    companion object {
      /**
       * Each entry's index must match the index used in marshaller() and invoke(); reordering one
       * array slot without the matching reads and writes shifts every field after it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forList("flag", "flag", null, false, null),
        ResponseField.forList("flagWithName", "flagWithName", null, false, null),
        ResponseField.forString("fullName", "fullName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Squad {
        // The !! reads pair with the fields marked non-optional (false) in RESPONSE_FIELDS; a
        // response lacking __typename, id, name or shortName fails parsing with an exception.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // squadColorPalette and fullName are the only optional scalars, so they are read without
        // !! and may stay null.
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val shortName = reader.readString(RESPONSE_FIELDS[4])!!
        // flag is declared non-null, so a missing list or any null element throws here rather than
        // yielding an empty list or skipping the item.
        val flag = reader.readList<Flag>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Flag> { reader ->
            Flag(reader)
          }
        }!!.map { it!! }
        val flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[6]) { reader ->
          reader.readObject<FlagWithName> { reader ->
            FlagWithName(reader)
          }
        }!!.map { it!! }
        val fullName = reader.readString(RESPONSE_FIELDS[7])
        return Squad(
          __typename = __typename,
          squadColorPalette = squadColorPalette,
          id = id,
          name = name,
          shortName = shortName,
          flag = flag,
          flagWithName = flagWithName,
          fullName = fullName
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }
    }
  }
}
