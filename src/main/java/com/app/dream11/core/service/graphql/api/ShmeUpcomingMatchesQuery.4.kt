package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Takes no variables; the query document hard-codes sportId 1, so other sports need a separate
 * query document.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  companion object {
    /**
     * The GraphQL query document template
     */
    val QUERY_DOCUMENT: String =
			"query ShmeUpcomingMatchesQuery {\n" + 
			"  customMatches(sportId: 1) {\n" + 
			"    __typename\n" + 
			"    edges {\n" + 
			"      __typename\n" + 
			"      perEntryMultiLeagueId: league_id\n" + 
			"      leagueHash: nodeFullHash\n" + 
			"      node {\n" + 
			"        __typename\n" + 
			"        id\n" + 
			"        team_one {\n" + 
			"          __typename\n" + 
			"          abbrev\n" + 
			"          id\n" + 
			"          name\n" + 
			"          flag\n" + 
			"        }\n" + 
			"        team_two {\n" + 
			"          __typename\n" + 
			"          abbrev\n" + 
			"          id\n" + 
			"          name\n" + 
			"          flag\n" + 
			"        }\n" + 
			"        startTime\n" + 
			"        currentPlayersJoined: joinedContestCount\n" + 
			"        contestSummary {\n" + 
			"          __typename\n" + 
			"          tag\n" + 
			"          amountInWords\n" + 
			"          isGuaranteedPlus\n" + 
			"        }\n" + 
			"        currentPrizeAmount {\n" + 
			"          __typename\n" + 
			"          amount\n" + 
			"          symbol\n" + 
			"          code\n" + 
			"        }\n" + 
			"        teamPair {\n" + 
			"          __typename\n" + 
			"          team_H {\n" + 
			"            __typename\n" + 
			"            name\n" + 
			"            flag\n" + 
			"          }\n" + 
			"          team_A {\n" + 
			"            __typename\n" + 
			"            name\n" + 
			"            flag\n" + 
			"          }\n" + 
			"          matchStatus\n" + 
			"        }\n" + 
			"      }\n" + 
			"      cursor\n" + 
			"    }\n" + 
			"    pageInfo {\n" + 
			"      __typename\n" + 
			"      hasNextPage\n" + 
			"      endCursor\n" + 
			"    }\n" + 
			"  }\n" + 
			"}"

    /**
     * Operation name that represents this query.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      // This name must match the operation name inside QUERY_DOCUMENT.
      override fun name(): String = "ShmeUpcomingMatchesQuery"
    }
  }

  /**
   * Maps the contestSummary selection of each match node. The __typename default is used only when
   * building an instance directly, since parsing always overwrites it with the server value.
   */
  data class ContestSummary2(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String,
    val isGuaranteedPlus: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], tag)
      writer.writeString(RESPONSE_FIELDS[2], amountInWords)
      writer.writeBoolean(RESPONSE_FIELDS[3], isGuaranteedPlus)
    }

    companion object {
      /**
       * Indexes into this array are positional. The marshaller and invoke both refer to entries by
       * index, so reordering or inserting a field here shifts every read and write that follows
       * it. The boolean in each definition marks whether the field may be null; only
       * isGuaranteedPlus allows it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("tag", "tag", null, false, null),
        ResponseField.forString("amountInWords", "amountInWords", null, false, null),
        ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
      )

      /**
       * Fields are read in RESPONSE_FIELDS order, the same order the marshaller writes them. The
       * three non-null fields use !!, so a response missing __typename, tag or amountInWords
       * throws here instead of building a partial object; isGuaranteedPlus may be absent and stays
       * null.
       */
      operator fun invoke(reader: ResponseReader): ContestSummary2 = ContestSummary2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        tag = reader.readString(RESPONSE_FIELDS[1])!!,
        amountInWords = reader.readString(RESPONSE_FIELDS[2])!!,
        isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<ContestSummary2> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class CurrentPrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String,
    val code: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeNumber(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
      writer.writeString(RESPONSE_FIELDS[3], code)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null),
        ResponseField.forString("code", "code", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CurrentPrizeAmount = CurrentPrizeAmount(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
        symbol = reader.readString(RESPONSE_FIELDS[2])!!,
        code = reader.readString(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class CustomMatches(
    val __typename: String = "PaginatedMatches",
    val edges: List<Edge1>,
    val pageInfo: PageInfo1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The value!! inside the writer lambda relies on edges being non-null, which the constructor
      // type already guarantees. Edges are written in list order, so an empty list writes an empty
      // array.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter -> value!!.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CustomMatches = CustomMatches(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        edges = reader.readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { reader ->
            Edge1(reader)
          }
        }!!,
        pageInfo = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
          PageInfo1(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<CustomMatches> = ResponseFieldMapper { invoke(it) }
    }
  }
}
