package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
    /**
     * One contest as returned by the query. Property order follows the positions in
     * RESPONSE_FIELDS that invoke reads.
     */
    data class DisplayContest(
            val __typename: String,
            val id: String?,
            val flag2: Boolean,
            val text3: String?,
            val flag4: Boolean?,
            val text5: String,
            val text6: String?,
            val number7: Int,
            val prizeAmount: PrizeAmount,
            val winnerBreakup: List<WinnerBreakup>?,
            val currentPrizeAmount: CurrentPrizeAmount?,
            val flag11: Boolean,
            val number12: Int,
            val number13: Int,
            val entryFee: EntryFee,
            val customValue15: String?,
            val flag16: Boolean,
            val text17: String,
            val contestCategory: ContestCategory,
            val text19: String?,
            val text20: String?,
            val behaviour: Behaviour?,
            val flag22: Boolean?,
            val effectiveEntryFee: EffectiveEntryFee?,
            val number24: Int,
            val text25: String,
            val text26: String?,
            val number27: Int?,
            val number28: Int?,
            val flag29: Boolean,
            val flag30: Boolean,
            val match: Match
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf()

            /**
             * Reads one contest from the response. Non-null properties are forced with !! and
             * nested objects go through their own invoke, so any missing required field throws.
             */
            operator fun invoke(reader: ResponseReader): DisplayContest =
                    DisplayContest(
                            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                            id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                            flag2 = reader.readBoolean(RESPONSE_FIELDS[2])!!,
                            text3 = reader.readString(RESPONSE_FIELDS[3]),
                            flag4 = reader.readBoolean(RESPONSE_FIELDS[4]),
                            text5 = reader.readString(RESPONSE_FIELDS[5])!!,
                            text6 = reader.readString(RESPONSE_FIELDS[6]),
                            number7 = reader.readInt(RESPONSE_FIELDS[7])!!,
                            prizeAmount = reader.readObject<PrizeAmount>(RESPONSE_FIELDS[8]) { reader -> PrizeAmount.invoke(reader) }!!,
                            winnerBreakup = reader.readList<WinnerBreakup>(RESPONSE_FIELDS[9]) { listItemReader ->
                                listItemReader.readObject<WinnerBreakup> { reader -> WinnerBreakup.invoke(reader) }
                            }?.map { it!! },
                            currentPrizeAmount = reader.readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[10]) { reader -> CurrentPrizeAmount.invoke(reader) },
                            flag11 = reader.readBoolean(RESPONSE_FIELDS[11])!!,
                            number12 = reader.readInt(RESPONSE_FIELDS[12])!!,
                            number13 = reader.readInt(RESPONSE_FIELDS[13])!!,
                            entryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[14]) { reader -> EntryFee.invoke(reader) }!!,
                            customValue15 = reader.readCustomType<String>(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField),
                            flag16 = reader.readBoolean(RESPONSE_FIELDS[16])!!,
                            text17 = reader.readString(RESPONSE_FIELDS[17])!!,
                            contestCategory = ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[18])!!),
                            text19 = reader.readString(RESPONSE_FIELDS[19]),
                            text20 = reader.readString(RESPONSE_FIELDS[20]),
                            behaviour = reader.readString(RESPONSE_FIELDS[21])?.let { Behaviour.safeValueOf(it) },
                            flag22 = reader.readBoolean(RESPONSE_FIELDS[22]),
                            effectiveEntryFee = reader.readObject<EffectiveEntryFee>(RESPONSE_FIELDS[23]) { reader -> EffectiveEntryFee.invoke(reader) },
                            number24 = reader.readInt(RESPONSE_FIELDS[24])!!,
                            text25 = reader.readString(RESPONSE_FIELDS[25])!!,
                            text26 = reader.readString(RESPONSE_FIELDS[26]),
                            number27 = reader.readInt(RESPONSE_FIELDS[27]),
                            number28 = reader.readInt(RESPONSE_FIELDS[28]),
                            flag29 = reader.readBoolean(RESPONSE_FIELDS[29])!!,
                            flag30 = reader.readBoolean(RESPONSE_FIELDS[30])!!,
                            match = reader.readObject<Match>(RESPONSE_FIELDS[31]) { reader -> Match.invoke(reader) }!!)

            /**
             * Wraps invoke so the client can parse a DisplayContest wherever it takes a response
             * mapper.
             */
            fun Mapper(): ResponseFieldMapper<DisplayContest> =
                    ResponseFieldMapper { reader -> DisplayContest.invoke(reader) }
        }
    }

    /**
     * One match in the upcoming list. __typename defaults to "Match", but invoke always replaces
     * it with the value read from the response.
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
            val notificationSubscriptions: List<NotificationSubscription?>?
    ) {
        companion object {
            /**
             * Each reader and writer call picks its field by position in this array, so the order
             * here must match the constructor reads and the marshaller writes index for index.
             * Inserting or moving an entry shifts every later index.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            "__typename",
                            "__typename",
                            null,
                            false,
                            null),
                    ResponseField.forObject(
                            "marqueePlayers",
                            "marqueePlayers",
                            null,
                            true,
                            listOf(
                                    ResponseField.Condition.booleanCondition(
                                            "shouldShowMarqueePlayers",
                                            false))),
                    ResponseField.forInt(
                            "id",
                            "id",
                            null,
                            false,
                            null),
                    ResponseField.forString(
                            "name",
                            "name",
                            null,
                            false,
                            null),
                    ResponseField.forCustomType(
                            "startTime",
                            "startTime",
                            null,
                            false,
                            CustomType.DATE,
                            null),
                    ResponseField.forString(
                            "matchDetail",
                            "matchDetail",
                            null,
                            true,
                            null),
                    ResponseField.forObject(
                            "contestSummary",
                            "contestSummary",
                            null,
                            true,
                            null),
                    ResponseField.forEnum(
                            "status",
                            "status",
                            null,
                            false,
                            null),
                    ResponseField.forEnum(
                            "lineupStatus",
                            "lineupStatus",
                            null,
                            true,
                            null),
                    ResponseField.forBoolean(
                            "isFantasyLiveMatchAvailable",
                            "isFantasyLiveMatchAvailable",
                            null,
                            true,
                            null),
                    ResponseField.forObject(
                            "matchHighlight",
                            "matchHighlight",
                            null,
                            true,
                            null),
                    ResponseField.forList(
                            "squads",
                            "squads",
                            null,
                            false,
                            null),
                    ResponseField.forObject(
                            "tour",
                            "tour",
                            null,
                            false,
                            null),
                    ResponseField.forObject(
                            "liveBroadcast",
                            "liveBroadcast",
                            null,
                            true,
                            null),
                    ResponseField.forBoolean(
                            "isNotificationSubscribed",
                            "isNotificationSubscribed",
                            null,
                            true,
                            null),
                    ResponseField.forList(
                            "notificationSubscriptions",
                            "notificationSubscriptions",
                            null,
                            true,
                            null))

            /**
             * Fields declared non-null in the array are read with !!, so a response missing any of
             * them throws here instead of building a half-filled Edge. Nullable fields pass their
             * null through.
             */
            operator fun invoke(reader: ResponseReader): Edge = Edge(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					marqueePlayers = reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1]) { reader -> MarqueePlayers.invoke(reader) },
					id = reader.readInt(RESPONSE_FIELDS[2])!!,
					name = reader.readString(RESPONSE_FIELDS[3])!!,
					startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField) as Date,
					matchDetail = reader.readString(RESPONSE_FIELDS[5]),
					contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[6]) { reader -> ContestSummary.invoke(reader) },
					status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[7])!!),
					lineupStatus = reader.readString(RESPONSE_FIELDS[8])?.let { RoundLineupStatus.safeValueOf(it) },
					isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
					matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[10]) { reader -> MatchHighlight.invoke(reader) },
					squads = reader.readList<Squad>(RESPONSE_FIELDS[11]) { listItemReader -> listItemReader.readObject<Squad> { reader -> Squad.invoke(reader) } }!!.map { it!! },
					tour = reader.readObject<Tour>(RESPONSE_FIELDS[12]) { reader -> Tour.invoke(reader) }!!,
					liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[13]) { reader -> LiveBroadcast.invoke(reader) },
					isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[14]),
					notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[15]) { listItemReader -> listItemReader.readObject<NotificationSubscription> { reader -> NotificationSubscription.invoke(reader) } })
        }

        /**
         * This writes the fields back in the same positions the reader uses, so cached data can be
         * read again by invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], marqueePlayers?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[2], id)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
            writer.writeString(RESPONSE_FIELDS[5], matchDetail)
            writer.writeObject(RESPONSE_FIELDS[6], contestSummary?.marshaller())
            // Enums are stored as their raw string, which is what invoke reads back through
            // safeValueOf.
            writer.writeString(RESPONSE_FIELDS[7], status.rawValue)
            writer.writeString(RESPONSE_FIELDS[8], lineupStatus?.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[9], isFantasyLiveMatchAvailable)
            writer.writeObject(RESPONSE_FIELDS[10], matchHighlight?.marshaller())
            // squads is non-null on this type, so the null check only matters because the writer
            // callback takes a nullable list.
            writer.writeList(RESPONSE_FIELDS[11], squads) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
            writer.writeObject(RESPONSE_FIELDS[12], tour.marshaller())
            writer.writeObject(RESPONSE_FIELDS[13], liveBroadcast?.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[14], isNotificationSubscribed)
            // The list type allows null items, but each one is forced with !!. A null entry that
            // invoke accepted makes marshalling throw.
            writer.writeList(RESPONSE_FIELDS[15], notificationSubscriptions) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value!!.marshaller())
                }
            }
        }
    }

}
