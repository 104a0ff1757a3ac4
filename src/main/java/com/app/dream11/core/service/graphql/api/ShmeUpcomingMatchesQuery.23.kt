package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "PublicApiImplicitType", "unused")
/**
 * slug is the only input; the query's results are modelled by the nested types below.
 */
class ShmeUpcomingMatchesQuery(
        val slug: String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
        Operation.Variables> {

  data class TourInfo(
      val __typename: String = "TourInfo",
      val id: Int,
      val name: String,
      val slug: String,
      val tourTag: TourTag?
  ) {
    /**
     * Writes fields in the same positional order used for reading, so a read-then-write round trip
     * keeps every value.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
      writer.writeString(RESPONSE_FIELDS[3], this.slug)
      // Safe call keeps a null tourTag as a null object in the output instead of failing.
      writer.writeObject(RESPONSE_FIELDS[4], this.tourTag?.marshaller())
    }

    companion object {
      /**
       * Index order here must match the marshaller and invoke below: each field is written and
       * read by position, so inserting an entry shifts every later index.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forObject("tourTag", "tourTag", null, true, null)
      )

      /**
       * Fields are read in RESPONSE_FIELDS order; every non-optional field uses !!, so a null for
       * id, name or slug throws instead of producing a partial TourInfo.
       */
      operator fun invoke(reader: ResponseReader): TourInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        // tourTag is optional, so an absent tag yields null rather than an exception, and the
        // marshaller writes null back for it.
        val tourTag = readObject<TourTag>(RESPONSE_FIELDS[4]) { reader ->
          TourTag(reader)
        }
        TourInfo(__typename = __typename, id = id, name = name, slug = slug, tourTag = tourTag)
      }

      fun Mapper(): ResponseFieldMapper<TourInfo> = ResponseFieldMapper.invoke { reader ->
        TourInfo(reader)
      }
    }
  }

  data class TourTag(
      val __typename: String = "TourTag",
      val tag: String,
      val icon: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.tag)
      writer.writeString(RESPONSE_FIELDS[2], this.icon)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("icon", "icon", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): TourTag = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val tag = readString(RESPONSE_FIELDS[1])!!
        val icon = readString(RESPONSE_FIELDS[2])!!
        TourTag(__typename = __typename, tag = tag, icon = icon)
      }

      fun Mapper(): ResponseFieldMapper<TourTag> = ResponseFieldMapper.invoke { reader ->
        TourTag(reader)
      }
    }
  }

  /**
   * startRank and endRank bound a rank range for one prize tier; both are required, while the
   * display text and percent may be absent.
   */
  data class WinnerBreakup(
      val __typename: String = "WinnerBreakup",
      val amount: Amount,
      val endRank: Int,
      val prizeDisplayText: String?,
      val startRank: Int,
      val winnerPercent: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // amount is non-null, so its marshaller is always called; there is no null branch as there
      // is for tourTag.
      writer.writeObject(RESPONSE_FIELDS[1], this.amount.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], this.endRank)
      writer.writeString(RESPONSE_FIELDS[3], this.prizeDisplayText)
      writer.writeInt(RESPONSE_FIELDS[4], this.startRank)
      writer.writeDouble(RESPONSE_FIELDS[5], this.winnerPercent)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("amount", "amount", null, false, null),
          ResponseField.forInt("endRank", "endRank", null, false, null),
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
          ResponseField.forInt("startRank", "startRank", null, false, null),
          ResponseField.forDouble("winnerPercent", "winnerPercent", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): WinnerBreakup = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The trailing !! makes a missing or null amount throw here, matching the non-nullable
        // declaration in RESPONSE_FIELDS[1].
        val amount = readObject<Amount>(RESPONSE_FIELDS[1]) { reader ->
          Amount(reader)
        }!!
        val endRank = readInt(RESPONSE_FIELDS[2])!!
        // prizeDisplayText and winnerPercent are read without !! because their fields are declared
        // optional; null passes straight through to the data class.
        val prizeDisplayText = readString(RESPONSE_FIELDS[3])
        val startRank = readInt(RESPONSE_FIELDS[4])!!
        val winnerPercent = readDouble(RESPONSE_FIELDS[5])
        WinnerBreakup(__typename = __typename, amount = amount, endRank = endRank,
            prizeDisplayText = prizeDisplayText, startRank = startRank,
            winnerPercent = winnerPercent)
      }

      fun Mapper(): ResponseFieldMapper<WinnerBreakup> = ResponseFieldMapper.invoke { reader ->
        WinnerBreakup(reader)
      }
    }
  }
}
