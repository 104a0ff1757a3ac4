/*
 * Defines a GraphQL query that asks the server whether UPI collect payment is available, sending
 * five required variables and reading back a nested availability, health and icon result. The
 * outer class holds the variables and ties together the query text, operation name and id,
 * request-body composition and response parsing. Each nested data class reads itself from a
 * ResponseReader through its companion invoke and writes itself back through marshaller(). Both
 * use a private RESPONSE_FIELDS array by position, so the array order and the indexes must stay in
 * step.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * All five constructor values are non-null and match the five required (!) variables declared in
 * QUERY_DOCUMENT, so a missing value fails at compile time rather than on the server.
 */
data class UpiCollectAvailabilityQuery(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String
) : Query<UpiCollectAvailabilityQuery.Data, UpiCollectAvailabilityQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on every call, keyed by the same variable names that the query text and
    // the argument map in Data.RESPONSE_FIELDS refer to.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["merchantKey"] = merchantKey
      it["accountKey"] = accountKey
      it["customer"] = customer
      it["base64Request"] = base64Request
      it["checksum"] = checksum
    }

    // Writes the variables in the same order as valueMap, with four strings and one nested input
    // object.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      // Customer writes its own fields through its marshaller, so its shape is set by that type,
      // not here.
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  /**
   * Returns the query text after minification; it is computed once in the companion.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing starts here: each response reader is turned into a Data, which then reads its nested
   * objects in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Every parse overload ends in this one, which hands the source and this operation to the
   * library parser, and that parser uses responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source,
      this, scalarTypeAdapters)

  /**
   * Wraps the ByteString in an okio Buffer so it can reuse the BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the full query text is
   * sent rather than only the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets callers choose persisted-query mode and whether the query text goes in the body, for
   * example true and false to send only OPERATION_ID.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Returned as the operation id; it must stay in step with QUERY_DOCUMENT wherever the server
   * relies on it.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type here, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The single root field is nullable, so a null upiCollectAvailability is a valid result and not
   * a parse failure.
   */
  data class Data(
    val upiCollectAvailability: UpiCollectAvailability?
  ) : Operation.Data {
    /**
     * If upiCollectAvailability is null, a null object is written for the field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], upiCollectAvailability?.marshaller())
    }

    companion object {
      /**
       * The argument map ties each field argument to the query variable of the same name; the true
       * flag marks the field as optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("upiCollectAvailability",
              "upiCollectAvailability",
              mapOf(Pair("merchantKey",
                  mapOf(Pair("kind", "Variable"), Pair("variableName",
                  "merchantKey"))), Pair("accountKey", mapOf(Pair("kind",
                  "Variable"), Pair("variableName",
                  "accountKey"))), Pair("customer", mapOf(Pair("kind",
                  "Variable"), Pair("variableName", "customer"))), Pair("base64Request",
                  mapOf(Pair("kind",
                  "Variable"), Pair("variableName", "base64Request"))), Pair("checksum",
                  mapOf(Pair("kind",
                  "Variable"), Pair("variableName", "checksum")))), true, null)
      )

      /**
       * readObject calls the lambda only when the field holds an object, so Data(null) comes out
       * for a null field.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<UpiCollectAvailability>(RESPONSE_FIELDS[0]) { reader ->
        UpiCollectAvailability(reader)
      })
    }
  }

  /**
   * @param isDisabled to check if payment is disabled
   * @param health is the health details of the payment method
   */
  data class UpiCollectAvailability(
    val __typename: String,
    val isDisabled: Boolean,
    val health: Health?
  ) {
    /**
     * Field order matches RESPONSE_FIELDS indexes 0 to 2.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isDisabled)
      writer.writeObject(RESPONSE_FIELDS[2], health?.marshaller())
    }

    companion object {
      /**
       * __typename and isDisabled are marked non-optional and health is optional, which matches
       * the !! use in invoke.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isDisabled", "isDisabled", null, false, null),
          ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * The !! on __typename and isDisabled throws a NullPointerException if the server leaves out
       * either non-null field.
       */
      operator fun invoke(reader: ResponseReader): UpiCollectAvailability = UpiCollectAvailability(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1])!!,
          reader.readObject<Health>(RESPONSE_FIELDS[2]) { reader ->
        Health(reader)
      })
    }
  }

  /**
   * Only disablePayment and icon may be null; the three display strings are required.
   */
  data class Health(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val textColor: String,
    val backgroundColor: String,
    val icon: Icon?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // disablePayment is written as it stands, null included, because its field is optional.
      writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeString(RESPONSE_FIELDS[3], textColor)
      writer.writeString(RESPONSE_FIELDS[4], backgroundColor)
      writer.writeObject(RESPONSE_FIELDS[5], icon?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null),
          ResponseField.forObject("icon", "icon", null, true, null)
      )

      /**
       * Reads the fields in array order; disablePayment has no !!, so an absent value becomes
       * null, while absent message, textColor or backgroundColor values throw.
       */
      operator fun invoke(reader: ResponseReader): Health = Health(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!, reader.readString(RESPONSE_FIELDS[4])!!,
          reader.readObject<Icon>(RESPONSE_FIELDS[5]) { reader -> Icon(reader) })
    }
  }

  /**
   * Holds only the type name and an image source string, and both are required.
   */
  data class Icon(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Either required string being null in the response throws a NullPointerException here.
       */
      operator fun invoke(reader: ResponseReader): Icon = Icon(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!)
    }
  }

  companion object {
    /**
     * A fixed identifier string handed back by operationId(); it is used on its own only when a
     * body is composed without the query text.
     */
    const val OPERATION_ID: String =
        "f5b008a436e2aec7a1772290ea9f3bf5cd76c1b29fbcecfd74568a7cc869b5b1"

    /**
     * trimMargin removes the leading | markers, and ${'$'} puts a literal dollar sign before each
     * variable name in the query text.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query upiCollectAvailability(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
      |  upiCollectAvailability(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {
      |    __typename
      |    isDisabled
      |    health {
      |      __typename
      |      disablePayment
      |      message
      |      textColor
      |      backgroundColor
      |      icon {
      |        __typename
      |        src
      |      }
      |    }
      |  }
      |}
      """.trimMargin())

    /**
     * Returns the name used in the query text, upiCollectAvailability, for identifying the
     * operation.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "upiCollectAvailability"
    }
  }
}
