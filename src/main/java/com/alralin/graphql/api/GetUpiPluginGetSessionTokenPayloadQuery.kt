/*
 * Defines a GraphQL query that calls upiPluginAction with the fixed GET_SESSION_TOKEN action and
 * sends customer, account key, merchant key and optional extras as variables. The Apollo runtime
 * reads queryDocument, variables and composeRequestBody to build the request. It then hands the
 * response to parse, which goes through SimpleOperationResponseParser and responseFieldMapper to
 * build Data. Data holds UpiPluginAction, which holds Payload, whose Fragments reads
 * FragmentUpiPluginGetSessionToken. Each nested type pairs an invoke reader with a marshaller that
 * writes the same fields back, both indexing one shared RESPONSE_FIELDS array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.fragment.FragmentUpiPluginGetSessionToken
import com.alralin.graphql.type.CustomType
import com.alralin.graphql.type.Customer
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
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
 * Parameters wrapped in Input default to absent, which keeps them out of the request entirely;
 * customer, accountKey and merchantKey are plain values, always sent, matching the non-null
 * variables declared in QUERY_DOCUMENT.
 */
data class GetUpiPluginGetSessionTokenPayloadQuery(
	val udfParameters: Input<Any> = Input.absent(),
	val customer: Customer,
	val accountKey: String,
	val merchantKey: String,
	val checksum: Input<String> = Input.absent(),
	val base64Request: Input<String> = Input.absent()
) : Query<GetUpiPluginGetSessionTokenPayloadQuery.Data, GetUpiPluginGetSessionTokenPayloadQuery.Data, Operation.Variables> {
	/**
	 * Marks the backing field transient so Java serialization skips this anonymous Variables
	 * object.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Only defined Inputs become keys; with every optional Input absent the map holds exactly
		// customer, accountKey and merchantKey, and setting checksum adds a fourth entry.
		override fun valueMap(): Map<String, Any?>  {
			val result = mutableMapOf<String, Any?>()
			if (udfParameters.defined) {
				result["udfParameters"] = udfParameters.value
			}
			result["customer"] = customer
			result["accountKey"] = accountKey
			result["merchantKey"] = merchantKey
			if (checksum.defined) {
				result["checksum"] = checksum.value
			}
			if (base64Request.defined) {
				result["base64Request"] = base64Request.value
			}
			return result
		}

		// Mirrors valueMap's conditions so the written JSON and the map agree; customer is nested
		// through its own marshaller.
		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller {
				if (udfParameters.defined) {
					// Goes through the scalar adapter for CustomType.JSONOBJECT, matching the
					// JsonObject variable type in the query.
					it.writeCustom("udfParameters", CustomType.JSONOBJECT, udfParameters.value)
				}
				it.writeObject("customer", customer.marshaller())
				it.writeString("accountKey", accountKey)
				it.writeString("merchantKey", merchantKey)
				if (checksum.defined) {
					it.writeString("checksum", checksum.value)
				}
				if (base64Request.defined) {
					it.writeString("base64Request", base64Request.value)
				}
			}
		}

	}

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Turns the reader positioned on the response data object into Data via Data.invoke.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    	Data(it)
  	}

  	@Throws(IOException::class)
  	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    	return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  	}

  	@Throws(IOException::class)
  	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    	// Copies the bytes into a Buffer so the stream overload does the actual parsing.
    	return parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)
  	}

 	@Throws(IOException::class)
 	override fun parse(source: BufferedSource): Response<Data> {
    	// Uses the default adapters.
    	return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  	@Throws(IOException::class)
  	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    	// false, true means no automatic persisted query and the full query text is included in
    	// the body.
    	return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  	}

  	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	/**
	 * Lets the caller choose persisted-query behaviour and whether the query text is sent, instead
	 * of the fixed false, true used by the shorter overloads.
	 */
	override fun composeRequestBody(
    	autoPersistQueries: Boolean,
    	withQueryDocument: Boolean,
    	scalarTypeAdapters: ScalarTypeAdapters
  	): ByteString {
    	return OperationRequestBodyComposer.compose(
      		operation = this,
      		autoPersistQueries = autoPersistQueries,
      		withQueryDocument = withQueryDocument,
      		scalarTypeAdapters = scalarTypeAdapters
    	)
  	}

	override fun operationId(): String = OPERATION_ID

	/**
	 * Data is both the operation's data type and its wrapped type, so it passes through unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	data class Data(val upiPluginAction: UpiPluginAction) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				// The index must point at the same upiPluginAction entry that invoke reads.
				it.writeObject(RESPONSE_FIELDS[0], upiPluginAction.marshaller())
			}
		}

		companion object {
			/**
			 * The argument map repeats the query's arguments: action is a literal, while each
			 * other entry is a Variable reference whose name must match a key from valueMap. The
			 * false marks the field as non-null.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> =   arrayOf(
					ResponseField.forObject(
							"upiPluginAction", "upiPluginAction",
							mapOf(
								"action" to "GET_SESSION_TOKEN",
								"udfParameters" to mapOf(
									"kind" to "Variable",
									"variableName" to "udfParameters"
								),
								"customer" to mapOf(
									"kind" to "Variable",
									"variableName" to "customer"
								),
								"accountKey" to mapOf(
									"kind" to "Variable",
									"variableName" to "accountKey"
								),
								"merchantKey" to mapOf(
									"kind" to "Variable",
									"variableName" to "merchantKey"
								),
								"checksum" to mapOf(
									"kind" to "Variable",
									"variableName" to "checksum"
								),
								"base64Request" to mapOf(
									"kind" to "Variable",
									"variableName" to "base64Request"
								)
							),
							false,
							null
						)
				)

			/**
			 * The !! makes a null upiPluginAction throw NullPointerException instead of yielding
			 * Data.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				return Data(
					upiPluginAction = reader.readObject<UpiPluginAction>(
          	RESPONSE_FIELDS[0]
          ) { reader -> UpiPluginAction.invoke(reader) }!!
				)
			}
		}
	}

	data class UpiPluginAction(
		val __typename: String,
		val requestId: String,
		val service: String,
		val payload: Payload
	) {
		/**
		 * Writes fields in RESPONSE_FIELDS order, the same positions invoke reads them from.
		 */
		fun marshaller(): ResponseFieldMarshaller {
      		return ResponseFieldMarshaller {
        		it.writeString(RESPONSE_FIELDS[0], __typename)
        		it.writeString(RESPONSE_FIELDS[1], requestId)
        		it.writeString(RESPONSE_FIELDS[2], service)
				it.writeObject(RESPONSE_FIELDS[3], payload.marshaller())
      		}
    	}

		companion object {
      		private val RESPONSE_FIELDS = arrayOf(
        		ResponseField.forString("__typename", "__typename", null, false, null),
        		ResponseField.forString("requestId", "requestId", null, false, null),
        		ResponseField.forString("service", "service", null, false, null),
				ResponseField.forObject("payload", "payload", null, false, null)
			)

      		/**
      		 * Any null string or payload fails here through !!, because every field is declared
      		 * non-null.
      		 */
      		operator fun invoke(reader: ResponseReader): UpiPluginAction =
          		UpiPluginAction(
            		reader.readString(RESPONSE_FIELDS[0])!!,
            		reader.readString(RESPONSE_FIELDS[1])!!,
            		reader.readString(RESPONSE_FIELDS[2])!!,
					reader.readObject<Payload>(RESPONSE_FIELDS[3]) { reader -> Payload.invoke(reader) }!!,
          		)
    	}
	}

	data class Payload(
		val __typename: String,
		val fragments: Fragments
	) {
		/**
		 * The fragment's fields are written into the same writer, so they sit flat beside
		 * __typename rather than under a nested key.
		 */
		fun marshaller(): ResponseFieldMarshaller {
      		return ResponseFieldMarshaller {
        		it.writeString(RESPONSE_FIELDS[0], __typename)
      			fragments.marshaller().marshal(it)
      		}
    	}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        		ResponseField.forString("__typename", "__typename", null, false, null),
        		ResponseField.forString("__typename", "__typename", null, false, null),
      		)

      		/**
      		 * Fragments is built from the same reader, because the fragment spread's fields live
      		 * in the payload object itself.
      		 */
      		operator fun invoke(reader: ResponseReader): Payload =
          		Payload(
            		reader.readString(RESPONSE_FIELDS[0])!!,
            		Fragments(
              			reader
            		)
          		)
		}

		/**
		 * Holds null when the payload's type does not match the fragment's type condition.
		 */
		data class Fragments(
			val fragmentUpiPluginGetSessionToken: FragmentUpiPluginGetSessionToken?
		) {
			fun marshaller(): ResponseFieldMarshaller {
        		return ResponseFieldMarshaller {
          			// Passes null to writeFragment when no fragment was read.
          			it.writeFragment(fragmentUpiPluginGetSessionToken?.marshaller())
        		}
      		}

			companion object {
				/**
				 * The type condition limits reading to a payload whose __typename is
				 * UPIPluginGetSessionTokenPayload.
				 */
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        			ResponseField.forFragment("__typename", "__typename", listOf(
              			ResponseField.Condition.typeCondition(arrayOf("UPIPluginGetSessionTokenPayload"))
              		)))

      			operator fun invoke(reader: ResponseReader): Fragments =
          			Fragments(
            			reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
              			FragmentUpiPluginGetSessionToken.invoke(reader)
            		}
        		)
      		}
		}
	}

	companion object {
		const val OPERATION_ID: String =
				"4480879f05bc70472887ef229191b8cede7ad7691283b9f21ff6712804f4773f"
		/**
		 * The minifier compresses the text before it is sent. Variable names after the escaped
		 * dollar signs must match the keys written by valueMap and the marshaller.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
			"query GetUpiPluginGetSessionTokenPayload(\$udfParameters: JsonObject, \$customer: Customer!, \$accountKey: String!, \$merchantKey: String!, \$checksum: String, \$base64Request: String) {\n" +
			"  upiPluginAction(action: GET_SESSION_TOKEN, udfParameters: \$udfParameters, customer: \$customer, accountKey: \$accountKey, merchantKey: \$merchantKey, checksum: \$checksum, base64Request: \$base64Request) {\n" +
        		"    __typename\n" +
        		"    requestId\n" +
        		"    service\n" +
        		"    payload {\n" +
        		"      __typename\n" +
        		"      ...FragmentUpiPluginGetSessionToken\n" +
        		"    }\n" +
        	"  }\n" +
        	"}\n" +
			"fragment FragmentUpiPluginGetSessionToken on UPIPluginGetSessionTokenPayload {\n" +
        		"  __typename\n" +
        		"  signaturePayload\n" +
        		"  protected\n" +
        		"  signature\n" +
        		"  action\n" +
        	"}"
		)

		/**
		 * Returns the same name the query text declares after the query keyword.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "GetUpiPluginGetSessionTokenPayload"
		}
	}
}
