/*
 * Defines a single GraphQL mutation for the Apollo client that sends five required arguments and
 * reads back an object holding a typename and a message. The constructor values feed the variables
 * object, which supplies both the variable map and the writer used when the request body is
 * composed from the query document, the operation id and those variables. Responses go in through
 * the parse overloads, which all end at SimpleOperationResponseParser with this operation. Data
 * and UnlinkAmazonpayWallet are then read field by field through their companion invoke functions.
 * Every property is a val, so each instance describes exactly one call.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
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
import java.io.IOException

/**
 * Only these five constructor values take part in the generated equals, hashCode, toString and
 * copy; the variables object below is derived from them.
 */
data class UnLinkAmazonpayWalletMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String
) : Mutation<UnLinkAmazonpayWalletMutation.Data, UnLinkAmazonpayWalletMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
        // Each key must match a $-variable name declared in QUERY_DOCUMENT, or that variable is
        // left without a value.
        val result = mutableMapOf<String, Any>()
        result["merchantKey"] = merchantKey
        result["accountKey"] = accountKey
        result["customer"] = customer
        result["base64Request"] = base64Request
        result["checksum"] = checksum

        return result
    }

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          // customer is written as a nested input object through its own marshaller, unlike the
          // four string fields.
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("base64Request", base64Request)
          writer.writeString("checksum", checksum)
        }
    }
  }

  /**
   * The fixed hash identifies this exact query text for persisted-query requests, so it belongs
   * with QUERY_DOCUMENT.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is also the wrapper type, so the parsed value passes through unchanged, null included.
   */
  override fun wrapData(data: UnLinkAmazonpayWalletMutation.Data?): UnLinkAmazonpayWalletMutation.Data? =
      data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
      return ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
  }

  /**
   * Every overload ends in OperationRequestBodyComposer with this operation, so the query, id and
   * variables above make up the body.
   */
  override fun composeRequestBody(
      shouldAutoPersisQueries: Boolean,
      shouldOptimizeForStreaming: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
      return OperationRequestBodyComposer.compose(this, shouldAutoPersisQueries, shouldOptimizeForStreaming, scalarTypeAdapters)
  }

  /**
   * Defaults are no auto-persisted query and streaming optimization on; the no-argument overload
   * also adds the default scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
      return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
      val source = Buffer().write(byteString)
      return parse(source, scalarTypeAdapters)
  }

  data class Data(
    val unlinkAmazonpayWallet: UnlinkAmazonpayWallet
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], unlinkAmazonpayWallet.marshaller())
        }
    }

    companion object {
      // Field arguments are bound to the mutation's variables; version is fixed to V2
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("unlinkAmazonpayWallet", "unlinkAmazonpayWallet", mapOf<String, Any>(
            "merchantKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "merchantKey"),
            "accountKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "accountKey"),
            "customer" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customer"),
            "base64Request" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "base64Request"),
            "checksum" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "checksum"),
            "version" to "V2"), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
          // The !! turns a missing or null unlinkAmazonpayWallet into a NullPointerException, in
          // line with the field being declared non-optional (false) above.
          return Data(
              reader.readObject<UnlinkAmazonpayWallet>(RESPONSE_FIELDS[0]) {reader ->
                UnlinkAmazonpayWallet(reader)
              }!!
          )
      }
    }
  }

  data class UnlinkAmazonpayWallet(
    val __typename: String,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // Fields are written in RESPONSE_FIELDS order, index 0 typename then index 1 message,
          // the same order invoke reads them.
          writer.writeString(RESPONSE_FIELDS[1], message)
        }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null)
      )

      /**
       * Both strings are required; a null from the reader fails at !! instead of becoming an empty
       * value.
       */
      operator fun invoke(reader: ResponseReader): UnlinkAmazonpayWallet {
          return UnlinkAmazonpayWallet(
              reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!
          )
      }
    }
  }

  companion object {
    /**
     * The ${'$'} form escapes Kotlin templating to give GraphQL's literal $ sigil; trimMargin
     * removes the margin up to each '|' before minify compacts the text.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation UnLinkAmazonpayWallet(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
      |  unlinkAmazonpayWallet(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
      |    __typename
      |    message
      |  }
      |}""".trimMargin())

    const val OPERATION_ID: String = "e52254c1fb252773aa35fb9582618dccf191f5ac648e06680d2921e5b46e106f"

    private val OPERATION_NAME: OperationName = object : OperationName {
      // Returns the same name that follows the mutation keyword in QUERY_DOCUMENT.
      override fun name(): String = "UnLinkAmazonpayWallet"
    }
  }
}
