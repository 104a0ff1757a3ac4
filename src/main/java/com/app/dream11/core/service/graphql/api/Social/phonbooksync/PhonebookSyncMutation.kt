/*
 * Builds an Apollo GraphQL mutation that sends an optional list of phone numbers and decodes the
 * user records returned for them. The outer class turns its phoneNumber input into request
 * variables and uses OperationRequestBodyComposer to build request bodies.
 * SimpleOperationResponseParser parses responses through responseFieldMapper into Data. Data holds
 * an optional PhoneBookSyncV1, which holds Edge entries, each with Artwork entries. Every nested
 * type reads its fields from a ResponseReader by index into its own RESPONSE_FIELDS array and
 * writes them back through a marshaller in that same index order.
 */
package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
 * The default Input.absent() leaves phoneNumber out of the variables entirely. An input that is
 * defined but holds a null value still adds the key, with null as its value.
 */
data class PhonebookSyncMutation(
    val phoneNumber: Input<List<String?>> = Input.absent()
) : Mutation<PhonebookSyncMutation.Data, PhonebookSyncMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // For example, a present input holding listOf("a", "b") gives {phoneNumber=[a, b]}, while
        // an absent input gives an empty map.
        override fun valueMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            if (phoneNumber.defined) {
                map["phoneNumber"] = phoneNumber.value
            }
            return map
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                /**
                 * Applies the same defined check as valueMap, so the key written to JSON matches
                 * the keys in valueMap.
                 */
                override fun marshal(writer: InputFieldWriter) {
                    if (phoneNumber.defined) {
                        writer.writeList(
                            "phoneNumber",
                            phoneNumber.value?.let {
                                object : InputFieldWriter.ListWriter {
                                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                        // Writes items in list order, one string per element.
                                        for (item in it) {
                                            listItemWriter.writeString(item)
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Data is used both as the raw and the wrapped type, so the parsed object is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun operationId(): String {
        return OPERATION_ID

    }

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
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // The parser reads the response through this operation's responseFieldMapper, so a
        // response missing a required field fails inside the nested invoke functions.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Wraps the bytes in an okio Buffer so that it can reuse the BufferedSource overload.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes false for autoPersistQueries and true for withQueryDocument, so the body carries
        // the full minified query text.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Same as the overload above, using the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Lets callers choose the persisted-query and query-text flags that the single-argument
        // overload fixes.
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Root of the response. The single field is null when the server returns null for
     * phoneBookSyncV1.
     */
    data class Data(val phoneBookSyncV1: PhoneBookSyncV1?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the nested object, or null when phoneBookSyncV1 is absent.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    phoneBookSyncV1?.marshaller()
                )
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {

                // The field is declared nullable, so readObject can yield null here without
                // throwing.
                val phoneBookSyncV1 = reader.readObject<PhoneBookSyncV1>(RESPONSE_FIELDS[0]) {
                    PhoneBookSyncV1.invoke(reader = it)
                }
                return Data(
                    phoneBookSyncV1
                )
            }

            /**
             * Mapper gives the same result as invoke, wrapped as a ResponseFieldMapper for APIs
             * that take one.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }

            /**
             * The single field binds the server argument phoneBook to the phoneNumber variable,
             * matching the query text. The true flag marks the field optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "phoneBookSyncV1",
                    "phoneBookSyncV1",
                    mapOf<String, Any>(
                        "phoneBook" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "phoneNumber"
                        )
                    ),
                    true,
                    null
                )
            )
        }
    }

    /**
     * Holds the returned users as a non-null list.
     */
    data class PhoneBookSyncV1(
        val __typename: String = "SearchUsers",
        val edges: List<Edge>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Writes each edge through its own marshaller, keeping list order.
                writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }


        companion object {
            /**
             * Both !! checks throw if __typename or edges is missing, and map { it!! } throws on
             * any null list element. This matches the false (required) flags in RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): PhoneBookSyncV1 {
                return PhoneBookSyncV1(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Edge> { objectReader -> Edge.invoke(objectReader) }
                    }!!.map { it!! }
                )

            }

            fun Mapper(): ResponseFieldMapper<PhoneBookSyncV1> {
                return object : ResponseFieldMapper<PhoneBookSyncV1> {
                    override fun map(responseReader: ResponseReader): PhoneBookSyncV1 = invoke(
                        responseReader
                    )
                }
            }

            /**
             * Index 0 must stay __typename and index 1 edges, because invoke and marshaller refer
             * to the fields by position.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null)
            )
        }

    }

    /**
     * One returned user. Only id, myConnectionStatus and artwork are required, besides __typename.
     * The other fields stay nullable, matching the true flags in RESPONSE_FIELDS.
     */
    data class Edge(
        val __typename: String = "SearchUser",
        val id: Int,
        val isCurrentUser: Boolean?,
        val mobileNumber: String?,
        val teamName: String?,
        val userGuid: String?,
        val myConnectionStatus: MyConnectionStatus,
        val userFullName: String?,
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Writes the id as an Int, while invoke reads it back through readDouble.
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeBoolean(RESPONSE_FIELDS[2], isCurrentUser)
                writer.writeString(RESPONSE_FIELDS[3], mobileNumber)
                writer.writeString(RESPONSE_FIELDS[4], teamName)
                writer.writeString(RESPONSE_FIELDS[5], userGuid)
                // Writes the enum's rawValue string, the form that safeValueOf reads back in
                // invoke.
                writer.writeString(RESPONSE_FIELDS[6], myConnectionStatus.rawValue)
                writer.writeString(RESPONSE_FIELDS[7], userFullName)
                writer.writeList(RESPONSE_FIELDS[8], artwork) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * Arguments follow RESPONSE_FIELDS indices 0 to 8. The id is read as a Double and
             * truncated with toInt, so 42.0 becomes 42. A missing __typename, id,
             * myConnectionStatus or artwork list throws a NullPointerException through !!. So does
             * any null entry in the artwork list.
             */
            operator fun invoke(reader: ResponseReader): Edge {
                return Edge(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readDouble(RESPONSE_FIELDS[1])!!.toInt(),
                    reader.readBoolean(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),

                    reader.readString(RESPONSE_FIELDS[4]),

                    reader.readString(RESPONSE_FIELDS[5]),

                    MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!),

                    reader.readString(RESPONSE_FIELDS[7]),

                    reader.readList(RESPONSE_FIELDS[8]) { listItemReader ->
                        listItemReader.readObject<Artwork> { objectReader ->
                            Artwork.invoke(objectReader)
                        }
                    }!!.map { it!! }
                )

            }

            /**
             * Wraps invoke so an Edge can be read wherever a ResponseFieldMapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<Edge> {
                return object : ResponseFieldMapper<Edge> {
                    override fun map(responseReader: ResponseReader): Edge {
                        return invoke(responseReader)
                    }
                }
            }

            /**
             * Positions here are shared by invoke and marshaller. Reordering or inserting an entry
             * shifts every later index in both.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forBoolean("isCurrentUser", "isCurrentUser", null, true, null),
                ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
                ResponseField.forString("teamName", "teamName", null, true, null),
                ResponseField.forString("userGuid", "userGuid", null, true, null),
                ResponseField.forEnum("myConnectionStatus", "myConnectionStatus", null, false, null),
                ResponseField.forString("userFullName", "userFullName", null, true, null),
                ResponseField.forList("artwork", "artwork", null, false, null)
            )
        }
    }

    /**
     * An image entry of a user. Both fields are required.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {

            /**
             * Both reads use !!, so a missing __typename or src throws instead of producing an
             * Artwork.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )

            }

            /**
             * Wraps invoke as a ResponseFieldMapper, like the Mapper functions of the other nested
             * types.
             */
            fun Mapper(): ResponseFieldMapper<Artwork> {
                return object : ResponseFieldMapper<Artwork> {
                    override fun map(responseReader: ResponseReader): Artwork {
                        return invoke(responseReader)
                    }
                }
            }

            /**
             * Index 0 is __typename and index 1 is src, as used by invoke and marshaller.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )
        }

    }

    companion object {
        /**
         * Fixed id returned by operationId. It identifies this operation when a request body is
         * composed with autoPersistQueries.
         */
        const val OPERATION_ID: String = "93d34ed085697da0ccc610b90fd7609708c1cd326054895385773ac38aa010e8"

        /**
         * Minified once, when the companion is first loaded. Field names and nesting here must
         * match every RESPONSE_FIELDS array, or the readers will look up keys the server never
         * sends.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation PhonebookSyncMutation(\$phoneNumber:[String!]) {\n" +
                    "  phoneBookSyncV1(phoneBook: \$phoneNumber) {\n" +
                    "    __typename\n" +
                    "    edges {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      isCurrentUser\n" +
                    "      mobileNumber\n" +
                    "      teamName\n" +
                    "      userGuid\n" +
                    "      myConnectionStatus\n" +
                    "      userFullName\n" +
                    "      artwork {\n" +
                    "        __typename\n" +
                    "        src\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * Returned by name() and shared by every instance of the mutation.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "PhonebookSyncMutation"
            }
        }
    }


}
