/*
 * Defines a GraphQL query that fetches recommended user profiles, with optional limit and screen
 * arguments, and turns the reply into typed objects. The companion minifies the query text and its
 * GRecommendedProfile fragment once, and queryDocument serves that text. The variables object
 * exposes only the inputs that were set. OperationRequestBodyComposer builds request bodies from
 * this object, and SimpleOperationResponseParser reads replies through responseFieldMapper into
 * Data.invoke. Data reads the recommendedUsers object, RecommendedUsers reads its __typename and
 * hands the same reader to Fragments, and Fragments builds a GRecommendedProfile; each marshaller
 * writes those fields back in the same order.
 */
package com.app.dream11.core.service.graphql.api.Social.recommendedprofile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.app.dream11.core.service.graphql.api.type.ScreenEnum

import java.io.IOException

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both arguments default to Input.absent(), so a query built with no arguments sends an empty
 * variables map; as a data class, two queries with equal inputs compare equal.
 */
data class GetRecommendedProfileQuery(
    val limit: Input<Int?> = Input.absent(),
    val screen: Input<ScreenEnum?> = Input.absent()
) : Query<GetRecommendedProfileQuery.Data, GetRecommendedProfileQuery.Data, Operation.Variables> {
    companion object {
        /**
         * Returned by operationId() for every instance, whatever the inputs, since only the
         * variables differ between requests.
         */
        const val OPERATION_ID: String = "2278cb75045e305d21023da57dc5cc7faf849dece6ef0ceb8c99db71c3addf59"
        
        /**
         * The fragment definition is part of the same string because the query spreads
         * ...GRecommendedProfile, and the document sent must define every fragment it uses.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetRecommendedProfileQuery(${'$'}limit: Int, ${'$'}screen: screenEnum) {\n" + 
        "  recommendedUsers(limit: ${'$'}limit, screen: ${'$'}screen) {\n" + 
        "    __typename\n" + 
        "    ...GRecommendedProfile\n" + 
        "  }\n" + 
        "}\n" + 
        "fragment GRecommendedProfile on RecommendedUsers {\n" + 
        "  __typename\n" + 
        "  edges {\n" + 
        "    __typename\n" + 
        "    id\n" + 
        "    userGuid\n" + 
        "    teamName\n" + 
        "    profilePic {\n" + 
        "      __typename\n" + 
        "      src\n" + 
        "    }\n" + 
        "    officialTick {\n" + 
        "      __typename\n" + 
        "      src\n" + 
        "    }\n" + 
        "    userType\n" + 
        "    connectionStatus\n" + 
        "    reason\n" + 
        "    skillScoreTotal {\n" + 
        "      __typename\n" + 
        "      totalScore\n" + 
        "    }\n" + 
        "    channelInfo {\n" + 
        "      __typename\n" + 
        "      channelUrl\n" + 
        "      customType\n" + 
        "    }\n" + 
        "  }\n" + 
        "  index\n" + 
        "  totalCount\n" + 
        "}")
        
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetRecommendedProfileQuery"
            }
        }
        
    }
    
    /**
     * Reads limit and screen each time it is asked, so it always reflects this instance's inputs.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Only inputs flagged as set are included
        override fun valueMap(): Map<String, Any?> {
            // Example: with limit set to 10 and screen absent, the result is {"limit": 10}; an
            // input that is defined but holds null still gets its key, mapped to null.
            val result = mutableMapOf<String, Any?>()
            if (limit.defined) {
                result["limit"] = limit.value
            }
            if (screen.defined) {
                result["screen"] = screen.value
            }
            return result
        }
        
        // Writes the same two inputs under the same conditions as valueMap. The enum goes out as
        // its rawValue string, and a defined null screen writes null through the safe call.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    if (limit.defined) {
                        writer.writeInt("limit", limit.value)
                    }
                    if (screen.defined) {
                        writer.writeString("screen", screen.value?.rawValue)
                    }
                }
            }
        }
    }
    
    override fun queryDocument(): String = QUERY_DOCUMENT
    
    override fun variables(): Operation.Variables = variables
    
    override fun name(): OperationName = OPERATION_NAME
    
    /**
     * Delegates to Data.invoke, as Data.Mapper() does, so both paths build Data the same way.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }
    
    /**
     * Data doubles as the wrapped type, so it is returned unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data
    
    /**
     * Parses a whole response from a stream, using the given adapters for custom scalars; the
     * other three parse overloads all end up here.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource,
            scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this@GetRecommendedProfileQuery,
                scalarTypeAdapters)
    }
    
    @Throws(IOException::class)
    override fun parse(byteString: ByteString,
            scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are written into a fresh Buffer so that the stream-based overload can read
        // them.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }
    
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    
    /**
     * Passes false for auto-persisting and true for including the document, so the body carries
     * the full text of QUERY_DOCUMENT.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this@GetRecommendedProfileQuery, false, true, scalarTypeAdapters)
    
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this@GetRecommendedProfileQuery, false, true,
            ScalarTypeAdapters.DEFAULT)
    
    /**
     * Lets the caller choose both flags, which the two shorter overloads fix at false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this@GetRecommendedProfileQuery, autoPersistQueries,
            withQueryDocument, scalarTypeAdapters)
    
    override fun operationId(): String = OPERATION_ID
    
    /**
     * recommendedUsers is nullable, matching the optional flag (true) in its ResponseField, so a
     * null value leaves it null instead of failing.
     */
    data class Data(
        val recommendedUsers: RecommendedUsers?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], recommendedUsers?.marshaller())
        }
        
        companion object {
            /**
             * The argument map binds limit and screen to the operation variables of the same names
             * rather than to literal values, so the reader resolves them from the variables in
             * use.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                            "recommendedUsers",
                            "recommendedUsers",
                            mapOf(Pair("limit", mapOf(
                                    Pair("kind", "Variable"),
                                    Pair("variableName", "limit")
                            )), Pair("screen", mapOf(
                                    Pair("kind", "Variable"),
                                    Pair("variableName", "screen")
                            ))),
                            true,
                            null
                    )
            )
            
            /**
             * Only the first field is read here; the lambda receives a reader scoped to the
             * recommendedUsers object.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        recommendedUsers = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                            RecommendedUsers.invoke(reader)
                        }
                )
            }
            
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data {
                    return Data.invoke(responseReader)
                }
            }
        }
    }
    
    /**
     * The __typename default helps when building values by hand; a value read from a response
     * holds whatever the server sent.
     */
    data class RecommendedUsers(
        val __typename: String = "RecommendedUsers",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Fragment fields go into the same writer right after __typename, with no nested
            // object, mirroring how they are read from the same object.
            fragments.marshaller().marshal(writer)
        }
        
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )
            
            /**
             * A missing __typename fails here with a NullPointerException from !!. The same reader
             * is then passed on, so the fragment reads its fields from this very object.
             */
            operator fun invoke(reader: ResponseReader): RecommendedUsers {
                return RecommendedUsers(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments.invoke(reader)
                )
            }
            
            fun Mapper(): ResponseFieldMapper<RecommendedUsers> = object : ResponseFieldMapper<RecommendedUsers> {
                override fun map(responseReader: ResponseReader): RecommendedUsers {
                    return RecommendedUsers.invoke(responseReader)
                }
            }
        }
        
        data class Fragments(
            val gRecommendedProfile: GRecommendedProfile
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(gRecommendedProfile.marshaller())
            }
            
            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )
                
                /**
                 * A null fragment result throws from !!, so every RecommendedUsers built here
                 * carries a GRecommendedProfile.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                            gRecommendedProfile = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                                GRecommendedProfile.invoke(reader)
                            }!!
                    )
                }
                
                fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
                    override fun map(responseReader: ResponseReader): Fragments {
                        return Fragments.invoke(responseReader)
                    }
                }
            }
        }
    }
}
