/*
 * Defines an Apollo GraphQL query that fetches one user by integer id and returns their guid,
 * relation status, total skill score and head-to-head score. When a request is sent, the query's
 * `variables` supply `userId` to `OperationRequestBodyComposer` along with the minified query
 * text. When the response is parsed, `SimpleOperationResponseParser` calls `responseFieldMapper`,
 * which builds `Data`, then `User`, then the nested score objects. Each nested type's marshaller
 * writes back the same fields it reads. Within each type, the reader and the marshaller find their
 * fields by index in that type's shared `RESPONSE_FIELDS` array.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only `userId` is a constructor property, so two instances with the same `userId` are equal and
 * hash alike.
 */
data class GetOpponentInformationForChatWindowQuery (
	val userId: Int
) : Query<GetOpponentInformationForChatWindowQuery.Data, GetOpponentInformationForChatWindowQuery.Data, Operation.Variables> {


	override fun operationId(): String {
		return OPERATION_ID
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	/**
	 * `wrapData` returns the parsed data unchanged, because the raw and wrapped data types are
	 * both `Data`.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	override fun variables(): Operation.Variables = variables

	/**
	 * Parsing starts here, so every response field is read through `Data.invoke` and then the
	 * nested `invoke` functions.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * The bytes are copied into an okio `Buffer` and passed to the `BufferedSource` overload, so
	 * every `parse` overload ends in `SimpleOperationResponseParser`.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * With persisted queries off and the document included, the body carries the full query text
	 * and not just the id.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = false,
			withQueryDocument = true,
			scalarTypeAdapters = scalarTypeAdapters
	)

	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = false,
			withQueryDocument = true,
			scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
	)

	/**
	 * This overload lets the caller choose automatic persisted queries and whether the query text
	 * is sent.
	 */
	override fun composeRequestBody(
			autoPersistQueries: Boolean,
			withQueryDocument: Boolean,
			scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = autoPersistQueries,
			withQueryDocument = withQueryDocument,
			scalarTypeAdapters = scalarTypeAdapters
	)

	data class HeadToHeadScore (
		val __typename: String = "HeadToHeadScore",
		val self: Int,
		val opponent: Int
	) {
		// `self` and `opponent` are written as plain ints, because both fields are declared
		// non-nullable.
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], this.__typename)
			writer.writeInt(RESPONSE_FIELDS[1], this.self)
			writer.writeInt(RESPONSE_FIELDS[2], this.opponent)
		}


		companion object {
			/**
			 * The array index is the link between the marshaller and `invoke`: reordering entries
			 * means changing both places.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false,
					null
			), ResponseField.forInt("self", "self", null, false, null), ResponseField.forInt(
					"opponent",
					"opponent",
					null,
					false,
					null
			))

			/**
			 * Each `!!` throws a `NullPointerException` if the response has null for that field,
			 * because all three fields are required.
			 */
			operator fun invoke(reader: ResponseReader): HeadToHeadScore {
				return HeadToHeadScore(
						__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						self = reader.readInt(RESPONSE_FIELDS[1])!!,
						opponent = reader.readInt(RESPONSE_FIELDS[2])!!
				)
			}

			fun Mapper(): ResponseFieldMapper<HeadToHeadScore> = ResponseFieldMapper { invoke(it) }
		}
	}


	data class Data (
		val user: User
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], this.user.marshaller())
		}


		companion object {
			/**
			 * The argument map binds the field's `id` argument to the runtime variable `userId`,
			 * matching `user(id: $userId)` in the query document.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
					"user",
					"user",
					mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userId")),
					false,
					null
			))

			/**
			 * `user` is declared non-nullable, so a null `user` in the response makes `!!` throw
			 * and the parse fails.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				return Data(
						user = reader.readObject(RESPONSE_FIELDS[0]) {
							User(it)
						}!!
				)
			}

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
		}
	}


	data class SkillScoreTotal (
		val __typename: String = "SkillScoreTotal",
		val totalScore: Int?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], this.__typename)
			// `totalScore` is nullable, so a missing score is written as null.
			writer.writeInt(RESPONSE_FIELDS[1], this.totalScore)
		}


		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false,
					null
			), ResponseField.forInt("totalScore", "totalScore", null, true, null))

			/**
			 * Only `__typename` is required here; `totalScore` stays null when the server omits
			 * it.
			 */
			operator fun invoke(reader: ResponseReader): SkillScoreTotal {
				return SkillScoreTotal(
						__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						totalScore = reader.readInt(RESPONSE_FIELDS[1])
				)
			}

			fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = ResponseFieldMapper { invoke(it) }
		}
	}


	/**
	 * The default `__typename` of "Opponent" applies only to direct construction, because `invoke`
	 * always passes the value it read.
	 */
	data class User (
		val __typename: String = "Opponent",
		val userGuid: String?,
		val relationStatus: MyConnectionStatus?,
		val skillScoreTotal: SkillScoreTotal?,
		val headToHeadScore: HeadToHeadScore?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], this.__typename)
			writer.writeString(RESPONSE_FIELDS[1], this.userGuid)
			// The enum is written as its `rawValue`; a null status writes null.
			writer.writeString(RESPONSE_FIELDS[2], this.relationStatus?.rawValue)
			// Nested objects are written through their own marshallers, and a null object writes
			// null.
			writer.writeObject(RESPONSE_FIELDS[3], this.skillScoreTotal?.marshaller())
			writer.writeObject(RESPONSE_FIELDS[4], this.headToHeadScore?.marshaller())
		}


		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false,
					null
			), ResponseField.forString("userGuid", "userGuid", null, true, null), ResponseField.forEnum(
					"relationStatus",
					"relationStatus",
					null,
					true,
					null
			), ResponseField.forObject(
					"skillScoreTotal",
					"skillScoreTotal",
					null,
					true,
					null
			), ResponseField.forObject("headToHeadScore", "headToHeadScore", null, true, null))

			operator fun invoke(reader: ResponseReader): User {
				return User(
						__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						userGuid = reader.readString(RESPONSE_FIELDS[1]),
						relationStatus = reader.readString(RESPONSE_FIELDS[2])?.let(MyConnectionStatus::safeValueOf),
						skillScoreTotal = reader.readObject(RESPONSE_FIELDS[3]) {
							SkillScoreTotal(it)
						},
						headToHeadScore = reader.readObject(RESPONSE_FIELDS[4]) {
							HeadToHeadScore(it)
						}
				)
			}

			fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
		}
	}

	/**
	 * Excluded from Java serialization; the values it reports are always read from the current
	 * `userId`.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// A new map is built on each call, and its key "userId" matches the `$userId` declared in
		// the query document.
		override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
			this["userId"] = this@GetOpponentInformationForChatWindowQuery.userId
		}

		// Writes the same single int input that `valueMap` exposes, so the request body and the
		// variable map agree.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
			writer.writeInt("userId", this@GetOpponentInformationForChatWindowQuery.userId)
		}
	}


	companion object {
		const val OPERATION_ID: String = "7ebc1e179afb0f3e074c1e3a082414d79368e1ced7ab18537fb238e00902c9a0"

		/**
		 * The document is minified once, when the companion object is initialized. `trimMargin`
		 * strips the `|` prefixes. `${'$'}` produces a literal dollar sign, because a plain
		 * `$userId` would be treated as a Kotlin string template.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""
				|query GetOpponentInformationForChatWindow(${'$'}userId:Int!) {
				|  user(id: ${'$'}userId) {
				|    __typename
				|    userGuid
				|    relationStatus
				|    skillScoreTotal {
				|      __typename
				|      totalScore
				|    }
				|    headToHeadScore {
				|      __typename
				|      self
				|      opponent
				|    }
				|  }
				|}
				""".trimMargin()
		)

		/**
		 * The name returned here matches the operation name declared in the query document.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "GetOpponentInformationForChatWindow"
		}
	}
}
