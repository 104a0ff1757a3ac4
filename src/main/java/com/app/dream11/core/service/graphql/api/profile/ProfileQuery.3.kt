package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.StatType

/**
 * Response models for the profile query; each nested type pairs a reader factory with a marshaller
 * over the same field table.
 */
class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

  data class CareerStat(
    val __typename: String = "CareerStat",
    val you: String,
    val opp: String,
    val statName: String,
    val statType: StatType,
    val youDisplayName: String?,
    val oppDisplayName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeString(RESPONSE_FIELDS[1], `you`)
      writer.writeString(RESPONSE_FIELDS[2], `opp`)
      writer.writeString(RESPONSE_FIELDS[3], `statName`)
      writer.writeString(RESPONSE_FIELDS[4], `statType`.rawValue)
      // The two display names are the only optional fields and may be written as null.
      writer.writeString(RESPONSE_FIELDS[5], `youDisplayName`)
      writer.writeString(RESPONSE_FIELDS[6], `oppDisplayName`)
    }

    companion object {
      /**
       * Order matters: marshaller and invoke address fields by index, so inserting a field shifts
       * every later index in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("you", "you", null, false, null),
        ResponseField.forString("opp", "opp", null, false, null),
        ResponseField.forString("statName", "statName", null, false, null),
        ResponseField.forEnum("statType", "statType", null, false, null),
        ResponseField.forString("youDisplayName", "youDisplayName", null, true, null),
        ResponseField.forString("oppDisplayName", "oppDisplayName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CareerStat {
        // The non-null assertions match the fields declared non-nullable above; a missing required
        // value throws rather than yielding a partial CareerStat.
        return CareerStat(`__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
            `you` = reader.readString(RESPONSE_FIELDS[1])!!,
            `opp` = reader.readString(RESPONSE_FIELDS[2])!!,
            `statName` = reader.readString(RESPONSE_FIELDS[3])!!,
            `statType` = StatType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!),
            `youDisplayName` = reader.readString(RESPONSE_FIELDS[5]),
            `oppDisplayName` = reader.readString(RESPONSE_FIELDS[6]))
      }

      @Suppress("FunctionName", "UNUSED_PARAMETER")
      fun Mapper(): ResponseFieldMapper<CareerStat> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeString(RESPONSE_FIELDS[1], `channelUrl`)
      writer.writeString(RESPONSE_FIELDS[2], `customType`.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false, null),
        ResponseField.forEnum("customType", "customType", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ChannelInfo {
        return ChannelInfo(`__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
            `channelUrl` = reader.readString(RESPONSE_FIELDS[1])!!,
            `customType` = ChannelCustomType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!))
      }

      @Suppress("FunctionName", "UNUSED_PARAMETER")
      fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class CommonMatches(
    val __typename: String = "PaginatedCommonMatches",
    val edges: List<Edge>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeList(RESPONSE_FIELDS[1], `edges`) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CommonMatches {
        // A null or absent edges field stays null rather than becoming an empty list.
        return CommonMatches(`__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
            `edges` = reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Edge> {
            Edge(it)
          }
        }?.map {
          // Null elements inside a present edges list are rejected here, so a response with a null
          // edge throws instead of being dropped.
          it!!
        })
      }

      @Suppress("FunctionName", "UNUSED_PARAMETER")
      fun Mapper(): ResponseFieldMapper<CommonMatches> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }
}
