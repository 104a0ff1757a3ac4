package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Takes no variables, so the query sends only the document and operation name.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  public data class Artwork1(
    public val __typename: String = "Artwork",
    public val src: String,
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order; the writer is keyed by each ResponseField, so index
     * and field must stay paired with the reader below.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    public companion object {
      /**
       * Index 0 is always __typename and index 1 src; invoke and marshaller both address fields by
       * these positions, so reordering the array breaks both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Artwork1 {
        // The field is declared non-null in RESPONSE_FIELDS, so a missing or null value throws a
        // NullPointerException here instead of building a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork1(
          __typename = __typename,
          src = src
        )
      }

      /**
       * Wraps invoke so the response parser can build this type from a nested object reader.
       */
      public fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape and field table as Artwork1; each selection set in the query gets its own class
   * even when the fields match.
   */
  public data class Artwork2(
    public val __typename: String = "Artwork",
    public val src: String,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Artwork2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork2(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper { invoke(it) }
    }
  }

  public companion object {
    public val QUERY_DOCUMENT: String

    public val OPERATION_NAME: OperationName = object : OperationName {
      // This name must match the operation name inside QUERY_DOCUMENT.
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }

  public data class ContestSummary(
    public val __typename: String = "ContestSummary",
    public val tag: String,
    public val amountInWords: String,
    public val isGuaranteedPlus: Boolean?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], tag)
      writer.writeString(RESPONSE_FIELDS[2], amountInWords)
      // A null isGuaranteedPlus is written as null, since the field is declared nullable.
      writer.writeBoolean(RESPONSE_FIELDS[3], isGuaranteedPlus)
    }

    public companion object {
      /**
       * Only isGuaranteedPlus is nullable (true in the fourth argument); the other three must be
       * present or invoke fails on the !! reads.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("tag", "tag", null, false, null),
        ResponseField.forString("amountInWords", "amountInWords", null, false, null),
        ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): ContestSummary {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tag = reader.readString(RESPONSE_FIELDS[1])!!
        val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
        // No !! here: an absent or null value stays null rather than defaulting to false.
        val isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
        return ContestSummary(
          __typename = __typename,
          tag = tag,
          amountInWords = amountInWords,
          isGuaranteedPlus = isGuaranteedPlus
        )
      }

      public fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same fields and mapping as ContestSummary, kept as a separate type for a second selection in
   * the query.
   */
  public data class ContestSummary1(
    public val __typename: String = "ContestSummary",
    public val tag: String,
    public val amountInWords: String,
    public val isGuaranteedPlus: Boolean?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], tag)
      writer.writeString(RESPONSE_FIELDS[2], amountInWords)
      writer.writeBoolean(RESPONSE_FIELDS[3], isGuaranteedPlus)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("tag", "tag", null, false, null),
        ResponseField.forString("amountInWords", "amountInWords", null, false, null),
        ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): ContestSummary1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tag = reader.readString(RESPONSE_FIELDS[1])!!
        val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
        val isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
        return ContestSummary1(
          __typename = __typename,
          tag = tag,
          amountInWords = amountInWords,
          isGuaranteedPlus = isGuaranteedPlus
        )
      }

      public fun Mapper(): ResponseFieldMapper<ContestSummary1> = ResponseFieldMapper { invoke(it) }
    }
  }
}
