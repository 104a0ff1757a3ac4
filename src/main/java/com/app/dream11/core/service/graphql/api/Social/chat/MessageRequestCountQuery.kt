package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import o.`MediaSessionCompat$Callback`
import o.handleMediaPlayPauseIfPendingOnHandler
import o.onAddQueueItem
import o.onPlay
import o.onPrepare
import o.onPrepareFromMediaId
import o.onPrepareFromSearch
import o.onPrepareFromUri
import o.onRemoveQueueItem
import o.onRemoveQueueItemAt
import o.setSessionActivity
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class MessageRequestCountQuery : Query<MessageRequestCountQuery.Data, MessageRequestCountQuery.Data, `MediaSessionCompat$Callback`.Instrument> {
	
	override fun operationId(): String {
		return OPERATION_ID
	}
	
	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}
	
	override fun variables(): `MediaSessionCompat$Callback`.Instrument {
		// The query takes no variables, so one shared instance is returned for every call.
		return `MediaSessionCompat$Callback`.`CampaignStorageManager$storage$2`
	}
	
	override fun wrapData(data: Data): Data {
		return data
	}
	
	override fun responseFieldMapper(): onPrepareFromUri<Data> {
		return Data.Mapper()
	}
	
	override fun name(): setSessionActivity {
		return OPERATION_NAME
	}
	
	@Throws(IOException::class)
	fun parse(source: BufferedSource, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): onAddQueueItem<Data> {
				return onPrepareFromSearch.valueOf(source, this, scalarTypeAdapters)
			}
	
	@Throws(IOException::class)
	fun parse(byteString: ByteString, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): onAddQueueItem<Data> {
				// Copies the bytes into a fresh Buffer so the BufferedSource overload does all the
				// parsing.
				return parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)
			}
	
	@Throws(IOException::class)
	fun parse(source: BufferedSource): onAddQueueItem<Data> {
				// Uses the default scalar adapters when none are supplied.
				return parse(source, handleMediaPlayPauseIfPendingOnHandler.invoke)
			}
	
	@Throws(IOException::class)
	fun parse(byteString: ByteString): onAddQueueItem<Data> {
				return parse(byteString, handleMediaPlayPauseIfPendingOnHandler.invoke)
			}
	
	fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): ByteString {
				// Defaults send the full document without the persisted-query flag, the same as
				// composeRequestBody(false, true, adapters).
				return onPrepare.Instrument(this, false, true, scalarTypeAdapters)
			}
	
	fun composeRequestBody(): ByteString {
				return onPrepare.Instrument(this, false, true, handleMediaPlayPauseIfPendingOnHandler.invoke)
			}
	
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler
	): ByteString {
				return onPrepare.Instrument(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
			}
	
	/**
	 * GraphQL response data
	 */
	data class Data(
		val messageRequestCount: Int?
	) : `MediaSessionCompat$Callback`.valueOf {
		override fun marshaller(): onRemoveQueueItem {
					return object : onRemoveQueueItem {
						override fun marshal(writer: onPrepareFromMediaId) {
							// The write goes under the same ResponseField that was read, so
							// re-marshalling gives the original shape back.
							writer.`CampaignStorageManager$storage$2`(RESPONSE_FIELDS[0], messageRequestCount)
						}
					}
				}
		
		companion object {
			/**
			 * Index 0 is read in invoke and written in the marshaller; both must keep pointing at
			 * messageRequestCount.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField._2.invoke("messageRequestCount", "messageRequestCount", null, true, null)
			)

			operator fun invoke(reader: onRemoveQueueItemAt): Data {
						// The field is declared nullable, so a missing or null count gives a null
						// messageRequestCount rather than zero.
						val messageRequestCount = reader.Instrument(RESPONSE_FIELDS[0])
						return Data(
							messageRequestCount = messageRequestCount
						)
					}

			fun Mapper(): onPrepareFromUri<Data> {
						return onPrepareFromUri { responseReader ->
							Data.invoke(responseReader as onRemoveQueueItemAt)
						}
					}
		}
	}

	companion object {
		/**
		 * This hash identifies the query when the document is left out of the body; it must change
		 * whenever QUERY_DOCUMENT does.
		 */
		const val OPERATION_ID: String = "d5abca21e42c7ec6e3b189b7b29e77632251c9bb3cdae39f5fab509bc3248e1e"
		
		/**
		 * The literal is trimmed of margins and then passed through onPlay.Instrument once, when
		 * the companion loads.
		 */
		val QUERY_DOCUMENT: String =
					onPlay.Instrument(
				"""
        |query MessageRequestCountQuery {
        |  messageRequestCount
        |}
        """.trimMargin()
			)

		
		val OPERATION_NAME = object : setSessionActivity {
					override fun name(): String = "MessageRequestCountQuery"
					
				}
	}
}
