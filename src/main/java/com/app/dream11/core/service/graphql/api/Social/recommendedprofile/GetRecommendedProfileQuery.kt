package com.app.dream11.core.service.graphql.api.Social.recommendedprofile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.app.dream11.core.service.graphql.api.type.ScreenEnum

import java.io.IOException

import o.`AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19`
import o.`AccessibilityWindowInfoCompat$Api34Impl`
import o.`MediaSessionCompat$Callback`
import o.handleMediaPlayPauseIfPendingOnHandler
import o.onAddQueueItem
import o.onPlay
import o.onPlayFromSearch
import o.onPlayFromUri
import o.onPrepare
import o.onPrepareFromMediaId
import o.onPrepareFromSearch
import o.onPrepareFromUri
import o.onRemoveQueueItem
import o.onRemoveQueueItemAt
import o.setRegistrationCallback
import o.setSessionActivity

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetRecommendedProfileQuery(
    val limit: setRegistrationCallback<Int?> = setRegistrationCallback.values.valueOf(),
    val screen: setRegistrationCallback<ScreenEnum?> = setRegistrationCallback.values.valueOf()
) : Query<GetRecommendedProfileQuery.Data, GetRecommendedProfileQuery.Data, `MediaSessionCompat$Callback`.Instrument> {
    companion object {
        /**
         * This id must match the server's stored copy of QUERY_DOCUMENT; any edit to the document
         * text needs a new id, or persisted requests will resolve to a different query.
         */
        const val OPERATION_ID: String = "2278cb75045e305d21023da57dc5cc7faf849dece6ef0ceb8c99db71c3addf59"
        
        /**
         * Field order and the fragment text here must stay in step with RESPONSE_FIELDS and
         * GRecommendedProfile, since responses are read by those field definitions, not by this
         * string.
         */
        val QUERY_DOCUMENT: String = onPlay.Instrument(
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
        
        val OPERATION_NAME: setSessionActivity = object : setSessionActivity {
            override fun name(): String {
                return "GetRecommendedProfileQuery"
            }
        }
        
    }
    
    /**
     * Marked transient so this anonymous object, which captures limit and screen, is kept out of
     * any serialized form of the query.
     */
    @Transient
    private val variables: `MediaSessionCompat$Callback`.Instrument = object : `MediaSessionCompat$Callback`.Instrument() {
        // Only inputs flagged as set are included
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // An input is sent only when flagged as set, so an unset limit is left out of the map
            // entirely, while a set-but-null limit is sent as null.
            if (limit.Instrument) {
                result["limit"] = limit.`$values`
            }
            if (screen.Instrument) {
                result["screen"] = screen.`$values`
            }
            return result
        }
        
        override fun marshaller(): onPlayFromSearch {
            return object : onPlayFromSearch {
                @Throws(IOException::class)
                override fun marshal(writer: onPlayFromUri) {
                    if (limit.Instrument) {
                        writer.valueOf("limit", limit.`$values`)
                    }
                    if (screen.Instrument) {
                        // The enum goes over the wire as its rawValue string; a set but null
                        // screen is written as null rather than skipped.
                        writer.`CampaignStorageManager$storage$2`("screen", screen.`$values`?.rawValue)
                    }
                }
            }
        }
    }
    
    override fun queryDocument(): String = QUERY_DOCUMENT
    
    override fun variables(): `MediaSessionCompat$Callback`.Instrument = variables
    
    override fun name(): setSessionActivity = OPERATION_NAME
    
    override fun responseFieldMapper(): onPrepareFromUri<Data> {
        return object : onPrepareFromUri<Data> {
            override fun map(responseReader: onRemoveQueueItemAt): Data {
                return Data.invoke(responseReader)
            }
        }
    }
    
    override fun wrapData(data: Data?): Data? = data
    
    @Throws(IOException::class)
    fun parse(source: BufferedSource,
            scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): onAddQueueItem<Data> {
        return onPrepareFromSearch.valueOf(source, this@GetRecommendedProfileQuery,
                scalarTypeAdapters)
    }
    
    @Throws(IOException::class)
    fun parse(byteString: ByteString,
            scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): onAddQueueItem<Data> {
        // Copies the bytes into a fresh buffer and reuses the stream-based parse, so both paths
        // share one parsing route.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }
    
    @Throws(IOException::class)
    fun parse(source: BufferedSource): onAddQueueItem<Data> = parse(source, handleMediaPlayPauseIfPendingOnHandler.invoke)
    
    @Throws(IOException::class)
    fun parse(byteString: ByteString): onAddQueueItem<Data> = parse(byteString, handleMediaPlayPauseIfPendingOnHandler.invoke)
    
    fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): ByteString =
            onPrepare.Instrument(this@GetRecommendedProfileQuery, false, true, scalarTypeAdapters)
    
    /**
     * Defaults to sending the full query document without automatic persisted queries, using the
     * default scalar adapters.
     */
    fun composeRequestBody(): ByteString = onPrepare.Instrument(this@GetRecommendedProfileQuery, false, true,
            handleMediaPlayPauseIfPendingOnHandler.invoke)
    
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler,
    ): ByteString = onPrepare.Instrument(this@GetRecommendedProfileQuery, autoPersistQueries,
            withQueryDocument, scalarTypeAdapters)
    
    override fun operationId(): String = OPERATION_ID
    
    data class Data(
        val recommendedUsers: RecommendedUsers?
    ) : `MediaSessionCompat$Callback`.valueOf {
        override fun marshaller(): onRemoveQueueItem = onRemoveQueueItem { writer ->
            writer.`$values`(RESPONSE_FIELDS[0], recommendedUsers?.marshaller())
        }
        
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.InstrumentAction(
                            "recommendedUsers",
                            "recommendedUsers",
                            `AccessibilityWindowInfoCompat$Api34Impl`.valueOf(`AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19`.invoke("limit", `AccessibilityWindowInfoCompat$Api34Impl`.valueOf(
                                    `AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19`.invoke("kind", "Variable"),
                                    `AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19`.invoke("variableName", "limit")
                            )), `AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19`.invoke("screen", `AccessibilityWindowInfoCompat$Api34Impl`.valueOf(
                                    `AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19`.invoke("kind", "Variable"),
                                    `AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19`.invoke("variableName", "screen")
                            ))),
                            true,
                            null
                    )
            )
            
            operator fun invoke(reader: onRemoveQueueItemAt): Data {
                return Data(
                        recommendedUsers = reader.Instrument(RESPONSE_FIELDS[0]) { reader ->
                            RecommendedUsers.invoke(reader)
                        }
                )
            }
            
            fun Mapper(): onPrepareFromUri<Data> = object : onPrepareFromUri<Data> {
                override fun map(responseReader: onRemoveQueueItemAt): Data {
                    return Data.invoke(responseReader)
                }
            }
        }
    }
    
    data class RecommendedUsers(
        val __typename: String = "RecommendedUsers",
        val fragments: Fragments
    ) {
        fun marshaller(): onRemoveQueueItem = onRemoveQueueItem { writer ->
            writer.`$values`(RESPONSE_FIELDS[0], __typename)
            // The fragment writes its own fields after __typename, keeping the same order in which
            // they are read.
            fragments.marshaller().marshal(writer)
        }
        
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.`ag$a`("__typename", "__typename", null, false, null),
                    ResponseField.`ag$a`("__typename", "__typename", null, false, null)
            )
            
            operator fun invoke(reader: onRemoveQueueItemAt): RecommendedUsers {
                return RecommendedUsers(
                        __typename = reader.`CampaignStorageManager$storage$2`(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments.invoke(reader)
                )
            }
            
            fun Mapper(): onPrepareFromUri<RecommendedUsers> = object : onPrepareFromUri<RecommendedUsers> {
                override fun map(responseReader: onRemoveQueueItemAt): RecommendedUsers {
                    return RecommendedUsers.invoke(responseReader)
                }
            }
        }
        
        data class Fragments(
            val gRecommendedProfile: GRecommendedProfile
        ) {
            fun marshaller(): onRemoveQueueItem = onRemoveQueueItem { writer ->
                writer.Instrument(gRecommendedProfile.marshaller())
            }
            
            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.invoke("__typename", "__typename", null)
                )
                
                operator fun invoke(reader: onRemoveQueueItemAt): Fragments {
                    return Fragments(
                            gRecommendedProfile = reader.`CampaignStorageManager$storage$2`(RESPONSE_FIELDS[0]) { reader ->
                                GRecommendedProfile.invoke(reader)
                            }!!
                    )
                }
                
                fun Mapper(): onPrepareFromUri<Fragments> = object : onPrepareFromUri<Fragments> {
                    override fun map(responseReader: onRemoveQueueItemAt): Fragments {
                        return Fragments.invoke(responseReader)
                    }
                }
            }
        }
    }
}
