/*
 * Defines a GraphQL query with no variables that fetches the user's language preference and turns
 * the response into typed objects. To send it, composeRequestBody builds the request body, which
 * by default includes the full query document and leaves automatic persisted queries off. To read
 * the reply, parse passes the raw JSON to SimpleOperationResponseParser, which uses
 * responseFieldMapper, so Data.invoke reads the top-level userLangPref object and hands its reader
 * to UserLangPref.invoke. The marshaller methods write the same fields back in the same order.
 * They use the same RESPONSE_FIELDS arrays that drive reading.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class FetchUserLangQuery : Query<FetchUserLangQuery.Data, FetchUserLangQuery.Data, Operation.Variables> {

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  /**
   * Data serves as both the operation's raw data and its wrapped result type, so it is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader ->
      Data.invoke(responseReader)
    }
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The bytes are copied into an okio Buffer so that this overload reuses the BufferedSource
    // parse path.
    val buffer = Buffer().write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    // ScalarTypeAdapters.DEFAULT is used here because the query only selects built-in String and
    // Boolean scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The flags false and true map to autoPersistQueries off and the query document included,
    // matching the three-argument overload below.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

    data class Data(
        val userLangPref: UserLangPref?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                val field = RESPONSE_FIELDS[0]
                // When userLangPref is null, a null object is written, which the field allows
                // because its optional flag is true.
                writer.writeObject(field, userLangPref?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("userLangPref", "userLangPref", null, true, null))

            operator fun invoke(responseReader: ResponseReader): Data {
                // readObject returns null when the response holds null for userLangPref, so Data
                // may carry no preference at all.
                val userLangPref = responseReader.readObject<UserLangPref>(RESPONSE_FIELDS[0]) { reader ->
                    UserLangPref.invoke(reader)
                }
                return Data(userLangPref)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader ->
                    Data.invoke(responseReader)
                }
            }
        }
    }
    
        /**
         * The __typename default lets callers build this object directly without passing it. When
         * parsing, the value read from the response replaces the default.
         */
        data class UserLangPref(
        val __typename: String = "UserLangResponse",
        val preferredLang: String?,
        val success: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], preferredLang)
                writer.writeBoolean(RESPONSE_FIELDS[2], success)
            }
        }

        companion object {
            /**
             * The index order here must match both invoke and marshaller: 0 is __typename, 1 is
             * preferredLang, 2 is success.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("preferredLang", "preferredLang", null, true, null),
                    ResponseField.forBoolean("success", "success", null, false, null))

            operator fun invoke(responseReader: ResponseReader): UserLangPref {
                // __typename and success are declared non-optional, so these !! asserts throw a
                // NullPointerException if the response lacks them. preferredLang, by contrast, may
                // stay null.
                val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                val preferredLang = responseReader.readString(RESPONSE_FIELDS[1])
                val success = responseReader.readBoolean(RESPONSE_FIELDS[2])!!
                return UserLangPref(
                        __typename = __typename,
                        preferredLang = preferredLang,
                        success = success
                )
            }

            fun Mapper(): ResponseFieldMapper<UserLangPref> {
                return ResponseFieldMapper { responseReader ->
                    UserLangPref.invoke(responseReader)
                }
            }
        }
    }
    

  companion object {
    /**
     * Returned by operationId. It identifies the query to the server when a request is composed
     * with persisted queries on and without the document text.
     */
    const val OPERATION_ID = "7f419b48c25a9f348de00ab3173295d8463402822284347fc828df8214cafb38"

    /**
     * Minifying strips the newlines and indentation, so the request body carries a compact form of
     * the query text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query FetchUserLang {\n"
            + "  userLangPref {\n"
            + "    __typename\n"
            + "    preferredLang\n"
            + "    success\n"
            + "  }\n"
            + "}")

    /**
     * Returned by name() to label this operation as FetchUserLang.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "FetchUserLang"
      }
    }
  }
}
