/*
 * Defines one GraphQL query that fetches a page of blocked users for a given page number, together
 * with the typed models its response is read into. Parsing starts in parse, goes through
 * SimpleOperationResponseParser and responseFieldMapper into Data, and each model's invoke then
 * reads its own RESPONSE_FIELDS by index and builds the nested BlockList, Edge and PageInfo
 * objects. Each marshaller does the reverse and writes the same fields back through a
 * ResponseWriter. The pageNo constructor value reaches the request only through variables. The
 * request body is built from variables, the operation id and the minified query text held in the
 * companion.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.LinkedHashMap

/**
 * As a data class keyed only by pageNo, two queries for the same page are equal; because wrapData
 * returns its input, the parsed and wrapped result types are both Data.
 */
data class BlockListQuery(val pageNo: Int) : Query<BlockListQuery.Data, BlockListQuery.Data, Operation.Variables> {

    /**
     * Root of the response; blockList is nullable because its ResponseField is declared optional
     * (the true argument), so a missing or null field yields Data(null) instead of an error.
     */
    data class Data(val blockList: BlockList?) : Operation.Data {
        companion object {
            /**
             * The argument map makes Apollo bind the blockList field's pageNo argument to the
             * operation variable $pageNo rather than to a literal, so the same field definition
             * serves every page.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "blockList",
                    "blockList",
                    mapOf<String, Any>(
                        "pageNo" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "pageNo"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * readObject runs the lambda only when the field holds an object; otherwise blockList
             * becomes null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    blockList = reader.readObject<BlockList>(RESPONSE_FIELDS.get(0)) { reader ->
                        BlockList(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data(responseReader)
                    }
                }
            }
        }

        /**
         * Writes null for a missing blockList; otherwise it delegates to the nested marshaller, so
         * the written tree mirrors what invoke read.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(
                        RESPONSE_FIELDS.get(0),
                        if (blockList == null) null else blockList.marshaller()
                    )
                }
            }
        }
    }

    /**
     * The edges list itself is required, but each element is nullable, so consumers must handle
     * null entries inside a non-null list.
     */
    data class BlockList(
        val __typename: String = "BlockedUserResult",
        val edges: List<Edge?>,
        val pageInfo: PageInfo?
    ) {
        companion object {
            /**
             * Positions matter: index 0 is __typename, 1 is edges and 2 is pageInfo, and invoke
             * and marshaller both read and write them by these indices.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "edges",
                    "edges",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
            )

            /**
             * The !! on __typename and edges throws a NullPointerException if the server omits
             * either one; an empty edges array is accepted and gives an empty list.
             */
            operator fun invoke(reader: ResponseReader): BlockList {
                return BlockList(
                    __typename = reader.readString(RESPONSE_FIELDS.get(0))!!,
                    edges = reader.readList<Edge>(RESPONSE_FIELDS.get(1)) { reader ->
                        reader.readObject<Edge> { reader ->
                            Edge(reader)
                        }
                    }!!,
                    pageInfo = reader.readObject<PageInfo>(
                        RESPONSE_FIELDS.get(
                            2
                        )
                    ) { reader ->
                        PageInfo(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<BlockList> {
                return object : ResponseFieldMapper<BlockList> {
                    override fun map(responseReader: ResponseReader): BlockList {
                        return BlockList(responseReader)
                    }
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                    // The lambda walks the list and writes one object per element; a null element
                    // is passed on as a null object, so list positions stay aligned with what was
                    // read.
                    writer.writeList(RESPONSE_FIELDS.get(1), edges) { value, listItemWriter ->
                        if (value != null) {
                            for (item_edges in value) {
                                listItemWriter.writeObject(item_edges?.marshaller())
                            }
                        }
                    }
                    writer.writeObject(
                        RESPONSE_FIELDS.get(2),
                        if (pageInfo == null) null else pageInfo.marshaller()
                    )
                }
            }
        }
    }

    /**
     * One entry on the page; id and teamName are required, and the remaining fields may be absent.
     */
    data class Edge(
        val __typename: String = "BlockedUser",
        val id: Int,
        val teamName: String,
        val profilePicUrl: String?,
        val userGuid: String?,
        val connectionStatus: MyConnectionStatus?
    ) {
        companion object {
            /**
             * Field order is __typename, id, teamName, profilePicUrl, userGuid, connectionStatus,
             * matching indices 0 to 5 used below and the edges selection in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("teamName", "teamName", null, false, null),
                ResponseField.forString("profilePicUrl", "profilePicUrl", null, true, null),
                ResponseField.forString("userGuid", "userGuid", null, true, null),
                ResponseField.forEnum(
                    "connectionStatus",
                    "connectionStatus",
                    null,
                    true,
                    null
                )
            )

            /**
             * A missing id or teamName throws at the !!; connectionStatus is read as a plain
             * string and passed to MyConnectionStatus.safeValueOf only when non-null, so a null
             * status stays null without that call.
             */
            operator fun invoke(reader: ResponseReader): Edge {
                return Edge(
                    __typename = reader.readString(RESPONSE_FIELDS.get(0))!!,
                    id = reader.readInt(RESPONSE_FIELDS.get(1))!!,
                    teamName = reader.readString(RESPONSE_FIELDS.get(2))!!,
                    profilePicUrl = reader.readString(RESPONSE_FIELDS.get(3)),
                    userGuid = reader.readString(RESPONSE_FIELDS.get(4)),
                    connectionStatus = reader.readString(RESPONSE_FIELDS.get(5))
                        ?.let { MyConnectionStatus.safeValueOf(it) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Edge> {
                return object : ResponseFieldMapper<Edge> {
                    override fun map(responseReader: ResponseReader): Edge {
                        return Edge(responseReader)
                    }
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                    writer.writeInt(RESPONSE_FIELDS.get(1), id)
                    writer.writeString(RESPONSE_FIELDS.get(2), teamName)
                    writer.writeString(RESPONSE_FIELDS.get(3), profilePicUrl)
                    writer.writeString(RESPONSE_FIELDS.get(4), userGuid)
                    // The enum goes back out as its rawValue string, mirroring how invoke read it
                    // as a string.
                    writer.writeString(
                        RESPONSE_FIELDS.get(5),
                        if (connectionStatus == null) null else connectionStatus.rawValue
                    )
                }
            }
        }
    }

    /**
     * previousPage and nextPage are Int?, the same type as the constructor's pageNo once non-null,
     * so a non-null value can be passed directly to a new BlockListQuery.
     */
    data class PageInfo(
        val __typename: String = "PageInfo",
        val previousPage: Int?,
        val nextPage: Int?
    ) {
        companion object {
            /**
             * Both page numbers are declared optional, so readInt may return null for either
             * without error.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("previousPage", "previousPage", null, true, null),
                ResponseField.forInt("nextPage", "nextPage", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): PageInfo {
                return PageInfo(
                    __typename = reader.readString(RESPONSE_FIELDS.get(0))!!,
                    previousPage = reader.readInt(RESPONSE_FIELDS.get(1)),
                    nextPage = reader.readInt(RESPONSE_FIELDS.get(2))
                )
            }

            fun Mapper(): ResponseFieldMapper<PageInfo> {
                return object : ResponseFieldMapper<PageInfo> {
                    override fun map(responseReader: ResponseReader): PageInfo {
                        return PageInfo(responseReader)
                    }
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                    writer.writeInt(RESPONSE_FIELDS.get(1), previousPage)
                    writer.writeInt(RESPONSE_FIELDS.get(2), nextPage)
                }
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // A LinkedHashMap keeps insertion order; with the single entry, BlockListQuery(3)
            // yields {pageNo=3}.
            val valueMap = LinkedHashMap<String, Any>()
            valueMap.put("pageNo", pageNo)
            return valueMap
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same single value as valueMap, as a GraphQL Int, matching the query's
            // $pageNo: Int! declaration.
            return InputFieldMarshaller { writer -> writer.writeInt("pageNo", pageNo) }
        }
    }

    /**
     * Returns the shared constant, so every instance reports the same id whatever its pageNo.
     */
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

    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Same construction path as Data.Mapper(): each call returns a fresh mapper that builds Data
     * from the reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Every other parse overload ends up here; the parser uses this operation's
        // responseFieldMapper to build Data and wraps the result in a Response.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Copies the bytes into an in-memory Buffer so that the ByteString path can reuse the
        // BufferedSource parser.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Uses the default scalar adapters, which is enough here because the models use only
        // built-in String, Int and enum fields.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The positional arguments are autoPersistQueries = false and withQueryDocument = true,
        // following the order shown in the three-argument overload, so the full QUERY_DOCUMENT
        // text goes into the body.
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * The only overload that lets the caller switch off the query text or turn on persisted
     * queries; the other two fix these flags.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    companion object {
        const val OPERATION_ID: String =
            "0df264a6339b3493859dd0fcca6fa467bcaeded69d36e2cb731f17a5c49a3910"
        /**
         * Minified once when the companion is initialized; the \$ escapes stop Kotlin from
         * interpolating $pageNo, and the selected fields appear in the same order as the
         * RESPONSE_FIELDS arrays.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query BlockListQuery(\$pageNo: Int!) {\n" +
                    "  blockList(pageNo: \$pageNo) {\n" +
                    "    __typename\n" +
                    "    edges {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      teamName\n" +
                    "      profilePicUrl\n" +
                    "      userGuid\n" +
                    "      connectionStatus\n" +
                    "    }\n" +
                    "    pageInfo {\n" +
                    "      __typename\n" +
                    "      previousPage\n" +
                    "      nextPage\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )
        /**
         * Returned by name(); the string matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "BlockListQuery"
            }
        }
    }
}
