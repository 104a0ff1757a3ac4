/*
 * Converts a GraphQL UserReaction fragment on the Reactions type between Apollo response readers
 * and Kotlin values, and writes it back out. The companion invoke reads each field by its index in
 * RESPONSE_FIELDS, building nested Artwork objects with Artwork's own invoke. marshaller writes
 * the same indexes in the same order, so each class's field table ties reading and writing
 * together.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

data class UserReaction(
    val __typename: String = "Reactions",
    val id: Int,
    val displayName: String,
    val artwork: List<Artwork>
) {
    fun marshaller(): ResponseFieldMarshaller {
        // Fields go out in RESPONSE_FIELDS order, and each artwork entry is written by its own
        // marshaller.
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], displayName)
            writer.writeList(
                RESPONSE_FIELDS[3], artwork
            ) { list, listItemWriter ->
                if (list != null) {
                    for (artwork in list) {
                        listItemWriter.writeObject(artwork?.marshaller())
                    }
                }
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
            /**
             * Index 0 is __typename and index 1 is src, and both invoke and marshaller use these
             * positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    companion object {
        /**
         * invoke reads indexes 0 to 3 and marshaller writes them, so inserting or reordering an
         * entry changes both directions.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("displayName", "displayName", null, false, null),
            ResponseField.forList("artwork", "artwork", null, false, null)
        )

        /**
         * Lists the same fields as RESPONSE_FIELDS, with Artwork's two fields nested under
         * artwork.
         */
        val FRAGMENT_DEFINITION =
            "fragment UserReaction on Reactions {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  displayName\n" +
                    "  artwork {\n" +
                    "    __typename\n" +
                    "    src\n" +
                    "  }\n" +
                    "}"

        /**
         * Every field is non-nullable, so a missing value makes its !! throw NullPointerException
         * and no object is built.
         */
        operator fun invoke(reader: ResponseReader): UserReaction {
            return UserReaction(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1])!!,
                displayName = reader.readString(RESPONSE_FIELDS[2])!!,
                artwork = reader.readList(RESPONSE_FIELDS[3]) {
                    // Each element is read as an object and built by Artwork's invoke, and the map
                    // then throws on any null element.
                    it.readObject { Artwork(it) }
                }!!.map { it!! }
            )
        }

        /**
         * Wraps invoke as a ResponseFieldMapper.
         */
        fun Mapper(): ResponseFieldMapper<UserReaction> {
            return ResponseFieldMapper { reader -> invoke(reader) }
        }
    }
}
