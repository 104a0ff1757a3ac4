package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import o.`MediaSessionCompat$Callback`
import o.handleMediaPlayPauseIfPendingOnHandler
import o.onAddQueueItem
import o.onPlay
import o.onPlayFromSearch
import o.onPrepare
import o.onPrepareFromSearch
import o.onPrepareFromUri
import o.onRemoveQueueItem
import o.onRemoveQueueItemAt
import o.setSessionActivity
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class RemoveAdminFromGroupMutation(
    val channelUrl: String,
    val users: List<String?>
) : Mutation<RemoveAdminFromGroupMutation.Data, RemoveAdminFromGroupMutation.Data, `MediaSessionCompat$Callback`.Instrument> {
  /**
   * Marked transient so the anonymous object, which captures this mutation, is left out of Java
   * serialization of the data class.
   */
  @Transient
  private val variables: `MediaSessionCompat$Callback`.Instrument = object
      : `MediaSessionCompat$Callback`.Instrument {
    // Keys must match the variable names in QUERY_DOCUMENT and in the argument map of
    // RESPONSE_FIELDS, or the server sees an unbound variable.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["channelUrl"] = channelUrl
      result["users"] = users
      return result
    }

    override fun marshaller(): onPlayFromSearch = onPlayFromSearch { writer ->
        writer.writeString("channelUrl", channelUrl)
        // Each entry is written as an ID custom scalar so the scalar adapters decide its wire
        // form; null entries are passed through, matching the [ID]! type that allows null items.
        writer.writeList("users") { listItemWriter ->
        users.forEach { item ->
            listItemWriter.writeCustom(CustomType.ID, item)
        }
      }
    }
  }

    override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): `MediaSessionCompat$Callback`.Instrument = variables

  override fun name(): setSessionActivity = OPERATION_NAME

  override fun responseFieldMapper(): onPrepareFromUri<Data> = onPrepareFromUri { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Data is both the response and the wrapped result, so no conversion is needed.
   */
  override fun wrapData(`data`: Data): Data = data

  @Throws(IOException::class)
  fun parse(source: BufferedSource, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler):
      onAddQueueItem<Data> = onPrepareFromSearch.valueOf(source, this,
      scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, which are enough here because the response holds no custom
   * scalars.
   */
  @Throws(IOException::class)
  fun parse(source: BufferedSource): onAddQueueItem<Data> = parse(source,
      handleMediaPlayPauseIfPendingOnHandler.invoke)

  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler):
      onAddQueueItem<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: ByteString): onAddQueueItem<Data> = parse(byteString,
      handleMediaPlayPauseIfPendingOnHandler.invoke)

  /**
   * Sends the operation id but not the query document, using the default scalar adapters.
   */
  fun composeRequestBody() : ByteString = onPrepare.Instrument(this, false, true, handleMediaPlayPauseIfPendingOnHandler.invoke)

  fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler) : ByteString = onPrepare.Instrument(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    sendQueryDocument: Boolean,
    sendOperationId: Boolean,
    scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler
  ): ByteString = onPrepare.Instrument(this, sendQueryDocument,
      sendOperationId, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val removeAdminFromGroup: RemoveAdminFromGroup?
  ) : `MediaSessionCompat$Callback`.valueOf {
    override fun marshaller(): onRemoveQueueItem = onRemoveQueueItem { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], removeAdminFromGroup?.marshaller())
    }

    companion object {
      /**
       * The argument map refers to the operation variables by name instead of copying values, so
       * one field definition serves every channelUrl and users pair.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.InstrumentAction("removeAdminFromGroup", "removeAdminFromGroup",
            mapOf(
                "channelUrl" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "channelUrl"),
                "users" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "users")),
              true, null)
      )

      operator fun invoke(reader: onRemoveQueueItemAt): Data {
        val removeAdminFromGroup =
            reader.readObject<RemoveAdminFromGroup>(RESPONSE_FIELDS[0]) { reader ->
          RemoveAdminFromGroup.invoke(reader)
        }

        return Data(
          removeAdminFromGroup = removeAdminFromGroup
        )
      }

      fun Mapper(): onPrepareFromUri<Data> = onPrepareFromUri { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  data class RemoveAdminFromGroup(
    val __typename: String = "SuccessResponse",
    val success: Boolean
  ) {
    fun marshaller(): onRemoveQueueItem = onRemoveQueueItem { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], success)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.`ag$a`("__typename", "__typename", null, false, null),
          ResponseField.valueOf("success", "success", null, false, null)
      )

      operator fun invoke(reader: onRemoveQueueItemAt): RemoveAdminFromGroup {
        // The field is declared non-null in RESPONSE_FIELDS, so a missing __typename throws here
        // instead of producing a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Same rule for success: a null value fails the whole parse rather than defaulting to
        // false.
        val success = reader.readBoolean(RESPONSE_FIELDS[1])!!
        return RemoveAdminFromGroup(
          __typename = __typename,
          success = success
        )
      }

      fun Mapper(): onPrepareFromUri<RemoveAdminFromGroup> = onPrepareFromUri { responseReader ->
        RemoveAdminFromGroup.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Sent in place of the query text when composeRequestBody is asked for the operation id, so it
     * has to change whenever QUERY_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "1f38d535db5e2f8d8981d89134e7d56bff896b4f54b7e8ea1900ecbd706080d1"

    val QUERY_DOCUMENT: String = onPlay.Instrument(
        """
        |mutation RemoveAdminFromGroupMutation(${'$'}channelUrl: String!, ${'$'}users: [ID]!) {
        |  removeAdminFromGroup(channelUrl: ${'$'}channelUrl, users: ${'$'}users) {
        |    __typename
        |    success
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: setSessionActivity = object : setSessionActivity {
      override fun name(): String = "RemoveAdminFromGroupMutation"
    }
  }
}
