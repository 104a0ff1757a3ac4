/*
 * Maps one player type between a GraphQL response and a Kotlin data class. invoke reads the six
 * fields in the order of RESPONSE_FIELDS, Mapper wraps invoke for Apollo, and marshaller writes
 * the same fields back in that order. The shared array of field descriptors keeps reading and
 * writing in step.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class GPlayerType (
    val __typename: String = "PlayerType",
    val id: Int,
    val shortName: String,
    val name: String,
    val minPerTeam: Int,
    val maxPerTeam: Int
) {
    /**
     * Each field is written under the descriptor at the same index that invoke reads from, so data
     * written here reads back the same.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], shortName)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeInt(RESPONSE_FIELDS[4], minPerTeam)
            writer.writeInt(RESPONSE_FIELDS[5], maxPerTeam)
        }
    }

    companion object {
        /**
         * All six fields are marked not optional, and their indices are the positions invoke
         * passes to the constructor, so changing the order changes which value lands in which
         * property.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("shortName", "shortName", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forInt("minPerTeam", "minPerTeam", null, false, null),
            ResponseField.forInt("maxPerTeam", "maxPerTeam", null, false, null)
        )

        /**
         * trimMargin removes everything up to and including each leading bar, leaving plain
         * GraphQL text.
         */
        val FRAGMENT_DEFINITION: String = """
      |fragment GPlayerType on PlayerType {
      |  __typename
      |  id
      |  shortName
      |  name
      |  minPerTeam
      |  maxPerTeam
      |  shortName
      |}
      """.trimMargin()

        /**
         * Wraps invoke so this type can be passed wherever a ResponseFieldMapper is expected.
         */
        fun Mapper(): ResponseFieldMapper<GPlayerType> = ResponseFieldMapper { reader ->
            GPlayerType.invoke(reader)
        }

        /**
         * Every value is forced with !!, so a null for any field throws instead of building a
         * partial object.
         */
        operator fun invoke(reader: ResponseReader): GPlayerType {
            return GPlayerType(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readDouble(RESPONSE_FIELDS[1])!!.toInt(),
                reader.readString(RESPONSE_FIELDS[2])!!,
                reader.readString(RESPONSE_FIELDS[3])!!,
                reader.readDouble(RESPONSE_FIELDS[4])!!.toInt(),
                reader.readDouble(RESPONSE_FIELDS[5])!!.toInt()
            )
        }
    }
}
