package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

public class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

public companion object {
  public fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

  public fun getOPERATION_NAME(): OperationName = OPERATION_NAME
}

data class Match1(
  public val __typename: String,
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
  public val notificationSubscriptions: List<NotificationSubscription2>?
) {
  public companion object {
    private val RESPONSE_FIELDS: Array<ResponseField>

    /**
     * Reads fields by index, so the order of RESPONSE_FIELDS must match the indexes used here;
     * reordering the array silently reads the wrong field.
     */
    public operator fun invoke(reader: ResponseReader): Match1 {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The number is narrowed with toInt(), so an id beyond Int range wraps instead of failing.
      val id = reader.readDouble(RESPONSE_FIELDS[1])!!.toInt()
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val matchDetail = reader.readString(RESPONSE_FIELDS[4])
      val contestSummary = reader.readObject<ContestSummary2>(RESPONSE_FIELDS[5]) { reader ->
        ContestSummary2(reader)
      }
      // status is required and read with !!, so a missing value throws; safeValueOf maps the
      // string to a MatchStatus instead of using valueOf.
      val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!)
      // lineupStatus is optional: a null string stays null and only a present value goes through
      // safeValueOf.
      val lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) }
      val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8])
      val matchHighlight = reader.readObject<MatchHighlight2>(RESPONSE_FIELDS[9]) { reader ->
        MatchHighlight2(reader)
      }
      // squads must be present and every element non-null; the outer !! and the map { it!! } throw
      // on a missing list or a null entry, turning List<Squad2?> into List<Squad2>.
      val squads = reader.
          readList<Squad2>(RESPONSE_FIELDS[10]) { reader ->
              reader.readObject<Squad2> { reader ->
                Squad2(reader)
              }
          }!!.map { it!! }
      // tour is required; a missing object throws here rather than producing a partial Match1.
      val tour = reader.readObject<Tour3>(RESPONSE_FIELDS[11]) { reader ->
        Tour3(reader)
              }!!
              val liveBroadcast = reader.readObject<LiveBroadcast2>(RESPONSE_FIELDS[12]) { reader ->
                        LiveBroadcast2(reader)
                              }
                              val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13])
                        // Unlike squads, a missing notificationSubscriptions list stays null, but
                        // a null entry inside a present list still throws.
                        val notificationSubscriptions = reader.
                            readList<NotificationSubscription2>(RESPONSE_FIELDS[14]) { reader ->
                                reader.readObject<NotificationSubscription2> { reader ->
                                  NotificationSubscription2(reader)
                                }
                            }?.map { it!! }
                    return Match1(
					__typename = __typename,
    id = id,
    name = name,
    startTime = startTime,
    matchDetail = matchDetail,
    contestSummary = contestSummary,
    status = status,
    lineupStatus = lineupStatus,
    isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
    matchHighlight = matchHighlight,
    squads = squads,
    tour = tour,
    liveBroadcast = liveBroadcast,
    isNotificationSubscribed = isNotificationSubscribed,
    notificationSubscriptions = notificationSubscriptions
					)
    }

    public fun Mapper(): ResponseFieldMapper<Match1> = ResponseFieldMapper.invoke { reader ->
      Match1(reader)
    }
  }
}

data class MatchHighlight(
  public val __typename: String = "MatchHighlight",
  public val text: String,
  public val color: String
) {
  public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    // Writes in the same index order that invoke reads, so marshal followed by invoke round-trips
    // the three fields.
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], this@MatchHighlight.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@MatchHighlight.text)
      writer.writeString(RESPONSE_FIELDS[2], this@MatchHighlight.color)
    }
  }

  public companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
    )

    /**
     * All three fields are required; any missing string throws a NullPointerException via !!.
     */
    public operator fun invoke(reader: ResponseReader): MatchHighlight {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val text = reader.readString(RESPONSE_FIELDS[1])!!
      val color = reader.readString(RESPONSE_FIELDS[2])!!
      return MatchHighlight(
          __typename = __typename,
          text = text,
          color = color
      )
    }

    public fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper.invoke { reader ->
      MatchHighlight(reader)
    }
  }
}
}
