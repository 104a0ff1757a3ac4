/*
 * Builds a GraphQL login mutation from an email, a password and optional UTM parameters, and turns
 * the server's JSON reply into typed Data and Login objects. The variables are exposed in two
 * forms: valueMap gives a plain map, and marshaller writes them to the request writer. Both forms
 * leave utmParams out when it was never set. The composeRequestBody overloads pass this operation
 * to OperationRequestBodyComposer, and every parse overload ends in SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data and then Login. The RESPONSE_FIELDS arrays are read
 * by position, so their order must match the reads and writes that index them.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

data class LoginWithEmailMutation(
  val email: String,
  val password: String,
  val utmParams: Input<UTMParamsRequest> = Input.absent()
) : Mutation<LoginWithEmailMutation.Data, LoginWithEmailMutation.Data, Operation.Variables> {

  /**
   * Transient keeps this object out of Java serialization of the data class. The object reads
   * email, password and utmParams from the enclosing instance, so it always reflects the values
   * fixed at construction.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["email"] = email
      result["password"] = password
      // only defined inputs are sent
      if (utmParams.defined) {
        result["utmParams"] = utmParams.value
      }

      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("email", email)
        writer.writeString("password", password)
        // An Input that is defined but holds null still enters this branch and writes a null
        // object, so the key is sent as null rather than left out.
        if (utmParams.defined) {
          writer.writeObject("utmParams", utmParams.value?.marshaller())
        }
      }
    }
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return Data.Companion.Mapper()
  }

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    // The ByteString is copied into an okio Buffer so that it can be read as a BufferedSource by
    // the overload above.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> {
    // Callers that give no adapters get ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // By the parameter order of the three-argument overload, this sends autoPersistQueries false
    // and withQueryDocument true, so the default body carries the full query text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true,
        ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * Data is its own wrapped type, so the input is returned unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val login: Login
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], login.marshaller())
      }
    }

    companion object {
      /**
       * Each argument of the login field is bound by name to an operation variable. The false flag
       * marks login as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "login",
          "login",
          mapOf<String, Any>(
            "email" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "email"),
            "password" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "password"),
            "utmParams" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "utmParams")),
          false,
          null
        )
      )

      /**
       * If the response has no login object, the !! throws, so parsing fails instead of producing
       * a Data without a login.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          login = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            Login.Companion.invoke(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader ->
            Data.Companion.invoke(reader)
          }
      }
    }
  }

  data class Login(
    val __typename: String = "LoginResponse",
    val msg: String,
    val refreshToken: String,
    val accessToken: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], msg)
        writer.writeString(RESPONSE_FIELDS[2], refreshToken)
        writer.writeString(RESPONSE_FIELDS[3], accessToken)
      }
    }

    companion object {
      /**
       * Indexes 0 to 3 are shared by marshaller and invoke, so a reorder here must be mirrored in
       * both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("msg", "msg", null, false, null),
        ResponseField.forString("refreshToken", "refreshToken", null, false, null),
        ResponseField.forString("accessToken", "accessToken", null, false, null)
      )

      /**
       * Each string is forced with !!, so a missing or null field throws rather than yielding a
       * partial Login.
       */
      operator fun invoke(reader: ResponseReader): Login {
        return Login(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          msg = reader.readString(RESPONSE_FIELDS[1])!!,
          refreshToken = reader.readString(RESPONSE_FIELDS[2])!!,
          accessToken = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Login> {
        return ResponseFieldMapper { reader ->
            Login.Companion.invoke(reader)
          }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(), which OperationRequestBodyComposer can read from the operation.
     */
    const val OPERATION_ID: String =
        "4267934617d5eff398f1c8fe0cb5f394abdb84c007852bcb2db28b4f5b8260a0"

    /**
     * The \$ escapes stop Kotlin string templating, so a literal $ reaches GraphQL. utmParams has
     * no ! in its type, which matches its absent default. minify compacts the multi-line text
     * once, when the companion is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation loginWithEmail(\$email: String!, \$password: String!, \$utmParams: UTMParamsRequest) {\n"
            + "  login(email:\$email, password:\$password, utmParams:\$utmParams) {\n"
            + "    __typename\n"
            + "    msg\n"
            + "    refreshToken\n"
            + "    accessToken\n"
            + "  }\n"
            + "}")

    /**
     * This name must equal the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "loginWithEmail"
      }
    }
  }
}
