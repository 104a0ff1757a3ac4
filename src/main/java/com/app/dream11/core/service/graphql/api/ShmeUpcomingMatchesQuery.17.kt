package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Fragment of a query class: only nested response types are shown, each pairing a write order with
 * a read order over the same RESPONSE_FIELDS array.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  data class NotificationSubscriptionOption1(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }

    companion object {
      /**
       * Index order is the contract shared by marshaller and invoke; reordering or inserting an
       * entry shifts every RESPONSE_FIELDS[n] lookup in both directions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption1> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      /**
       * Every field is declared non-null, so each read is forced with !!; a response missing any
       * of these five fields throws here instead of building a partial option.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption1 =
          NotificationSubscriptionOption1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        type = reader.readString(RESPONSE_FIELDS[2])!!,
        name = reader.readString(RESPONSE_FIELDS[3])!!,
        isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
      )
    }
  }

  /**
   * Same shape and field list as NotificationSubscriptionOption1 but a separate type, so changes
   * to one must be mirrored in the other by hand.
   */
  data class NotificationSubscriptionOption2(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption2> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption2 =
          NotificationSubscriptionOption2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        type = reader.readString(RESPONSE_FIELDS[2])!!,
        name = reader.readString(RESPONSE_FIELDS[3])!!,
        isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
      )
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val nextPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null nextPage is written through as null rather than skipped, so a round trip keeps it
      // absent.
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      /**
       * Only __typename is forced; nextPage stays null when absent, which a pager can read as no
       * further page.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        nextPage = reader.readInt(RESPONSE_FIELDS[1])
      )
    }
  }
}
