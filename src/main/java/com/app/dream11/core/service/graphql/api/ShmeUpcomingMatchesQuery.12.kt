package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.OperationName

/**
 * LiveBroadcast, LiveBroadcast1 and LiveBroadcast2 have identical shapes and differ only in their
 * artwork element type, so a change to one usually needs repeating in the others.
 */
class ShmeUpcomingMatchesQuery() : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
    Operation.Variables> {
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>,
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@LiveBroadcast.__typename)
        // The null check inside the lambda covers the writer handing back a null list, even though
        // artwork itself is non-null in this class.
        writer.writeList(RESPONSE_FIELDS.get(1), this@LiveBroadcast.artwork) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * The boolean argument is the optional flag; false here means the response must contain this
       * field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forList("artwork", "artwork", null, false,
          null))

      operator fun invoke(reader: ResponseReader): LiveBroadcast = LiveBroadcast(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          artwork = reader.readList<Artwork>(RESPONSE_FIELDS.get(1)) { itemReader ->
            itemReader.readObject<Artwork> { objectReader -> Artwork(objectReader) }
          }!!.map { it!! })

      /**
       * Mapper wraps the companion invoke so callers can parse this type without knowing its field
       * layout.
       */
      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper.invoke { reader -> LiveBroadcast(reader) }
    }
  }

  data class LiveBroadcast1(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork1>,
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@LiveBroadcast1.__typename)
        writer.writeList(RESPONSE_FIELDS.get(1), this@LiveBroadcast1.artwork) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forList("artwork", "artwork", null, false,
          null))

      operator fun invoke(reader: ResponseReader): LiveBroadcast1 = LiveBroadcast1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          artwork = reader.readList<Artwork1>(RESPONSE_FIELDS.get(1)) { itemReader ->
            itemReader.readObject<Artwork1> { objectReader -> Artwork1(objectReader) }
          }!!.map { it!! })

      fun Mapper(): ResponseFieldMapper<LiveBroadcast1> = ResponseFieldMapper.invoke { reader -> LiveBroadcast1(reader) }
    }
  }

  data class LiveBroadcast2(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork2>,
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@LiveBroadcast2.__typename)
        writer.writeList(RESPONSE_FIELDS.get(1), this@LiveBroadcast2.artwork) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forList("artwork", "artwork", null, false,
          null))

      operator fun invoke(reader: ResponseReader): LiveBroadcast2 = LiveBroadcast2(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          artwork = reader.readList<Artwork2>(RESPONSE_FIELDS.get(1)) { itemReader ->
            itemReader.readObject<Artwork2> { objectReader -> Artwork2(objectReader) }
          }!!.map { it!! })

      fun Mapper(): ResponseFieldMapper<LiveBroadcast2> = ResponseFieldMapper.invoke { reader -> LiveBroadcast2(reader) }
    }
  }

  data class MarqueePlayers(
    val __typename: String = "MarqueePlayersData",
    val players: List<Player>?,
    val tooltipText: String?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@MarqueePlayers.__typename)
        writer.writeList(RESPONSE_FIELDS.get(1), this@MarqueePlayers.players) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeString(RESPONSE_FIELDS[2], this@MarqueePlayers.tooltipText)
      }
    }

    companion object {
      /**
       * Field order in this array is the index contract: marshal and invoke both address fields by
       * position 0, 1, 2, so reordering entries breaks reading and writing together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forList("players", "players", null, true,
          null), ResponseField.forString("tooltipText", "tooltipText", null, true, null))

      operator fun invoke(reader: ResponseReader): MarqueePlayers = MarqueePlayers(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          players = reader.readList<Player>(RESPONSE_FIELDS.get(1)) { itemReader ->
            itemReader.readObject<Player> { objectReader -> Player(objectReader) }
          },
          tooltipText = reader.readString(RESPONSE_FIELDS[2]))

      fun Mapper(): ResponseFieldMapper<MarqueePlayers> = ResponseFieldMapper.invoke { reader -> MarqueePlayers(reader) }
    }
  }

  companion object {
    val QUERY_DOCUMENT: String

    val OPERATION_NAME: OperationName
  }
}
