/*
 * Defines an Apollo GraphQL mutation that accepts a pending chat message request, identified by a
 * channel URL and a user guid. The two constructor values feed both the variables map and the
 * input marshaller, so every request carries them under the names channelUrl and guid. Default
 * request bodies send the operation id without the query text. Replies are parsed through the
 * response mapper into Data, which holds a single nullable Boolean result. The parse and
 * composeRequestBody overloads all funnel into the same library calls and differ only in their
 * defaults.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

data class AcceptMessageRequestMutation(val channelUrl: String, val guid: String) : Mutation<AcceptMessageRequestMutation.Data, AcceptMessageRequestMutation.Data, Operation.Variables> {
    /**
     * Marked transient so JVM serialization skips this anonymous object; because it sits outside
     * the constructor, it also takes no part in the data class's equals, hashCode or toString.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys here must match the $channelUrl and $guid names declared in QUERY_DOCUMENT, because
        // the variables are bound by these names.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["channelUrl"] = this@AcceptMessageRequestMutation.channelUrl
            result["guid"] = this@AcceptMessageRequestMutation.guid
            return result
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("channelUrl", this@AcceptMessageRequestMutation.channelUrl)
                writer.writeString("guid", this@AcceptMessageRequestMutation.guid)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Delegates to Data.invoke, which reads entry 0 of RESPONSE_FIELDS.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * The ByteString and default-adapter overloads below all end here; ByteString input is first
     * written into an okio Buffer.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The false, true pair omits the query text and sends only OPERATION_ID, so the request names
     * its document by that id alone.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        sendQueryDocument: Boolean,
        sendOperationIdentifier: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, sendOperationIdentifier,
            scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Identity: the parsed data is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val acceptMessageRequestV2: Boolean?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.acceptMessageRequestV2)
            }
        }

        companion object {
            /**
             * One nullable Boolean field, marked optional by the true flag. Its server argument
             * userGuid is bound to the client variable guid, so the two names differ on purpose.
             * Both the marshaller and invoke address this entry as index 0.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forBoolean("acceptMessageRequestV2",
                    "acceptMessageRequestV2", mapOf(Pair("channelUrl", mapOf(Pair("kind", "Variable"),
                    Pair("variableName", "channelUrl"))), Pair("userGuid", mapOf(Pair("kind", "Variable"),
                    Pair("variableName", "guid")))), true, null))

            operator fun invoke(reader: ResponseReader): Data = Data(reader.readBoolean(RESPONSE_FIELDS[0]))

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "3b9b6893592d5553ef87d34c0f0960dbfe178e084570a2f789675518198f8638"

        /**
         * Each $ is split from its variable name so Kotlin does not read $channelUrl or $guid as a
         * string template; minify then collapses the newlines and indentation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation AcceptMessageRequest($" +
                "channelUrl:String!, $" +
                "guid:String!) {\n  acceptMessageRequestV2(channelUrl: $" +
                "channelUrl, userGuid: $" +
                "guid)\n}")

        /**
         * Must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "AcceptMessageRequest"
        }
    }
}
