package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import o.`AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19`
import o.`AccessibilityWindowInfoCompat$Api34Impl`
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

public data class CanCreateRecurringContestsQuery(
  public val groupId: String
) : Query<CanCreateRecurringContestsQuery.Data, CanCreateRecurringContestsQuery.Data,
    `MediaSessionCompat$Callback`.Instrument> {
  /**
   * Kept out of Java serialization. It is an anonymous object that captures this query, and it can
   * be rebuilt from groupId.
   */
  @Transient
  private val variables: `MediaSessionCompat$Callback`.Instrument =
      object : `MediaSessionCompat$Callback`.Instrument() {
    // The key "groupId" must match the variable name declared in QUERY_DOCUMENT, or the server
    // will not bind it.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { result ->
      result["groupId"] = this@CanCreateRecurringContestsQuery.groupId
    }

    override fun marshaller(): onPlayFromSearch = onPlayFromSearch { writer ->
      writer.`CampaignStorageManager$storage$2`("groupId", this@CanCreateRecurringContestsQuery.groupId)
    }
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): `MediaSessionCompat$Callback`.Instrument = variables

  public override fun name(): setSessionActivity = OPERATION_NAME

  public override fun responseFieldMapper(): onPrepareFromUri<Data> = onPrepareFromUri { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  public fun parse(source: BufferedSource,
      scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): onAddQueueItem<Data> =
      onPrepareFromSearch.valueOf(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  public fun parse(byteString: ByteString,
      scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): onAddQueueItem<Data> {
    // Wraps the bytes in a Buffer so parsing reuses the BufferedSource overload.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  public fun parse(source: BufferedSource): onAddQueueItem<Data> =
      parse(source, handleMediaPlayPauseIfPendingOnHandler.invoke)

  @Throws(IOException::class)
  public fun parse(byteString: ByteString): onAddQueueItem<Data> =
      parse(byteString, handleMediaPlayPauseIfPendingOnHandler.invoke)

  /**
   * Java callers also get a no-argument overload. The defaults turn off autoPersistQueries and
   * include the full query document in the body.
   */
  @JvmOverloads
  public fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler =
      handleMediaPlayPauseIfPendingOnHandler.invoke): ByteString =
      onPrepare.Instrument(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler,
  ): ByteString = onPrepare.Instrument(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  public override fun wrapData(data: Data): Data = data

  public override fun operationId(): String = OPERATION_ID

  public data class Data(
    public val canCreateRecurringContests: Boolean
  ) : `MediaSessionCompat$Callback`.valueOf {
    public override fun marshaller(): onRemoveQueueItem = onRemoveQueueItem { writer ->
      writer.valueOf(RESPONSE_FIELDS[0], this@Data.canCreateRecurringContests)
    }

    public companion object {
      /**
       * The argument map binds the field's groupId argument to the query variable named "groupId".
       * It must match the key written in valueMap and the $groupId in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField._2.valueOf(
            "canCreateRecurringContests"
            , "canCreateRecurringContests", `AccessibilityWindowInfoCompat$Api34Impl`.valueOf(`AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19`.invoke("groupId",
            `AccessibilityWindowInfoCompat$Api34Impl`.valueOf(`AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19`.invoke("kind", "Variable"),
            `AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19`.invoke("variableName", "groupId")))), false, null)
      )

      public operator fun invoke(reader: onRemoveQueueItemAt): Data {
        // The `!!` throws if the reader returns null for this field, so a response without a value
        // fails here instead of building a Data.
        val canCreateRecurringContests: Boolean = reader.valueOf(RESPONSE_FIELDS[0])!!
        return Data(canCreateRecurringContests)
      }

      /**
       * Gives the same mapping as responseFieldMapper for callers that only hold Data.
       */
      public fun Mapper(): onPrepareFromUri<Data> = onPrepareFromUri { responseReader ->
        Data(responseReader)
      }
    }
  }

  public companion object {
    /**
     * Fixed identifier sent along with the operation. It is kept beside QUERY_DOCUMENT and should
     * change only when that document changes.
     */
    public const val OPERATION_ID: String =
        "22355c81b5af8fa2d3d92581ffa01c83f0bb8b86e769304c39b1af2fbd960eb5"

    /**
     * trimMargin strips the leading "|" margins, so the document text holds no indentation from
     * this source.
     */
    public val QUERY_DOCUMENT: String = onPlay.Instrument("""
        |query CanCreateRecurringContests(${'$'}groupId: String!) {
        |  canCreateRecurringContests(groupId: ${'$'}groupId)
        |}
        """.trimMargin())

    public val OPERATION_NAME: setSessionActivity = object : setSessionActivity {
      public override fun name(): String = "CanCreateRecurringContests"
    }
  }
}
