package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType

/**
 * Data is used as both raw and wrapped result type, so no conversion step is needed between the
 * parsed response and what callers receive.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  companion object {
    /**
     * The minimized GraphQL document used on the network
     */
    val QUERY_DOCUMENT: String = ""
    /**
     * The name must stay "shmeUpcomingMatches" to match the operation named in the query document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "shmeUpcomingMatches"
    }
  }

  data class Data(
    val site: Site
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], site.marshaller())
      }
    }
    companion object {
      /**
       * The "site" field takes its "slug" argument from an operation variable named "slug" rather
       * than a literal, so the argument is resolved against the variables at request time.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("site", "site", mapOf<String, Any>(
            "slug" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "slug"
                    ) 
            ), false, null)
          )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          site = reader.readObject<Site>(RESPONSE_FIELDS[0]) { Site(it) }!!
        )  
      }

      /**
       * Map from the raw JSON sent over the wire into this object graph
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          override fun map(reader: ResponseReader): Data = invoke(reader)
        }
      }
    }
  }

  data class DisplayContest(
    val __typename: String = "Contest",
    val _id: String?,
    val isInfiniteEntry: Boolean,
    val currentPrizeDisplayText: String?,
    val isBulkJoinEnabled: Boolean?,
    val contestType: String,
    val contestName: String?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val winnerBreakup: List<WinnerBreakup?>?,
    val currentPrizeAmount: CurrentPrizeAmount?,
    val hasJoined: Boolean,
    val contestSize: Int,
    val currentSize: Int,
    val entryFee: EntryFee,
    val id: String?,
    val isFreeEntry: Boolean,
    val site: String,
    val contestCategory: ContestCategory,
    val teamName: String?,
    val prizeDisplayText: String?,
    val behaviour: Behaviour?,
    val isPartnerContest: Boolean?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val winnerPercent: Int,
    val inviteCode: String,
    val explanation: String?,
    val joinedTeamsCount: Int?,
    val maxAllowedTeams: Int?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val match: Match
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // _id and id are declared as CustomType.ID fields, and writeCustom needs the
        // CustomTypeField subtype, hence the cast; it holds only while entries 1 and 15 stay
        // forCustomType.
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, _id)
        it.writeBoolean(RESPONSE_FIELDS[2], isInfiniteEntry)
        it.writeString(RESPONSE_FIELDS[3], currentPrizeDisplayText)
        it.writeBoolean(RESPONSE_FIELDS[4], isBulkJoinEnabled)
        it.writeString(RESPONSE_FIELDS[5], contestType)
        it.writeString(RESPONSE_FIELDS[6], contestName)
        it.writeInt(RESPONSE_FIELDS[7], numberOfWinners)
        it.writeObject(RESPONSE_FIELDS[8], prizeAmount.marshaller())
        // A null list is written as null; null entries inside it are written as null objects, so
        // the list length and positions are kept.
        it.writeList(RESPONSE_FIELDS[9], winnerBreakup) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
        // Nullable child objects pass a null marshaller, which writes the field as null;
        // prizeAmount, entryFee and match are non-null and always write an object.
        it.writeObject(RESPONSE_FIELDS[10], currentPrizeAmount?.marshaller())
        it.writeBoolean(RESPONSE_FIELDS[11], hasJoined)
        it.writeInt(RESPONSE_FIELDS[12], contestSize)
        it.writeInt(RESPONSE_FIELDS[13], currentSize)
        it.writeObject(RESPONSE_FIELDS[14], entryFee.marshaller())
        it.writeCustom(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField, id)
        it.writeBoolean(RESPONSE_FIELDS[16], isFreeEntry)
        it.writeString(RESPONSE_FIELDS[17], site)
        // Enums go out as their rawValue string, so the value written matches the server's
        // spelling rather than the Kotlin constant name.
        it.writeString(RESPONSE_FIELDS[18], contestCategory.rawValue)
        it.writeString(RESPONSE_FIELDS[19], teamName)
        it.writeString(RESPONSE_FIELDS[20], prizeDisplayText)
        // behaviour is nullable, so a missing value is written as a null string rather than
        // failing.
        it.writeString(RESPONSE_FIELDS[21], behaviour?.rawValue)
        it.writeBoolean(RESPONSE_FIELDS[22], isPartnerContest)
        it.writeObject(RESPONSE_FIELDS[23], effectiveEntryFee?.marshaller())
        it.writeInt(RESPONSE_FIELDS[24], winnerPercent)
        it.writeString(RESPONSE_FIELDS[25], inviteCode)
        it.writeString(RESPONSE_FIELDS[26], explanation)
        it.writeInt(RESPONSE_FIELDS[27], joinedTeamsCount)
        it.writeInt(RESPONSE_FIELDS[28], maxAllowedTeams)
        it.writeBoolean(RESPONSE_FIELDS[29], isMultipleEntry)
        it.writeBoolean(RESPONSE_FIELDS[30], isGuaranteed)
        it.writeObject(RESPONSE_FIELDS[31], match.marshaller())
      }
    }
    companion object {
      /**
       * Order here is the wire contract: marshaller() and any reader index these entries by
       * position, so inserting or reordering a field shifts every later index and pairs values
       * with the wrong response keys.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),           
          ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, null),           
          ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),           
          ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true, null),           
          ResponseField.forBoolean("isBulkJoinEnabled", "isBulkJoinEnabled", null, true, null),           
          ResponseField.forString("contestType", "contestType", null, false, null),           
          ResponseField.forString("contestName", "contestName", null, true, null),           
          ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),           
          ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),           
          ResponseField.forList("winnerBreakup", "winnerBreakup", null, true, null),           
          ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),           
          ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),           
          ResponseField.forInt("contestSize", "contestSize", null, false, null),           
          ResponseField.forInt("currentSize", "currentSize", null, false, null),           
          ResponseField.forObject("entryFee", "entryFee", null, false, null),           
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),           
          ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),           
          ResponseField.forString("site", "site", null, false, null),           
          ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),           
          ResponseField.forString("teamName", "teamName", null, true, null),           
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),           
          ResponseField.forEnum("behaviour", "behaviour", null, true, null),           
          ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),           
          ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),           
          ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),           
          ResponseField.forString("inviteCode", "inviteCode", null, false, null),           
          ResponseField.forString("explanation", "explanation", null, true, null),           
          ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),           
          ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),           
          ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),           
          ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),           
          ResponseField.forObject("match", "match", null, false, null)
          )
    }
  }

}
