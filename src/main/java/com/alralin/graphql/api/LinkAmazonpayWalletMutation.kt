/*
 * Builds the LinkAmazonpayWallet GraphQL mutation for the Apollo client and decodes its reply. The
 * eight constructor values become the operation's variables and, together with the minified query
 * text, form the request body. When a response arrives, SimpleOperationResponseParser calls
 * responseFieldMapper, which builds Data, which in turn reads the nested LinkAmazonpayWallet
 * object. Each nested class pairs a RESPONSE_FIELDS array with a reader (invoke) and a writer
 * (marshaller) that index that array in the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class LinkAmazonpayWalletMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String,
  val authCode: String,
  val codeVerifier: String,
  val redirectUri: String
) : Mutation<LinkAmazonpayWalletMutation.Data, LinkAmazonpayWalletMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call and passes the Customer object through as-is rather than
    // marshalled.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("customer", customer)
      put("base64Request", base64Request)
      put("checksum", checksum)
      put("authCode", authCode)
      put("codeVerifier", codeVerifier)
      put("redirectUri", redirectUri)
    }

    // Writes the same eight keys as valueMap, but customer goes out as a nested object through its
    // own marshaller. The constructor parameters are non-null, so no key is ever written as null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
      writer.writeString("authCode", authCode)
      writer.writeString("codeVerifier", codeVerifier)
      writer.writeString("redirectUri", redirectUri)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands each ResponseReader to Data.invoke, which is where the field-by-field reading happens.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The other three parse overloads funnel into this one. The ByteString forms copy the bytes into
   * a Buffer first, and the forms without adapters supply ScalarTypeAdapters.DEFAULT.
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
   * This overload and the no-argument one fix autoPersistQueries to false and withQueryDocument to
   * true, so the full query text is always sent. Only the three-argument overload lets a caller
   * change either setting.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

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

  /**
   * A fixed string, so editing QUERY_DOCUMENT does not change it.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The data type and the wrapped type are both Data, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    const val OPERATION_ID: String =
        "47ea7a001bc5b7612153284d1d45e044b0f0edf4e9faba506b9cad93ac33d0a3"

    /**
     * The escaped \$ stops Kotlin from interpolating the GraphQL variables. version: V2 is a
     * literal in the query, not a variable, so callers cannot change it.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation LinkAmazonpayWallet(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!, \$authCode: String!, \$codeVerifier: String!, \$redirectUri: String!) {\n" +
        "  linkAmazonpayWallet(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, base64Request: \$base64Request, checksum: \$checksum, authCode: \$authCode, codeVerifier: \$codeVerifier, redirectUri: \$redirectUri, version: V2) {\n" +
        "    __typename\n" +
        "    balance\n" +
        "  }\n" +
        "}"
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LinkAmazonpayWallet"
    }
  }

  /**
   * Holds a single required field. Writing it back out reuses the nested marshaller under the same
   * ResponseField.
   */
  data class Data(val linkAmazonpayWallet: LinkAmazonpayWallet) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], linkAmazonpayWallet.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the query. Each of the eight variables is recorded as kind
       * Variable pointing at its own name, and version is the plain string "V2". The false marks
       * the field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "linkAmazonpayWallet",
          "linkAmazonpayWallet",
          mapOf<String, Any?>(
            "merchantKey" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "merchantKey"
            ),
            "accountKey" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "accountKey"
            ),
            "customer" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "customer"
            ),
            "base64Request" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "base64Request"
            ),
            "checksum" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "checksum"
            ),
            "authCode" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "authCode"
            ),
            "codeVerifier" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "codeVerifier"
            ),
            "redirectUri" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "redirectUri"
            ),
            "version" to "V2"
          ),
          false,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws NullPointerException if the response carries null or no
        // linkAmazonpayWallet, which matches the field's non-nullable declaration.
        val linkAmazonpayWallet = reader.readObject<LinkAmazonpayWallet>(RESPONSE_FIELDS[0]) {
          LinkAmazonpayWallet(it)
        }!!
        return Data(linkAmazonpayWallet = linkAmazonpayWallet)
      }
    }
  }

  data class LinkAmazonpayWallet(
    val __typename: String,
    val balance: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], balance)
    }

    companion object {
      /**
       * __typename is declared non-nullable (false) and balance nullable (true). invoke and
       * marshaller use indexes 0 and 1, so they depend on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("balance", "balance", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): LinkAmazonpayWallet {
        // A missing __typename throws here. balance may be absent, so
        // {"__typename":"X","balance":null} yields balance = null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val balance = reader.readDouble(RESPONSE_FIELDS[1])
        return LinkAmazonpayWallet(
          __typename = __typename,
          balance = balance
        )
      }
    }
  }
}
