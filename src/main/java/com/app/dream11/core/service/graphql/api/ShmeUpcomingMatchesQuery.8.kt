package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Takes no arguments, so every request sends the same document and the variables are always empty.
 */
class ShmeUpcomingMatchesQuery(
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * One match edge of the shmeMatches result, shaped after the top-level edges selection in
   * QUERY_DOCUMENT. The nullable properties line up with the entries flagged optional in
   * RESPONSE_FIELDS. squads and tour are required, and a null squads list or any null squad makes
   * parsing fail.
   */
  data class Edge(
    val __typename: String = "Match",
    val marqueePlayers: MarqueePlayers?,
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight?,
    val squads: List<Squad>,
    val tour: Tour,
    val liveBroadcast: LiveBroadcast?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription>?
  ) {
    companion object {
      // Indexed in the same order as the reads in invoke.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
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

      /**
       * Each field is read by its fixed index into RESPONSE_FIELDS, so adding, removing or
       * reordering an entry there without changing the matching read here reads the wrong field.
       * Non-null fields are forced with !!, so a missing __typename, id, name, startTime, status,
       * squads or tour throws instead of yielding a partial Edge. The nullable fields pass null
       * through. status and lineupStatus arrive as strings and are mapped through safeValueOf
       * rather than read as enums.
       */
      operator fun invoke(reader: ResponseReader): Edge = Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          marqueePlayers = reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1]) { reader ->
              MarqueePlayers.invoke(reader)
          },
          id = reader.readInt(RESPONSE_FIELDS[2])!!.toInt(),
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
          matchDetail = reader.readString(RESPONSE_FIELDS[5]),
          contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[6]) { reader ->
              ContestSummary.invoke(reader)
          },
          status = reader.readString(RESPONSE_FIELDS[7])!!.let{ value ->
            MatchStatus.safeValueOf(value)
          },
          lineupStatus = reader.readString(RESPONSE_FIELDS[8])?.let{ value ->
            RoundLineupStatus.safeValueOf(value)
          },
          isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
          matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[10]) { reader ->
              MatchHighlight.invoke(reader)
          },
          squads = reader.readList<Squad>(RESPONSE_FIELDS[11]) { reader ->
              reader.readObject<Squad> { reader ->
                Squad.invoke(reader)
              }
          }!!.map { it!! },
          tour = reader.readObject<Tour>(RESPONSE_FIELDS[12]) { reader ->
              Tour.invoke(reader)
          }!!,
          liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[13]) { reader ->
              LiveBroadcast.invoke(reader)
          },
          isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[14]),
          notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[15]) {
      		  // Absent or null notificationSubscriptions stays null rather than becoming an empty
      		  // list. A null element inside a present list fails the it!! check and aborts the
      		  // whole Edge.
      		  reader ->
      		  reader.readObject<NotificationSubscription> { reader ->
      		    NotificationSubscription.invoke(reader)
      		  }
      		}?.map { it!! }
      )

      /**
       * Adapts invoke to the ResponseFieldMapper interface so the Apollo runtime can build an Edge
       * from each reader it is handed.
       */
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Second match shape, shaped after the "... on Match" fragment. It differs from Edge by dropping
   * marqueePlayers and adding foryouContests, and its nested types are the numbered variants
   * (ContestSummary1, Squad1 and so on).
   */
  data class Edge1(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary1?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight1?,
    val squads: List<Squad1>,
    val tour: Tour1,
    val liveBroadcast: LiveBroadcast1?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription1>?,
    val foryouContests: ForyouContests?
  ) {
    companion object {
      /**
       * Same layout as Edge's table with marqueePlayers removed and foryouContests appended last.
       * Every index after __typename is therefore one lower than in Edge, so reads cannot be
       * copied between the two without renumbering.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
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
          ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null),
          ResponseField.forObject("foryouContests", "foryouContests", null, true, null)
      )
    }
  }

  companion object {
    /**
     * Sent as-is to the server. Field order and nesting here must stay in line with the
     * RESPONSE_FIELDS tables, because responses are read back by position. The edges request is
     * capped at first: 10, so at most ten matches come back per call. The inline fragment asks
     * again for contestSummary, matchHighlight, squads, tour and liveBroadcast with extra
     * subfields, which the server merges into the same objects.
     */
    val QUERY_DOCUMENT: String = ("query shmeMatches {\n"
        + "  shmeMatches(first: 10) {\n"
        + "    __typename\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      marqueePlayers {\n"
        + "        __typename\n"
        + "        playerId\n"
        + "        positionType\n"
        + "      }\n"
        + "      id\n"
        + "      name\n"
        + "      startTime\n"
        + "      matchDetail\n"
        + "      contestSummary {\n"
        + "        __typename\n"
        + "        uniqContest\n"
        + "        price {\n"
        + "          __typename\n"
        + "          minPrizeCash\n"
        + "        }\n"
        + "        badge {\n"
        + "          __typename\n"
        + "          title\n"
        + "        }\n"
        + "      }\n"
        + "      status\n"
        + "      lineupStatus\n"
        + "      isFantasyLiveMatchAvailable\n"
        + "      matchHighlight {\n"
        + "        __typename\n"
        + "        description\n"
        + "        deeplink\n"
        + "      }\n"
        + "      squads {\n"
        + "        __typename\n"
        + "        id\n"
        + "        flagUrl\n"
        + "        shortName\n"
        + "        is_playing\n"
        + "        round_id\n"
        + "        pr_name\n"
        + "      }\n"
        + "      tour {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        img\n"
        + "        linearImg\n"
        + "        primaryColor\n"
        + "        secondaryColor\n"
        + "        playButton {\n"
        + "          __typename\n"
        + "          liveText\n"
        + "          finishedText\n"
        + "          circleColor\n"
        + "        }\n"
        + "      }\n"
        + "      liveBroadcast {\n"
        + "        __typename\n"
        + "        feed {\n"
        + "          __typename\n"
        + "          deeplink\n"
        + "          img\n"
        + "          pillText\n"
        + "          title\n"
        + "        }\n"
        + "      }\n"
        + "      isNotificationSubscribed\n"
        + "      notificationSubscriptions {\n"
        + "        __typename\n"
        + "        type\n"
        + "        isSubscribed\n"
        + "      }\n"
        + "      ... on Match {\n"
        + "        contestSummary {\n"
        + "          __typename\n"
        + "          uniqContest\n"
        + "          gameplayStrip {\n"
        + "            __typename\n"
        + "            gameplay\n"
        + "            commonCustomStats\n"
        + "          }\n"
        + "          price {\n"
        + "            __typename\n"
        + "            maxPrizeToken\n"
        + "            maxPrizeCashFormatted\n"
        + "          }\n"
        + "        }\n"
        + "        matchHighlight {\n"
        + "          __typename\n"
        + "          deeplink\n"
        + "          img\n"
        + "        }\n"
        + "        squads {\n"
        + "          __typename\n"
        + "          live_status\n"
        + "        }\n"
        + "        tour {\n"
        + "          __typename\n"
        + "          img\n"
        + "        }\n"
        + "        liveBroadcast {\n"
        + "          __typename\n"
        + "          feed {\n"
        + "            __typename\n"
        + "            pillText\n"
        + "          }\n"
        + "        }\n"
        + "        foryouContests {\n"
        + "          __typename\n"
        + "          count\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}")

    /**
     * Must match the operation name declared in QUERY_DOCUMENT ("query shmeMatches").
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "shmeMatches"
    }
  }
}
