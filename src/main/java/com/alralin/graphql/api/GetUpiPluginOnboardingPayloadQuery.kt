/*
 * Describes one GraphQL query that asks the server for a UPI plugin onboarding payload: the class
 * holds the query variables, the query document, and the mappers that turn the JSON response into
 * typed objects and back. A request is built from the variables through the marshaller and
 * composeRequestBody. The response is read top-down: Data, then UpiPluginAction, then Payload,
 * then its Fragments, each built by its companion's invoke from the same ResponseReader. The
 * RESPONSE_FIELDS arrays are indexed by position, so the read order in invoke must match the write
 * order in marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.fragment.FragmentUpiPluginOnboardingPayload
import com.alralin.graphql.type.CustomType
import com.alralin.graphql.type.Customer
import java.io.IOException
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Arguments left as Input.absent() are not sent at all. They are not sent as null. customer,
 * accountKey and merchantKey have no default and are always sent.
 */
data class GetUpiPluginOnboardingPayloadQuery(
  val udfParameters: Input<Any> = Input.absent(),
  val customer: Customer,
  val accountKey: String,
  val merchantKey: String,
  val checksum: Input<String> = Input.absent(),
  val base64Request: Input<String> = Input.absent()
) : Query<GetUpiPluginOnboardingPayloadQuery.Data, GetUpiPluginOnboardingPayloadQuery.Data,
    Operation.Variables> {
  /**
   * Marked transient, so this field is not part of Java serialization of the query. Equality and
   * hashing of the data class use only the constructor properties.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Puts an optional key only when its Input is defined. For example, an instance built with
    // only the three required arguments yields a map with exactly customer, accountKey and
    // merchantKey.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (udfParameters.defined) {
        put("udfParameters", udfParameters.value)
      }
      put("customer", customer)
      put("accountKey", accountKey)
      put("merchantKey", merchantKey)
      if (checksum.defined) {
        put("checksum", checksum.value)
      }
      if (base64Request.defined) {
        put("base64Request", base64Request.value)
      }
    }

    // The same presence rules as valueMap. udfParameters goes through the JSONOBJECT custom scalar
    // adapter, and customer is written as a nested input object using its own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (udfParameters.defined) {
        writer.writeCustom("udfParameters", CustomType.JSONOBJECT, udfParameters.value)
      }
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("accountKey", accountKey)
      writer.writeString("merchantKey", merchantKey)
      if (checksum.defined) {
        writer.writeString("checksum", checksum.value)
      }
      if (base64Request.defined) {
        writer.writeString("base64Request", base64Request.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is passed through unchanged, so the query's result type is the same as its data type.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
	Data(responseReader)
  }

  /**
   * Every parse overload ends here, and the response is mapped through responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The no-flag forms send the full query document, with automatic persisted queries off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
    scalarTypeAdapters)

  /**
   * Root of the response. upiPluginAction must be present, or reading fails.
   */
  data class Data(
	val upiPluginAction: UpiPluginAction
  ) : Operation.Data {
	override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	  writer.writeObject(RESPONSE_FIELDS[0], upiPluginAction.marshaller())
	}

	companion object {
	  /**
	   * The argument map mirrors the query document. action is the literal ONBOARDING, and every
	   * other entry refers to a query variable by name, so the field's arguments are resolved from
	   * the variables at read time.
	   */
	  private val RESPONSE_FIELDS = arrayOf(
		ResponseField.forObject("upiPluginAction",
		  "upiPluginAction",
		  mapOf(
			"action" to "ONBOARDING",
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

	  operator fun invoke(reader: ResponseReader): Data = reader.run {
		// The !! throws a NullPointerException if the response has no upiPluginAction object.
		val upiPluginAction = readObject<UpiPluginAction>(RESPONSE_FIELDS[0]) { reader ->
		  UpiPluginAction(reader)
		}!!
		Data(
		  upiPluginAction = upiPluginAction
		)
	  }
	}
  }

  /**
   * All four fields are declared non-null in the query, and invoke enforces this with !! on each
   * read.
   */
  data class UpiPluginAction(
	val __typename: String,
	val requestId: String,
	val service: String,
	val payload: Payload
  ) {
	/**
	 * Writes the fields in the same positions invoke reads them, indices 0 to 3.
	 */
	fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	  writer.writeString(RESPONSE_FIELDS[0], __typename)
	  writer.writeString(RESPONSE_FIELDS[1], requestId)
	  writer.writeString(RESPONSE_FIELDS[2], service)
	  writer.writeObject(RESPONSE_FIELDS[3], payload.marshaller())
	}

	companion object {
	  private val RESPONSE_FIELDS = arrayOf(
		ResponseField.forString("__typename", "__typename", null, false, null),
		ResponseField.forString("requestId", "requestId", null, false, null),
		ResponseField.forString("service", "service", null, false, null),
		ResponseField.forObject("payload", "payload", null, false, null)
	  )

	  operator fun invoke(reader: ResponseReader): UpiPluginAction = reader.run {
		val __typename = readString(RESPONSE_FIELDS[0])!!
		val requestId = readString(RESPONSE_FIELDS[1])!!
		val service = readString(RESPONSE_FIELDS[2])!!
		val payload = readObject<Payload>(RESPONSE_FIELDS[3]) { reader ->
		  Payload(reader)
		}!!
		UpiPluginAction(
		  __typename = __typename,
		  requestId = requestId,
		  service = service,
		  payload = payload
		)
	  }
	}
  }

  /**
   * Holds the payload's __typename plus the fragment data read from the same JSON object.
   */
  data class Payload(
	val __typename: String,
	val fragments: Fragments
  ) {
	fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
	  writer.writeString(RESPONSE_FIELDS[0], __typename)
	  // Fragment fields are written into this same object, not under a nested key.
	  fragments.marshaller().marshal(writer)
	}

	/**
	 * fragmentUpiPluginOnboardingPayload is null when the payload's __typename is not
	 * UPIPluginOnboardingPayload.
	 */
	data class Fragments(
	  val fragmentUpiPluginOnboardingPayload: FragmentUpiPluginOnboardingPayload?
	) {
	  /**
	   * writeFragment receives null when the fragment is absent, and then no fragment fields are
	   * written.
	   */
	  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		writer.writeFragment(fragmentUpiPluginOnboardingPayload?.marshaller())
	  }

	  companion object {
		/**
		 * The type condition limits the fragment to objects whose __typename is
		 * UPIPluginOnboardingPayload.
		 */
		private val RESPONSE_FIELDS = arrayOf(
		  ResponseField.forFragment("__typename", "__typename", listOf(
			ResponseField.Condition.typeCondition(arrayOf("UPIPluginOnboardingPayload"))
		  ))
		)

		/**
		 * Reads from the reader already positioned on the payload object, so the fragment's fields
		 * come from the same JSON level as __typename.
		 */
		operator fun invoke(reader: ResponseReader): Fragments = reader.run {
		  val fragmentUpiPluginOnboardingPayload =
			readFragment<FragmentUpiPluginOnboardingPayload>(RESPONSE_FIELDS[0]) { reader ->
			  FragmentUpiPluginOnboardingPayload(reader)
			}
		  Fragments(
			fragmentUpiPluginOnboardingPayload = fragmentUpiPluginOnboardingPayload,
		  )
		}
	  }
	}

	companion object {
	  private val RESPONSE_FIELDS = arrayOf(
		ResponseField.forString("__typename", "__typename", null, false, null),
		ResponseField.forString("__typename", "__typename", null, false, null)
	  )

	  /**
	   * Only the first RESPONSE_FIELDS entry is read here. Fragments(reader) handles the remaining
	   * fields.
	   */
	  operator fun invoke(reader: ResponseReader): Payload = reader.run {
		val __typename = readString(RESPONSE_FIELDS[0])!!
		// Uses the same reader rather than readObject, because the fragment is spread inline into
		// payload.
		val fragments = Fragments(reader)
		Payload(
		  __typename = __typename,
		  fragments = fragments
		)
	  }
	}
  }

  companion object {
	/**
	 * Fixed identifier returned by operationId(). It must stay paired with QUERY_DOCUMENT below.
	 */
	const val OPERATION_ID: String =
	  "b2c13addacb931885ee73adc8537c161d075b62f562347dedd9097d2bdd34271"

	/**
	 * ${'$'} puts a literal dollar sign into the raw string for the GraphQL variable names.
	 * trimMargin removes everything up to each '|' before minification.
	 */
	val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
	  """
      |query GetUpiPluginOnboardingPayload(${'$'}udfParameters: JsonObject, ${'$'}customer: Customer!, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}checksum: String, ${'$'}base64Request: String) {
      |  upiPluginAction(action: ONBOARDING, udfParameters: ${'$'}udfParameters, customer: ${'$'}customer, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
      |    __typename
      |    requestId
      |    service
      |    payload {
      |      __typename
      |      ...FragmentUpiPluginOnboardingPayload
      |    }
      |  }
      |}
      |fragment FragmentUpiPluginOnboardingPayload on UPIPluginOnboardingPayload {
      |  __typename
      |  signaturePayload
      |  protected
      |  signature
      |  action
      |  showStatusScreen
      |  udfParameters
      |}
    """.trimMargin()
	)

	/**
	 * Must match the operation name declared in QUERY_DOCUMENT, GetUpiPluginOnboardingPayload.
	 */
	val OPERATION_NAME: OperationName = object : OperationName {
	  override fun name(): String = "GetUpiPluginOnboardingPayload"
	}
  }
}
