package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// Nested data types EffectiveEntryFee, EntryFee and Filter, with their response
// fields, marshallers and readers.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "CanBeVal",
    "unused")
/**
 * EffectiveEntryFee and EntryFee have identical fields and Currency typename but separate field
 * tables, so a change to one must be mirrored in the other.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
    Operation.Variables> {

  data class EffectiveEntryFee(
    public val __typename: String = "Currency",
    public val amount: Double,
    public val code: String,
    public val symbol: String
  ) {
    /**
     * Writes the same four fields, in the same order, that invoke reads, so an instance written
     * here can be read back into an equal instance.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this.amount)
        writer.writeString(RESPONSE_FIELDS[2], this.code)
        writer.writeString(RESPONSE_FIELDS[3], this.symbol)
      }

    companion object {
      /**
       * Index order must match the marshaller and the reader below: position 1 is written and read
       * as a Double, so reordering entries would pair a field with the wrong type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): EffectiveEntryFee = reader.run {
        // Each read uses !! because the matching field is declared non-null; a missing or null
        // value in the response throws here instead of building a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        val symbol = readString(RESPONSE_FIELDS[3])!!
        EffectiveEntryFee(
          __typename = __typename,
          amount = amount,
          code = code,
          symbol = symbol
        )
      }

      /**
       * Returns a new mapper on each call that delegates to invoke, for use where a
       * ResponseFieldMapper is expected.
       */
      public fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper { reader ->
            EffectiveEntryFee.invoke(reader)
          }
    }
  }

  data class EntryFee(
    public val __typename: String = "Currency",
    public val amount: Double,
    public val code: String,
    public val symbol: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this.amount)
        writer.writeString(RESPONSE_FIELDS[2], this.code)
        writer.writeString(RESPONSE_FIELDS[3], this.symbol)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): EntryFee = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        val symbol = readString(RESPONSE_FIELDS[3])!!
        EntryFee(
          __typename = __typename,
          amount = amount,
          code = code,
          symbol = symbol
        )
      }

      public fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper { reader ->
            EntryFee.invoke(reader)
          }
    }
  }

  data class Filter(
    public val __typename: String = "MatchesFilter",
    public val id: Int,
    public val name: String,
    public val hasOptions: Boolean,
    public val filterOptions: List<FilterOption>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.name)
        writer.writeBoolean(RESPONSE_FIELDS[3], this.hasOptions)
        // A null filterOptions passes through to writeList as null, so an absent list is written
        // as null rather than as an empty list.
        writer.writeList(RESPONSE_FIELDS[4], this.filterOptions) { value, listItemWriter ->
            value?.forEach { value ->
                listItemWriter.writeObject(value?.marshaller())
            }
          }
      }

    companion object {
      /**
       * Only filterOptions is declared nullable (the true flag), which is why it alone is read
       * without !! and typed List<FilterOption>?.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forBoolean("hasOptions", "hasOptions", null, false, null),
          ResponseField.forList("filterOptions", "filterOptions", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Filter = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val hasOptions = readBoolean(RESPONSE_FIELDS[3])!!
        val filterOptions = readList<FilterOption>(RESPONSE_FIELDS[4]) { reader ->
              reader.readObject<FilterOption> { reader ->
                FilterOption.invoke(reader)
              } }?.map { it!! }
        Filter(
          __typename = __typename,
          id = id,
          name = name,
          hasOptions = hasOptions,
          filterOptions = filterOptions
        )
      }

      public fun Mapper(): ResponseFieldMapper<Filter> = ResponseFieldMapper { reader ->
            Filter.invoke(reader)
          }
    }
  }
}
