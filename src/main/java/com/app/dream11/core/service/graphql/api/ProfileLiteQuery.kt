/*
 * Defines an Apollo GraphQL query with no variables that asks for the current user's __typename
 * and showOnboarding flag, and converts between that shape and request or response bytes. Request
 * bodies are built by handing this query to OperationRequestBodyComposer. Responses go through
 * SimpleOperationResponseParser, which calls back into responseFieldMapper so that Data and then
 * Me read their fields through a ResponseReader. Each nested class keeps its own RESPONSE_FIELDS
 * array, and its index order ties the reader, the marshaller and the query text together. Every
 * parse overload ends in the BufferedSource version, with the given scalar adapters or the
 * defaults.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

class ProfileLiteQuery : Query<ProfileLiteQuery.Data, ProfileLiteQuery.Data, Operation.Variables> {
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
   * Data is both the raw and the wrapped type in the Query type parameters, so the parsed data is
   * returned unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke<Data> { responseReader -> Data.Companion.invoke(responseReader) }
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The ByteString is written into a new okio Buffer so the BufferedSource overload can read it.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Passes false for autoPersistQueries and true for withQueryDocument, the parameter order
    // shown in the three-argument overload below.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                  scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Writes me under descriptor index 0, the same one the reader uses, and lets Me.marshaller
      // write the object's contents.
      return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], me.marshaller()) }
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke<Data> { responseReader -> invoke(responseReader) }
      }

      operator fun invoke(reader: ResponseReader): Data {
        // The !! turns a null or missing me into a NullPointerException, in line with the
        // descriptor below, whose optional flag is false.
        return Data(reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
          Me.Companion.invoke(reader)
        }!!)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forObject("me", "me",
          null, false, null))
    }
  }

  data class Me(
    val __typename: String = "User",
    val showOnboarding: Boolean
  ) {
    /**
     * Writes in RESPONSE_FIELDS order: index 0 is __typename and index 1 is showOnboarding.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], showOnboarding)
      }
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Me> {
        return ResponseFieldMapper.invoke<Me> { responseReader -> invoke(responseReader) }
      }

      operator fun invoke(reader: ResponseReader): Me {
        // Both reads use !!, so a null __typename or showOnboarding throws instead of yielding a
        // Me. The "User" default applies only when Me is built directly in code.
        return Me(
            reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1])!!)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forBoolean("showOnboarding", "showOnboarding",
          null, false, null))
    }
  }

  companion object {
    const val OPERATION_ID = "4398d23fca3932dc83085b98e3ad0a7abe9faf3614775ce359c481f712df63bf"
    /**
     * Minified once, when the companion initialises. The field names selected here must match the
     * RESPONSE_FIELDS names, or the readers will not find the values.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
    query ProfileLiteQuery {
      me {
        __typename
        showOnboarding
      }
    }
    """.trimIndent())
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ProfileLiteQuery"
      }
    }
  }
}
