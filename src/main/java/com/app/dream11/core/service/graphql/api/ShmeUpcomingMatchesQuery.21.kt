package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery(val slug: String) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
    companion object {
        /**
         * Getter-style accessors exposing the document text and operation name to callers.
         */
        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

        fun getOPERATION_NAME(): OperationName = OPERATION_NAME
    }

    /**
     * The __typename default applies only when constructing by hand; invoke always passes the
     * value read from the response.
     */
    data class Squad2(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag2>,
        val flagWithName: List<FlagWithName2>,
        val fullName: String?
    ) {
        /**
         * Writes fields in the same order and under the same descriptors that invoke reads, so
         * output from this marshaller can be parsed back by Mapper.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.squadColorPalette)
            writer.writeInt(RESPONSE_FIELDS[2], this.id)
            writer.writeString(RESPONSE_FIELDS[3], this.name)
            writer.writeString(RESPONSE_FIELDS[4], this.shortName)
            writer.writeList(RESPONSE_FIELDS[5], this.flag) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[6], this.flagWithName) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
            }
            writer.writeString(RESPONSE_FIELDS[7], this.fullName)
        }

        companion object {
            /**
             * Index order here is the contract for both marshaller and invoke; reordering or
             * inserting an entry without updating every RESPONSE_FIELDS[n] use shifts fields onto
             * the wrong names.
             */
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
             * Fields are read by index in RESPONSE_FIELDS order, and the four `!!` reads throw
             * NullPointerException if the response omits a non-nullable field; only
             * squadColorPalette and fullName may be null.
             */
            operator fun invoke(reader: ResponseReader): Squad2 = Squad2(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                squadColorPalette = reader.readString(RESPONSE_FIELDS[1]),
                id = reader.readInt(RESPONSE_FIELDS[2])!!,
                name = reader.readString(RESPONSE_FIELDS[3])!!,
                shortName = reader.readString(RESPONSE_FIELDS[4])!!,
                flag = reader.readList<Flag2>(RESPONSE_FIELDS[5]) { r ->
                    r.readObject<Flag2> { objectReader -> Flag2(objectReader) }
                }!!.map { it!! },
                flagWithName = reader.readList<FlagWithName2>(RESPONSE_FIELDS[6]) { r ->
                    r.readObject<FlagWithName2> { objectReader -> FlagWithName2(objectReader) }
                }!!.map { it!! },
                fullName = reader.readString(RESPONSE_FIELDS[7])
            )

            fun Mapper(): ResponseFieldMapper<Squad2> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    data class SuggestedTours(
        val __typename: String = "SuggestedTours",
        val tours: List<Tour2?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeList(RESPONSE_FIELDS[1], this.tours) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("tours", "tours", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): SuggestedTours = SuggestedTours(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                tours = reader.readList<Tour2>(RESPONSE_FIELDS[1]) { r ->
                    r.readObject<Tour2> { objectReader -> Tour2(objectReader) }
                }
            )

            fun Mapper(): ResponseFieldMapper<SuggestedTours> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    data class Tour(
        val __typename: String = "Tour",
        val id: Int,
        val name: String,
        val slug: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this.id)
            writer.writeString(RESPONSE_FIELDS[2], this.name)
            writer.writeString(RESPONSE_FIELDS[3], this.slug)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null)
            )

            /**
             * All four fields are required; any missing one throws NullPointerException from `!!`.
             */
            operator fun invoke(reader: ResponseReader): Tour = Tour(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1])!!,
                name = reader.readString(RESPONSE_FIELDS[2])!!,
                slug = reader.readString(RESPONSE_FIELDS[3])!!
            )

            fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }
}
