package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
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

data class DeleteCardMutation(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val token: String,
    val base64Request: String,
    val checksum: String
) : Mutation<DeleteCardMutation.Data, DeleteCardMutation.Data, `MediaSessionCompat$Callback`.Instrument> {
    /**
     * Transient so serializing this mutation leaves out the anonymous variables object, which
     * holds a reference to the enclosing instance.
     */
    @Transient
    private val variables: `MediaSessionCompat$Callback`.Instrument = object : `MediaSessionCompat$Callback`.Instrument() {
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("merchantKey", merchantKey)
            put("accountKey", accountKey)
            put("customerId", customerId)
            // Sent as variable "token", which the document passes to the server argument
            // cardToken; renaming it here alone breaks that binding.
            put("token", token)
            put("base64Request", base64Request)
            put("checksum", checksum)
        }

        // Writes the same six variables, in the same order and under the same names, as valueMap;
        // the names must match the $-variables declared in QUERY_DOCUMENT.
        override fun marshaller(): onPlayFromSearch = onPlayFromSearch { writer ->
            writer.`CampaignStorageManager$storage$2`("merchantKey", merchantKey)
            writer.`CampaignStorageManager$storage$2`("accountKey", accountKey)
            writer.`CampaignStorageManager$storage$2`("customerId", customerId)
            writer.`CampaignStorageManager$storage$2`("token", token)
            writer.`CampaignStorageManager$storage$2`("base64Request", base64Request)
            writer.`CampaignStorageManager$storage$2`("checksum", checksum)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): `MediaSessionCompat$Callback`.Instrument = variables

    override fun name(): setSessionActivity = OPERATION_NAME

    override fun responseFieldMapper(): onPrepareFromUri<Data> =
        onPrepareFromUri { responseReader -> Data.invoke(responseReader) }

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler):
        onAddQueueItem<Data> = onPrepareFromSearch.valueOf(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh Buffer so the ByteString overload reuses the BufferedSource
     * parsing path.
     */
    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler):
        onAddQueueItem<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters; the overload taking adapters is needed only for custom
     * scalar types.
     */
    @Throws(IOException::class)
    fun parse(source: BufferedSource): onAddQueueItem<Data> {
        return parse(source, handleMediaPlayPauseIfPendingOnHandler.invoke)
    }

    @Throws(IOException::class)
    fun parse(byteString: ByteString): onAddQueueItem<Data> {
        return parse(byteString, handleMediaPlayPauseIfPendingOnHandler.invoke)
    }

    /**
     * Uses autoPersistQueries false and withQueryDocument true, so the full document is always
     * sent rather than only the id.
     */
    fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): ByteString =
        onPrepare.Instrument(this, false, true, scalarTypeAdapters)

    fun composeRequestBody(): ByteString =
        onPrepare.Instrument(this, false, true, handleMediaPlayPauseIfPendingOnHandler.invoke)

    /**
     * Callers choosing autoPersistQueries true with withQueryDocument false depend on the server
     * already knowing OPERATION_ID.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler
    ): ByteString = onPrepare.Instrument(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    /**
     * Must equal OPERATION_ID; both are the same literal, so change them together when the query
     * document changes.
     */
    override fun operationId(): String = "ccd93277b494fd2e24ceac15139797d074eadf4007b36890f5421fff8bb9a17d"

    /**
     * Data is returned as is, since Data serves as both the response type and the wrapped type.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val deleteCard: DeleteCard
    ) : `MediaSessionCompat$Callback`.valueOf {
        override fun marshaller(): onRemoveQueueItem = onRemoveQueueItem { writer ->
            writer.`$values`(RESPONSE_FIELDS[0], deleteCard.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("deleteCard", "deleteCard", mapOf(
                    "merchantKey" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "merchantKey"),
                    "accountKey" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "accountKey"),
                    "customerId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "customerId"),
                    "cardToken" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "token"),
                    "base64Request" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "base64Request"),
                    "checksum" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "checksum"),
                    "version" to "V2"), false, null)
            )

            /**
             * The field is declared non-null, so the !! throws a NullPointerException when the
             * response has no deleteCard object.
             */
            operator fun invoke(reader: onRemoveQueueItemAt): Data = Data(
                deleteCard = reader.Instrument(RESPONSE_FIELDS[0]) { reader ->
                    DeleteCard.invoke(reader)
                }!!
            )
        }
    }

    data class DeleteCard(
        val __typename: String,
        val message: String
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order so marshalled output mirrors what invoke reads.
         */
        fun marshaller(): onRemoveQueueItem = onRemoveQueueItem { writer ->
            writer.`$values`(RESPONSE_FIELDS[0], __typename)
            writer.`$values`(RESPONSE_FIELDS[1], message)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null)
            )

            /**
             * Both fields are non-null strings; a missing __typename or message makes the !! throw
             * instead of yielding a partial result.
             */
            operator fun invoke(reader: onRemoveQueueItemAt): DeleteCard = DeleteCard(
                __typename = reader.`CampaignStorageManager$storage$2`(RESPONSE_FIELDS[0])!!,
                message = reader.`CampaignStorageManager$storage$2`(RESPONSE_FIELDS[1])!!
            )
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "ccd93277b494fd2e24ceac15139797d074eadf4007b36890f5421fff8bb9a17d"

        /**
         * The text is built with a literal newline and two-space indent; changing it in any way
         * means the operation id no longer matches.
         */
        val QUERY_DOCUMENT: String = onPlay.Instrument(
            "mutation DeleteCard(\$merchantKey: String!, \$accountKey: String!, \$customerId: " +
                    "String!, \$token: String!, \$base64Request: String!, \$checksum: String!) {\n  " +
                    "deleteCard(merchantKey: \$merchantKey, accountKey: " +
                    "\$accountKey, customerId: \$customerId, cardToken: \$token, base64Request: " +
                    "\$base64Request, checksum: \$checksum, version: " +
                    "V2) {\n    __typename\n    message\n  }\n}"
        )
        val OPERATION_NAME: setSessionActivity = object : setSessionActivity {
            override fun name(): String = "DeleteCard"
        }
    }
}
