package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only the companion accessors and the nested response types appear here; the operation's
 * variables type is Operation.Variables.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  companion object {
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }

  data class NotificationSubscription1(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption1>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      // A null list writes no items; each option is written through its own marshaller in list
      // order.
      writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions, { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      })
    }

    companion object {
      /**
       * The index order here must match the read order in invoke and the write order in
       * marshaller: index 0 is __typename, 1 is name, 2 is the options list.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false,
              null)
      )

      /**
       * Every field is declared non-null, so each read is forced with !! and a missing value
       * throws instead of yielding a partial object.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription1 {
          return NotificationSubscription1(
          reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!,
        reader.readList(RESPONSE_FIELDS[2], { reader ->
                    reader.readObject { it: ResponseReader ->
                    NotificationSubscriptionOption1(it)
                    }
                    })!!.map { it!!
                    }
        )
      }

      /**
       * The mapper delegates to invoke, so parsing rules live in one place.
       */
      fun Mapper(): ResponseFieldMapper<NotificationSubscription1> = ResponseFieldMapper.invoke {
        NotificationSubscription1(
        it)}
    }
  }

  data class NotificationSubscription2(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption2>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions, { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      })
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false,
              null)
      )

      /**
       * Same layout as NotificationSubscription1, but the list holds
       * NotificationSubscriptionOption2 items, so the two types cannot be swapped.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription2 {
          return NotificationSubscription2(
          reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!,
        reader.readList(RESPONSE_FIELDS[2], { reader ->
                    reader.readObject { it: ResponseReader ->
                    NotificationSubscriptionOption2(it)
                    }
                    })!!.map { it!!
                    }
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscription2> = ResponseFieldMapper.invoke {
        NotificationSubscription2(
        it)}
    }
  }

  data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }

    companion object {
      /**
       * Indexes 0 to 4 are used by both invoke and marshaller, so adding a field means appending
       * it here and updating both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
          return NotificationSubscriptionOption(
          reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readDouble(RESPONSE_FIELDS[1])!!.toInt(),
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readString(RESPONSE_FIELDS[3])!!,
        reader.readBoolean(RESPONSE_FIELDS[4])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper.invoke {
        NotificationSubscriptionOption(
        it)}
    }
  }
}
