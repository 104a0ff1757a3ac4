/*
 * Defines a GraphQL query that takes a user GUID, calls the server's startChat field, and turns
 * the reply into typed Kotlin objects: an optional channel plus the caller's connection status.
 * The query object gives Apollo its document, name and single userGuid variable, and Apollo builds
 * the request body from them. When the reply arrives, responseFieldMapper starts the parse: Data
 * reads startChat, StartChat reads its three fields, and ChannelInfo reads the nested channel.
 * Each nested type keeps its own RESPONSE_FIELDS array, and its reader and marshaller index that
 * array by the same positions, so both must stay in step with the query text.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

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
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ChannelAndConnectionInfoQuery(val userGuid:String)
  :Query<ChannelAndConnectionInfoQuery.Data, ChannelAndConnectionInfoQuery.Data,
    Operation.Variables>
{

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // The key must match the $userGuid variable declared in QUERY_DOCUMENT; there is exactly one
      // entry.
      return linkedMapOf<String, Any?>("userGuid" to this@ChannelAndConnectionInfoQuery.userGuid)
    }


    override fun marshaller(): InputFieldMarshaller {
      // Writes the same value under the same name as valueMap, as a string to fit the String! type
      // in the query.
      return InputFieldMarshaller { writer ->
          writer.writeString("userGuid", this@ChannelAndConnectionInfoQuery.userGuid)
        }
    }
  }


  override fun variables(): Operation.Variables {
    return variables
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * The mapped data needs no wrapping, so it is returned unchanged.
   */
  override fun wrapData(data:Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader -> Data(responseReader) }
  }

  @Throws(IOException::class)
  override fun parse(source:BufferedSource, scalarTypeAdapters:ScalarTypeAdapters):Response<Data> {
    // Every parse overload ends here: the ByteString forms wrap the bytes in an okio Buffer, and
    // the one-argument forms pass ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString:ByteString, scalarTypeAdapters:ScalarTypeAdapters):Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source:BufferedSource):Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString:ByteString):Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(autoPersistQueries:Boolean,
      withQueryDocument:Boolean,
      scalarTypeAdapters:ScalarTypeAdapters):ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  override fun composeRequestBody(scalarTypeAdapters:ScalarTypeAdapters):ByteString {
    // Defaults used by the shorter overloads: automatic persisted queries off, full query document
    // included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody():ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  data class Data(
    val startChat: StartChat
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], this@Data.startChat.marshaller())
        }
    }

    companion object {

      /**
       * The argument map binds startChat's userGuid argument to the variable named userGuid, so
       * the server resolves it with the value from variables(); false marks the field as
       * non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("startChat", "startChat", mapOf<String,
              Any?>("userGuid" to mapOf("kind" to "Variable", "variableName" to "userGuid")),
              false, null)
        )

      operator fun invoke(reader:ResponseReader):Data {
        return Data(
            startChat =
            reader.readObject<StartChat>(RESPONSE_FIELDS[0]) { reader : ResponseReader ->
              StartChat(reader) }!!
            )
      }

      fun Mapper():ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data(responseReader) }
      }

    }
  }

  /**
   * channelInfo is the only nullable field; the marshaller writes it through a safe call, so a
   * missing channel is written as null.
   */
  data class StartChat(
    val __typename: String = "ChannelAndConnectionInfo",
    val channelInfo: ChannelInfo?,
    val connectionInfo: MyConnectionStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@StartChat.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@StartChat.channelInfo?.marshaller())
            // Enums are written as their rawValue string and read back through safeValueOf in
            // invoke.
            writer.writeString(RESPONSE_FIELDS[2], this@StartChat.connectionInfo.rawValue)
          }
      }

    companion object {

      /**
       * Order must match marshaller and invoke: 0 is __typename, 1 is channelInfo (the only one
       * flagged nullable), 2 is connectionInfo read as an enum.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
          ResponseField.forEnum("connectionInfo", "connectionInfo", null, false, null)
        )

      operator fun invoke(reader:ResponseReader):StartChat {
        return StartChat(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[1]) { reader : ResponseReader ->
              ChannelInfo(reader) },
            connectionInfo =
            reader.readString(RESPONSE_FIELDS[2])!!
            .let { MyConnectionStatus.safeValueOf(it) }
            )
      }

      fun Mapper():ResponseFieldMapper<StartChat> {
        return ResponseFieldMapper { responseReader -> StartChat(responseReader) }
      }
    }
  }

  /**
   * All three fields are non-null, so every read in invoke below uses !! and fails on a missing
   * value.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ChannelInfo.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ChannelInfo.channelUrl)
            writer.writeString(RESPONSE_FIELDS[2], this@ChannelInfo.customType.rawValue)
          }
      }

    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("channelUrl", "channelUrl", null, false, null),
          ResponseField.forEnum("customType", "customType", null, false, null)
        )

      operator fun invoke(reader:ResponseReader):ChannelInfo {
        return ChannelInfo(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            channelUrl = reader.readString(RESPONSE_FIELDS[1])!!,
            customType =
            reader.readString(RESPONSE_FIELDS[2])!!
            .let { ChannelCustomType.safeValueOf(it) }
            )
      }

      fun Mapper():ResponseFieldMapper<ChannelInfo> {
        return ResponseFieldMapper { responseReader -> ChannelInfo(responseReader) }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it is a fixed constant, not computed from QUERY_DOCUMENT at run
     * time.
     */
    const val OPERATION_ID = "4a4071ab965a12f471c3ce01a325dcc8758d3a7863caac09c4f882f97d4aecd3"

    /**
     * Minified once when the companion loads; ${'$'} yields a literal dollar sign, so $userGuid
     * reaches the server as a GraphQL variable rather than a Kotlin string template.
     */
    val QUERY_DOCUMENT:String = QueryDocumentMinifier.minify(
        """
        query ChannelAndConnectionInfoQuery(${'$'}userGuid: String!) {
          startChat(userGuid:${'$'}userGuid) {
            __typename
            channelInfo {
              __typename
              channelUrl
              customType
            }
            connectionInfo
          }
        }
        """.trimIndent()
    )

    val OPERATION_NAME:OperationName = object : OperationName {
      override fun name():String {
        // Matches the operation name written in QUERY_DOCUMENT.
        return "ChannelAndConnectionInfoQuery"
      }
    }
  }

}
