/*
 * Builds the GraphQL request for the me user's account balances and turns the JSON reply into
 * nested immutable Kotlin objects. A caller creates AccountQuery with an optional shouldShowIW
 * flag. The client reads queryDocument, variables and operationId to compose the request body,
 * then passes the reply to parse, which hands a ResponseReader to Data.invoke. Data.invoke calls
 * Me.invoke, which calls Account.invoke and Bonus.invoke, and Account.invoke fans out to the
 * balance, expiration and Amount types, so parsing walks down the same tree that the query text
 * asks for. Each type pairs a private RESPONSE_FIELDS array with an invoke reader and a marshaller
 * writer that use the same indices, so marshaller writes an object back in the shape it was read.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.VerificationStatus
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the one query variable. Input.absent() leaves it unsent, so the document's default of true
 * is used, while Input.fromNullable(false) sends false and drops canWithdrawInstantly and verified
 * from the reply. As a data class, two queries with the same shouldShowIW are equal; the variables
 * object is not a constructor property, so it takes no part in equals, hashCode or copy.
 */
data class AccountQuery(
    val shouldShowIW: Input<Boolean> = Input.absent(),
) : Query<AccountQuery.Data, AccountQuery.Data, Operation.Variables> {

  /**
   * Returns the minified text built once in the companion, so every instance sends the same
   * document and only the variables differ.
   */
  override fun queryDocument():
      String = QUERY_DOCUMENT

  /**
   * Returns the object built at construction; it reads shouldShowIW each time valueMap or
   * marshaller runs, and since shouldShowIW is a val the result never changes for this instance.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each reply's root object is handed to Data.invoke, which starts the top-down walk through Me,
   * Account and the leaf types; Data.Mapper() behaves the same way.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
      Data.invoke(reader)
  }

  /**
   * Every other parse overload ends here: SimpleOperationResponseParser reads the JSON from
   * source, maps the data through responseFieldMapper using scalarTypeAdapters for custom scalars,
   * and returns a Response wrapping Data. An IOException from reading the source reaches the
   * caller.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      // An okio Buffer is a BufferedSource, so copying the bytes into one lets the ByteString form
      // reuse the source-based parser instead of duplicating it.
      val buffer: Buffer = Buffer().write(byteString)
      return parse(buffer, scalarTypeAdapters)
  }

  /**
   * For callers with no custom scalars; same result as the two-argument form with
   * ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
      return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Chains through the ByteString overload above, so the path is ByteString to Buffer to
   * SimpleOperationResponseParser with DEFAULT adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
      return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * The positional flags map onto the three-argument overload below: false for autoPersistQueries
   * and true for withQueryDocument, so the body includes the query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same flags as the overload above, with ScalarTypeAdapters.DEFAULT for callers that register no
   * custom scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * All three composeRequestBody overloads end in this one composer call; only this one lets the
   * caller turn persisted-query mode on or leave the query text out.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Returns the fixed OPERATION_ID constant; it does not change with shouldShowIW, so both
   * variants of the request share one id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * No wrapping step: Data serves as both the data type and the wrapped type in the Query type
   * arguments, so the input is returned as is and a null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A fresh map on every call, so editing a map returned earlier does not affect later calls.
      val result = mutableMapOf<String, Any?>()
      // Only a defined input is sent; otherwise the query's default applies
      if (shouldShowIW.defined) {
        // Example: AccountQuery(Input.fromNullable(false)) yields {shouldShowIW=false}, while
        // AccountQuery() yields an empty map. Input.fromNullable(null) is defined, so it puts a
        // null entry in the map.
        result["shouldShowIW"] = shouldShowIW.value
      }
      return result
    }

    // Applies the same defined check as valueMap when writing the request JSON, so the written
    // variables and valueMap agree: nothing is written for an absent input.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        if (this@AccountQuery.shouldShowIW.defined) {
          writer.writeBoolean("shouldShowIW", this@AccountQuery.shouldShowIW.value)
        }
      }
    }
  }

  /**
   * Root of the reply: holds the single non-null me object, mirroring the query's top-level
   * selection.
   */
  data class Data(
    val me: Me,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
        // Writes the reply back in the shape it was read, delegating the nested object to
        // Me.marshaller.
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.me.marshaller())
        }
    }

    companion object {
        /**
         * Descriptor for me: response name and field name are both "me", there are no arguments,
         * the fourth argument false marks it as not optional, and there are no conditions.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("me", "me", null, false, null))

        operator fun invoke(reader: ResponseReader): Data {
            // The !! turns a missing or null me into a NullPointerException during parsing, so a
            // Data never exists without a Me.
            return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader -> Me.invoke(reader) }!!)
        }

        /**
         * Returns a mapper that does the same work as AccountQuery.responseFieldMapper, for
         * parsing a Data on its own.
         */
        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
    }
  }

  /**
   * User-level slice of the reply. account and bonus are required, while canWithdrawInstantly and
   * verified are nullable because they are absent whenever shouldShowIW is false. The __typename
   * default matters only when a Me is built by hand; parsing always passes the value read from the
   * reply.
   */
  data class Me(
    val __typename: String = "User",
    val account: Account,
    val canWithdrawInstantly: Boolean?,
    val verified: VerificationStatus?,
    val bonus: Bonus,
  ) {
    /**
     * Writes the five fields through RESPONSE_FIELDS indices 0 to 4; each index must match that
     * field's descriptor, or a value would be written under another field's name.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@Me.account.marshaller())
            // canWithdrawInstantly may be null here, as it always is when the query ran with
            // shouldShowIW false.
            writer.writeBoolean(RESPONSE_FIELDS[2], this@Me.canWithdrawInstantly)
            // The enum goes back out as its raw string; a null verified stays null through the ?.
            // call.
            writer.writeString(RESPONSE_FIELDS[3], this@Me.verified?.rawValue)
            writer.writeObject(RESPONSE_FIELDS[4], this@Me.bonus.marshaller())
        }
    }

    companion object {
        // canWithdrawInstantly and verified are only requested when shouldShowIW is true
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forObject(
                "account",
                "account",
                null,
                false,
                null
            ),
            ResponseField.forBoolean(
                "canWithdrawInstantly",
                "canWithdrawInstantly",
                null,
                true,
                listOf(
                    ResponseField.Condition.booleanCondition(
                        "shouldShowIW",
                        false
                    )
                )
            ),
            ResponseField.forEnum(
                "verified",
                "verified",
                null,
                true,
                listOf(
                    ResponseField.Condition.booleanCondition(
                        "shouldShowIW",
                        false
                    )
                )
            ),
            ResponseField.forObject(
                "bonus",
                "bonus",
                null,
                false,
                null
            )
        )

        operator fun invoke(reader: ResponseReader): Me {
            // Reads follow RESPONSE_FIELDS order; !! makes parsing fail with a
            // NullPointerException when the non-optional __typename is absent.
            val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
            // Starts null so that a missing verified value leaves Me.verified null without any
            // enum lookup.
            var status: VerificationStatus?  = null
            // account and bonus both end in !!, so a Me is only built when both nested objects are
            // present.
            val account = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                Account.invoke(reader)
            }!!
            // Stays null both when the server sends null and when the field was not requested
            // because shouldShowIW was false.
            val canWithdrawInstantly = reader.readBoolean(RESPONSE_FIELDS[2])
            val verifiedRawValue = reader.readString(RESPONSE_FIELDS[3])
            // A null or absent value skips the lookup; any present string goes to
            // VerificationStatus.safeValueOf, and its result becomes Me.verified.
            if (verifiedRawValue != null) {
                status = VerificationStatus.safeValueOf(verifiedRawValue)
            }
            val bonus = reader.readObject(RESPONSE_FIELDS[4]) { reader ->
                Bonus.invoke(reader)
            }!!
            // Passes the __typename that was read, not the "User" default, so the object holds the
            // type name the server sent.
            return Me(typename, account, canWithdrawInstantly, status, bonus)
        }

        /**
         * Factory for parsing a Me on its own with the same invoke logic.
         */
        fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper.invoke { reader -> Me.invoke(reader) }
    }
  }

  /**
   * Balance breakdown: six Currency-shaped objects, each a separate type with its own descriptors,
   * plus two lists of expiration entries. Every field is non-null, so an absent balance or list
   * makes parsing fail.
   */
  data class Account(
    val __typename: String = "Account",
    val totalBalance: TotalBalance,
    val depositedBalance: DepositedBalance,
    val winningBalance: WinningBalance,
    val cashBonus: CashBonus,
    val blockedCashBonus: BlockedCashBonus,
    val blockedWinnings: BlockedWinnings,
    val cashBonusExpiration: List<CashBonusExpiration>,
    val depositExpirations: List<DepositExpiration>,
  ) {
    /**
     * Writes nine fields: indices 1 to 6 are nested objects written through their own marshallers,
     * and 7 and 8 are lists.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Account.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@Account.totalBalance.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], this@Account.depositedBalance.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], this@Account.winningBalance.marshaller())
            writer.writeObject(RESPONSE_FIELDS[4], this@Account.cashBonus.marshaller())
            writer.writeObject(RESPONSE_FIELDS[5], this@Account.blockedCashBonus.marshaller())
            writer.writeObject(RESPONSE_FIELDS[6], this@Account.blockedWinnings.marshaller())
            // Each list element is written as an object through its own marshaller; the value?.
            // guard means a null list writes no items, and an empty list also produces none.
            writer.writeList(RESPONSE_FIELDS[7], this@Account.cashBonusExpiration) { value, listItemWriter ->
                value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[8], this@Account.depositExpirations) { value, listItemWriter ->
                value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
            }
        }
    }

    companion object {
        /**
         * Both invoke and marshaller depend on this order: 0 is __typename, 1 to 6 are the
         * balances, 7 is cashBonusExpiration and 8 is depositExpirations.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forObject(
                "totalBalance",
                "totalBalance",
                null,
                false,
                null
            ),
            ResponseField.forObject(
                "depositedBalance",
                "depositedBalance",
                null,
                false,
                null
            ),
            ResponseField.forObject(
                "winningBalance",
                "winningBalance",
                null,
                false,
                null
            ),
            ResponseField.forObject(
                "cashBonus",
                "cashBonus",
                null,
                false,
                null
            ),
            ResponseField.forObject(
                "blockedCashBonus",
                "blockedCashBonus",
                null,
                false,
                null
            ),
            ResponseField.forObject(
                "blockedWinnings",
                "blockedWinnings",
                null,
                false,
                null
            ),
            ResponseField.forList(
                "cashBonusExpiration",
                "cashBonusExpiration",
                null,
                false,
                null
            ),
            ResponseField.forList(
                "depositExpirations",
                "depositExpirations",
                null,
                false,
                null
            )
        )

        operator fun invoke(reader: ResponseReader): Account {
            // Builds the Account in constructor order, reading each nested object with its own
            // invoke; each !! turns a missing field into a NullPointerException. For the two
            // lists, a null list fails at !!, and map { it!! } rejects any null entry, so an empty
            // list is kept but a list holding a null fails.
            return Account(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    TotalBalance.invoke(reader)
                }!!,
                reader.readObject(RESPONSE_FIELDS[2]) { reader ->
                    DepositedBalance.invoke(reader)
                }!!,
                reader.readObject(
                    RESPONSE_FIELDS[3]
                ) { reader ->
                    WinningBalance.invoke(reader)
                }!!,
                reader.readObject(RESPONSE_FIELDS[4]) { reader ->
                    CashBonus.invoke(reader)
                }!!,
                reader.readObject(
                    RESPONSE_FIELDS[5]
                ) { reader ->
                    BlockedCashBonus.invoke(reader)
                }!!,
                reader.readObject(
                    RESPONSE_FIELDS[6]
                ) { reader ->
                    BlockedWinnings.invoke(reader)
                }!!,
                reader.readList(RESPONSE_FIELDS[7]) { listItemReader ->
                    listItemReader.readObject { reader -> CashBonusExpiration.invoke(reader) }
                }!!.map { it!! },
                reader.readList(RESPONSE_FIELDS[8]) { listItemReader ->
                    listItemReader.readObject { reader -> DepositExpiration.invoke(reader) }
                }!!.map { it!! }
            )
        }

        /**
         * Factory that delegates to Account.invoke, for parsing an Account on its own.
         */
        fun Mapper(): ResponseFieldMapper<Account> = ResponseFieldMapper.invoke { reader -> Account.invoke(reader) }
    }
  }

  /**
   * One Currency value: amount as a Double and symbol as a string, neither null after parsing.
   */
  data class TotalBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String,
  ) {
    /**
     * Writes __typename, amount and symbol at indices 0 to 2; the other Currency-shaped types
     * repeat this three-field pattern.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@TotalBalance.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this@TotalBalance.amount)
            writer.writeString(RESPONSE_FIELDS[2], this@TotalBalance.symbol)
        }
    }

    companion object {
        /**
         * All three fields are non-optional, with no arguments or conditions, which matches the
         * non-null properties.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forDouble(
                "amount",
                "amount",
                null,
                false,
                null
            ),
            ResponseField.forString(
                "symbol",
                "symbol",
                null,
                false,
                null
            )
        )

        operator fun invoke(reader: ResponseReader): TotalBalance {
            return TotalBalance(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
                reader.readString(RESPONSE_FIELDS[2])!!
            )
        }

        /**
         * Factory for parsing a TotalBalance on its own.
         */
        fun Mapper(): ResponseFieldMapper<TotalBalance> = ResponseFieldMapper.invoke { reader -> TotalBalance.invoke(reader) }
    }
  }

  /**
   * Same shape as TotalBalance but a separate type, so the compiler rejects a DepositedBalance
   * where a TotalBalance is expected.
   */
  data class DepositedBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String,
  ) {
    /**
     * Writes indices 0 to 2 in the same order as the descriptors below.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@DepositedBalance.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this@DepositedBalance.amount)
            writer.writeString(RESPONSE_FIELDS[2], this@DepositedBalance.symbol)
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forDouble(
                "amount",
                "amount",
                null,
                false,
                null
            ),
            ResponseField.forString(
                "symbol",
                "symbol",
                null,
                false,
                null
            )
        )

        /**
         * Example: {"__typename":"Currency","amount":12.5,"symbol":"X"} gives
         * DepositedBalance("Currency", 12.5, "X"); if any of the three is null, the parse fails
         * with a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): DepositedBalance {
            return DepositedBalance(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
                reader.readString(RESPONSE_FIELDS[2])!!
            )
        }

        fun Mapper(): ResponseFieldMapper<DepositedBalance> = ResponseFieldMapper.invoke { reader -> DepositedBalance.invoke(reader) }

    }
  }

  /**
   * Winnings counterpart of the balance types, with the same three Currency fields.
   */
  data class WinningBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String,
  ) {
    /**
     * Same index-to-field pairing as the other balance marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@WinningBalance.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this@WinningBalance.amount)
            writer.writeString(RESPONSE_FIELDS[2], this@WinningBalance.symbol)
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forDouble(
                "amount",
                "amount",
                null,
                false,
                null
            ),
            ResponseField.forString(
                "symbol",
                "symbol",
                null,
                false,
                null
            )
        )

        /**
         * Same three required reads as the other balances; a null in any of them stops the Account
         * parse.
         */
        operator fun invoke(reader: ResponseReader): WinningBalance {
            return WinningBalance(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
                reader.readString(RESPONSE_FIELDS[2])!!
            )
        }

        fun Mapper(): ResponseFieldMapper<WinningBalance> = ResponseFieldMapper.invoke { reader -> WinningBalance.invoke(reader) }

    }
  }

  /**
   * Cash bonus balance, with the same three Currency fields and its own type.
   */
  data class CashBonus(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String,
  ) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@CashBonus.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this@CashBonus.amount)
            writer.writeString(RESPONSE_FIELDS[2], this@CashBonus.symbol)
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forDouble(
                "amount",
                "amount",
                null,
                false,
                null
            ),
            ResponseField.forString(
                "symbol",
                "symbol",
                null,
                false,
                null
            )
        )

        /**
         * Reads in descriptor order; !! on each read means no CashBonus is built with a missing
         * amount or symbol.
         */
        operator fun invoke(reader: ResponseReader): CashBonus {
            return CashBonus(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
                reader.readString(RESPONSE_FIELDS[2])!!
            )
        }

        fun Mapper(): ResponseFieldMapper<CashBonus> = ResponseFieldMapper.invoke { reader -> CashBonus.invoke(reader) }

    }
  }

  /**
   * Blocked cash bonus balance; same Currency shape, separate type.
   */
  data class BlockedCashBonus(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String,
  ) {
    fun marshaller():  ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@BlockedCashBonus.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this@BlockedCashBonus.amount)
            writer.writeString(RESPONSE_FIELDS[2], this@BlockedCashBonus.symbol)
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forDouble(
                "amount",
                "amount",
                null,
                false,
                null
            ),
            ResponseField.forString(
                "symbol",
                "symbol",
                null,
                false,
                null
            )
        )

        /**
         * Same three required reads; the symbol read is simply split across lines.
         */
        operator fun invoke(reader: ResponseReader): BlockedCashBonus {
            return BlockedCashBonus(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
                reader.readString(
                    RESPONSE_FIELDS[2]
                )!!
            )
        }
        fun Mapper(): ResponseFieldMapper<BlockedCashBonus> = ResponseFieldMapper.invoke { reader -> BlockedCashBonus.invoke(reader) }
    }
  }

  /**
   * Blocked winnings balance, the last of the six Currency-shaped fields of Account.
   */
  data class BlockedWinnings(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String,
  ) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@BlockedWinnings.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this@BlockedWinnings.amount)
            writer.writeString(RESPONSE_FIELDS[2], this@BlockedWinnings.symbol)
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forDouble(
                "amount",
                "amount",
                null,
                false,
                null
            ),
            ResponseField.forString(
                "symbol",
                "symbol",
                null,
                false,
                null
            )
        )

        /**
         * Same three required reads as the other balances, ending the run of balance parsers used
         * by Account.invoke.
         */
        operator fun invoke(reader: ResponseReader): BlockedWinnings {
            return BlockedWinnings(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
                reader.readString(
                    RESPONSE_FIELDS[2]
                )!!
            )
        }

        fun Mapper(): ResponseFieldMapper<BlockedWinnings> = ResponseFieldMapper.invoke { reader -> BlockedWinnings.invoke(reader) }
    }
  }

  /**
   * One entry of cashBonusExpiration: the type name plus a nested Amount. It nests Amount rather
   * than Amount1, which DepositExpiration uses, even though both hold the same two fields.
   */
  data class CashBonusExpiration(
    val __typename: String = "BalanceExpiration",
    val amount: Amount,
  ) {
    /**
     * Writes the nested Amount through Amount.marshaller, so the entry is written back as a
     * two-level object.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@CashBonusExpiration.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@CashBonusExpiration.amount.marshaller())
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forObject(
                "amount",
                "amount",
                null,
                false,
                null
            )
        )

        /**
         * amount is non-optional, so a single list entry without it stops the whole Account parse
         * with a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): CashBonusExpiration {
            return CashBonusExpiration(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    Amount.invoke(reader)
                }!!
            )
        }

        fun Mapper(): ResponseFieldMapper<CashBonusExpiration> = ResponseFieldMapper.invoke { reader -> CashBonusExpiration.invoke(reader) }

    }
  }

  /**
   * Entry of depositExpirations; mirrors CashBonusExpiration but nests Amount1, which keeps the
   * two lists' element types apart.
   */
  data class DepositExpiration(
    val __typename: String = "BalanceExpiration",
    val amount: Amount1,
  ) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@DepositExpiration.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@DepositExpiration.amount.marshaller())
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forObject(
                "amount",
                "amount",
                null,
                false,
                null
            )
        )

        /**
         * Same read order as CashBonusExpiration, with the nested object parsed by Amount1.invoke.
         */
        operator fun invoke(reader: ResponseReader): DepositExpiration {
            return DepositExpiration(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    Amount1.invoke(reader)
                }!!
            )
        }

        fun Mapper(): ResponseFieldMapper<DepositExpiration> = ResponseFieldMapper.invoke { reader -> DepositExpiration.invoke(reader) }

    }
  }

  /**
   * Bonus data for the user: a required Double maxBonusPercentage next to the type name.
   */
  data class Bonus(
    val __typename: String = "Bonus",
    val maxBonusPercentage: Double,
  ) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Bonus.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this@Bonus.maxBonusPercentage)
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forDouble(
                "maxBonusPercentage",
                "maxBonusPercentage",
                null,
                false,
                null
            )
        )

        /**
         * Reads the two fields; a null maxBonusPercentage fails the parse through !!.
         */
        operator fun invoke(reader: ResponseReader):  Bonus {
            return Bonus(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
            )
        }

        fun Mapper(): ResponseFieldMapper<Bonus> = ResponseFieldMapper.invoke { reader -> Bonus.invoke(reader) }
    }
  }

  /**
   * Currency value nested in cash bonus expirations. Unlike the balance types it has no symbol,
   * matching the two fields the query selects for it.
   */
  data class Amount(
    val __typename: String = "Currency",
    val amount: Double,
  ) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Amount.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this@Amount.amount)
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forDouble(
                "amount",
                "amount",
                null,
                false,
                null
            )
        )

        /**
         * Reads __typename and amount; if either is null, the parse fails.
         */
        operator fun invoke(reader: ResponseReader): Amount {
            return Amount(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
            )
        }

        fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper.invoke { reader -> Amount.invoke(reader) }

    }
  }

  /**
   * Counterpart of Amount for deposit expirations, with the same two fields.
   */
  data class Amount1(
    val __typename: String = "Currency",
    val amount: Double,
  ) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Amount1.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this@Amount1.amount)
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forDouble(
                "amount",
                "amount",
                null,
                false,
                null
            )
        )

        /**
         * Same two required reads as Amount.invoke.
         */
        operator fun invoke(reader: ResponseReader): Amount1 {
            return Amount1(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
            )
        }

        fun Mapper(): ResponseFieldMapper<Amount1> = ResponseFieldMapper.invoke { reader -> Amount1.invoke(reader) }

    }
  }

  /**
   * Shared by every AccountQuery instance: the id, the text and the name do not depend on
   * shouldShowIW.
   */
  companion object {
    /**
     * Fixed string returned by operationId(). Nothing in this class computes it from
     * QUERY_DOCUMENT or checks it against the document.
     */
    const val OPERATION_ID: String =
        "a746223e9d72e03fbc0260b06e017b85003f2c820adecd12ae6462a2333b7d54"

    /**
     * Query text in which $shouldShowIW defaults to true. Minification runs once, when the
     * companion is initialized. The selections here must line up with the RESPONSE_FIELDS arrays
     * and constructor properties above, because parsing reads only the fields those descriptors
     * name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query Account(\$shouldShowIW: Boolean = true) {\n  me {\n    __typename\n    account {\n      __typename\n      totalBalance {\n        __typename\n        amount\n        symbol\n      }\n      depositedBalance {\n        __typename\n        amount\n        symbol\n      }\n      winningBalance {\n        __typename\n        amount\n        symbol\n      }\n      cashBonus {\n        __typename\n        amount\n        symbol\n      }\n      blockedCashBonus {\n        __typename\n        amount\n        symbol\n      }\n      blockedWinnings {\n        __typename\n        amount\n        symbol\n      }\n      cashBonusExpiration {\n        __typename\n        amount {\n          __typename\n          amount\n        }\n      }\n      depositExpirations {\n        __typename\n        amount {\n          __typename\n          amount\n        }\n      }\n    }\n    canWithdrawInstantly @include(if:\$shouldShowIW)\n    verified @include(if:\$shouldShowIW)\n    bonus {\n      __typename\n      maxBonusPercentage\n    }\n  }\n}"
    )

    /**
     * Name reported by name(); it matches the Account operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Account"
    }
  }
}
