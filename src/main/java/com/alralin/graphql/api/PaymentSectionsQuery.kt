/*
 * Defines one GraphQL query that fetches payment sections and maps its JSON answer to a tree of
 * Kotlin objects and back again. The query class holds five string arguments and exposes them as
 * variables. It gives the Apollo runtime the fixed query text, an id and a name, which the runtime
 * uses to compose the request body and parse the response. Parsing runs top-down: Data reads
 * PaymentSection items, each reads PaymentType entries, and those read icons, health, actions and
 * Option, which picks one of four fragment types by __typename. Every nested type keeps a private
 * RESPONSE_FIELDS array that its reader and its marshaller both index into, so all three must
 * change together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.alralin.graphql.type.BankType
import com.alralin.graphql.type.CardCategory
import com.alralin.graphql.type.PaymentInstrumentTypes
import com.alralin.graphql.type.ViewType
import dev.drewhamilton.poko.Poko
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The data-class identity covers only these five constructor strings. equals, hashCode and copy
 * ignore the variables object declared in the body. The Query type arguments make Data both the
 * parsed type and the wrapped type, which is why wrapData can return its input unchanged.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class PaymentSectionsQuery(val merchantKey: String, val accountKey: String, val customerId: String, val checksum: String, val base64Request: String) : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. mutableMapOf keeps insertion order, so the keys come out as
    // merchantKey, accountKey, customerId, checksum, base64Request. These keys must match the
    // $-names in QUERY_DOCUMENT and the variableName entries in Data's field arguments, or those
    // names are left without values.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map["merchantKey"] = this@PaymentSectionsQuery.merchantKey
      map["accountKey"] = this@PaymentSectionsQuery.accountKey
      map["customerId"] = this@PaymentSectionsQuery.customerId
      map["checksum"] = this@PaymentSectionsQuery.checksum
      map["base64Request"] = this@PaymentSectionsQuery.base64Request
      return map
    }

    // Writing the variables into the request is delegated to
    // PaymentSectionsQueryVariablesMarshaller, which receives the whole query instance rather than
    // the map built above.
    override fun marshaller(): InputFieldMarshaller = PaymentSectionsQueryVariablesMarshaller(this@PaymentSectionsQuery)
  }

  /**
   * Returns the text minified once in the companion object, so repeated requests do not minify it
   * again.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Always returns the same object created at construction, not a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call returns a new mapper. The parse overloads below pass this query to
   * SimpleOperationResponseParser, which reads the result data through it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = PaymentSectionsQueryResponseFieldMapper()

  /**
   * Every other parse overload ends here. The parser needs this query so that it can reach
   * responseFieldMapper and build Data from the JSON in the source.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource, then follows
   * the path above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are registered for this call.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Chains to the ByteString overload, then to the Buffer wrap, then to the parser, all with
   * default adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersist = false and withQueryDocument = true, so the body carries the full query
   * text and the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same as the overload above, with ScalarTypeAdapters.DEFAULT filled in.
   */
  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets callers choose persisted-query behaviour. For example, autoPersist = true with
   * withQueryDocument = false asks for a body that identifies the operation by OPERATION_ID
   * without the query text.
   */
  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * Returns the companion constant, used when requests refer to the operation by id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Passes the parsed value through unchanged, null included, because Data is both the data type
   * and the wrapped type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Image entry in a card Type's artwork list. This is a plain class, so equals, hashCode and
   * toString are written out below. Without them, two reads of the same JSON would compare
   * unequal, because they would fall back to identity.
   */
  class Artwork(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * Writes the five fields in RESPONSE_FIELDS order. A null height, width or type is written as
     * null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
      writer.writeInt(RESPONSE_FIELDS[2], this@Artwork.height)
      writer.writeInt(RESPONSE_FIELDS[3], this@Artwork.width)
      writer.writeString(RESPONSE_FIELDS[4], this@Artwork.type)
    }

    companion object {
      /**
       * Entries 0 and 1 are declared non-optional and entries 2–4 optional. The reader applies !!
       * to exactly the non-optional ones, so a missing __typename or src fails with a
       * NullPointerException while a missing height stays null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * Reads fields in array order, then builds the object with named arguments, so changing the
       * read order does not change which property gets which value.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork(
          __typename = __typename,
          src = src,
          height = height,
          width = width,
          type = type
        )
      }
    }

    /**
     * Checks identity first, then type, then each field in turn. Nullable Int and String fields
     * compare with ==, so two null heights count as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork) return false
      if (this.__typename != other.__typename) return false
      if (this.src != other.src) return false
      if (this.height != other.height) return false
      if (this.width != other.width) return false
      if (this.type != other.type) return false
      return true
    }

    /**
     * Uses the usual 31-multiplier fold, and a null field adds 0 at its step. For example,
     * all-null optional fields give 31³·(31·h(__typename) + h(src)).
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + src.hashCode()
      result = 31 * result + (height?.hashCode() ?: 0)
      result = 31 * result + (width?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      return result
    }

    /**
     * Prints every field, including nulls as "null".
     */
    override fun toString(): String = "Artwork(__typename=${__typename}, src=${src}, height=${height}, width=${width}, type=${type})"
  }

  /**
   * Artwork used by wallet options (AsWalletDetails). It reads only __typename and src, matching
   * the smaller artwork selection for WalletDetails in QUERY_DOCUMENT.
   */
  class Artwork2(
    val __typename: String,
    val src: String
  ) {
    /**
     * Writes both required strings in RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork2.src)
    }

    companion object {
      /**
       * Both entries are non-optional, so the reader asserts each with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Fails with a NullPointerException if either field is absent or null in the response.
       */
      operator fun invoke(reader: ResponseReader): Artwork2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork2(
          __typename = __typename,
          src = src
        )
      }
    }

    /**
     * Two instances are equal only when both __typename and src match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork2) return false
      if (this.__typename != other.__typename) return false
      if (this.src != other.src) return false
      return true
    }

    /**
     * Worked example: __typename "A" hashes to 65 and src "B" to 66, giving 31·65 + 66 = 2081.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + src.hashCode()
      return result
    }

    override fun toString(): String = "Artwork2(__typename=${__typename}, src=${src})"
  }

  /**
   * Artwork used by UPI options (AsUPIDetails). It has the same shape as Artwork2 but is a
   * separate type, so values of the two never compare equal.
   */
  class Artwork3(
    val __typename: String,
    val src: String
  ) {
    /**
     * Writes __typename then src, the same order as RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork3.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork3.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads the two required strings and asserts each with !!.
       */
      operator fun invoke(reader: ResponseReader): Artwork3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork3(
          __typename = __typename,
          src = src
        )
      }
    }

    /**
     * Compares the same two fields as Artwork2. The is-check rejects any Artwork2 even when the
     * fields match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork3) return false
      if (this.__typename != other.__typename) return false
      if (this.src != other.src) return false
      return true
    }

    /**
     * Same fold as Artwork2, so equal field values give equal hashes across the two types, even
     * though equals differs.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + src.hashCode()
      return result
    }

    override fun toString(): String = "Artwork3(__typename=${__typename}, src=${src})"
  }

  /**
   * Artwork used by netbanking options (AsNetbankingBanks). Its fields and nullability match
   * Artwork, but it is a distinct type.
   */
  class Artwork1(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * Writes the five fields in the order of RESPONSE_FIELDS below. An index change there must be
     * mirrored here and in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork1.src)
      writer.writeInt(RESPONSE_FIELDS[2], this@Artwork1.height)
      writer.writeInt(RESPONSE_FIELDS[3], this@Artwork1.width)
      writer.writeString(RESPONSE_FIELDS[4], this@Artwork1.type)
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
       * As with Artwork, only __typename and src are asserted non-null. height, width and type may
       * be absent.
       */
      operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork1(
          __typename = __typename,
          src = src,
          height = height,
          width = width,
          type = type
        )
      }
    }

    /**
     * Field-by-field comparison. Together with hashCode below, this lets a netbanking option
     * compare by value.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork1) return false
      if (this.__typename != other.__typename) return false
      if (this.src != other.src) return false
      if (this.height != other.height) return false
      if (this.width != other.width) return false
      if (this.type != other.type) return false
      return true
    }

    /**
     * A null height, width or type contributes 0 at its step of the 31-multiplier fold.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + src.hashCode()
      result = 31 * result + (height?.hashCode() ?: 0)
      result = 31 * result + (width?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      return result
    }

    /**
     * Renders every field, including nulls.
     */
    override fun toString(): String = "Artwork1(__typename=${__typename}, src=${src}, height=${height}, width=${width}, type=${type})"
  }


  // Card and netbanking bank result types, with their field lists, marshalling,
  // equality, hashing, and readers.


  data class AsCardDetails(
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
     * The reader builds the card fragment positionally, so argument order must follow the
     * constructor: index 0 goes to __typename, 1 to cardNumber, and so on up to 12 for health.
     */
    companion object {
      /**
       * Entries marked non-optional (__typename, cardNumber, category, token, expiry, type) are
       * exactly the ones asserted with !! by the reader. issuer, nickname, nameOnCard,
       * isAvailable, errorMessage, promotionText and health may be null.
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
       * category is read as a raw string and handed to CardCategory.safeValueOf. expiry and type
       * are nested objects whose readers must return non-null, while a null health object stays
       * null.
       */
      operator fun invoke(reader: ResponseReader): AsCardDetails =
        AsCardDetails(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          CardCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
          reader.readString(RESPONSE_FIELDS[3])!!,
          reader.readObject<Expiry>(RESPONSE_FIELDS[4]) { reader ->
            Expiry.invoke(reader)
          }!!,
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readObject<Type>(RESPONSE_FIELDS[6]) { reader ->
            Type.invoke(reader)
          }!!,
          reader.readString(RESPONSE_FIELDS[7]),
          reader.readString(RESPONSE_FIELDS[8]),
          reader.readBoolean(RESPONSE_FIELDS[9]),
          reader.readString(RESPONSE_FIELDS[10]),
          reader.readString(RESPONSE_FIELDS[11]),
          reader.readObject<Health>(RESPONSE_FIELDS[12]) { reader ->
            Health.invoke(reader)
          }
        )
    }

    /**
     * Writes fields back in index order. Enums go out as their rawValue strings, and nested
     * objects go through their own marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cardNumber)
      // The enum is written as a string under a field declared with forEnum, mirroring the string
      // read in invoke.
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
      // A null health writes a null object instead of calling a marshaller.
      writer.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
    }
  }

  /**
   * Netbanking bank option. As a data class, its equality covers all eight fields, including the
   * nested Artwork1.
   */
  data class AsNetbankingBanks(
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
     * Index 3 holds the bankType enum, and index 4 the optional artwork object read as Artwork1.
     */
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
       * Arguments are positional. __typename, name, code and bankType are required and asserted
       * with !!. artwork, errorMessage, isAvailable and promotionText may be null.
       */
      operator fun invoke(reader: ResponseReader): AsNetbankingBanks =
        AsNetbankingBanks(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          BankType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
          reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { reader ->
            Artwork1.invoke(reader)
          },
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readBoolean(RESPONSE_FIELDS[6]),
          reader.readString(RESPONSE_FIELDS[7])
        )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      // bankType goes out as its rawValue string, matching the string that BankType.safeValueOf
      // receives on read.
      writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
      // A null artwork writes a null object.
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
    }
  }

  @Poko
  class AsUPIDetails(
    val __typename: String,
    val name: String,
    val code: String,
    val artwork: Artwork3?,
    val appName: String?,
    val vpa: String?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?,
    val health: Health2?
  ) {

    /**
     * Copies RESPONSE_FIELDS into a local and writes the ten fields by index. The order must match
     * the companion array and invoke.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        val `$fields` = RESPONSE_FIELDS
        it.writeString(`$fields`[0], __typename)
        it.writeString(`$fields`[1], name)
        it.writeString(`$fields`[2], code)
        // Optional nested objects are written only through a marshaller when present, and as null
        // otherwise.
        it.writeObject(`$fields`[3], artwork?.marshaller())
        it.writeString(`$fields`[4], appName)
        it.writeString(`$fields`[5], vpa)
        it.writeString(`$fields`[6], errorMessage)
        it.writeBoolean(`$fields`[7], isAvailable)
        it.writeString(`$fields`[8], promotionText)
        it.writeObject(`$fields`[9], health?.marshaller())
      }
    }

    companion object {
      /**
       * Only entries 0–2 are non-optional. artwork (3) and health (9) are nested objects read as
       * Artwork3 and Health2.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forObject("artwork", "artwork", null, true, null),
          ResponseField.forString("appName", "appName", null, true, null),
          ResponseField.forString("vpa", "vpa", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null),
          ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * Reads each field into a local in index order, then builds the object with named arguments.
       * A missing __typename, name or code fails at !!.
       */
      operator fun invoke(reader: ResponseReader): AsUPIDetails {
        val `$fields` = RESPONSE_FIELDS
        val __typename = reader.readString(`$fields`[0])!!
        val name = reader.readString(`$fields`[1])!!
        val code = reader.readString(`$fields`[2])!!
        // Returns null when the artwork object is absent, without calling the Artwork3 reader.
        val artwork = reader.readObject<Artwork3>(`$fields`[3]) { reader ->
          Artwork3(reader)
        }
        val appName = reader.readString(`$fields`[4])
        val vpa = reader.readString(`$fields`[5])
        val errorMessage = reader.readString(`$fields`[6])
        val isAvailable = reader.readBoolean(`$fields`[7])
        val promotionText = reader.readString(`$fields`[8])
        val health = reader.readObject<Health2>(`$fields`[9]) { reader ->
          Health2(reader)
        }
        // Named arguments decouple construction from read order, but the indices used above must
        // still match RESPONSE_FIELDS.
        return AsUPIDetails(
            __typename = __typename,
            name = name,
            code = code,
            artwork = artwork,
            appName = appName,
            vpa = vpa,
            errorMessage = errorMessage,
            isAvailable = isAvailable,
            promotionText = promotionText,
            health = health
            )
      }
    }
  }

  @Poko
  class AsWalletDetails(
    val __typename: String,
    val name: String,
    val code: String,
    val artwork: Artwork2?,
    val isLinkable: Boolean?,
    val isRechargeable: Boolean?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?,
    val health: Health1?
  ) {

    /**
     * Writes fields in the same index order as RESPONSE_FIELDS. isLinkable and isRechargeable are
     * nullable booleans written as-is.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        val `$fields` = RESPONSE_FIELDS
        it.writeString(`$fields`[0], __typename)
        it.writeString(`$fields`[1], name)
        it.writeString(`$fields`[2], code)
        it.writeObject(`$fields`[3], artwork?.marshaller())
        it.writeBoolean(`$fields`[4], isLinkable)
        it.writeBoolean(`$fields`[5], isRechargeable)
        it.writeString(`$fields`[6], errorMessage)
        it.writeBoolean(`$fields`[7], isAvailable)
        it.writeString(`$fields`[8], promotionText)
        it.writeObject(`$fields`[9], health?.marshaller())
      }
    }

    companion object {
      /**
       * Index 3 is artwork (Artwork2) and index 9 is health (Health1). Only the first three
       * entries are non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forObject("artwork", "artwork", null, true, null),
          ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null),
          ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null),
          ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * Reads in index order. Only __typename, name and code are asserted. The two flags,
       * errorMessage, isAvailable, promotionText and both nested objects may be null.
       */
      operator fun invoke(reader: ResponseReader): AsWalletDetails {
        val `$fields` = RESPONSE_FIELDS
        val __typename = reader.readString(`$fields`[0])!!
        val name = reader.readString(`$fields`[1])!!
        val code = reader.readString(`$fields`[2])!!
        val artwork = reader.readObject<Artwork2>(`$fields`[3]) { reader ->
          Artwork2(reader)
        }
        val isLinkable = reader.readBoolean(`$fields`[4])
        val isRechargeable = reader.readBoolean(`$fields`[5])
        val errorMessage = reader.readString(`$fields`[6])
        val isAvailable = reader.readBoolean(`$fields`[7])
        val promotionText = reader.readString(`$fields`[8])
        val health = reader.readObject<Health1>(`$fields`[9]) { reader ->
          Health1(reader)
        }
        return AsWalletDetails(
            __typename = __typename,
            name = name,
            code = code,
            artwork = artwork,
            isLinkable = isLinkable,
            isRechargeable = isRechargeable,
            errorMessage = errorMessage,
            isAvailable = isAvailable,
            promotionText = promotionText,
            health = health
            )
      }
    }
  }




  /**
   * Root of the parsed result. A null paymentSections means the field itself was null or absent,
   * not that the list was empty.
   */
  data class Data(
    val paymentSections: List<PaymentSection>?
  ) : Operation.Data {
    /**
     * For each section, writes an object through its marshaller. A null list is passed on as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], paymentSections) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    /**
     * The arguments map has one key per argument of paymentSections in QUERY_DOCUMENT. Variable
     * entries name the keys that valueMap supplies.
     */
    companion object {
      // paymentFlow and version are sent as fixed values, the other arguments come from query variables
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("paymentSections", "paymentSections", mapOf(
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "customerId" to mapOf(
            "kind" to "Variable",
            "variableName" to "customerId"
          ),
          "checksum" to mapOf(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "base64Request" to mapOf(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "paymentFlow" to "normal",
          "version" to "V2"
        ), true, null)
      )

      /**
       * readList yields null when the field is absent, and the result stays null. In a non-null
       * list, a null element fails at it!!. For example, [section, null] throws, while an empty
       * list becomes an empty List.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        paymentSections = reader.readList(RESPONSE_FIELDS[0]) { itemReader ->
          itemReader.readObject<PaymentSection> { PaymentSection(it) }
        }?.map { it!! }
      )
    }
  }

  /**
   * Card expiry. All four fields are required, and year and month are kept as strings exactly as
   * received.
   */
  data class Expiry(
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order. isExpired is always non-null here.
     */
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
       * Every field is asserted with !!, so a missing isExpired throws instead of defaulting to
       * false.
       */
      operator fun invoke(reader: ResponseReader): Expiry = Expiry(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        year = reader.readString(RESPONSE_FIELDS[1])!!,
        month = reader.readString(RESPONSE_FIELDS[2])!!,
        isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!
      )
    }
  }

  /**
   * Health notice for a card option. disablePayment and icon may be null, while message and both
   * colour strings are required.
   */
  data class Health(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon1?,
    val textColor: String,
    val backgroundColor: String
  ) {
    /**
     * icon is copied into a local before the safe call. A null icon writes a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
      writer.writeString(RESPONSE_FIELDS[2], message)
      val icon1 = icon
      writer.writeObject(RESPONSE_FIELDS[3], icon1?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], textColor)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      /**
       * The icon is read with Icon1's reader. The four non-optional fields are asserted with !!.
       */
      operator fun invoke(reader: ResponseReader): Health = Health(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
        message = reader.readString(RESPONSE_FIELDS[2])!!,
        icon = reader.readObject<Icon1>(RESPONSE_FIELDS[3]) { iconReader -> Icon1(iconReader) },
        textColor = reader.readString(RESPONSE_FIELDS[4])!!,
        backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
      )
    }
  }



	/**
	 * Health notice for wallet options, with an Icon2 icon. This is a plain class, so equality and
	 * hashing are written out below.
	 */
	class Health1 (
		val __typename: String,
		val disablePayment: Boolean?,
		val message: String,
		val icon: Icon2?,
		val textColor: String,
		val backgroundColor: String
	) {
		/**
		 * Writes the six fields in the order of RESPONSE_FIELDS in the companion.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
			writer.writeString(RESPONSE_FIELDS[2], message)
			writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
			writer.writeString(RESPONSE_FIELDS[4], textColor)
			writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
		}

		/**
		 * Compares every field, including the nested icon, through Icon2's data-class equals.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Health1) return false
			if (other.__typename != this.__typename) return false
			if (other.disablePayment != this.disablePayment) return false
			if (other.message != this.message) return false
			if (other.icon != this.icon) return false
			if (other.textColor != this.textColor) return false
			if (other.backgroundColor != this.backgroundColor) return false
			return true
		}

		/**
		 * Uses the 31-multiplier fold. For nullable disablePayment and icon, Kotlin's hashCode on
		 * a nullable receiver gives 0 for null, so those steps add 0.
		 */
		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + disablePayment.hashCode()
			result = 31 * result + message.hashCode()
			result = 31 * result + icon.hashCode()
			result = 31 * result + textColor.hashCode()
			result = 31 * result + backgroundColor.hashCode()
			return result
		}

		/**
		 * Builds the text field by field. A null flag or icon prints as "null".
		 */
		override fun toString(): String = buildString {
			append("Health1(__typename=")
			append(__typename)
			append(", disablePayment=")
			append(disablePayment)
			append(", message=")
			append(message)
			append(", icon=")
			append(icon)
			append(", textColor=")
			append(textColor)
			append(", backgroundColor=")
			append(backgroundColor)
			append(')')
		}

		companion object {
			/**
			 * Entries 1 and 3 are optional, matching the nullable constructor parameters. The
			 * other four are asserted by the reader.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
				ResponseField.forString("message", "message", null, false, null),
				ResponseField.forObject("icon", "icon", null, true, null),
				ResponseField.forString("textColor", "textColor", null, false, null),
				ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
			)
			/**
			 * Reads the nested icon with Icon2's reader. A missing message, textColor or
			 * backgroundColor throws at !!.
			 */
			operator fun invoke(reader: ResponseReader): Health1 = Health1(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
				message = reader.readString(RESPONSE_FIELDS[2])!!,
				icon = reader.readObject<Icon2>(RESPONSE_FIELDS[3]) { reader -> Icon2(reader) },
				textColor = reader.readString(RESPONSE_FIELDS[4])!!,
				backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
			)
		}
	}

	/**
	 * Health notice for UPI options, with an Icon3 icon. Otherwise it is identical in shape and
	 * behaviour to Health1.
	 */
	class Health2 (
		val __typename: String,
		val disablePayment: Boolean?,
		val message: String,
		val icon: Icon3?,
		val textColor: String,
		val backgroundColor: String
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
			writer.writeString(RESPONSE_FIELDS[2], message)
			writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
			writer.writeString(RESPONSE_FIELDS[4], textColor)
			writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Health2) return false
			if (other.__typename != this.__typename) return false
			if (other.disablePayment != this.disablePayment) return false
			if (other.message != this.message) return false
			if (other.icon != this.icon) return false
			if (other.textColor != this.textColor) return false
			if (other.backgroundColor != this.backgroundColor) return false
			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + disablePayment.hashCode()
			result = 31 * result + message.hashCode()
			result = 31 * result + icon.hashCode()
			result = 31 * result + textColor.hashCode()
			result = 31 * result + backgroundColor.hashCode()
			return result
		}

		override fun toString(): String = buildString {
			append("Health2(__typename=")
			append(__typename)
			append(", disablePayment=")
			append(disablePayment)
			append(", message=")
			append(message)
			append(", icon=")
			append(icon)
			append(", textColor=")
			append(textColor)
			append(", backgroundColor=")
			append(backgroundColor)
			append(')')
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
				ResponseField.forString("message", "message", null, false, null),
				ResponseField.forObject("icon", "icon", null, true, null),
				ResponseField.forString("textColor", "textColor", null, false, null),
				ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
			)
			operator fun invoke(reader: ResponseReader): Health2 = Health2(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
				message = reader.readString(RESPONSE_FIELDS[2])!!,
				icon = reader.readObject<Icon3>(RESPONSE_FIELDS[3]) { reader -> Icon3(reader) },
				textColor = reader.readString(RESPONSE_FIELDS[4])!!,
				backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
			)
		}
	}

	/**
	 * Health notice attached to a whole PaymentType, with an Icon5 icon. It has the same field
	 * rules as the other Health variants.
	 */
	class Health3 (
		val __typename: String,
		val disablePayment: Boolean?,
		val message: String,
		val icon: Icon5?,
		val textColor: String,
		val backgroundColor: String
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
			writer.writeString(RESPONSE_FIELDS[2], message)
			writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
			writer.writeString(RESPONSE_FIELDS[4], textColor)
			writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Health3) return false
			if (other.__typename != this.__typename) return false
			if (other.disablePayment != this.disablePayment) return false
			if (other.message != this.message) return false
			if (other.icon != this.icon) return false
			if (other.textColor != this.textColor) return false
			if (other.backgroundColor != this.backgroundColor) return false
			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + disablePayment.hashCode()
			result = 31 * result + message.hashCode()
			result = 31 * result + icon.hashCode()
			result = 31 * result + textColor.hashCode()
			result = 31 * result + backgroundColor.hashCode()
			return result
		}

		override fun toString(): String = buildString {
			append("Health3(__typename=")
			append(__typename)
			append(", disablePayment=")
			append(disablePayment)
			append(", message=")
			append(message)
			append(", icon=")
			append(icon)
			append(", textColor=")
			append(textColor)
			append(", backgroundColor=")
			append(backgroundColor)
			append(')')
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
				ResponseField.forString("message", "message", null, false, null),
				ResponseField.forObject("icon", "icon", null, true, null),
				ResponseField.forString("textColor", "textColor", null, false, null),
				ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
			)
			operator fun invoke(reader: ResponseReader): Health3 = Health3(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
				message = reader.readString(RESPONSE_FIELDS[2])!!,
				icon = reader.readObject<Icon5>(RESPONSE_FIELDS[3]) { reader -> Icon5(reader) },
				textColor = reader.readString(RESPONSE_FIELDS[4])!!,
				backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
			)
		}
	}


    /**
     * One entry of a payment type's options list. At most one of the four as-fields is filled,
     * chosen by __typename against each fragment's type condition.
     */
    data class Option(
        val __typename: String,
        val asCardDetails: AsCardDetails?,
        val asNetbankingBanks: AsNetbankingBanks?,
        val asWalletDetails: AsWalletDetails?,
        val asUPIDetails: AsUPIDetails?
    ) {
        /**
         * Writes __typename, then each fragment that is present. Absent fragments pass a null
         * marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeFragment(asCardDetails?.marshaller())
                writer.writeFragment(asNetbankingBanks?.marshaller())
                writer.writeFragment(asWalletDetails?.marshaller())
                writer.writeFragment(asUPIDetails?.marshaller())
            }
        }

        /**
         * Index 0 is __typename. Indices 1–4 are fragment fields conditioned on CardDetails,
         * NetbankingBanks, WalletDetails and UPIDetails, in the same order as the constructor's
         * as-fields.
         */
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("CardDetails"))
                )
            ),
                    ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("NetbankingBanks"))
                )
            ),
                    ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("WalletDetails"))
                )
            ),
                    ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("UPIDetails"))
                )
            )
            )

            /**
             * A fragment is read only when __typename matches its type condition. For example,
             * __typename "UPIDetails" yields asUPIDetails set and the other three null. An unknown
             * type name leaves all four null.
             */
            operator fun invoke(reader: ResponseReader): Option {
                return Option(reader.readString(RESPONSE_FIELDS[0])!!, reader.readFragment(RESPONSE_FIELDS[1])
                { fragmentReader -> AsCardDetails(fragmentReader) }, reader.readFragment(RESPONSE_FIELDS[2])
                { fragmentReader -> AsNetbankingBanks(fragmentReader) }, reader.readFragment(RESPONSE_FIELDS[3])
                { fragmentReader -> AsWalletDetails(fragmentReader) }, reader.readFragment(RESPONSE_FIELDS[4])
                { fragmentReader -> AsUPIDetails(fragmentReader) }
                )
            }
        }
    }

    /**
     * A titled group of payment types. paymentTypes may be null, which is distinct from an empty
     * list.
     */
    data class PaymentSection(
        val __typename: String,
        val title: String,
        val paymentTypes: List<PaymentType>?
    ) {
        /**
         * Writes __typename, then title, then each PaymentType through its marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], title)
                writer.writeList(RESPONSE_FIELDS[2], paymentTypes) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            }
        }

        companion object {
            /**
             * Index 2 is an optional list, so the reader keeps null. Indices 0 and 1 are asserted.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("title", "title", null, false, null), ResponseField.forList("paymentTypes", "paymentTypes", null, true, null)
            )

            /**
             * Elements of a present list are asserted with it!!, so a null entry inside
             * paymentTypes throws.
             */
            operator fun invoke(reader: ResponseReader): PaymentSection {
                return PaymentSection(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readList<PaymentType>(RESPONSE_FIELDS[2])
                { listItemReader -> listItemReader.readObject<PaymentType> { decoderReader -> PaymentType(decoderReader) } }?.map { it!! }
                )
            }
        }
    }


  /**
   * A single payment method inside a section. type, displayName, icon and isAvailable are
   * required, and everything else may be null.
   */
  data class PaymentType(
    val __typename: String,
    val type: PaymentInstrumentTypes,
    val displayName: String,
    val description: String?,
    val icon: Icon,
    val isAvailable: Boolean,
    val errorMessage: String?,
    val promotionText: String?,
    val options: List<Option>?,
    val actions: List<Action>?,
    val health: Health3?,
    val viewType: ViewType?,
    val numberOfOptionsToDisplay: Int?
  ) {
    /**
     * Writes the thirteen fields by index. Both lists write each element's object through that
     * element's marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written as its rawValue string, which PaymentInstrumentTypes.safeValueOf reads
      // back.
      writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], displayName)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeObject(RESPONSE_FIELDS[4], icon.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[5], isAvailable)
      writer.writeString(RESPONSE_FIELDS[6], errorMessage)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
      writer.writeList(RESPONSE_FIELDS[8], options) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[9], actions) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[10], health?.marshaller())
      // viewType is optional, so a null enum writes a null string instead of calling rawValue.
      writer.writeString(RESPONSE_FIELDS[11], viewType?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[12], numberOfOptionsToDisplay)
    }

    companion object {
      /**
       * Entries 0–5 mark which fields are required. Indices 8 and 9 are the options and actions
       * lists. The last entry is the optional int numberOfOptionsToDisplay.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forObject("icon", "icon", null, false, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, false, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forList("options", "options", null, true, null),
        ResponseField.forList("actions", "actions", null, true, null),
        ResponseField.forObject("health", "health", null, true, null),
        ResponseField.forEnum("viewType", "viewType", null, true, null),
        ResponseField.forInt("numberOfOptionsToDisplay", "numberOfOptionsToDisplay", null,
            true, null)
      )

      /**
       * Reads into locals in index order, then builds the object with named arguments. Any missing
       * required field stops parsing with a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.PaymentType {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // type must be present. The raw string is converted only after !! succeeds.
        val type = reader.readString(RESPONSE_FIELDS[1])!!.let {
          PaymentInstrumentTypes.safeValueOf(it)
        }
        val displayName = reader.readString(RESPONSE_FIELDS[2])!!
        val description = reader.readString(RESPONSE_FIELDS[3])
        // The icon object is required, so a null result from the Icon reader is asserted.
        val icon = reader.readObject<PaymentSectionsQuery.Icon>(RESPONSE_FIELDS[4]) { reader ->
          Icon(reader)
        }!!
        val isAvailable = reader.readBoolean(RESPONSE_FIELDS[5])!!
        val errorMessage = reader.readString(RESPONSE_FIELDS[6])
        val promotionText = reader.readString(RESPONSE_FIELDS[7])
        // A present options list must not contain null entries. A null list stays null.
        val options = reader.readList<PaymentSectionsQuery.Option>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<PaymentSectionsQuery.Option> { reader ->
            Option(reader)
          }
        }?.map { it!! }
        val actions = reader.readList<PaymentSectionsQuery.Action>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<PaymentSectionsQuery.Action> { reader ->
            Action(reader)
          }
        }?.map { it!! }
        val health = reader.readObject<PaymentSectionsQuery.Health3>(RESPONSE_FIELDS[10]) { reader
            ->
          Health3(reader)
        }
        // viewType is converted only when present. For example, a null string leaves viewType null
        // without calling safeValueOf.
        val viewType = reader.readString(RESPONSE_FIELDS[11])?.let { ViewType.safeValueOf(it) }
        val numberOfOptionsToDisplay = reader.readInt(RESPONSE_FIELDS[12])
        return PaymentType(
          __typename = __typename,
          type = type,
          displayName = displayName,
          description = description,
          icon = icon,
          isAvailable = isAvailable,
          errorMessage = errorMessage,
          promotionText = promotionText,
          options = options,
          actions = actions,
          health = health,
          viewType = viewType,
          numberOfOptionsToDisplay = numberOfOptionsToDisplay
        )
      }
    }
  }

  /**
   * Card network description: pattern, allowed lengths and artwork. Every field is required,
   * including the three lists.
   */
  data class Type(
    val __typename: String,
    val name: String,
    val pattern: String,
    val validLength: List<Int>,
    val cvvLength: List<Int>,
    val artwork: List<Artwork>
  ) {
    /**
     * Writes the int lists element by element with writeInt, and the artwork list as objects.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], pattern)
      writer.writeList(RESPONSE_FIELDS[3], validLength) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeInt(value)
        }
      }
      writer.writeList(RESPONSE_FIELDS[4], cvvLength) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeInt(value)
        }
      }
      writer.writeList(RESPONSE_FIELDS[5], artwork) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * All six entries are non-optional, which is why the reader asserts both each list and its
       * elements.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("pattern", "pattern", null, false, null),
        ResponseField.forList("validLength", "validLength", null, false, null),
        ResponseField.forList("cvvLength", "cvvLength", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * A missing validLength, cvvLength or artwork list throws at !!, as does any null element
       * within them.
       */
      operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Type {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val pattern = reader.readString(RESPONSE_FIELDS[2])!!
        // Reads each list element as an Int. For example, [16, 19] becomes List<Int> of 16 and 19.
        val validLength = reader.readList<Int>(RESPONSE_FIELDS[3]) { reader ->
          reader.readInt()
        }!!.map { it!! }
        val cvvLength = reader.readList<Int>(RESPONSE_FIELDS[4]) { reader ->
          reader.readInt()
        }!!.map { it!! }
        // Each artwork element is read with Artwork's reader, and the whole list must be non-null.
        val artwork = reader.readList<PaymentSectionsQuery.Artwork>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<PaymentSectionsQuery.Artwork> { reader ->
            Artwork(reader)
          }
        }!!.map { it!! }
        return Type(
          __typename = __typename,
          name = name,
          pattern = pattern,
          validLength = validLength,
          cvvLength = cvvLength,
          artwork = artwork
        )
      }
    }
  }

  /**
   * Icon of a PaymentType. Its field layout and nullability match Artwork.
   */
  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * __typename and src are asserted. height, width and type stay null when absent.
       */
      operator fun invoke(reader: ResponseReader): Icon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Icon(__typename, src, height, width, type)
      }
    }

    /**
     * Writes fields in RESPONSE_FIELDS order. Null optional values are written as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
        writer.writeInt(RESPONSE_FIELDS[2], height)
        writer.writeInt(RESPONSE_FIELDS[3], width)
        writer.writeString(RESPONSE_FIELDS[4], type)
      }
    }
  }

  /**
   * Icon inside Health, the card health notice. It has only two required strings.
   */
  data class Icon1(val __typename: String, val src: String) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon1(__typename, src)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }
  }

  /**
   * Icon inside Health1, the wallet health notice.
   */
  data class Icon2(val __typename: String, val src: String) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon2(__typename, src)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }
  }

  /**
   * Icon inside Health2, the UPI health notice.
   */
  data class Icon3(val __typename: String, val src: String) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon3(__typename, src)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }
  }

  /**
   * Icon of an Action. The Action reader obtains it through ActionIconReader.
   */
  data class Icon4(val __typename: String, val src: String) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon4 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon4(__typename, src)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }
  }

  /**
   * Icon inside Health3, the payment-type health notice.
   */
  data class Icon5(val __typename: String, val src: String) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon5 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon5(__typename, src)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }
  }


  /**
   * An action offered beside a payment type; only its icon is read.
   */
  data class Action(val __typename: String, val icon: Icon4?) {
    /**
     * Index 1 is an optional object, so an action without an icon parses with icon null.
     */
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("icon", "icon", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Action {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The reader passed here must produce Icon4, since the result goes straight into Action's
        // Icon4? parameter.
        val icon = reader.readObject(RESPONSE_FIELDS[1], ActionIconReader)
        return Action(__typename, icon)
      }
    }

    /**
     * A null icon writes a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], icon?.marshaller())
    }
  }

  /**
   * Constants shared by every instance of the query and returned by operationId, queryDocument and
   * name.
   */
  companion object {
    /**
     * Returned by operationId(), which identifies the operation when a request carries the id
     * instead of the query text.
     */
    const val OPERATION_ID: String = "675b5885008a0e7d6419d78b60432b93161a7444c36a066015711dd43182be46"

    /**
     * Minified once, when the companion is initialised. The selection set must list exactly the
     * fields each RESPONSE_FIELDS array reads. For example, actions selects only __typename and
     * icon, matching Action's two entries.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query PaymentSections(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$checksum: String!, \$base64Request: String!) {\n  paymentSections(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, paymentFlow: normal, version: V2) {\n    __typename\n    title\n    paymentTypes {\n      __typename\n      type\n      displayName\n      description\n      icon {\n        __typename\n        src\n        height\n        width\n        type\n      }\n      isAvailable\n      errorMessage\n      promotionText\n      options {\n        __typename\n        ... on CardDetails {\n          cardNumber\n          category\n          token\n          expiry {\n            __typename\n            year\n            month\n            isExpired\n          }\n          issuer\n          type {\n            __typename\n            name\n            pattern\n            validLength\n            cvvLength\n            artwork {\n              __typename\n              src\n              height\n              width\n              type\n            }\n          }\n          nickname\n          nameOnCard\n          isAvailable\n          errorMessage\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n        ... on NetbankingBanks {\n          name\n          code\n          bankType\n          artwork {\n            __typename\n            src\n            height\n            width\n            type\n          }\n          errorMessage\n          isAvailable\n          promotionText\n        }\n        ... on WalletDetails {\n          name\n          code\n          artwork {\n            __typename\n            src\n          }\n          isLinkable\n          isRechargeable\n          errorMessage\n          isAvailable\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n        ... on UPIDetails {\n          name\n          code\n          artwork {\n            __typename\n            src\n          }\n          appName\n          vpa\n          errorMessage\n          isAvailable\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n      }\n      actions {\n        __typename\n        icon {\n          __typename\n          src\n        }\n      }\n      health {\n        __typename\n        disablePayment\n        message\n        icon {\n          __typename\n          src\n        }\n        textColor\n        backgroundColor\n      }\n      viewType\n      numberOfOptionsToDisplay\n    }\n  }\n}"
        )

    /**
     * The name must equal the operation name in QUERY_DOCUMENT, "PaymentSections".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PaymentSections"
    }
  }
}
