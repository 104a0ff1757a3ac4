/*
 * Defines one GraphQL query that sends five required strings and an optional payment-flow enum,
 * and reads back card BIN details through the Apollo operation contract. The outer class supplies
 * the query text, name and identifier, turns its constructor values into request variables, and
 * builds the request body with OperationRequestBodyComposer. On the way back, every parse overload
 * ends in SimpleOperationResponseParser, which calls responseFieldMapper. Data then reads
 * cardBinDetails, and each nested class builds itself from a ResponseReader using its own
 * RESPONSE_FIELDS table. Each nested class also has a marshaller that writes the same fields back
 * out in the same index order. The selection set in QUERY_DOCUMENT, the RESPONSE_FIELDS tables and
 * the constructor parameters must stay in step: a field added to one needs adding to all three.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.BinDetailsPaymentFlow
import com.alralin.graphql.type.ConsentType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the query inputs; as a data class, equality and hashing cover only these six constructor
 * values, so two queries with the same inputs compare equal. paymentFlow defaults to
 * Input.absent(), which leaves it out of the variables, whereas Input.optional(null) counts as
 * defined and sends an explicit null.
 */
data class CardBinEligibilityQuery(
    val merchantKey: String,
    val accountKey: String,
    val cardBin: String,
    val checksum: String,
    val base64Request: String,
    val paymentFlow: Input<BinDetailsPaymentFlow> = Input.absent()
) : Query<CardBinEligibilityQuery.Data, CardBinEligibilityQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed identifier from the companion; the request body leaves persisted queries off
   * unless the three-argument composeRequestBody is called with autoPersistQueries true.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The minified text is computed once when the companion loads, so every call returns the same
   * string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Query data needs no wrapping, so the parsed Data, null included, is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single variables object created with this query instance; it reads the constructor
   * values each time it is asked for them.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The name returned here matches the operation name declared inside QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every parse overload ends here: the parser reads the JSON response from the source and builds
   * Data through responseFieldMapper, using the given adapters for custom scalars, and read errors
   * surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource and handed to
   * the overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when no adapters are supplied; the ByteString version below
   * does the same and then goes through the Buffer path.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The response parser calls this mapper with a reader positioned on the data object; it defers
   * to Data.invoke, which reads cardBinDetails and then its nested objects in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Sends the full query document without a persisted-query hash, using the caller's scalar
   * adapters for variable values.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same body as the overload above, but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose persisted-query behaviour. With autoPersistQueries true, the composer
   * adds a persisted-query extension built from operationId(); with withQueryDocument false, the
   * query text is left out of the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  // Query variables; paymentFlow is only sent when it was given
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys match the variable names declared in QUERY_DOCUMENT, and paymentFlow stays an enum
    // object here while the marshaller writes its raw string. With paymentFlow absent the map has
    // five entries; with it given, six.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("cardBin", cardBin)
      put("checksum", checksum)
      put("base64Request", base64Request)
      // defined is true for any Input built with a value, even a null one, so Input.optional(null)
      // still adds a paymentFlow entry whose value is null.
      if (paymentFlow.defined) {
        put("paymentFlow", paymentFlow.value)
      }
    }

    // Writes the same variables as valueMap into the request JSON; writeString is used for all
    // six, so paymentFlow goes out as its enum's rawValue, not as the enum object.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeString("cardBin", cardBin)
      writer.writeString("checksum", checksum)
      writer.writeString("base64Request", base64Request)
      if (paymentFlow.defined) {
        // A defined Input holding null writes a JSON null, because rawValue is only taken through
        // the safe call.
        writer.writeString("paymentFlow", paymentFlow.value?.rawValue)
      }
    }
  }

  /**
   * Root of the result; cardBinDetails is nullable, so a null field in the response gives
   * Data(null) instead of a parse failure.
   */
  data class Data(
    val cardBinDetails: CardBinDetails?
  ) : Operation.Data {
    /**
     * Writes the root object back through a ResponseWriter; a null cardBinDetails writes a null
     * object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], cardBinDetails?.marshaller())
    }

    companion object {
      /**
       * Holds one entry for the root field, marked optional by the true. Its argument map names,
       * for each server argument, the variable that supplies it; for example, the bin argument
       * takes the cardBin variable, matching the argument list in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("cardBinDetails", "cardBinDetails", mapOf<String, Any>(
            "merchantKey" to mapOf(
                "kind" to "Variable",
                "variableName" to "merchantKey"
            ),
            "accountKey" to mapOf(
                "kind" to "Variable",
                "variableName" to "accountKey"
            ),
            "bin" to mapOf(
                "kind" to "Variable",
                "variableName" to "cardBin"
            ),
            "checksum" to mapOf("kind" to "Variable",
                "variableName" to "checksum"),
            "base64Request" to mapOf(
                "kind" to "Variable",
                "variableName" to "base64Request"
            ),
            "paymentFlow" to mapOf(
                "kind" to "Variable",
                "variableName" to "paymentFlow"
            )
          ), true, null)
      )

      /**
       * The lambda's reader is the sub-reader scoped to the cardBinDetails object and shadows the
       * outer one; a null object skips the lambda and yields null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            cardBinDetails = reader.readObject<CardBinDetails>(RESPONSE_FIELDS[0]) { reader ->
              CardBinDetails(reader)
            }
        )
      }
    }
  }

  /**
   * Response shape for cardBinDetails: __typename, bin, type and issuer are required, and every
   * other field may be null.
   */
  data class CardBinDetails(
    val __typename: String,
    val bin: String,
    val type: Type,
    val issuer: String,
    val health: Health?,
    val downHealthPolicy: DownHealthPolicy?,
    val supportsSubscription: Boolean?,
    val consentType: ConsentType?,
    val tokenisationMessages: TokenisationMessages?,
    val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?,
    val tokenisationEnforcedConsentDetails: TokenisationEnforcedConsentDetails?,
    val preSelectConsent: Boolean?
  ) {
    /**
     * Writes every field using the same indices as the companion table; the index order here, in
     * RESPONSE_FIELDS and in invoke must agree, or values are written under the wrong field names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], bin)
      it.writeObject(RESPONSE_FIELDS[2], type.marshaller())
      it.writeString(RESPONSE_FIELDS[3], issuer)
      // health and downHealthPolicy write a null object when absent, mirroring their optional
      // entries in the table.
      it.writeObject(RESPONSE_FIELDS[4], health?.marshaller())
      it.writeObject(RESPONSE_FIELDS[5], downHealthPolicy?.marshaller())
      it.writeBoolean(RESPONSE_FIELDS[6], supportsSubscription)
      // consentType is written as its raw string, so a null enum writes null.
      it.writeString(RESPONSE_FIELDS[7], consentType?.rawValue)
      it.writeObject(RESPONSE_FIELDS[8], tokenisationMessages?.marshaller())
      it.writeObject(RESPONSE_FIELDS[9], tokenisationKnowMoreDetails?.marshaller())
      it.writeObject(RESPONSE_FIELDS[10], tokenisationEnforcedConsentDetails?.marshaller())
      it.writeBoolean(RESPONSE_FIELDS[11], preSelectConsent)
    }

    companion object {
      /**
       * Entries marked false (not optional) match the properties read with !! in invoke, and
       * entries marked true match the nullable properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("bin", "bin", null, false, null),
          ResponseField.forObject("type", "type", null, false, null),
          ResponseField.forString("issuer", "issuer", null, false, null),
          ResponseField.forObject("health", "health", null, true, null),
          ResponseField.forObject("downHealthPolicy", "downHealthPolicy", null, true,
              null),
          ResponseField.forBoolean("supportsSubscription", "supportsSubscription",
              null, true, null),
          ResponseField.forEnum("consentType", "consentType", null, true, null),
          ResponseField.forObject("tokenisationMessages", "tokenisationMessages",
              null, true, null),
          ResponseField.forObject("tokenisationKnowMoreDetails",
              "tokenisationKnowMoreDetails", null, true, null),
          ResponseField.forObject("tokenisationEnforcedConsentDetails",
              "tokenisationEnforcedConsentDetails", null, true, null),
          ResponseField.forBoolean("preSelectConsent", "preSelectConsent", null,
              true, null)
      )

      /**
       * Builds the object field by field. A null in any of the four required fields throws
       * NullPointerException at !!, which fails the whole parse instead of yielding a partial
       * CardBinDetails.
       */
      operator fun invoke(reader: ResponseReader): CardBinDetails {
        return CardBinDetails(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            bin = reader.readString(RESPONSE_FIELDS[1])!!,
            type = reader.readObject<Type>(RESPONSE_FIELDS[2]) { reader ->
              Type(reader)
            }!!,
            issuer = reader.readString(RESPONSE_FIELDS[3])!!,
            health = reader.readObject<Health>(RESPONSE_FIELDS[4]) { reader ->
              Health(reader)
            },
            downHealthPolicy = reader.readObject<DownHealthPolicy>(RESPONSE_FIELDS[5]) { reader ->
              DownHealthPolicy(reader)
            },
            supportsSubscription = reader.readBoolean(RESPONSE_FIELDS[6]),
            consentType = reader.readString(RESPONSE_FIELDS[7])?.let {
              // Runs only when the string is present; a null consentType string gives null without
              // calling safeValueOf.
              ConsentType.safeValueOf(it)
            },
            tokenisationMessages = reader.readObject<TokenisationMessages>(RESPONSE_FIELDS[8]) {
              reader ->
              TokenisationMessages(reader)
            },
            tokenisationKnowMoreDetails =
                reader.readObject<TokenisationKnowMoreDetails>(RESPONSE_FIELDS[9]) { reader ->
                  TokenisationKnowMoreDetails(reader)
                },
            tokenisationEnforcedConsentDetails =
                reader.readObject<TokenisationEnforcedConsentDetails>(RESPONSE_FIELDS[10]) {
                  reader ->
                  TokenisationEnforcedConsentDetails(reader)
                },
            preSelectConsent = reader.readBoolean(RESPONSE_FIELDS[11])
        )
      }
    }
  }

  /**
   * Card type details: cvvLength and validLength hold integers, for example [3] or [16, 19], and
   * artwork holds Artwork objects; all three lists are required.
   */
  data class Type(
    val __typename: String,
    val name: String,
    val cvvLength: List<Int>,
    val validLength: List<Int>,
    val artwork: List<Artwork>
  ) {
    /**
     * Writes each list item by item with the matching writer call: ints for the two length lists
     * and the nested marshaller for each artwork entry.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      it.writeList(RESPONSE_FIELDS[2], cvvLength) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeInt(it) }
      }
      it.writeList(RESPONSE_FIELDS[3], validLength) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeInt(it) }
      }
      it.writeList(RESPONSE_FIELDS[4], artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * All five entries are non-optional, so the server must send every one of them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("cvvLength", "cvvLength", null, false, null),
          ResponseField.forList("validLength", "validLength", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Type {
        // Each list must be present and every element non-null: readList(...)!! rejects a missing
        // list, and map { it!! } rejects a null item, so cvvLength [3, null] throws. An empty list
        // passes as an empty list, and each artwork item is read as a nested object through the
        // item reader.
        return Type(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            name = reader.readString(RESPONSE_FIELDS[1])!!,
            cvvLength = reader.readList<Int>(RESPONSE_FIELDS[2]) { reader ->
              reader.readInt()
            }!!.map { it!! },
            validLength = reader.readList<Int>(RESPONSE_FIELDS[3]) { reader ->
              reader.readInt()
            }!!.map { it!! },
            artwork = reader.readList<Artwork>(RESPONSE_FIELDS[4]) { reader ->
              reader.readObject<Artwork> { reader ->
                Artwork(reader)
              }
            }!!.map { it!! }
        )
      }
    }
  }

  /**
   * Artwork entry under Type; only __typename and src are selected here, unlike Artwork1 and
   * Artwork2, which also carry height, width and type.
   */
  data class Artwork(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required, so a null src throws at !! and fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        return Artwork(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  /**
   * Health block: message and the two colour strings are required, while disablePayment and icon
   * may be null.
   */
  data class Health(
    val __typename: String,
    val message: String,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], message)
      it.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
      it.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      it.writeString(RESPONSE_FIELDS[4], textColor)
      it.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true,
              null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, false,
              null)
      )

      /**
       * A missing icon gives null, but an icon object that is present must carry a non-null src,
       * since Icon.invoke asserts it.
       */
      operator fun invoke(reader: ResponseReader): Health {
        return Health(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            message = reader.readString(RESPONSE_FIELDS[1])!!,
            disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
            icon = reader.readObject<Icon>(RESPONSE_FIELDS[3]) { reader ->
              Icon(reader)
            },
            textColor = reader.readString(RESPONSE_FIELDS[4])!!,
            backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
        )
      }
    }
  }

  /**
   * Same shape as Artwork but a separate type, used only for Health.icon.
   */
  data class Icon(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon {
        return Icon(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  /**
   * shouldBlock is nullable, so a null in the response stays null instead of becoming false.
   */
  data class DownHealthPolicy(
    val __typename: String,
    val shouldBlock: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], shouldBlock)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("shouldBlock", "shouldBlock", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): DownHealthPolicy {
        return DownHealthPolicy(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            shouldBlock = reader.readBoolean(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  /**
   * Every text field except __typename is optional.
   */
  data class TokenisationMessages(
    val __typename: String,
    val consentMessage: String?,
    val consentInfoText: String?,
    val disableMessage: String?,
    val pennyDropInfoText: String?,
    val backgroundColor: String?,
    val textColor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], consentMessage)
      it.writeString(RESPONSE_FIELDS[2], consentInfoText)
      it.writeString(RESPONSE_FIELDS[3], disableMessage)
      it.writeString(RESPONSE_FIELDS[4], pennyDropInfoText)
      it.writeString(RESPONSE_FIELDS[5], backgroundColor)
      it.writeString(RESPONSE_FIELDS[6], textColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("consentMessage", "consentMessage", null,
              true, null),
          ResponseField.forString("consentInfoText", "consentInfoText", null,
              true, null),
          ResponseField.forString("disableMessage", "disableMessage", null,
              true, null),
          ResponseField.forString("pennyDropInfoText", "pennyDropInfoText", null,
              true, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null,
              true, null),
          ResponseField.forString("textColor", "textColor", null, true, null)
      )

      /**
       * Only __typename is asserted, so a response with all six texts null still builds an
       * instance.
       */
      operator fun invoke(reader: ResponseReader): TokenisationMessages {
        return TokenisationMessages(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            consentMessage = reader.readString(RESPONSE_FIELDS[1]),
            consentInfoText = reader.readString(RESPONSE_FIELDS[2]),
            disableMessage = reader.readString(RESPONSE_FIELDS[3]),
            pennyDropInfoText = reader.readString(RESPONSE_FIELDS[4]),
            backgroundColor = reader.readString(RESPONSE_FIELDS[5]),
            textColor = reader.readString(RESPONSE_FIELDS[6])
        )
      }
    }
  }

  /**
   * Know-more details: headerText is required, while the two string lists and artwork may be
   * absent.
   */
  data class TokenisationKnowMoreDetails(
    val __typename: String,
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork1?
  ) {
    /**
     * The value?. guard in each list writer means a null list produces no items.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], headerText)
      it.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      it.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      it.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("headerText", "headerText", null, false, null),
          ResponseField.forList("longMessages", "longMessages", null, true, null),
          ResponseField.forList("bulletPointers", "bulletPointers", null, true,
              null),
          ResponseField.forObject("artwork", "artwork", null, true, null)
      )

      /**
       * The lists use ?.map, so an absent list stays null, but a present list with a null item
       * throws at it!!. For example, bulletPointers ["a", null] fails, while a null bulletPointers
       * is kept as null.
       */
      operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails {
        return TokenisationKnowMoreDetails(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            headerText = reader.readString(RESPONSE_FIELDS[1])!!,
            longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
              reader.readString()
            }?.map { it!! },
            bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
              reader.readString()
            }?.map { it!! },
            artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { reader ->
              Artwork1(reader)
            }
        )
      }
    }
  }

  /**
   * Artwork1 and Artwork2 hold the same fields but are separate types, one per selection; this one
   * belongs to tokenisationKnowMoreDetails.
   */
  data class Artwork1(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
      it.writeInt(RESPONSE_FIELDS[2], height)
      it.writeInt(RESPONSE_FIELDS[3], width)
      it.writeString(RESPONSE_FIELDS[4], type)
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
       * height and width are read as nullable ints, so missing dimensions give null rather than 0.
       */
      operator fun invoke(reader: ResponseReader): Artwork1 {
        return Artwork1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            src = reader.readString(RESPONSE_FIELDS[1])!!,
            height = reader.readInt(RESPONSE_FIELDS[2]),
            width = reader.readInt(RESPONSE_FIELDS[3]),
            type = reader.readString(RESPONSE_FIELDS[4])
        )
      }
    }
  }

  /**
   * Same fields as TokenisationKnowMoreDetails plus finalAppealDetails, and invoke applies the
   * same list rules.
   */
  data class TokenisationEnforcedConsentDetails(
    val __typename: String,
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork2?,
    val finalAppealDetails: FinalAppealDetails?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], headerText)
      it.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      it.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      it.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      it.writeObject(RESPONSE_FIELDS[5], finalAppealDetails?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("headerText", "headerText", null, false, null),
          ResponseField.forList("longMessages", "longMessages", null, true, null),
          ResponseField.forList("bulletPointers", "bulletPointers", null, true,
              null),
          ResponseField.forObject("artwork", "artwork", null, true, null),
          ResponseField.forObject("finalAppealDetails", "finalAppealDetails",
              null, true, null)
      )

      /**
       * finalAppealDetails may be absent, but when it is present its title and message must both
       * be non-null.
       */
      operator fun invoke(reader: ResponseReader): TokenisationEnforcedConsentDetails {
        return TokenisationEnforcedConsentDetails(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            headerText = reader.readString(RESPONSE_FIELDS[1])!!,
            longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
              reader.readString()
            }?.map { it!! },
            bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
              reader.readString()
            }?.map { it!! },
            artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[4]) { reader ->
              Artwork2(reader)
            },
            finalAppealDetails =
                reader.readObject<FinalAppealDetails>(RESPONSE_FIELDS[5]) { reader ->
                  FinalAppealDetails(reader)
                }
        )
      }
    }
  }

  /**
   * Artwork type for tokenisationEnforcedConsentDetails; a field added here alone leaves Artwork1
   * unchanged.
   */
  data class Artwork2(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
      it.writeInt(RESPONSE_FIELDS[2], height)
      it.writeInt(RESPONSE_FIELDS[3], width)
      it.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork2 {
        return Artwork2(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            src = reader.readString(RESPONSE_FIELDS[1])!!,
            height = reader.readInt(RESPONSE_FIELDS[2]),
            width = reader.readInt(RESPONSE_FIELDS[3]),
            type = reader.readString(RESPONSE_FIELDS[4])
        )
      }
    }
  }

  /**
   * All three fields are required, so a null title or message fails the parse through !! in
   * invoke.
   */
  data class FinalAppealDetails(
    val __typename: String,
    val title: String,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], title)
      it.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("message", "message", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FinalAppealDetails {
        return FinalAppealDetails(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            title = reader.readString(RESPONSE_FIELDS[1])!!,
            message = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is a fixed string and is not recomputed from QUERY_DOCUMENT
     * here, so editing the query text does not change it.
     */
    const val OPERATION_ID: String = "aed46a9f73a4cf9b7a4775a5b394b4b2e53b49e0bc1fdc495057d5d80f6c33ab"

    /**
     * Each ${'$'} puts a literal dollar sign into the raw string, trimMargin drops everything up
     * to each leading |, and minify then collapses runs of whitespace. Field, argument and
     * variable names here must match the RESPONSE_FIELDS tables and the names the variables
     * marshaller writes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query CardBinEligibility(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}cardBin: String!, ${'$'}checksum : String!, ${'$'}base64Request: String!, ${'$'}paymentFlow:BinDetailsPaymentFlow) {
        |  cardBinDetails(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, bin: ${'$'}cardBin, checksum : ${'$'}checksum, base64Request : ${'$'}base64Request, paymentFlow:${'$'}paymentFlow) {
        |    __typename
        |    bin
        |    type {
        |      __typename
        |      name
        |      cvvLength
        |      validLength
        |      artwork {
        |        __typename
        |        src
        |      }
        |    }
        |    issuer
        |    health {
        |      __typename
        |      message
        |      disablePayment
        |      icon {
        |        __typename
        |        src
        |      }
        |      textColor
        |      backgroundColor
        |    }
        |    downHealthPolicy {
        |      __typename
        |      shouldBlock
        |    }
        |    supportsSubscription
        |    consentType
        |    tokenisationMessages {
        |      __typename
        |      consentMessage
        |      consentInfoText
        |      disableMessage
        |      pennyDropInfoText
        |      backgroundColor
        |      textColor
        |    }
        |    tokenisationKnowMoreDetails {
        |      __typename
        |      headerText
        |      longMessages
        |      bulletPointers
        |      artwork {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |    }
        |    tokenisationEnforcedConsentDetails {
        |      __typename
        |      headerText
        |      longMessages
        |      bulletPointers
        |      artwork {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |      finalAppealDetails {
        |        __typename
        |        title
        |        message
        |      }
        |    }
        |    preSelectConsent
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Object returned by name(); its string matches the query name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CardBinEligibility"
    }
  }
}
