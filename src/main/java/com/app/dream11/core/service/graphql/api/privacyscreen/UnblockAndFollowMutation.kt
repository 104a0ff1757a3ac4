/*
 * Defines a GraphQL mutation that sends one user GUID and turns the JSON reply into typed objects.
 * The request body is built from a minified query document and a fixed operation ID. On the way
 * back, SimpleOperationResponseParser hands the reply to Data.Mapper, which reads the
 * unblockAndFollow object and delegates to UnblockAndFollow's reader for its three fields. The
 * marshallers do the reverse, walking the same RESPONSE_FIELDS arrays by index, so reading and
 * writing depend on that array order staying in step.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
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

public data class UnblockAndFollowMutation(
  public val userGuid: String,
) : Mutation<UnblockAndFollowMutation.Data, UnblockAndFollowMutation.Data, Operation.Variables> {
  /**
   * Built once per instance around userGuid; marked transient so Java serialization skips it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $userGuid variable declared in QUERY_DOCUMENT, and the marshaller
    // below must write the same name.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("userGuid", userGuid)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("userGuid", userGuid)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer, so byte input goes through the same BufferedSource parse
   * path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By default the request carries the full query text rather than relying on persisted-query
   * lookup.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * No wrapping is needed because the data type and the wrapped type are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  public data class Data(
    public val unblockAndFollow: UnblockAndFollow,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], unblockAndFollow.marshaller())
    }

    public companion object {
      /**
       * The argument map marks userGuid as a reference to the operation variable rather than a
       * literal. The false flag declares the field non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("unblockAndFollow", "unblockAndFollow", mapOf<String, Any>(
          "userGuid" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "userGuid"
          )
        
        ), false, null)
      )

      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The non-null assertion throws a NullPointerException if the server returns null for this
        // non-nullable field.
        val unblockAndFollow = readObject<UnblockAndFollow>(RESPONSE_FIELDS[0]) {
          UnblockAndFollow.invoke(it)
        }!!
        Data(
          unblockAndFollow = unblockAndFollow
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  public data class UnblockAndFollow(
    public val __typename: String = "ActionResponse",
    public val status: MyConnectionStatus,
    public val responseMessage: String,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written as its raw string, the same form the reader passes to safeValueOf.
      it.writeString(RESPONSE_FIELDS[1], status.rawValue)
      it.writeString(RESPONSE_FIELDS[2], responseMessage)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("responseMessage", "responseMessage", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): UnblockAndFollow = reader.run {
        // Every field here is non-nullable, so a missing value throws at its assertion before the
        // object is built.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Status arrives as a plain string and becomes a MyConnectionStatus only after the null
        // check succeeds.
        val status = MyConnectionStatus.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        val responseMessage = readString(RESPONSE_FIELDS[2])!!
        UnblockAndFollow(
          __typename = __typename,
          status = status,
          responseMessage = responseMessage
        )
      }

      public fun Mapper(): ResponseFieldMapper<UnblockAndFollow> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  public companion object {
    /**
     * Operation identifier used by the request composer when automatic persisted queries are
     * requested.
     */
    public const val OPERATION_ID: String =
        "e838933bd7c482d9cfeeb324e3d205053a4c7e558113318d9dad6c0433603e89"

    /**
     * The ${'$'} form yields a literal dollar sign inside the raw string. Minifying removes the
     * indentation whitespace before the text is sent.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          mutation UnblockAndFollowMutation(${'$'}userGuid: String!) {
            unblockAndFollow(userGuid: ${'$'}userGuid) {
              __typename
              status
              responseMessage
            }
          }
          """.trimIndent()
        )

    public val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "UnblockAndFollowMutation"
    }
  }
}
