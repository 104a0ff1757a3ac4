/*
 * Defines a GraphQL query that fetches the user's list of sport and site pairs and, only when the
 * shouldCallUserType variable is true, a user-type enum. The query object carries the variable,
 * the minified document and the operation id, and it composes request bodies through the library
 * composer. Responses are parsed by SimpleOperationResponseParser, which calls Data.Mapper, and
 * Data's invoke then builds each nested GetUserAffinity and GetGHUserType from the same reader.
 * Each nested class keeps its own RESPONSE_FIELDS array, and its marshaller writes fields back in
 * that array's order.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.GHUserType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only shouldCallUserType is a constructor property, so equality and copy depend on it alone;
 * variables sits in the body and is left out of equals.
 */
data class UserAffinityQuery(val shouldCallUserType: Boolean) : Query<UserAffinityQuery.Data, UserAffinityQuery.Data, Operation.Variables>{

    /**
     * Transient keeps this anonymous object out of Java serialization; it reads shouldCallUserType
     * live from the enclosing query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // For a query built with true, this returns the map shouldCallUserType=true, the same key
        // the document's $shouldCallUserType and the response condition use.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["shouldCallUserType"] = shouldCallUserType
            return result
        }

        // Writes the same single Boolean as valueMap, so both views of the variables must be
        // changed together.
        override fun marshaller() = InputFieldMarshaller {
                it.writeBoolean("shouldCallUserType", shouldCallUserType)
            }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for auto-persisted queries and true for including the document, so the body
     * always carries the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Only this overload lets a caller turn on auto-persisted queries or drop the document text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    data class Data(val getUserAffinity: List<GetUserAffinity>, val getGHUserType: GetGHUserType?) : Operation.Data{
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Each list item is written as a nested object through that item's own marshaller.
                writer.writeList(RESPONSE_FIELDS[0], this@Data.getUserAffinity) { value, listItemWriter ->
                    value?.forEach {
                        listItemWriter.writeObject(it.marshaller())
                    }
                }
                writer.writeObject(RESPONSE_FIELDS[1], this@Data.getGHUserType?.marshaller())
            }
        }

        companion object {

            /**
             * The order here must match the index used by both invoke and marshal.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forList("getUserAffinity", "getUserAffinity", null, false, null),
                    ResponseField.forObject("getGHUserType", "getGHUserType", null, true, listOf(
                        ResponseField.Condition.booleanCondition("shouldCallUserType", false)
                    ))
            )

            /**
             * The list and each of its items must be non-null; a missing list or a null entry
             * throws a NullPointerException through the double-bang operators.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    getUserAffinity = reader.readList(RESPONSE_FIELDS[0]) {
                        it.readObject { GetUserAffinity.invoke(it) } as GetUserAffinity
                    }!!.map { it!! },
                    getGHUserType = reader.readObject(RESPONSE_FIELDS[1]) {
                        GetGHUserType.invoke(it)
                    }
            )

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }

        }

    }

    /**
     * The default __typename is used only when the class is built by hand; invoke always passes
     * the value read from the response.
     */
    data class GetGHUserType(val __typename: String = "GHUserTypeResponse", val ghUserType: GHUserType) {

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@GetGHUserType.__typename)
                // The enum goes back out as its rawValue, the text the reader hands to
                // safeValueOf.
                writer.writeString(RESPONSE_FIELDS[1], this@GetGHUserType.ghUserType.rawValue)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forEnum("ghUserType", "ghUserType", null, false, null)
            )

            /**
             * The first argument is __typename, passed by position; both fields are required, and
             * a null read throws.
             */
            operator fun invoke(reader: ResponseReader): GetGHUserType = GetGHUserType(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                ghUserType = GHUserType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
            )

            fun Mapper(): ResponseFieldMapper<GetGHUserType> = object : ResponseFieldMapper<GetGHUserType> {
                override fun map(responseReader: ResponseReader): GetGHUserType = GetGHUserType.invoke(responseReader)
            }
        }
    }

    data class GetUserAffinity(val __typename: String = "SportInfo", val sportId: Int, val siteId: Int) {

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@GetUserAffinity.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@GetUserAffinity.sportId)
                writer.writeInt(RESPONSE_FIELDS[2], this@GetUserAffinity.siteId)
            }

        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("sportId", "sportId", null, false, null),
                    ResponseField.forInt("siteId", "siteId", null, false, null)
            )

            /**
             * sportId and siteId must be present; readInt results are forced non-null and then
             * turned into Int.
             */
            operator fun invoke(reader: ResponseReader): GetUserAffinity = GetUserAffinity(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    sportId = reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
                    siteId = reader.readInt(RESPONSE_FIELDS[2])!!.toInt()
            )

            fun Mapper(): ResponseFieldMapper<GetUserAffinity> = object : ResponseFieldMapper<GetUserAffinity> {
                override fun map(responseReader: ResponseReader): GetUserAffinity = GetUserAffinity.invoke(responseReader)
            }
        }

    }

    companion object {
        /**
         * operationId returns this value, which identifies the operation apart from its document
         * text.
         */
        const val OPERATION_ID: String = "d444b9cba9c8ede57813bdf019b518da18a55f016560d13b8a8ae23153ea9b7a"

        /**
         * The Kotlin dollar signs are escaped so that $shouldCallUserType reaches the minifier as
         * a GraphQL variable and is not read as a string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query UserAffinityQuery(\$shouldCallUserType: Boolean!) {\n  getUserAffinity {\n    __typename\n    sportId\n    siteId\n  }\n  getGHUserType @include(if: \$shouldCallUserType) {\n    __typename\n    ghUserType\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UserAffinityQuery"
        }

    }
}
