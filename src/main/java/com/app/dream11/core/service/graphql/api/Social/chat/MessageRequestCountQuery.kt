/*
 * Defines a GraphQL query with no variables that asks for a single nullable integer,
 * messageRequestCount. Request bodies come from OperationRequestBodyComposer, which is given this
 * object with its companion's operation id, minified document and name. Responses go through
 * SimpleOperationResponseParser with this query, and Data is built from the reader by Data.invoke
 * via responseFieldMapper. Data.marshaller writes the field back through the same RESPONSE_FIELDS
 * entry used for reading. Every parse overload ends in the BufferedSource-plus-adapters version,
 * with ScalarTypeAdapters.DEFAULT used when no adapters are given.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.OperationName
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class MessageRequestCountQuery : Query<MessageRequestCountQuery.Data, MessageRequestCountQuery.Data, Operation.Variables> {
	
	override fun operationId(): String {
		return OPERATION_ID
	}
	
	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}
	
	override fun variables(): Operation.Variables {
		// The document declares no variables, so the shared empty set is returned.
		return Operation.EMPTY_VARIABLES
	}
	
	/**
	 * The wrapped and unwrapped data types are the same, so the value passes through unchanged,
	 * null included.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}
	
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return Data.Mapper()
	}
	
	override fun name(): OperationName {
		return OPERATION_NAME
	}
	
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
				return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
			}
	
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
				// Copies the bytes into a fresh okio Buffer so the ByteString overloads reuse the
				// streaming parser.
				return parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)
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
				// The flags mean autoPersistQueries is false and withQueryDocument is true, so the
				// full query text goes in the body.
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
	
	/**
	 * GraphQL response data
	 */
	data class Data(
		val messageRequestCount: Int?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
					return object : ResponseFieldMarshaller {
						override fun marshal(writer: ResponseWriter) {
							// Uses the same ResponseField as the reader, so a null count is
							// written back as null.
							writer.writeInt(RESPONSE_FIELDS[0], messageRequestCount)
						}
					}
				}
		
		companion object {
			/**
			 * The arguments are response name, field name, no arguments, optional true and no
			 * conditions, so the field may be null.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forInt("messageRequestCount", "messageRequestCount", null, true, null)
			)

			operator fun invoke(reader: ResponseReader): Data {
						// A null value in the response gives a null count, matching the nullable
						// property.
						val messageRequestCount = reader.readInt(RESPONSE_FIELDS[0])
						return Data(
							messageRequestCount = messageRequestCount
						)
					}

			fun Mapper(): ResponseFieldMapper<Data> {
						return ResponseFieldMapper { responseReader ->
							Data.invoke(responseReader as ResponseReader)
						}
					}
		}
	}

	companion object {
		/**
		 * Fixed identifier returned by operationId() and passed to the request composer with this
		 * query.
		 */
		const val OPERATION_ID: String = "d5abca21e42c7ec6e3b189b7b29e77632251c9bb3cdae39f5fab509bc3248e1e"
		
		/**
		 * The literal is trimmed of margins and then passed through QueryDocumentMinifier.minify once, when
		 * the companion loads.
		 */
		val QUERY_DOCUMENT: String =
					QueryDocumentMinifier.minify(
				"""
        |query MessageRequestCountQuery {
        |  messageRequestCount
        |}
        """.trimMargin()
			)

		
		/**
		 * Returned by name(), and matches the operation name written in the query document.
		 */
		val OPERATION_NAME = object : OperationName {
					override fun name(): String = "MessageRequestCountQuery"
					
				}
	}
}
