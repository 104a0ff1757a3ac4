/*
 * Builds one GraphQL query that sends six caller-supplied values and reads back a list of saved
 * payment cards, each with expiry, card type, artwork and an optional health notice. The
 * constructor values become request variables twice over: as a map through valueMap and as typed
 * writes through the variables marshaller. The request is serialized by composeRequestBody, and
 * every parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper and
 * so starts the chain of companion invoke factories from Data down to Icon. Each nested type keeps
 * a positional RESPONSE_FIELDS array that its invoke reader and its marshaller writer both index.
 * Nullable properties line up with fields flagged optional, and required fields are unwrapped with
 * !!.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CardCategory
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
 * Being a data class, two queries built from equal inputs compare equal. amount is a Kotlin Double
 * sent for the GraphQL Float! variable.
 */
data class GetSavedCardsListQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val amount: Double,
  val base64Request: String,
  val checksum: String
) : Query<GetSavedCardsListQuery.Data, GetSavedCardsListQuery.Data, Operation.Variables> {
  /**
   * Returns the companion constant, so every instance reports the same id whatever its inputs.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Uses fixed flags (autoPersist false, withQueryDocument true), so the full QUERY_DOCUMENT text
   * goes into the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Passes both flags through unchanged, leaving the choice of sending the document text to the
   * caller.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * Same fixed flags as the adapter overload above, with ScalarTypeAdapters.DEFAULT supplied.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Identity because the raw and wrapped data types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The one parse that reads; every other overload ends here. I/O failures from the source surface
   * as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource path can be reused.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Convenience overload that fills in the default scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Default adapters, then on through the ByteString path to the BufferedSource parse.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Returns the single Variables object created with the instance, not a fresh one per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Mapper handed to the response parser. Data.invoke reads the root, and nested objects are built
   * by their own invoke factories.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. Keys must match the $-variable names declared in
    // QUERY_DOCUMENT, or the server would see undeclared or missing variables.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["amount"] = amount
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    // Writes the same six values as valueMap, with writeDouble for amount to suit its Float!
    // declaration and writeString for the rest.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeString("customerId", customerId)
      writer.writeDouble("amount", amount)
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  /**
   * Root of the response. savedCards is non-null and so are its elements, as enforced by invoke
   * below.
   */
  data class Data(
    val savedCards: List<SavedCard>
  ) : Operation.Data {
    /**
     * Writes the list back under the same field definition used for reading. The value?. guard
     * covers the nullable parameter type of the list callback.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], savedCards)
          { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      // Arguments of the savedCards field, bound to the operation variables
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("savedCards", "savedCards", mapOf(
              "merchantKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "merchantKey"),
              "accountKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "accountKey"),
              "customerId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "customerId"),
              "amount" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "amount"),
              "base64Request" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "base64Request"),
              "checksum" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "checksum"),
              "paymentFlow" to "normal",
              "version" to "V2"), false, null)
      )

      /**
       * Both !! checks make the whole parse fail rather than return partial data. A null list
       * throws, and so does [card, null] at its second element. An empty list yields
       * Data(emptyList()).
       */
      operator fun invoke(reader: ResponseReader) = Data(
          savedCards = reader.readList(RESPONSE_FIELDS[0]) { it.readObject { SavedCard.invoke(it) } }!!
              .map { it!! }
      )
    }
  }

  /**
   * The properties that are nullable are exactly those whose RESPONSE_FIELDS entries carry true as
   * the optional flag (fourth argument).
   */
  data class SavedCard(
    val __typename: String,
    val cardNumber: String,
    val category: CardCategory,
    val token: String,
    val expiry: Expiry,
    val issuer: String?,
    val type: Type,
    val nickname: String?,
    val nameOnCard: String?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?,
    val health: Health?
  ) {
    /**
     * Each write index must name the same field as the matching read in invoke. Category goes out
     * as its rawValue string, and null nested objects or scalars are passed through as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cardNumber)
      writer.writeString(RESPONSE_FIELDS[2], category.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], token)
      writer.writeObject(RESPONSE_FIELDS[4], expiry.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], issuer)
      writer.writeObject(RESPONSE_FIELDS[6], type.marshaller())
      writer.writeString(RESPONSE_FIELDS[7], nickname)
      writer.writeString(RESPONSE_FIELDS[8], nameOnCard)
      writer.writeBoolean(RESPONSE_FIELDS[9], isAvailable)
      writer.writeString(RESPONSE_FIELDS[10], errorMessage)
      writer.writeString(RESPONSE_FIELDS[11], promotionText)
      writer.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
    }

    companion object {
      /**
       * Index positions are the contract between marshaller and invoke. Inserting an entry
       * mid-array shifts every later index, so both methods must change together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cardNumber", "cardNumber", null, false, null),
          ResponseField.forEnum("category", "category", null, false, null),
          ResponseField.forString("token", "token", null, false, null),
          ResponseField.forObject("expiry", "expiry", null, false, null),
          ResponseField.forString("issuer", "issuer", null, true, null),
          ResponseField.forObject("type", "type", null, false, null),
          ResponseField.forString("nickname", "nickname", null, true, null),
          ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null),
          ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * Nine fields are required. For example, a card missing token throws at index 3 before the
       * object is built. The category string must be present before CardCategory.safeValueOf
       * converts it.
       */
      operator fun invoke(reader: ResponseReader) = SavedCard(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          cardNumber = reader.readString(RESPONSE_FIELDS[1])!!,
          category = CardCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
          token = reader.readString(RESPONSE_FIELDS[3])!!,
          expiry = reader.readObject(RESPONSE_FIELDS[4]) { Expiry.invoke(it) }!!,
          issuer = reader.readString(RESPONSE_FIELDS[5]),
          type = reader.readObject(RESPONSE_FIELDS[6]) { Type.invoke(it) }!!,
          nickname = reader.readString(RESPONSE_FIELDS[7]),
          nameOnCard = reader.readString(RESPONSE_FIELDS[8]),
          isAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
          errorMessage = reader.readString(RESPONSE_FIELDS[10]),
          promotionText = reader.readString(RESPONSE_FIELDS[11]),
          health = reader.readObject(RESPONSE_FIELDS[12]) { Health.invoke(it) }
      )
    }
  }

  /**
   * year and month stay strings as received. All four fields are required.
   */
  data class Expiry(
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], year)
      writer.writeString(RESPONSE_FIELDS[2], month)
      writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("year", "year", null, false, null),
          ResponseField.forString("month", "month", null, false, null),
          ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
      )

      /**
       * A missing or null isExpired throws here, because the Boolean is unwrapped with !!.
       */
      operator fun invoke(reader: ResponseReader) = Expiry(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          year = reader.readString(RESPONSE_FIELDS[1])!!,
          month = reader.readString(RESPONSE_FIELDS[2])!!,
          isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!
      )
    }
  }

  /**
   * artwork is a required list of required Artwork objects, mirroring the savedCards rule in Data.
   */
  data class Type(
    val __typename: String,
    val name: String,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], artwork)
          { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * Like Data.invoke, a null artwork list or any null element throws rather than being
       * dropped.
       */
      operator fun invoke(reader: ResponseReader) = Type(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          artwork = reader.readList(RESPONSE_FIELDS[2]) { it.readObject { Artwork.invoke(it) } }!!
              .map { it!! }
      )
    }
  }

  /**
   * Leaf object with only the type name and a src string, both required.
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

      operator fun invoke(reader: ResponseReader) = Artwork(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }

  /**
   * disablePayment and icon may be absent, while message and both colour strings are required.
   */
  data class Health(
    val __typename: String,
    val message: String,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      writer.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
      // When icon is null, null is written for the optional field instead of calling a marshaller.
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], textColor)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      /**
       * The optional fields keep their nullable results with no !!, so a health entry without an
       * icon still parses.
       */
      operator fun invoke(reader: ResponseReader) = Health(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          message = reader.readString(RESPONSE_FIELDS[1])!!,
          disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
          icon = reader.readObject(RESPONSE_FIELDS[3]) { Icon.invoke(it) },
          textColor = reader.readString(RESPONSE_FIELDS[4])!!,
          backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
      )
    }
  }

  /**
   * height, width and type are optional. Only src and the type name are required.
   */
  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
      // writeInt accepts the nullable Int, so absent dimensions are written as null.
      writer.writeInt(RESPONSE_FIELDS[2], height)
      writer.writeInt(RESPONSE_FIELDS[3], width)
      writer.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * No !! on height, width or type, so null values survive. src missing throws.
       */
      operator fun invoke(reader: ResponseReader) = Icon(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!,
          height = reader.readInt(RESPONSE_FIELDS[2]),
          width = reader.readInt(RESPONSE_FIELDS[3]),
          type = reader.readString(RESPONSE_FIELDS[4])
      )
    }
  }

  /**
   * Constants shared by every instance and read by operationId, queryDocument and name.
   */
  companion object {
    /**
     * Fixed identifier returned by operationId(), independent of the variable values.
     */
    const val OPERATION_ID: String =
        "3dba5fb917da94f3b490798765310d6aeb6ce50b866c65306dd734297b87604f"

    /**
     * Minified once, when the companion initializes. Inside the raw string, ${'$'} yields a
     * literal dollar sign, because a bare $ would start Kotlin interpolation. The selection set
     * must stay in step with every RESPONSE_FIELDS array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """query GetSavedCardsList(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}amount: Float!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
  savedCards(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, amount: ${'$'}amount, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, paymentFlow: normal, version: V2) {
    __typename
    cardNumber
    category
    token
    expiry {
      __typename
      year
      month
      isExpired
    }
    issuer
    type {
      __typename
      name
      artwork {
        __typename
        src
      }
    }
    nickname
    nameOnCard
    isAvailable
    errorMessage
    promotionText
    health {
      __typename
      message
      disablePayment
      icon {
        __typename
        src
        height
        width
        type
      }
      textColor
      backgroundColor
    }
  }
}"""
        )

    /**
     * Must match the operation name written in QUERY_DOCUMENT, GetSavedCardsList.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSavedCardsList"
    }
  }
}
