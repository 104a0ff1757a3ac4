/*
 * Defines the GraphQL mutation that asks the server to log the user out of all devices, with an
 * optional app-info argument, and maps the reply onto typed Kotlin objects. The Apollo client
 * calls variables() and composeRequestBody() to build the request, sending the minified
 * QUERY_DOCUMENT. It then calls one of the parse overloads, which hand the response to
 * responseFieldMapper(). That mapper builds Data, which builds the nested LogoutFromAllDevices
 * from the same reader. Each RESPONSE_FIELDS array sets the order in which the reader reads fields
 * and the marshaller writes them back.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Input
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The default Input.absent() leaves the variable out of the request entirely, which differs from a
 * defined Input holding null.
 */
data class LogoutFromAllDevicesMutation(
  val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LogoutFromAllDevicesMutation.Data, LogoutFromAllDevicesMutation.Data,
    Operation.Variables> {

  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Checking defined keeps an absent appInfo out of the map, while a defined null value still
      // adds the key with null.
      if (appInfo.defined) {
        result["appInfo"] = appInfo.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (appInfo.defined) {
          // Uses the same defined check as valueMap(), so the written variables and the map always
          // contain the same keys.
          writer.writeObject("appInfo", appInfo.value?.marshaller())
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The operation's data type is its own wrapper type, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
    ResponseFieldMapper {
      Data(it)
    }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into a fresh okio Buffer so both ByteString overloads reuse the
   * streaming parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By default persisted queries are off and the full query text is included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
    OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  data class Data(val logoutFromAllDevices: LogoutFromAllDevices?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], logoutFromAllDevices?.marshaller())
      }
    }

    companion object {
      /**
       * The trailing true marks the field as nullable, and the argument map binds the field's
       * appInfo argument to the operation variable of the same name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "logoutFromAllDevices",
            "logoutFromAllDevices",
            mapOf(
                "appInfo" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "appInfo"
                )
            ),
            true,
            null
        )
      )

      /**
       * If the server returns null for the object, the lambda is not run and logoutFromAllDevices
       * is null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            reader.readObject(
                RESPONSE_FIELDS[0]
            ) { reader ->
              LogoutFromAllDevices(reader)
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * __typename has a default only for direct construction; parsing always reads it from the
   * response.
   */
  data class LogoutFromAllDevices(
    val __typename: String = "LogoutFromAllDevicesResponse",
    val msg: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], msg)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("msg", "msg", null, false, null)
      )

      /**
       * Both fields are declared non-optional, so a missing value makes the !! throw
       * NullPointerException instead of producing an object.
       */
      operator fun invoke(reader: ResponseReader): LogoutFromAllDevices {
        return LogoutFromAllDevices(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<LogoutFromAllDevices> =
        ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId(); the class never computes it.
     */
    const val OPERATION_ID: String =
        "a5ff9588afc3726e8180f8c6cfc721e200c5ccda933219feb8c46815f549cea8"

    /**
     * In the raw string, ${'$'} yields a literal dollar sign, and trimMargin strips the leading
     * pipes before minify shortens the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
          |mutation logoutFromAllDevices(${'$'}appInfo: AppInfoRequest) {
          |  logoutFromAllDevices(appInfo:${'$'}appInfo) {
          |    __typename
          |    msg
          |  }
          |}
        """.trimMargin()
    )

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "logoutFromAllDevices"
    }
  }
}
