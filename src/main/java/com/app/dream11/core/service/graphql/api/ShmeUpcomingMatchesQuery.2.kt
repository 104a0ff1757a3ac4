package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Optional variables default to Input.absent(), so they are left out of the request entirely
 * rather than sent as null.
 */
data class ShmeUpcomingMatchesQuery(
  val slug: String,
  val wlsId: Int,
  val pageCount: Int,
  val excludedTourIdsForPromotionalTourMatches: Input<List<Int?>> = Input.absent(),
  val filterValues: Input<List<FilterValues>> = Input.absent(),
  val filterFetch: Input<Boolean> = Input.absent(),
  val personalizedVariant: Input<String> = Input.absent(),
  val matchSection: MatchSection,
  val page: Int,
  val showCustomMatches: Input<Boolean> = Input.absent(),
  val shouldShowMarqueePlayers: Input<Boolean> = Input.absent(),
  val pageSize: Input<Int> = Input.absent(),
  val excludedTourIdsForSuggestedTourMatches: Input<List<Int?>> = Input.absent(),
  val shouldShowSuggestedTours: Input<Boolean> = Input.absent()
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  /**
   * This hash identifies the stored query when it is sent by id. It must change whenever
   * QUERY_DOCUMENT changes, or the query the server runs will no longer match the mappers.
   */
  override fun operationId(): String =
      "8e6c1cddefb9e10b09fe0bb2a410dd9d74d813199a2c62e1a1e74f782b40f673"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response data is returned as is, which is why Data fills both type arguments of Query.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
    }

    companion object {
      /**
       * The marshaller and invoke index this array by position, so its order must match both the
       * writes and the reads; reordering entries silently swaps values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader): Artwork = reader.run {
          // Both fields are declared non-null in RESPONSE_FIELDS, so a missing value throws here
          // instead of building a half-filled Artwork.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val src = readString(RESPONSE_FIELDS[1])!!

          Artwork(__typename,
          src)
        }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { reader ->
          Artwork.invoke(reader)
        }
    }
  }

  data class Amount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Amount.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@Amount.amount)
      writer.writeString(RESPONSE_FIELDS[2], this@Amount.code)
      writer.writeString(RESPONSE_FIELDS[3], this@Amount.symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null))

      operator fun invoke(reader: ResponseReader): Amount = reader.run {
          // Every field here is non-null, and the !! turns an absent value into an immediate
          // exception while the response is parsed.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val amount = readNumber(RESPONSE_FIELDS[1])!!
          val code = readString(RESPONSE_FIELDS[2])!!
          val symbol = readString(RESPONSE_FIELDS[3])!!

          Amount(__typename,
          amount.toDouble(),
          code,
          symbol)
        }

      fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper { reader ->
          Amount.invoke(reader)
        }
    }
  }

}
