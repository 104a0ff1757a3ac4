/*
 * Builds and decodes one GraphQL mutation for the Apollo client. The three constructor values
 * become the operation's variables, and these are written into a request body along with the
 * minified query text or the operation id. The server reply is parsed back into Data. Parsing runs
 * from the ByteString overloads into the BufferedSource one, which passes the stream to
 * SimpleOperationResponseParser together with this operation. That parser builds Data through
 * responseFieldMapper, and Data reads the nested SendMessageRequestV2. Both result types find
 * their fields by position in RESPONSE_FIELDS, so reading and writing depend on that order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MessageRequest
import com.app.dream11.core.service.graphql.api.type.RequestActionType

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, two instances with the same user guid, message list and action type are
 * equal. The variables object below is derived from exactly these three values.
 */
data class SendMessageRequestMutation(
    val userGuid: String,
    val messages: List<MessageRequest>,
    val requestActionType: RequestActionType
) : Mutation<SendMessageRequestMutation.Data, SendMessageRequestMutation.Data, Operation.Variables> {
    
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The map holds the raw objects: the MessageRequest list and the enum itself. The
        // marshaller below writes converted forms of the same values instead.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("userGuid", userGuid)
            put("messages", messages)
            put("requestActionType", requestActionType)
        }
        
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("userGuid", userGuid)
            // Each message is written as a nested object through its own marshaller, in list
            // order. An empty list is written as an empty array.
            writer.writeList("messages") { listItemWriter ->
                messages.forEach { it.marshaller().let { writer -> listItemWriter.writeObject(writer) } }
            }
            // Only the enum's rawValue string goes on the wire, matching the non-null
            // RequestActionType variable in the query.
            writer.writeString("requestActionType", requestActionType.rawValue)
        }
    }
    
    override fun queryDocument(): String = QUERY_DOCUMENT
    
    override fun variables(): Operation.Variables = variables
    
    override fun name(): OperationName = OPERATION_NAME
    
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()
    
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    
    /**
     * The bytes are copied into a fresh Buffer so the stream-based overload can do the actual
     * parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
    
    /**
     * Uses the default adapters, so custom scalars get no special mapping.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    
    /**
     * Here persisted queries are off and the full query text is included, so the server gets the
     * whole document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = 
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
    
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    
    override fun operationId(): String = OPERATION_ID
    
    /**
     * Data serves as both the raw and the wrapped result type, so nothing needs wrapping.
     */
    override fun wrapData(data: Data?): Data? = data
    
    companion object {
        /**
         * Returned by operationId() and used in place of the query text when a request body is
         * composed with auto-persisted queries.
         */
        const val OPERATION_ID: String = "b74b5674d4868d2edff8d30543da806a6c5faa1a08fd9a73069346792a0a4f7c"
        
        /**
         * Minified once when the class loads. The escaped dollar signs keep Kotlin from reading
         * the GraphQL variables as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation SendMessageRequestMutation(\$userGuid:String!, \$messages:[MessageRequest!]!, \$requestActionType:RequestActionType!) {\n  sendMessageRequestV2(userGuid:\$userGuid, messages:\$messages, requestActionType:\$requestActionType) {\n    __typename\n    channelUrl\n    customType\n  }\n}"
        )
        
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SendMessageRequestMutation"
        }
    }
    
    /**
     * The server's result object. __typename defaults to the expected type name, but invoke always
     * passes the value it reads.
     */
    data class SendMessageRequestV2(
        val __typename: String = "SocialChannelInfo",
        val channelUrl: String,
        val customType: ChannelCustomType
    ) {
        /**
         * Fields are written at indices 0 to 2 to match RESPONSE_FIELDS. customType is declared as
         * an enum field but is written as its rawValue string.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(SendMessageRequestV2.Companion.RESPONSE_FIELDS.get(0), __typename)
            writer.writeString(SendMessageRequestV2.Companion.RESPONSE_FIELDS.get(1), channelUrl)
            writer.writeString(SendMessageRequestV2.Companion.RESPONSE_FIELDS.get(2), customType.rawValue)
        }
        
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>
            
            fun Mapper(): ResponseFieldMapper<SendMessageRequestV2> = ResponseFieldMapper { reader ->
                SendMessageRequestV2.invoke(reader)
            }
            
            /**
             * The order of this array is the contract for marshaller and invoke, which both use
             * fixed indices. Reordering entries here would pair values with the wrong fields.
             */
            init {
                RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("channelUrl", "channelUrl", null, false, null),
                    ResponseField.forEnum("customType", "customType", null, false, null)
                )
            }
            
            /**
             * All three reads are forced non-null with !!, so a missing or null field throws a
             * NullPointerException instead of producing an object.
             */
            operator fun invoke(reader: ResponseReader): SendMessageRequestV2 = SendMessageRequestV2(
                reader.readString(SendMessageRequestV2.Companion.RESPONSE_FIELDS.get(0))!!,
                reader.readString(SendMessageRequestV2.Companion.RESPONSE_FIELDS.get(1))!!,
                ChannelCustomType.safeValueOf(reader.readString(SendMessageRequestV2.Companion.RESPONSE_FIELDS.get(2))!!)
            )
        }
    }
    
    /**
     * The top-level result. sendMessageRequestV2 is nullable because its response field is
     * declared optional.
     */
    data class Data(
        val sendMessageRequestV2: SendMessageRequestV2?
    ) : Operation.Data {
        /**
         * When the result is null, a null marshaller is passed, so only the field itself is
         * written.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(Data.Companion.RESPONSE_FIELDS.get(0), sendMessageRequestV2?.marshaller())
        }
        
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>
            
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data.invoke(reader) }
            
            init {
                // The field's arguments are bound to the operation's variables of the same name
                RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject(
                        "sendMessageRequestV2",
                        "sendMessageRequestV2",
                        mapOf(
                            "userGuid" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "userGuid"
                            ),
                            "messages" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "messages"
                            ),
                            "requestActionType" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "requestActionType"
                            )
                        ),
                        true,
                        null
                    )
                )
            }
            
            /**
             * readObject runs the lambda only when the field holds an object and otherwise yields
             * null. The cast then fits that into the nullable property.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readObject(Data.Companion.RESPONSE_FIELDS.get(0)) { reader -> SendMessageRequestV2.Companion.invoke(reader) } as SendMessageRequestV2?
            )
        }
    }
}
