package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Takes no variables, so the same query document and operation name describe every request.
 */
class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    companion object {
        /**
         * Full GraphQL text sent to the server; the nested classes below must match its selections
         * field for field.
         */
        val QUERY_DOCUMENT: String

        val OPERATION_NAME: OperationName
    }

    /**
     * One selectable filter value from the response; id and name are both required, and __typename
     * defaults to the schema type when built locally.
     */
    data class FilterOption(
        val __typename: String = "FilterOptionValues",
        val id: Int,
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            val companion = ResponseFieldMarshaller.Companion
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes mirror the read order in invoke, so a marshalled object can be read
                    // back into an equal FilterOption.
                    writer.writeString(FilterOption.RESPONSE_FIELDS[0], this@FilterOption.__typename)
                    writer.writeInt(FilterOption.RESPONSE_FIELDS[1], this@FilterOption.id)
                    writer.writeString(FilterOption.RESPONSE_FIELDS[2], this@FilterOption.name)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            init {
                // The array is filled slot by slot and then cast; marshaller and invoke address
                // fields by these fixed indexes, so adding or reordering a field means updating
                // all three places together.
                val fields = arrayOfNulls<ResponseField>(3)
                val companion = ResponseField.Companion
                fields[0] = companion.forString("__typename", "__typename", null, false, null)
                val companion1 = ResponseField.Companion
                fields[1] = companion1.forInt("id", "id", null, false, null)
                val companion2 = ResponseField.Companion
                fields[2] = companion2.forString("name", "name", null, false, null)
                // The cast is only valid because all three slots were assigned above; a skipped
                // slot would leave a null inside an array typed as non-null.
                RESPONSE_FIELDS = fields as Array<ResponseField>
            }

            fun invoke(reader: ResponseReader): FilterOption {
                // Fields are read in the same order as RESPONSE_FIELDS; every field is declared
                // non-null, so a missing value fails the !! assertion and aborts parsing of the
                // whole object.
                val s = reader.readString(FilterOption.RESPONSE_FIELDS[0])!!
                // The id arrives as a generic Number and is narrowed with toInt, so a value
                // outside the Int range is truncated rather than rejected.
                val number: Number = reader.Instrument(FilterOption.RESPONSE_FIELDS[1])!!
                val intValue = number.toInt()
                val s1 = reader.readString(FilterOption.RESPONSE_FIELDS[2])!!
                return FilterOption(s, intValue, s1)
            }

            /**
             * Wraps invoke so the runtime can build a FilterOption from a reader positioned at
             * this object.
             */
            fun Mapper(): ResponseFieldMapper<FilterOption> {
                val of = ResponseFieldMapper.Companion
                return of.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Flag, Flag1, Flag2 and FlagWithName share the same shape, an Artwork with a required src;
     * they stay separate types because each maps a different selection in the query.
     */
    data class Flag(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            val companion = ResponseFieldMarshaller.Companion
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Flag.RESPONSE_FIELDS[0], this@Flag.__typename)
                    writer.writeString(Flag.RESPONSE_FIELDS[1], this@Flag.src)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            init {
                val fields = arrayOfNulls<ResponseField>(2)
                val companion = ResponseField.Companion
                fields[0] = companion.forString("__typename", "__typename", null, false, null)
                val companion1 = ResponseField.Companion
                fields[1] = companion1.forString("src", "src", null, false, null)
                // Safe only while both slots are filled; the index order must match marshaller and
                // invoke.
                RESPONSE_FIELDS = fields as Array<ResponseField>
            }

            fun invoke(reader: ResponseReader): Flag {
                // Both fields are required; a null typename or src from the server throws here
                // instead of producing a partial Flag.
                val s = reader.readString(Flag.RESPONSE_FIELDS[0])!!
                val s1 = reader.readString(Flag.RESPONSE_FIELDS[1])!!
                return Flag(s, s1)
            }

            fun Mapper(): ResponseFieldMapper<Flag> {
                val of = ResponseFieldMapper.Companion
                return of.invoke { reader -> invoke(reader) }
            }
        }
    }

    data class Flag1(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            val companion = ResponseFieldMarshaller.Companion
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Flag1.RESPONSE_FIELDS[0], this@Flag1.__typename)
                    writer.writeString(Flag1.RESPONSE_FIELDS[1], this@Flag1.src)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            init {
                val fields = arrayOfNulls<ResponseField>(2)
                val companion = ResponseField.Companion
                fields[0] = companion.forString("__typename", "__typename", null, false, null)
                val companion1 = ResponseField.Companion
                fields[1] = companion1.forString("src", "src", null, false, null)
                RESPONSE_FIELDS = fields as Array<ResponseField>
            }

            fun invoke(reader: ResponseReader): Flag1 {
                val s = reader.readString(Flag1.RESPONSE_FIELDS[0])!!
                val s1 = reader.readString(Flag1.RESPONSE_FIELDS[1])!!
                return Flag1(s, s1)
            }

            fun Mapper(): ResponseFieldMapper<Flag1> {
                val of = ResponseFieldMapper.Companion
                return of.invoke { reader -> invoke(reader) }
            }
        }
    }

    data class Flag2(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            val companion = ResponseFieldMarshaller.Companion
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Flag2.RESPONSE_FIELDS[0], this@Flag2.__typename)
                    writer.writeString(Flag2.RESPONSE_FIELDS[1], this@Flag2.src)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            init {
                val fields = arrayOfNulls<ResponseField>(2)
                val companion = ResponseField.Companion
                fields[0] = companion.forString("__typename", "__typename", null, false, null)
                val companion1 = ResponseField.Companion
                fields[1] = companion1.forString("src", "src", null, false, null)
                RESPONSE_FIELDS = fields as Array<ResponseField>
            }

            fun invoke(reader: ResponseReader): Flag2 {
                val s = reader.readString(Flag2.RESPONSE_FIELDS[0])!!
                val s1 = reader.readString(Flag2.RESPONSE_FIELDS[1])!!
                return Flag2(s, s1)
            }

            fun Mapper(): ResponseFieldMapper<Flag2> {
                val of = ResponseFieldMapper.Companion
                return of.invoke { reader -> invoke(reader) }
            }
        }
    }

    data class FlagWithName(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            val companion = ResponseFieldMarshaller.Companion
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FlagWithName.RESPONSE_FIELDS[0], this@FlagWithName.__typename)
                    writer.writeString(FlagWithName.RESPONSE_FIELDS[1], this@FlagWithName.src)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            init {
                val fields = arrayOfNulls<ResponseField>(2)
                val companion = ResponseField.Companion
                fields[0] = companion.forString("__typename", "__typename", null, false, null)
                val companion1 = ResponseField.Companion
                fields[1] = companion1.forString("src", "src", null, false, null)
                RESPONSE_FIELDS = fields as Array<ResponseField>
            }

            fun invoke(reader: ResponseReader): FlagWithName {
                val s = reader.readString(FlagWithName.RESPONSE_FIELDS[0])!!
                val s1 = reader.readString(FlagWithName.RESPONSE_FIELDS[1])!!
                return FlagWithName(s, s1)
            }

            fun Mapper(): ResponseFieldMapper<FlagWithName> {
                val of = ResponseFieldMapper.Companion
                return of.invoke { reader -> invoke(reader) }
            }
        }
    }
}
