package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField

import java.io.IOException

import o.`MediaSessionCompat$Callback`
import o.handleMediaPlayPauseIfPendingOnHandler
import o.onAddQueueItem
import o.onPlay
import o.onPlayFromSearch
import o.onPlayFromUri
import o.onPrepare
import o.onPrepareFromMediaId
import o.onPrepareFromSearch
import o.onPrepareFromUri
import o.onRemoveQueueItem
import o.onRemoveQueueItemAt
import o.setRegistrationCallback
import o.setSessionActivity

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * base64Request defaults to the unset state, so callers may omit it; the other four arguments are
 * required and map to non-null String! variables in the query.
 */
data class GetThemeQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val base64Request: setRegistrationCallback<String> = setRegistrationCallback.valueOf(),
  val checksum: String
) : Query<GetThemeQuery.Data, GetThemeQuery.Data, `MediaSessionCompat$Callback`.Instrument> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): setSessionActivity = OPERATION_NAME

  override fun variables(): `MediaSessionCompat$Callback`.Instrument = variables

  override fun responseFieldMapper(): onPrepareFromUri<Data> =
      object : onPrepareFromUri<Data> {
        override fun map(responseReader: onRemoveQueueItemAt): Data = Data(responseReader)
      }

  @Throws(IOException::class)
  fun parse(source: BufferedSource, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler):
      onAddQueueItem<Data> = onPrepareFromSearch.valueOf(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler):
      onAddQueueItem<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to the default scalar adapters from handleMediaPlayPauseIfPendingOnHandler.invoke;
   * the overloads that take adapters are needed when a custom scalar must be decoded.
   */
  @Throws(IOException::class)
  fun parse(source: BufferedSource): onAddQueueItem<Data> =
      parse(source, handleMediaPlayPauseIfPendingOnHandler.invoke)

  @Throws(IOException::class)
  fun parse(byteString: ByteString): onAddQueueItem<Data> =
      parse(byteString, handleMediaPlayPauseIfPendingOnHandler.invoke)

  /**
   * Builds the body with persisted queries off and the full document included, so the server
   * receives the query text, not just OPERATION_ID.
   */
  fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): ByteString =
      onPrepare.Instrument(this, false, true, scalarTypeAdapters)

  fun composeRequestBody(): ByteString = onPrepare.Instrument(this, false, true,
      handleMediaPlayPauseIfPendingOnHandler.invoke)

  override fun composeRequestBody(
    persistQueries: Boolean,
    includeDocument: Boolean,
    scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler
  ): ByteString = onPrepare.Instrument(this, persistQueries, includeDocument, scalarTypeAdapters)

  /**
   * Data and the wrapped type are the same here, so the value is returned unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: `MediaSessionCompat$Callback`.Instrument = object : `MediaSessionCompat$Callback`.Instrument() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      val result = this
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      // base64Request is optional: the key is written only when the Instrument flag is set, so an
      // unset value leaves the key out of the map entirely instead of sending it as null.
      if (base64Request.Instrument) {
          result["base64Request"] = base64Request.`$values`
      }
      result["checksum"] = checksum
    }

    override fun marshaller(): onPlayFromSearch = object : onPlayFromSearch {
      @Throws(IOException::class)
      override fun marshal(writer: onPlayFromUri) {
        writer.`CampaignStorageManager$storage$2`("merchantKey", merchantKey)
        writer.`CampaignStorageManager$storage$2`("accountKey", accountKey)
        writer.`CampaignStorageManager$storage$2`("customerId", customerId)
        // Same rule as valueMap: the marshaller and valueMap must agree on which keys appear, so
        // an unset base64Request is skipped rather than written as null.
        if (base64Request.Instrument) {
            writer.`CampaignStorageManager$storage$2`("base64Request", base64Request.`$values`)
        }
        writer.`CampaignStorageManager$storage$2`("checksum", checksum)
      }
    }
  }

  @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE", "USELESS_CAST")
  data class Data(
    val theme: Theme?
  ) : `MediaSessionCompat$Callback`.valueOf {
    override fun marshaller(): onRemoveQueueItem = object : onRemoveQueueItem {
      override fun marshal(writer: onPrepareFromMediaId) {
        // Index 0 is the only entry in RESPONSE_FIELDS; a null theme is written as null rather
        // than skipped.
        writer.`$values`(RESPONSE_FIELDS[0], theme?.marshaller())
      }
    }

    companion object {
      /**
       * Every argument of theme is bound to a query variable of the same name, and version is
       * fixed to V2; these entries must match the theme call in QUERY_DOCUMENT or the cached field
       * key will differ from the one the server response is stored under.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("theme", "theme", mapOf<String, Any>(
          "merchantKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "customerId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "customerId"
          ),
          "base64Request" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "checksum" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "version" to "V2"
        ), true, null)
      )

      operator fun invoke(reader: onRemoveQueueItemAt): Data = reader.run {
        val theme = Instrument<Theme>(RESPONSE_FIELDS[0]) { reader ->
          Theme(reader)
        }
        Data(
          theme = theme
        )
      }
    }
  }

  data class Logo(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): onRemoveQueueItem = object : onRemoveQueueItem {
      override fun marshal(writer: onPrepareFromMediaId) {
        writer.`$values`(RESPONSE_FIELDS[0], __typename)
        writer.`$values`(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: onRemoveQueueItemAt): Logo = reader.run {
        // __typename and src are declared non-nullable in RESPONSE_FIELDS, so the !! throws if the
        // response omits either rather than building a Logo with a missing value.
        val __typename = `CampaignStorageManager$storage$2`(RESPONSE_FIELDS[0])!!
        val src = `CampaignStorageManager$storage$2`(RESPONSE_FIELDS[1])!!
        Logo(__typename = __typename, src =
            src)
      }
    }
  }

  data class Theme(
    val __typename: String,
    val logo: Logo?,
    val headerColor: String?,
    val headerTextColor: String?,
    val brandName: String?,
    val buttonPrimaryColor: String?,
    val buttonPrimaryTextColor: String?
  ) {
    fun marshaller(): onRemoveQueueItem = object : onRemoveQueueItem {
      override fun marshal(writer: onPrepareFromMediaId) {
        // Writes follow the same index order as RESPONSE_FIELDS and the reads in invoke; adding a
        // field means updating all three together.
        writer.`$values`(RESPONSE_FIELDS[0], __typename)
        writer.`$values`(RESPONSE_FIELDS[1], logo?.marshaller())
        writer.`$values`(RESPONSE_FIELDS[2], headerColor)
        writer.`$values`(RESPONSE_FIELDS[3], headerTextColor)
        writer.`$values`(RESPONSE_FIELDS[4], brandName)
        writer.`$values`(RESPONSE_FIELDS[5], buttonPrimaryColor)
        writer.`$values`(RESPONSE_FIELDS[6], buttonPrimaryTextColor)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("logo", "logo", null, true, null),
        ResponseField.forString("headerColor", "headerColor", null, true, null),
        ResponseField.forString("headerTextColor", "headerTextColor", null, true, null),
        ResponseField.forString("brandName", "brandName", null, true, null),
        ResponseField.forString("buttonPrimaryColor", "buttonPrimaryColor", null, true, null),
        ResponseField.forString("buttonPrimaryTextColor", "buttonPrimaryTextColor", null, true,
            null)
      )

      operator fun invoke(reader: onRemoveQueueItemAt): Theme = reader.run {
        // Only __typename is required on Theme; every other field, including logo, may come back
        // null and is passed through as is.
        val __typename = `CampaignStorageManager$storage$2`(RESPONSE_FIELDS[0])!!
        val logo = Instrument<Logo>(RESPONSE_FIELDS[1]) { reader ->
          Logo(reader)
        }
        val headerColor = `CampaignStorageManager$storage$2`(RESPONSE_FIELDS[2])
        val headerTextColor = `CampaignStorageManager$storage$2`(RESPONSE_FIELDS[3])
        val brandName = `CampaignStorageManager$storage$2`(RESPONSE_FIELDS[4])
        val buttonPrimaryColor = `CampaignStorageManager$storage$2`(RESPONSE_FIELDS[5])
        val buttonPrimaryTextColor = `CampaignStorageManager$storage$2`(RESPONSE_FIELDS[6])
        Theme(__typename = __typename, logo = logo,
            headerColor = headerColor, headerTextColor = headerTextColor, brandName = brandName,
            buttonPrimaryColor = buttonPrimaryColor, buttonPrimaryTextColor =
            buttonPrimaryTextColor)
      }
    }
  }

  companion object {
    /**
     * Identifies the operation when queries are persisted; it must change whenever QUERY_DOCUMENT
     * changes, or the server may resolve a different document than the one sent.
     */
    const val OPERATION_ID: String =
        "f1f9858c90b585b565e1df8aba3835bfb39c43245a4695844a1aeefe7214733e"

    private val QUERY_DOCUMENT: String = onPlay.Instrument(
        """
        |query getTheme(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}base64Request: String, ${'$'}checksum: String!) {
        |  theme(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
        |    __typename
        |    logo {
        |      __typename
        |      src
        |    }
        |    headerColor
        |    headerTextColor
        |    brandName
        |    buttonPrimaryColor
        |    buttonPrimaryTextColor
        |  }
        |}
        """.trimMargin()
    )

    private val OPERATION_NAME: setSessionActivity = object : setSessionActivity {
      override fun name(): String = "getTheme"
    }
  }
}
