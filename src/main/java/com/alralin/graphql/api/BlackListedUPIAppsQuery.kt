/*
 * Describes one GraphQL query operation for the Apollo client: it carries five required string
 * variables and reads back a nullable list of strings. A caller builds the query from its five
 * values, and the init block wraps them in a Variables object. Apollo then composes the request
 * from queryDocument, variables and operationId. On the way back, every parse overload reaches
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data from the single
 * field declared in Data.RESPONSE_FIELDS.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class BlackListedUPIAppsQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val checksum: String,
    val base64Request: String
) : Query<BlackListedUPIAppsQuery.Data, BlackListedUPIAppsQuery.Data, Operation.Variables> {
    /**
     * Assigned once in the init block. Because it is not a constructor property, it plays no part
     * in the data class's equals, hashCode or toString.
     */
    @Transient
    private val variables: Operation.Variables
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Hands each ResponseReader to Data's companion invoke operator, which holds all of the
        // field-reading logic.
        return ResponseFieldMapper({ Data(it) })
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The other three parse overloads all end here, so response handling lives in one place.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so they go through the same BufferedSource path as a
        // stream.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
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
        // Here false turns off automatic persisted queries and true includes the full query text,
        // matching the parameter order of the three-argument overload.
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

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data is also the wrapped type, so it is returned as is.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    data class Data(val blackListedUPIApps: List<String>?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the list back under the single declared field. The item lambda writes nothing
            // if it is handed a null list.
            return ResponseFieldMarshaller.invoke { writer -> writer.writeList(RESPONSE_FIELDS.get(0), blackListedUPIApps) { list, listItemWriter ->
                if (list != null) {
                    for (s in list) {
                        listItemWriter.writeString(s)
                    }
                }
            } }
        }

        companion object {
            /**
             * Declares one list field whose five arguments point at the same-named variables, plus
             * a literal version of V2 that matches the query document. The true flag marks the
             * field as optional, so the whole list may be null.
             */
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "blackListedUPIApps",
                    "blackListedUPIApps",
                    mapOf(
                        "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
                        "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
                        "customerId" to mapOf("kind" to "Variable", "variableName" to "customerId"),
                        "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
                        "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
                        "version" to "V2"
                    ),
                    true,
                    null
                )
            )

            /**
             * readList returns null when the field is null, which gives Data(null). Otherwise each
             * item is read with readString and the non-null assertion throws on a null item, so
             * ["a","b"] becomes Data(listOf("a","b")).
             */
            operator fun invoke(reader: ResponseReader): Data {
                // Every item of a present list is required to be non-null
                return Data(reader.readList(RESPONSE_FIELDS.get(0)) { it.readString() }?.map { it!! })
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and sent when a request is composed with autoPersistQueries
         * set to true.
         */
        const val OPERATION_ID = "17c70f8d213593b12b2e4cec0a917df2624542f02fd9d6d2b61c617dd4dcd5e5"
        /**
         * trimMargin strips the leading "|" markers, and ${'$'} puts a literal dollar sign in
         * place of a string template. minify then compacts the whitespace of the text that is
         * sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query blackListedUPIApps(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {
        |  blackListedUPIApps(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, version: V2)
        |}
        """.trimMargin())
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // Must match the operation name declared inside QUERY_DOCUMENT.
                return "blackListedUPIApps"
            }
        }
    }

    init {
        variables = object : Operation.Variables() {
            override fun valueMap(): Map<String, Any?> {
                // LinkedHashMap keeps insertion order, so the values come out in the same order as
                // the query's variable declarations.
                val result: MutableMap<String, Any?> = LinkedHashMap()
                result["merchantKey"] = merchantKey
                result["accountKey"] = accountKey
                result["customerId"] = customerId
                result["checksum"] = checksum
                result["base64Request"] = base64Request
                return result
            }

            override fun marshaller(): InputFieldMarshaller {
                return object : InputFieldMarshaller {
                    @kotlin.Throws(IOException::class)
                    override fun marshal(writer: InputFieldWriter) {
                        // Writes each variable as a string under its GraphQL name, in the same
                        // order as valueMap.
                        writer.writeString("merchantKey", merchantKey)
                        writer.writeString("accountKey", accountKey)
                        writer.writeString("customerId", customerId)
                        writer.writeString("checksum", checksum)
                        writer.writeString("base64Request", base64Request)
                    }
                }
            }
        }
    }
}
