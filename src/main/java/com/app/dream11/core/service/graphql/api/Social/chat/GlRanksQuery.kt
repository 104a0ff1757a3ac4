/*
 * Defines a GraphQL query that sends one string variable, channelUrl, and maps the returned glBand
 * object into a tree of immutable Kotlin data classes. To build the request, the Apollo runtime
 * calls queryDocument, variables and composeRequestBody. To read the reply, parse passes the
 * response bytes to SimpleOperationResponseParser, which uses responseFieldMapper and so reaches
 * Data.invoke. Each nested class reads its fields through a ResponseReader and writes them back
 * through marshaller, both by index into its private RESPONSE_FIELDS array. Those indices
 * therefore tie reading, writing and the query text together. The nesting runs Data, then GlBand,
 * then a list of GlRank, each with an optional GlPotAmountInfo holding CurrentPot and AmountWon.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, two queries with the same channelUrl are equal and hash alike. channelUrl is
 * its only state and feeds both the variables map and the marshalled request variables.
 */
data class GlRanksQuery(
  val channelUrl: String,
) : Query<GlRanksQuery.Data, GlRanksQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call with the single key channelUrl. The key must match the
    // $channelUrl variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["channelUrl"] = channelUrl
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // channelUrl is a non-null Kotlin String, which agrees with the String! type the query
        // declares for the variable.
        writer.writeString("channelUrl", channelUrl)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the same Variables object on every call rather than building a new one.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Apollo applies this mapper to the data part of the response. It delegates to Data.invoke,
   * which walks the nested readers.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Every parse overload ends here. ByteString input is first written into an okio Buffer, and
   * overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional flags are autoPersistQueries = false and withQueryDocument = true, so the
   * default body carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
     operation = this,
     autoPersistQueries = autoPersistQueries,
     withQueryDocument = withQueryDocument,
     scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * The query's result type is Data itself, so the parsed value is passed through unchanged, null
   * included.
   */
  override fun wrapData(`data`: Data?) = data

  /**
   * glBand is nullable because its field is declared nullable in RESPONSE_FIELDS. A null glBand in
   * the response gives a Data holding null rather than a parse failure.
   */
  data class Data(
    val glBand: GlBand?,
  ) : Operation.Data {
    /**
     * When glBand is null, null is passed to writeObject, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], glBand?.marshaller())
    }

    companion object {
      /**
       * The argument map tells Apollo that channelUrl is taken from the operation variable of that
       * name, not from a literal. The argument value is therefore resolved from the current
       * variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("glBand", "glBand", mapOf(
          "channelUrl" to mapOf(
            "kind" to "Variable",
            "variableName" to "channelUrl"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The lambda runs only for a non-null object, and it is given a reader scoped to the
        // glBand object.
        val glBand = reader.readObject<GlBand>(RESPONSE_FIELDS[0]) { reader ->
          GlBand(reader)
        }
        return Data(glBand)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        this(responseReader)
      }
    }
  }

  /**
   * The __typename default applies only when an instance is built by hand. Parsed instances take
   * the value the server sent.
   */
  data class GlBand(
    val `__typename`: String = "GlBandResponse",
    val glRanks: List<GlRank>?,
    val glCount: Int?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      // The item loop is skipped when glRanks is null. Otherwise each GlRank writes itself through
      // its own marshaller, keeping list order.
      writer.writeList(RESPONSE_FIELDS[1], glRanks) { value, listItemWriter ->
        if (value != null) {
          for (it in value) {
            listItemWriter.writeObject(it.marshaller())
          }
        }
      }
      writer.writeInt(RESPONSE_FIELDS[2], glCount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("glRanks", "glRanks", null, true, null),
        ResponseField.forInt("glCount", "glCount", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GlBand {
        // The !! makes a missing or null __typename throw NullPointerException while parsing.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readList returns null for a null list. map { it!! } turns List<GlRank?> into
        // List<GlRank>, so a null element inside the list throws. For example, [r1, r2] gives a
        // two-item list, while null gives glRanks = null.
        val glRanks = reader.readList<GlRank>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<GlRank> { reader ->
            GlRank(reader)
          }
        }?.map { it!! }
        // glCount is read on its own. Nothing here checks it against glRanks.size.
        val glCount = reader.readInt(RESPONSE_FIELDS[2])
        return GlBand(__typename, glRanks, glCount)
      }

      fun Mapper(): ResponseFieldMapper<GlBand> = ResponseFieldMapper { responseReader ->
        this(responseReader)
      }
    }
  }

  /**
   * Only __typename, tourId, tourName and incentivisationEnabled are required. Every other field
   * may be null.
   */
  data class GlRank(
    val `__typename`: String = "UserGLRank",
    val tourId: Int,
    val tourName: String,
    val rank: Int?,
    val rankChange: RankChange?,
    val wlsId: Int?,
    val incentivisationEnabled: Boolean,
    val rsId: Int?,
    val rsStatus: GlRsStatus?,
    val glPotAmountInfo: GlPotAmountInfo?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeInt(RESPONSE_FIELDS[1], tourId)
      writer.writeString(RESPONSE_FIELDS[2], tourName)
      writer.writeInt(RESPONSE_FIELDS[3], rank)
      // Enums are written as their rawValue string, matching how invoke reads them back with
      // readString.
      writer.writeString(RESPONSE_FIELDS[4], rankChange?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[5], wlsId)
      writer.writeBoolean(RESPONSE_FIELDS[6], incentivisationEnabled)
      writer.writeInt(RESPONSE_FIELDS[7], rsId)
      writer.writeString(RESPONSE_FIELDS[8], rsStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[9], glPotAmountInfo?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("tourId", "tourId", null, false, null),
        ResponseField.forString("tourName", "tourName", null, false, null),
        ResponseField.forInt("rank", "rank", null, true, null),
        ResponseField.forEnum("rankChange", "rankChange", null, true, null),
        ResponseField.forInt("wlsId", "wlsId", null, true, null),
        ResponseField.forBoolean("incentivisationEnabled", "incentivisationEnabled", null, false,
            null),
        ResponseField.forInt("rsId", "rsId", null, true, null),
        ResponseField.forEnum("rsStatus", "rsStatus", null, true, null),
        ResponseField.forObject("glPotAmountInfo", "glPotAmountInfo", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GlRank {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Non-null fields are asserted with !!, so a missing tourId, tourName or
        // incentivisationEnabled aborts parsing of the whole response.
        val tourId = reader.readInt(RESPONSE_FIELDS[1])!!
        val tourName = reader.readString(RESPONSE_FIELDS[2])!!
        val rank = reader.readInt(RESPONSE_FIELDS[3])
        // The enum arrives as a string and is converted through RankChange.safeValueOf. A null
        // string skips the conversion and leaves rankChange null.
        val rankChange = reader.readString(RESPONSE_FIELDS[4])?.let { RankChange.safeValueOf(it) }
        val wlsId = reader.readInt(RESPONSE_FIELDS[5])
        val incentivisationEnabled = reader.readBoolean(RESPONSE_FIELDS[6])!!
        val rsId = reader.readInt(RESPONSE_FIELDS[7])
        // rsStatus is handled the same way, through GlRsStatus.safeValueOf.
        val rsStatus = reader.readString(RESPONSE_FIELDS[8])?.let { GlRsStatus.safeValueOf(it) }
        val glPotAmountInfo = reader.readObject<GlPotAmountInfo>(RESPONSE_FIELDS[9]) { reader ->
          GlPotAmountInfo(reader)
        }
        // Arguments are passed by position in declaration order, so adding a field means updating
        // the constructor, RESPONSE_FIELDS, marshaller and this call together.
        return GlRank(__typename, tourId, tourName, rank, rankChange, wlsId, incentivisationEnabled,
            rsId, rsStatus, glPotAmountInfo)
      }

      fun Mapper(): ResponseFieldMapper<GlRank> = ResponseFieldMapper { responseReader ->
        this(responseReader)
      }
    }
  }

  /**
   * Both currentPot and amountWon are optional, so either can be absent while the other is
   * present.
   */
  data class GlPotAmountInfo(
    val `__typename`: String = "GlAmountInfo",
    val currentPot: CurrentPot?,
    val amountWon: AmountWon?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeObject(RESPONSE_FIELDS[1], currentPot?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], amountWon?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("currentPot", "currentPot", null, true, null),
        ResponseField.forObject("amountWon", "amountWon", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GlPotAmountInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readObject returns null for a null field without calling the lambda.
        val currentPot = reader.readObject<CurrentPot>(RESPONSE_FIELDS[1]) { reader ->
          CurrentPot(reader)
        }
        val amountWon = reader.readObject<AmountWon>(RESPONSE_FIELDS[2]) { reader ->
          AmountWon(reader)
        }
        return GlPotAmountInfo(__typename, currentPot, amountWon)
      }

      fun Mapper(): ResponseFieldMapper<GlPotAmountInfo> = ResponseFieldMapper { responseReader ->
        this(responseReader)
      }
    }
  }

  /**
   * amount is a Double and symbol is kept exactly as sent. No rounding, formatting or currency
   * conversion happens in this class.
   */
  data class CurrentPot(
    val `__typename`: String = "Currency",
    val amount: Double,
    val symbol: String,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CurrentPot {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readDouble turns a JSON number such as 12.5 into 12.5, and a null amount throws through
        // !!.
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return CurrentPot(__typename, amount, symbol)
      }

      fun Mapper(): ResponseFieldMapper<CurrentPot> = ResponseFieldMapper { responseReader ->
        this(responseReader)
      }
    }
  }

  /**
   * Has the same fields and parsing as CurrentPot but is a distinct type. Data-class equality
   * checks the class, so an AmountWon never equals a CurrentPot, even with identical contents.
   */
  data class AmountWon(
    val `__typename`: String = "Currency",
    val amount: Double,
    val symbol: String,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AmountWon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return AmountWon(__typename, amount, symbol)
      }

      fun Mapper(): ResponseFieldMapper<AmountWon> = ResponseFieldMapper { responseReader ->
        this(responseReader)
      }
    }
  }

  companion object {
    /**
     * This is an opaque identifier returned by operationId(). Nothing in this class derives it
     * from QUERY_DOCUMENT, so editing the query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "949a2283a108a01dc1641d467cb003d1554237bcd8ecd79e6017babd31997048"

    /**
     * Built once when the companion initialises. trimMargin strips the '|' margins, the minifier
     * collapses whitespace, and ${'$'} emits a literal dollar sign so Kotlin does not interpolate
     * $channelUrl. The selected fields must stay in step with every RESPONSE_FIELDS array, because
     * readers look values up by these response names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GlRanks(${'$'}channelUrl: String!) {
        |  glBand(channelUrl: ${'$'}channelUrl) {
        |    __typename
        |    glRanks {
        |      __typename
        |      tourId
        |      tourName
        |      rank
        |      rankChange
        |      wlsId
        |      incentivisationEnabled
        |      rsId
        |      rsStatus
        |      glPotAmountInfo {
        |        __typename
        |        currentPot {
        |          __typename
        |          amount
        |          symbol
        |        }
        |        amountWon {
        |          __typename
        |          amount
        |          symbol
        |        }
        |      }
        |    }
        |    glCount
        |  }
        |}
        """.trimMargin()
    )

    /**
     * GlRanks matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GlRanks"
    }
  }
}
