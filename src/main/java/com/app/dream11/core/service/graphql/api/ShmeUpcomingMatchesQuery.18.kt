package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Takes no constructor arguments because the query document declares no variables.
 */
class ShmeUpcomingMatchesQuery(

) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is passed through unchanged because the query's data type and the wrapped result type are
   * the same.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query takes no arguments, so the shared empty variables object is returned on every call.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper():
      ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Upcoming Matches Screen which houses pre-match contests
   */
  data class Contest(
    override val __typename: String = "Contest",
    override val id: Int,
    override val name: String,
    override val sharable: Boolean?,
    override val noOfUsers: Int,
    override val availableSlot: Int,
    override val flexiRank: Boolean?,
    override val contestType: String?,
    override val clonable: Boolean?,
    /**
     * Prize details for contests
     */
    override val prizeConfiguration: PrizeConfiguration?,
    override val joinedContest: JoinedContest?,
    /**
     * Meta details for contests
     */
    override val meta: Meta?,
    override val prizeAmount: PrizeAmount?,
    override val prizeAmountCurrency: String?,
    override val entryFee: Double?,
    override val entryFeeCurrency: String?,
    /**
     * [WEB_MWEB] Known as boutique contests (Web and mobile web)
     */
    override val contestThemeDetails: ContestThemeDetails?,
  ) : Contestfragment

  /**
   * The numeric suffix keeps this PageInfo type distinct from others generated for the same schema
   * type; nextPage is null when there is no further page.
   */
  data class PageInfo1(
    val __typename: String = "PageInfo",
    val nextPage: Int?,
  ) {
    /**
     * Writes fields in the same index order the reader uses, so a marshalled PageInfo1 can be read
     * back into an equal instance.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@PageInfo1.__typename)
      it.writeInt(RESPONSE_FIELDS[1], this@PageInfo1.nextPage)
    }

    companion object {
      // Field definitions, in the order used by the marshaller and the reader.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("nextPage", "nextPage", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): PageInfo1 {
        // Typename is non-null in the field definition, so the assertion fails fast on a malformed
        // response instead of building a PageInfo1 with a bogus type.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nextPage = reader.readInt(RESPONSE_FIELDS[1])
        return PageInfo1(
          __typename = __typename,
          nextPage = nextPage
        )
      }

      /**
       * Returns a fresh mapper each time that delegates to invoke, so parsing logic lives in one
       * place.
       */
      fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper { reader ->
        PageInfo1(reader)
      }
    }
  }

  /**
   * Players Playing in the Match
   */
  data class Player(
    val __typename: String = "PlayerMarquee",
    /**
     * Name of the Player
     */
    val name: String,
    /**
     * Short Name of the Player
     */
    val nameInitial: String,
    /**
     * Image URL of the Player
     */
    val image: String?,
  ) {
    /**
     * Mirrors the reader order; image is written even when null so the field stays present in the
     * output.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@Player.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@Player.name)
      it.writeString(RESPONSE_FIELDS[2], this@Player.nameInitial)
      it.writeString(RESPONSE_FIELDS[3], this@Player.image)
    }

    companion object {
      // Field definitions, in the order used by the marshaller and the reader.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("nameInitial", "nameInitial", null, false, null),
          ResponseField.forString("image", "image", null, true, null)
        )

      /**
       * Only image is nullable here; name and nameInitial are asserted non-null because the field
       * definitions mark them required.
       */
      operator fun invoke(reader: ResponseReader): Player {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val nameInitial = reader.readString(RESPONSE_FIELDS[2])!!
        val image = reader.readString(RESPONSE_FIELDS[3])
        return Player(
          __typename = __typename,
          name = name,
          nameInitial = nameInitial,
          image = image
        )
      }

      fun Mapper(): ResponseFieldMapper<Player> = ResponseFieldMapper { reader ->
        Player(reader)
      }
    }
  }

  /**
   * Currency of the amount
   */
  data class PrizeAmount(
    val __typename: String = "Currency",
    /**
     * Amount for the currency
     */
    val amount: Double,
    /**
     * Currency Code
     */
    val code: String,
    /**
     * Currency Symbol
     */
    val symbol: String,
  ) {
    /**
     * Amount is written as a double to match the numeric field definition at index 1; changing the
     * type here alone would break the round trip.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@PrizeAmount.__typename)
      it.writeDouble(RESPONSE_FIELDS[1], this@PrizeAmount.amount)
      it.writeString(RESPONSE_FIELDS[2], this@PrizeAmount.code)
      it.writeString(RESPONSE_FIELDS[3], this@PrizeAmount.symbol)
    }

    companion object {
      // Field definitions, in the order used by the marshaller and the reader.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
        )

      /**
       * Every field except image is required; a null from the reader for amount, code or symbol
       * throws rather than producing a partial currency.
       */
      operator fun invoke(reader: ResponseReader): PrizeAmount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        return PrizeAmount(
          __typename = __typename,
          amount = amount,
          code = code,
          symbol = symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper { reader ->
        PrizeAmount(reader)
      }
    }
  }

  companion object {
    /**
     * Sent as the persisted-operation identifier; it must change whenever QUERY_DOCUMENT changes,
     * or the server may resolve a different query text.
     */
    const val OPERATION_ID: String =
        "114e2ac587aeb5f6ad8d708aa2e767ba743941a554943b1c07fd10387bfa029c"

    /**
     * trimMargin strips everything up to and including each leading bar, so the fragment
     * definitions follow the query as plain text; every fragment spread used above must be defined
     * here.
     */
    val QUERY_DOCUMENT: String = """
    |query ShmeUpcomingMatches {
    |  upcomingList {
    |    __typename
    |    teamVersus {
    |      __typename
    |      scheduleDate
    |      matchId
    |      teamOne {
    |        __typename
    |        nameInitial
    |        image
    |      }
    |      teamTwo {
    |        __typename
    |        nameInitial
    |        image
    |      }
    |    }
    |    matchDetail {
    |      __typename
    |      teamOnePlayingPlayers {
    |        __typename
    |        name
    |        nameInitial
    |        image
    |      }
    |      teamTwoPlayingPlayers {
    |        __typename
    |        name
    |        nameInitial
    |        image
    |      }
    |    }
    |    sectionList {
    |      __typename
    |      name
    |      contestList {
    |        __typename
    |        id
    |        name
    |        sharable
    |        noOfUsers
    |        availableSlot
    |        flexiRank
    |        contestType
    |        clonable
    |        prizeConfiguration {
    |          __typename
    |          prizeAmount {
    |            __typename
    |            ...currency
    |          }
    |        }
    |        joinedContest {
    |          __typename
    |          joinedTeams
    |          joinedTeamIDs
    |        }
    |        meta {
    |          __typename
    |          termsOfUse
    |        }
    |        prizeAmount {
    |          __typename
    |          ...currency
    |        }
    |        prizeAmountCurrency
    |        entryFee
    |        entryFeeCurrency
    |        contestThemeDetails {
    |          __typename
    |          challenge
    |          challengeLink
    |          boutiqueContestType
    |          pkContest {
    |            __typename
    |            contestFormat {
    |              __typename
    |              startTime
    |              endTime
    |            }
    |            playerData {
    |              __typename
    |              ...player
    |            }
    |          }
    |        }
    |      }
    |    }
    |    filterList {
    |      __typename
    |      name
    |      description
    |      tags
    |      applied
    |    }
    |    squadStatus {
    |      __typename
    |      status
    |      message
    |      squadRevealTime
    |    }
    |    matchStatus
    |    pageInfo {
    |      __typename
    |      nextPage
    |    }
    |  }
    |  errors {
    |    __typename
    |    ...error
    |  }
    |}
    |fragment pidTitle on TitleResponse {
    |  __typename
    |  title
    |  subtitle
    |}
    |fragment player on PlayerMarquee {
    |  __typename
    |  name
    |  nameInitial
    |  image
    |}
    |fragment contest on Contest {
    |  __typename
    |  id
    |  name
    |  sharable
    |  noOfUsers
    |  availableSlot
    |  flexiRank
    |  contestType
    |  clonable
    |  prizeConfiguration {
    |    __typename
    |    prizeAmount {
    |      __typename
    |      ...currency
    |    }
    |  }
    |  joinedContest {
    |    __typename
    |    joinedTeams
    |  }
    |  meta {
    |    __typename
    |    termsOfUse
    |  }
    |  prizeAmount {
    |    __typename
    |    ...currency
    |  }
    |  prizeAmountCurrency
    |  entryFee
    |  entryFeeCurrency
    |  contestThemeDetails {
    |    __typename
    |    challenge
    |    challengeLink
    |    boutiqueContestType
    |    pkContest {
    |      __typename
    |      startTime
    |      endTime
    |      playerData {
    |        __typename
    |        ...player
    |      }
    |    }
    |  }
    |}
    |fragment error on BackendError {
    |  __typename
    |  exception
    |  stacktraceToString
    |}
    |fragment currency on Currency {
    |  __typename
    |  amount
    |  code
    |  symbol
    |}
    """.trimMargin()

    /**
     * Returned by name(); must match the operation name declared inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }
}
