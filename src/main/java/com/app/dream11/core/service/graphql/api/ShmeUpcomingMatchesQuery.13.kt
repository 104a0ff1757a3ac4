package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.OperationName

public class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  public data class Match(
    public val __typename: String = "MatchReqNodesForContest",
    public val id: Int,
    public val status: MatchStatus,
    public val name: String,
    public val startTime: Date,
    public val isFantasyLiveMatchAvailable: Boolean?,
    public val isFantasyCommentaryAvailable: Boolean?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      // Enums are written as their rawValue string, and read back through MatchStatus.safeValueOf
      // on line 50, so the wire form is the raw string.
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], name)
      // The cast is needed because startTime is declared with CustomType.DATE. The writer converts
      // it through the custom scalar adapter, not as a plain string.
      writer.writeDouble(RESPONSE_FIELDS[4] as ResponseField.Instrument, startTime)
      writer.writeBoolean(RESPONSE_FIELDS[5], isFantasyLiveMatchAvailable)
      writer.writeBoolean(RESPONSE_FIELDS[6], isFantasyCommentaryAvailable)
    }

    public companion object {
      /**
       * Order matches the marshaller and reader indexes 0..6. Inserting a field here shifts every
       * later index and must be mirrored in both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forDouble("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
        ResponseField.forBoolean("isFantasyCommentaryAvailable", "isFantasyCommentaryAvailable", null, true, null)
      )

      public operator fun invoke(reader: `onRemoveQueueItemAt`): Match {
        // Every read uses the RESPONSE_FIELDS index that the marshaller writes with, so the two
        // lists must stay in the same order. Each non-null field is forced with !!, so a response
        // missing one of them throws instead of building a partial Match.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The id is read as a number and narrowed with toInt(), so a value beyond Int range wraps
        // silently.
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val startTime = reader.readDouble<Date>(RESPONSE_FIELDS[4] as ResponseField.Instrument)!!
        // These two flags are declared nullable in RESPONSE_FIELDS, so a missing value stays null
        // rather than defaulting to false.
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[5])
        val isFantasyCommentaryAvailable = reader.readBoolean(RESPONSE_FIELDS[6])
        return Match(
          __typename = __typename,
          id = id,
          status = status,
          name = name,
          startTime = startTime,
          isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
          isFantasyCommentaryAvailable = isFantasyCommentaryAvailable
        )
      }

      public fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { reader ->
        Match(reader)
      }
    }
  }

  public data class Match1(
    public val __typename: String = "Match",
    public val id: Int,
    public val name: String,
    public val startTime: Date,
    public val matchDetail: String?,
    public val contestSummary: ContestSummary2?,
    public val status: MatchStatus,
    public val lineupStatus: RoundLineupStatus?,
    public val isFantasyLiveMatchAvailable: Boolean?,
    public val matchHighlight: MatchHighlight2?,
    public val squads: List<Squad2>,
    public val tour: Tour3,
    public val liveBroadcast: LiveBroadcast2?,
    public val isNotificationSubscribed: Boolean?,
    public val notificationSubscriptions: List<NotificationSubscription2>?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeDouble(RESPONSE_FIELDS[3] as ResponseField.Instrument, startTime)
      writer.writeString(RESPONSE_FIELDS[4], matchDetail)
      // Nested objects are written through their own marshallers. A null optional object writes
      // null for its field.
      writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
      writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
      writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
      // squads is non-null, but the lambda still receives a nullable value, hence the safe call.
      // An empty list writes an empty array.
      writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
        value?.forEach { squad -> listItemWriter.writeObject(squad.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
      // notificationSubscriptions may itself be null. The safe call then writes no items.
      writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter ->
        value?.forEach { subscription -> listItemWriter.writeObject(subscription.marshaller()) }
      }
    }

    public companion object {
      /**
       * The fifteen entries line up with marshaller indexes 0..14. The nullability flags here
       * match the Kotlin property types: squads, tour and status are non-null, the rest optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forDouble("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
      )
    }
  }

  public companion object {
    /**
     * The field names and nesting of upcomingMatches must match the Match1 RESPONSE_FIELDS names,
     * since responses are read by those keys. trimMargin strips everything up to and including
     * each leading '|'.
     */
    public val QUERY_DOCUMENT: String = """
    |query ShmeUpcomingMatches {
    |  topContestAndUserTeam {
    |    __typename
    |    ...ContestMetadata
    |  }
    |  upcomingMatches {
    |    __typename
    |    id
    |    name
    |    startTime
    |    matchDetail
    |    contestSummary {
    |      __typename
    |      ...ContestSummary
    |    }
    |    status
    |    lineupStatus
    |    isFantasyLiveMatchAvailable
    |    matchHighlight {
    |      __typename
    |      ...MatchHighlight
    |    }
    |    squads {
    |      __typename
    |      ...TeamSummary
    |    }
    |    tour {
    |      __typename
    |      ...Tour
    |    }
    |    liveBroadcast {
    |      __typename
    |      ...LiveBroadcast
    |    }
    |    isNotificationSubscribed
    |    notificationSubscriptions {
    |      __typename
    |      ...NotificationSubscription
    |    }
    |  }
    |  posStatMatches {
    |    __typename
    |    tours {
    |      __typename
    |      ...Tour
    |      matches {
    |        __typename
    |        ...Match
    |      }
    |    }
    |  }
    |  countryConfig {
    |    __typename
    |    countryIsd
    |    currency
    |    forceUpdate
    |    nfdpUpsaleId
    |    banProgressConfig {
    |      __typename
    |      ...BanProgressConfigVO
    |    }
    |    sptSeasonId
    |  }
    |}
    """.trimMargin()

    /**
     * The operation name must equal the name after "query" in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }
}
