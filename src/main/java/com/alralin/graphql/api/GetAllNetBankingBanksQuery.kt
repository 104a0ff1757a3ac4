/*
 * Describes one GraphQL query that fetches net-banking banks as two lists, popular and others, by
 * asking for the same netbankingBanks field twice under two aliases, and converts the JSON
 * response to and from Kotlin objects. A caller builds the query from four required strings and an
 * optional base64Request. The Apollo client then takes the query document, operation id and
 * variables from it to compose the request body. On the way back, parse hands the response to
 * responseFieldMapper, which calls Data's invoke, which reads each list item through PopularBank
 * or OtherBank and their artwork types. Each nested class keeps a private RESPONSE_FIELDS array
 * whose order must match both its invoke reader and its marshaller writer, since both index it by
 * position.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BankType
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The constructor values become query variables through the private variables object at the end of
 * the class. base64Request defaults to absent, so it is left out of the request rather than sent
 * as null.
 */
data class GetAllNetBankingBanksQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: Input<String> = Input.absent()
) : Query<GetAllNetBankingBanksQuery.Data, GetAllNetBankingBanksQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the parsed data unchanged, because Data is used as both the raw and the wrapped type
   * parameter of Query.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * Returns the single variables instance held in the private field, which reads the constructor
   * properties each time valueMap or marshaller is called.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Data(responseReader) resolves to the invoke operator in Data's companion, not to the data
   * class constructor, so the whole response tree is read from here.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing runs through SimpleOperationResponseParser with this query, so field reading goes
   * through responseFieldMapper. The other three overloads funnel into this one: ByteString input
   * is wrapped in an okio Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads pass false for autoPersistQueries and true for withQueryDocument, so the
   * full query document is included and automatic persisted queries are off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets a caller set both flags directly, for example to turn on automatic persisted queries.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Holds both aliased lists from one response. After invoke, neither list is null and no item is
   * null, because a null list or item makes the !! throw.
   */
  data class Data(
    val popularBanks: List<PopularBank>,
    val otherBanks: List<OtherBank>
  ) : Operation.Data {
    // Writes the lists back under the same alias fields in RESPONSE_FIELDS order, each item
    // through its own marshaller. The null check on value only satisfies the callback's nullable
    // parameter.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], popularBanks) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[1], otherBanks) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * Both entries point at the netbankingBanks field, pass the five variables by name and ask
       * for version V2. They differ only in the alias and the fixed bankType argument, POPULAR or
       * OTHERS, which must match the query text. The false marks each list as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("popularBanks", "netbankingBanks", mapOf<String, Any>(
            "merchantKey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "merchantKey"
            ),
            "accountKey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "accountKey"
            ),
            "customerId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "customerId"
            ),
            "checksum" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "checksum"
            ),
            "base64Request" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "base64Request"
            ),
            "bankType" to "POPULAR",
            "version" to "V2"
        ), false, null),
        ResponseField.forList("otherBanks", "netbankingBanks", mapOf<String, Any>(
            "merchantKey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "merchantKey"
            ),
            "accountKey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "accountKey"
            ),
            "customerId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "customerId"
            ),
            "checksum" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "checksum"
            ),
            "base64Request" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "base64Request"
            ),
            "bankType" to "OTHERS",
            "version" to "V2"
        ), false, null)
      )

      /**
       * Reads popularBanks and then otherBanks by index. If readList gives null for a null field,
       * the !! throws NullPointerException, and the map throws the same way for any null item.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          popularBanks = reader.readList<PopularBank>(RESPONSE_FIELDS[0]) {
          // The lambda's reader shadows the outer one, so each item is read by the item reader
          // that readList passes in.
          it.readObject<PopularBank> { reader ->
            PopularBank(reader)
          }
        }!!.map { it!! },
          otherBanks = reader.readList<OtherBank>(RESPONSE_FIELDS[1]) {
          it.readObject<OtherBank> { reader ->
            OtherBank(reader)
          }
        }!!.map { it!! }
      )
    }
  }

  /**
   * One bank from the POPULAR list. The first four fields are required, and the rest stay null
   * when the server leaves them out.
   */
  data class PopularBank(
    val __typename: String,
    val name: String,
    val code: String,
    val bankType: BankType,
    val artwork: Artwork?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?
  ) {
    /**
     * The write order follows RESPONSE_FIELDS. bankType is written back as its rawValue string,
     * and a null artwork writes a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
    }

    companion object {
      /**
       * The optional flag in each entry is true only for artwork, errorMessage, isAvailable and
       * promotionText, matching the nullable properties. Entries marked false are read with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forEnum("bankType", "bankType", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null)
      )

      /**
       * A null __typename, name, code or bankType throws NullPointerException here, while the
       * nullable fields simply stay null.
       */
      operator fun invoke(reader: ResponseReader): PopularBank = PopularBank(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          code = reader.readString(RESPONSE_FIELDS[2])!!,
          bankType = reader.readString(RESPONSE_FIELDS[3])!!.let {
        // bankType arrives as a string, and BankType.safeValueOf maps it to the enum. What happens
        // with an unknown name is decided inside BankType.
        BankType.safeValueOf(it)
      },
          artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[4]) { reader ->
        Artwork(reader)
      },
          errorMessage = reader.readString(RESPONSE_FIELDS[5]),
          isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
          promotionText = reader.readString(RESPONSE_FIELDS[7])
      )
    }
  }

  /**
   * Same shape as PopularBank but used for the OTHERS list. Keeping it as a separate class gives
   * this list its own artwork type, Artwork1.
   */
  data class OtherBank(
    val __typename: String,
    val name: String,
    val code: String,
    val bankType: BankType,
    val artwork: Artwork1?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?
  ) {
    /**
     * Mirrors PopularBank's marshaller field by field. Any change to RESPONSE_FIELDS order must be
     * made in both the writer and the reader.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forEnum("bankType", "bankType", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null)
      )

      /**
       * Reads the same eight fields with the same null rules as PopularBank's invoke.
       */
      operator fun invoke(reader: ResponseReader): OtherBank = OtherBank(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          code = reader.readString(RESPONSE_FIELDS[2])!!,
          bankType = reader.readString(RESPONSE_FIELDS[3])!!.let {
        BankType.safeValueOf(it)
      },
          artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { reader ->
        Artwork1(reader)
      },
          errorMessage = reader.readString(RESPONSE_FIELDS[5]),
          isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
          promotionText = reader.readString(RESPONSE_FIELDS[7])
      )
    }
  }

  /**
   * Artwork of a bank in the popular list. Both fields are required, so a null src throws in
   * invoke.
   */
  data class Artwork(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }

  /**
   * Same shape as Artwork but attached to OtherBank items.
   */
  data class Artwork1(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork1 = Artwork1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }

  companion object {
    /**
     * Returned by operationId() and handed to the request composer together with, or instead of,
     * the query text.
     */
    const val OPERATION_ID: String =
        "708e028cb5c569b98a801059c2f63ad147cbc8c2d27d84225950dc3e23f60481"

    /**
     * The margin-prefixed text is trimmed and minified once, when the companion is first used. The
     * aliases popularBanks and otherBanks and every selected field must stay in step with the
     * RESPONSE_FIELDS arrays, because the readers look fields up by those names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query getAllNetBankingBanks(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String) {
        |  popularBanks: netbankingBanks(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, bankType: POPULAR, version: V2) {
        |    __typename
        |    name
        |    code
        |    bankType
        |    artwork {
        |      __typename
        |      src
        |    }
        |    errorMessage
        |    isAvailable
        |    promotionText
        |  }
        |  otherBanks: netbankingBanks(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, bankType: OTHERS, version: V2) {
        |    __typename
        |    name
        |    code
        |    bankType
        |    artwork {
        |      __typename
        |      src
        |    }
        |    errorMessage
        |    isAvailable
        |    promotionText
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Returned by name(), and matches the operation name written in the query text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getAllNetBankingBanks"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call. For example, with base64Request left absent the map has
    // four entries, and with Input.optional("abc") it has five.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["checksum"] = checksum
      // base64Request is optional and only sent when it was given
      if (base64Request.defined) {
        result["base64Request"] = base64Request.value
      }
      return result
    }

    // Writes the same variables in the same order as valueMap, for the request body. A defined
    // base64Request can still carry a null value, so Input.optional(null) writes an explicit null
    // instead of leaving the field out.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeString("customerId", customerId)
      writer.writeString("checksum", checksum)
      if (base64Request.defined) {
        writer.writeString("base64Request", base64Request.value)
      }
    }
  }
}
