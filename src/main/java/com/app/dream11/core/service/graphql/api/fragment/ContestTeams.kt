/*
 * Converts a GraphQL fragment on UserTeam to and from Apollo response data, with nested User and
 * WinningAmount types built the same way. Each type's marshaller writes its fields by index into
 * its own RESPONSE_FIELDS, and its companion invoke reads them back from a ResponseReader using
 * the same indexes. Nested objects are delegated to their own marshaller or invoke. Required
 * fields are forced non-null on read, while rank and winningAmount stay nullable.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ContestTeams(
  val __typename: String = "UserTeam",
  val id: Int,
  val name: String,
  val user: User,
  val rank: Int?,
  val winningAmount: WinningAmount?
) {
  /**
   * Each write uses the RESPONSE_FIELDS entry at the matching index, so reordering that array
   * without changing these indexes would pair values with the wrong field.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    writer.writeObject(RESPONSE_FIELDS[3], user.marshaller())
    writer.writeInt(RESPONSE_FIELDS[4], rank)
    // When winningAmount is null, the safe call passes null to writeObject, which matches that
    // field being marked optional.
    writer.writeObject(RESPONSE_FIELDS[5], winningAmount?.marshaller())
  }

  companion object {
    /**
     * Its selections mirror the RESPONSE_FIELDS arrays of this class and its nested classes,
     * including the __typename fields inside user and winningAmount.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ContestTeams on UserTeam {\n  __typename\n  id\n  name\n  user {\n    __typename\n    id\n  }\n  rank\n  winningAmount {\n    __typename\n    amount\n  }\n}"

    /**
     * The arguments are response name, field name, no arguments, the optional flag and no
     * conditions; only rank and winningAmount are optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forObject("user", "user", null, false, null),
      ResponseField.forInt("rank", "rank", null, true, null),
      ResponseField.forObject("winningAmount", "winningAmount", null, true, null)
    )

    /**
     * Fields are read in the same indexed order the marshaller writes them. Each !! throws a
     * NullPointerException when a required field is absent; for example, a response without name
     * fails here.
     */
    operator fun invoke(reader: ResponseReader): ContestTeams = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])
      val id = readInt(RESPONSE_FIELDS[1])
      val name = readString(RESPONSE_FIELDS[2])
      // The nested reader is handed to User's invoke, which applies its own two-entry field array.
      val user = readObject<User>(RESPONSE_FIELDS[3]) { reader ->
        User(reader)
      }
      val rank = readInt(RESPONSE_FIELDS[4])
      val winningAmount = readObject<WinningAmount>(RESPONSE_FIELDS[5]) { reader ->
        WinningAmount(reader)
      }
      ContestTeams(
        __typename = __typename!!,
        id = id!!,
        name = name!!,
        user = user!!,
        rank = rank,
        winningAmount = winningAmount
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper; the suppression permits the capitalised function
     * name.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ContestTeams> = ResponseFieldMapper { responseReader ->
      invoke(responseReader)
    }
  }

  data class User(
    val __typename: String = "UserInternal",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * Both fields are required, so a missing id makes the !! below throw.
       */
      operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val id = readInt(RESPONSE_FIELDS[1])
        User(
          __typename = __typename!!,
          id = id!!
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class WinningAmount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * amount is read as a Double and must be present, or the !! below throws.
       */
      operator fun invoke(reader: ResponseReader): WinningAmount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val amount = readDouble(RESPONSE_FIELDS[1])
        WinningAmount(
          __typename = __typename!!,
          amount = amount!!
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<WinningAmount> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }
}
