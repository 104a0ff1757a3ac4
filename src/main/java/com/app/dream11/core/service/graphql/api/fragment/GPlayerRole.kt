/*
 * Converts a GraphQL PlayerRole fragment between Apollo's response reader and writer and a Kotlin
 * data class, with a nested Artwork type handled the same way. Reading goes through the companion
 * invoke, which Mapper wraps. It pulls each field by index from RESPONSE_FIELDS. marshaller writes
 * the same fields back in the same index order. RESPONSE_FIELDS, FRAGMENT_DEFINITION and both
 * directions name the same fields, so a field change has to be made in all of them.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class GPlayerRole(
    val __typename: String = "PlayerRole",
    val id: Int,
    val pointMultiplier: Double,
    val shortName: String,
    val name: String,
    val artwork: List<Artwork>,
    val color: String
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeDouble(RESPONSE_FIELDS[2], pointMultiplier)
        writer.writeString(RESPONSE_FIELDS[3], shortName)
        writer.writeString(RESPONSE_FIELDS[4], name)
        // The list writer hands over the whole artwork list, and each Artwork is written as a
        // nested object through its own marshaller.
        writer.writeList(RESPONSE_FIELDS[5], artwork) { value, listItemWriter ->
            value?.forEach { value ->
                listItemWriter.writeObject(value?.marshaller())
            }
        }
        writer.writeString(RESPONSE_FIELDS[6], color)
    }

    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            /**
             * The false argument marks both fields as required, matching the !! reads in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )
            /**
             * A missing field makes its !! throw NullPointerException instead of producing a
             * partial Artwork.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    companion object {
        /**
         * invoke and marshaller both refer to these entries by position, 0 for __typename through
         * 6 for color, so inserting an entry shifts every index after it.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forDouble("pointMultiplier", "pointMultiplier", null, false, null),
            ResponseField.forString("shortName", "shortName", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forList("artwork", "artwork", null, false, null),
            ResponseField.forString("color", "color", null, false, null)
        )
        val FRAGMENT_DEFINITION: String = "fragment GPlayerRole on PlayerRole {\n" +
            "  __typename\n" +
            "  id\n" +
            "  pointMultiplier\n" +
            "  shortName\n" +
            "  name\n" +
            "  artwork {\n" +
            "    __typename\n" +
            "    src\n" +
            "  }\n" +
            "  color\n" +
            "}"

        operator fun invoke(reader: ResponseReader): GPlayerRole {
            return GPlayerRole(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
                pointMultiplier = reader.readDouble(RESPONSE_FIELDS[2])!!.toDouble(),
                shortName = reader.readString(RESPONSE_FIELDS[3])!!,
                name = reader.readString(RESPONSE_FIELDS[4])!!,
                artwork = reader.readList(RESPONSE_FIELDS[5]) { reader ->
                    reader.readObject { reader ->
                        Artwork(reader)
                    }
                }!!.map { it!! },
                color = reader.readString(RESPONSE_FIELDS[6])!!
            )
        }

        /**
         * Adapts invoke to Apollo's ResponseFieldMapper interface. Each call returns a new mapper
         * that holds no state.
         */
        fun Mapper(): ResponseFieldMapper<GPlayerRole> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
    }
}
