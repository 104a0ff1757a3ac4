package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Query for Upcoming Matches
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    /**
     * MatchHighlight1 and MatchHighlight2 carry identical fields and mapping; both exist as
     * separate types, so a change to one does not reach the other.
     */
    data class MatchHighlight1(
            val __typename: String = "MatchHighlight",
            val text: String,
            val color: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { it.writeString(RESPONSE_FIELDS[0], __typename);it.writeString(RESPONSE_FIELDS[1], text);it.writeString(RESPONSE_FIELDS[2], color) }
        }
        
        companion object {
            /**
             * Index order here is shared by marshaller() and invoke(); reordering this array
             * without updating both swaps text and color silently, since all three are strings.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("text", "text", null, false, null), ResponseField.forString("color", "color", null, false, null))
            /**
             * All three fields are declared non-null, and the force-unwraps turn a null from the
             * reader into an immediate exception.
             */
            operator fun invoke(reader: ResponseReader): MatchHighlight1 =
                MatchHighlight1(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!)
            fun Mapper() = ResponseFieldMapper<MatchHighlight1> { invoke(it) }
        }
    }

    data class MatchHighlight2(
            val __typename: String = "MatchHighlight",
            val text: String,
            val color: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { it.writeString(RESPONSE_FIELDS[0], __typename);it.writeString(RESPONSE_FIELDS[1], text);it.writeString(RESPONSE_FIELDS[2], color) }
        }
        
        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("text", "text", null, false, null), ResponseField.forString("color", "color", null, false, null))
            operator fun invoke(reader: ResponseReader): MatchHighlight2 =
                MatchHighlight2(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!)
            fun Mapper() = ResponseFieldMapper<MatchHighlight2> { invoke(it) }
        }
    }

    data class Matches(
            val __typename: String = "PaginatedMatches",
            val edges: List<Edge?>,
            val pageInfo: PageInfo
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            // Null edges are written as null objects, so a null entry keeps its position in the
            // list rather than being skipped.
            return ResponseFieldMarshaller { it.writeString(RESPONSE_FIELDS[0], __typename);it.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter -> value?.forEach { edge -> listItemWriter.writeObject(edge?.marshaller()) } };it.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller()) }
        }
        
        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("edges", "edges", null, false, null), ResponseField.forObject("pageInfo", "pageInfo", null, false, null))
            /**
             * Fields are read in RESPONSE_FIELDS order and every read is force-unwrapped, so a
             * missing __typename, edges or pageInfo throws a NullPointerException rather than
             * yielding a partial Matches.
             */
            operator fun invoke(reader: ResponseReader): Matches =
                Matches(reader.readString(RESPONSE_FIELDS[0])!!, reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Edge> { edgeReader -> Edge(edgeReader) }
                }!!, reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { pageInfoReader -> PageInfo(pageInfoReader) }!!)
            fun Mapper() = ResponseFieldMapper<Matches> { invoke(it) }
        }
    }

    data class NotificationSubscription(
            val __typename: String = "NotificationSubscription",
            val name: String,
            val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            // Options are non-null elements, so each is marshalled directly without a null check.
            return ResponseFieldMarshaller { it.writeString(RESPONSE_FIELDS[0], __typename);it.writeString(RESPONSE_FIELDS[1], name);it.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions) { value, listItemWriter -> value?.forEach { option -> listItemWriter.writeObject(option.marshaller()) } } }
        }
        
        companion object {
            /**
             * The options list field is declared non-null, matching the force-unwrap of the whole
             * list in invoke().
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false, null))
            operator fun invoke(reader: ResponseReader): NotificationSubscription =
                NotificationSubscription(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readList<NotificationSubscriptionOption>(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject<NotificationSubscriptionOption> { optionReader -> NotificationSubscriptionOption(optionReader) }
                }!!.map { it!! })
            fun Mapper() = ResponseFieldMapper<NotificationSubscription> { invoke(it) }
        }
    }

}
