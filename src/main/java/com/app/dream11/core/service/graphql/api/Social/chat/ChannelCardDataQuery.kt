/*
 * Defines one GraphQL query that takes a channel URL and fetches a nested record for it: rank,
 * rank change, tour and status fields, plus optional pot amounts. The query class gives the Apollo
 * runtime the minified query text, the single variable and the request body. To parse a reply, it
 * hands a ResponseReader to Data.invoke, which descends through GlBandForChannel and
 * GlPotAmountInfo down to the two currency records. Each nested type keeps a private
 * RESPONSE_FIELDS array whose order is shared by its invoke reader and its marshaller writer, so
 * indices and the query text must stay aligned.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * As a data class over channelUrl alone, two queries for the same URL compare equal. The variables
 * object below is not a constructor property, so it plays no part in equals or hashCode.
 */
data class ChannelCardDataQuery(
  val channelUrl: String
) : Query<ChannelCardDataQuery.Data, ChannelCardDataQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Marked transient so Java serialization skips this anonymous object. It reads channelUrl from
   * the enclosing query each time it is used.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call with one entry, for example channelUrl "abc" gives
    // {"channelUrl": "abc"}. The key must match the $channelUrl name declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["channelUrl"] = channelUrl
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          // Writes the same value under the same name when the request body is composed. This is
          // writeString, matching the String! type in the query.
          writer.writeString("channelUrl", channelUrl)
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing starts here: the reader for the root data object goes to Data.invoke, which builds the
   * whole tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  /**
   * Every other parse overload ends up in this one. SimpleOperationResponseParser reads the JSON
   * and uses responseFieldMapper for the data part.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload can do the work.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full query text goes in the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags, for example to send only the operation id.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns data unchanged, since Data serves as both the raw and the wrapped type of this query.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val glBandForChannel: GlBandForChannel?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Writes null for the object when glBandForChannel is null.
      it.writeObject(RESPONSE_FIELDS[0], glBandForChannel?.marshaller())
    }

    companion object {
      /**
       * The argument map marks channelUrl as a Variable reference, so its value comes from the
       * query's variables rather than a literal. The trailing true makes the field nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
            "glBandForChannel", "glBandForChannel", mapOf<String, Any>(
              "channelUrl" to mapOf<String, Any>(
                  "kind" to "Variable", 
                  "variableName" to "channelUrl"
                )
              ), true, null)
      )

      fun invoke(reader: ResponseReader): Data = Data(
        glBandForChannel = reader.readObject<GlBandForChannel>(RESPONSE_FIELDS[0]) {
          GlBandForChannel.invoke(it)
        }
      )

      /**
       * Gives the same result as invoke, wrapped as a ResponseFieldMapper for callers that need
       * that type.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * The __typename default matches the GraphQL type this selection is made on. All other fields
   * are nullable, mirroring the optional fields in RESPONSE_FIELDS.
   */
  data class GlBandForChannel(
    val __typename: String = "GroupLeaderBoard",
    val rank: Int?,
    val rankChange: RankChange?,
    val tourName: String?,
    val tourId: Int?,
    val rsId: Int?,
    val incentivisationEnabled: Boolean?,
    val rsStatus: GlRsStatus?,
    val glPotAmountInfo: GlPotAmountInfo?
  ) {
    /**
     * Write order and indices follow RESPONSE_FIELDS. The two enums are written back as their
     * rawValue strings, and null stays null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], rank)
      it.writeString(RESPONSE_FIELDS[2], rankChange?.rawValue)
      it.writeString(RESPONSE_FIELDS[3], tourName)
      it.writeInt(RESPONSE_FIELDS[4], tourId)
      it.writeInt(RESPONSE_FIELDS[5], rsId)
      it.writeBoolean(RESPONSE_FIELDS[6], incentivisationEnabled)
      it.writeString(RESPONSE_FIELDS[7], rsStatus?.rawValue)
      it.writeObject(RESPONSE_FIELDS[8], glPotAmountInfo?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("rank", "rank", null, true, null),
          ResponseField.forEnum("rankChange", "rankChange", null, true, null),
          ResponseField.forString("tourName", "tourName", null, true, null),
          ResponseField.forInt("tourId", "tourId", null, true, null),
          ResponseField.forInt("rsId", "rsId", null, true, null),
          ResponseField.forBoolean("incentivisationEnabled", "incentivisationEnabled", null, true, null),
          ResponseField.forEnum("rsStatus", "rsStatus", null, true, null),
          ResponseField.forObject("glPotAmountInfo", "glPotAmountInfo", null, true, null)
      )

      /**
       * __typename uses !!, so a null there throws a NullPointerException instead of building a
       * partial object. Each enum string goes through safeValueOf only when present, so a missing
       * rankChange or rsStatus stays null.
       */
      fun invoke(reader: ResponseReader): GlBandForChannel = GlBandForChannel(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        rank = reader.readInt(RESPONSE_FIELDS[1]),
        rankChange = reader.readString(RESPONSE_FIELDS[2])?.let { RankChange.safeValueOf(it) },
        tourName = reader.readString(RESPONSE_FIELDS[3]),
        tourId = reader.readInt(RESPONSE_FIELDS[4]),
        rsId = reader.readInt(RESPONSE_FIELDS[5]),
        incentivisationEnabled = reader.readBoolean(RESPONSE_FIELDS[6]),
        rsStatus = reader.readString(RESPONSE_FIELDS[7])?.let { GlRsStatus.safeValueOf(it) },
        glPotAmountInfo = reader.readObject<GlPotAmountInfo>(RESPONSE_FIELDS[8]) {
          GlPotAmountInfo.invoke(it)
        }
      )

      fun Mapper(): ResponseFieldMapper<GlBandForChannel> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class GlPotAmountInfo(
    val __typename: String = "GlAmountInfo",
    val currentPot: CurrentPot?,
    val amountWon: AmountWon?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], currentPot?.marshaller())
      it.writeObject(RESPONSE_FIELDS[2], amountWon?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("currentPot", "currentPot", null, true, null),
          ResponseField.forObject("amountWon", "amountWon", null, true, null)
      )

      /**
       * Both currency objects are optional here. A null currentPot or amountWon in the reply
       * leaves that property null, while __typename is still required.
       */
      fun invoke(reader: ResponseReader): GlPotAmountInfo = GlPotAmountInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        currentPot = reader.readObject<CurrentPot>(RESPONSE_FIELDS[1]) {
          CurrentPot.invoke(it)
        },
        amountWon = reader.readObject<AmountWon>(RESPONSE_FIELDS[2]) {
          AmountWon.invoke(it)
        }
      )

      fun Mapper(): ResponseFieldMapper<GlPotAmountInfo> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class CurrentPot(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], amount)
      it.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * amount and symbol are non-null in the schema, so !! fails fast if either is missing. For
       * example, {"amount":150.5,"symbol":"$"} becomes CurrentPot(amount=150.5, symbol="$").
       */
      fun invoke(reader: ResponseReader): CurrentPot = CurrentPot(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
        symbol = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<CurrentPot> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Same shape as CurrentPot. It is a separate type because the query selects amountWon as its own
   * field, and each selection gets its own class.
   */
  data class AmountWon(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], amount)
      it.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      fun invoke(reader: ResponseReader): AmountWon = AmountWon(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
        symbol = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<AmountWon> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and used when a request is identified by id rather than by full
     * text.
     */
    const val OPERATION_ID: String =
        "23d0467a9e76d08ee9ad8ca6f67127830e1f4b4f2600f0b993233ab05ef44ab8"

    /**
     * trimMargin strips the leading "|" margins, ${'$'} inserts a literal dollar sign, and minify
     * collapses the whitespace. Any field added here also needs a RESPONSE_FIELDS entry, a
     * constructor property and read and write calls in the matching class.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query ChannelCardDataQuery(${'$'}channelUrl: String!) {
      |  glBandForChannel(channelUrl: ${'$'}channelUrl) {
      |    __typename
      |    rank
      |    rankChange
      |    tourName
      |    tourId
      |    rsId
      |    incentivisationEnabled
      |    rsStatus
      |    glPotAmountInfo {
      |      __typename
      |      currentPot {
      |        __typename
      |        amount
      |        symbol
      |      }
      |      amountWon {
      |        __typename
      |        amount
      |        symbol
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChannelCardDataQuery"
    }
  }
}
