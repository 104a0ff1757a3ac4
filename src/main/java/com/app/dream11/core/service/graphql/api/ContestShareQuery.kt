/*
 * Fetches one contest, selected by site, match id, tour id and contest id, over GraphQL through
 * the Apollo runtime, and maps the reply into nested data classes. The constructor arguments
 * become the operation variables, and composeRequestBody sends them with QUERY_DOCUMENT. Every
 * parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper and so
 * Data.invoke; that walks down through Contest, Tour, Match, Squad and the small leaf types, each
 * reading its fields by position from its own RESPONSE_FIELDS array. Each nested type also has a
 * marshaller that writes the same fields back using the same array indices, so the document, the
 * arrays, the readers and the writers must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * ContestShare query
 */
 data class ContestShareQuery(
    
    val site: String, 
    
    val matchId: Int, 
    
    val tourId: Int, 
    
    val contestId: String
) :
        Query<ContestShareQuery.Data, ContestShareQuery.Data, Operation.Variables> {

    @Transient
    private val variables:Operation.Variables = object :Operation.Variables() {
        // Builds a new map on each call. The keys must equal the variable names declared in
        // QUERY_DOCUMENT ($site, $matchId, $tourId, $contestId), or the server will not bind them.
        override fun valueMap(): Map<String, Any?> =
                mutableMapOf<String, Any?>().apply {
                    this["site"] = site
                    this["matchId"] = matchId
                    this["tourId"] = tourId
                    this["contestId"] = contestId
                }

        // Writes each variable with a typed writer. contestId goes through writeCustom with
        // CustomType.ID, so the ID adapter in the ScalarTypeAdapters being used decides how it is
        // encoded, while valueMap keeps it as a plain String.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
                        writer ->
                    writer.writeString("site", site)
                    writer.writeInt("matchId", matchId)
                    writer.writeInt("tourId", tourId)
                    writer.writeCustom("contestId", CustomType.ID, contestId)
                    }
    }

    /**
     * Returns the document after it has been minified once when the companion object is
     * initialised.
     */
    override fun queryDocument():String =QUERY_DOCUMENT

      override fun variables() = variables

      override fun name():OperationName  = OPERATION_NAME

      /**
       * The entry point the response parser uses to build the root Data from the top-level reader;
       * it delegates to Data.invoke.
       */
      override fun responseFieldMapper(): ResponseFieldMapper<Data> = 
                ResponseFieldMapper { Data(it) }
    
    /**
     * Sends the stream, this operation and the adapters to SimpleOperationResponseParser. An
     * IOException from reading the source passes up to the caller unchanged.
     */
    @Throws(IOException::class)
    override fun parse(source:BufferedSource, scalarTypeAdapters:ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer and reuses the BufferedSource overload, so byte input and
     * stream input parse the same way.
     */
    @Throws(IOException::class)
    override fun parse(byteString:ByteString, scalarTypeAdapters:ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Same as the two-argument overload, but with ScalarTypeAdapters.DEFAULT in place of
     * caller-supplied adapters.
     */
    @Throws(IOException::class)
      override fun parse(source:BufferedSource): Response<Data> = parse(source,ScalarTypeAdapters.DEFAULT)

    /**
     * Byte form of the default-adapter parse; it goes through the ByteString overload and then the
     * BufferedSource one.
     */
    @Throws(IOException::class)
    override fun parse(byteString:ByteString): Response<Data> = parse(byteString,ScalarTypeAdapters.DEFAULT)


    /**
     * The flags false and true turn off automatic persisted queries and include the full query
     * text, so the body carries the document plus the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters:ScalarTypeAdapters): ByteString =OperationRequestBodyComposer.compose(this,false,true,scalarTypeAdapters)

    /**
     * Same body as the overload above, but encodes the variables with ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this,false,true,ScalarTypeAdapters.DEFAULT)

    /**
     * Passes the caller's two flags straight to OperationRequestBodyComposer; the two fixed
     * overloads above are this call with false and true.
     */
    override fun composeRequestBody(autoPersistQueries:Boolean, withQueryDocument:Boolean, scalarTypeAdapters:ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this,autoPersistQueries,withQueryDocument,scalarTypeAdapters)


    /**
     * Returns the fixed OPERATION_ID constant unchanged.
     */
    override fun operationId():String =OPERATION_ID

    /**
     * Identity, because this Query uses Data as both its data type and its wrapped type.
     */
    override fun wrapData(data: Data?): Data?=  data

    /**
     * Root of the response: exactly one contest, which is never null once parsing succeeds.
     */
    data  class Data(val contest:Contest):Operation.Data {
            /**
             * Writes the contest object under the single root field, using the Contest marshaller
             * for its contents.
             */
            override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
           writer.writeObject(ContestShareQuery.Data.RESPONSE_FIELDS[0],contest.marshaller())
        }
        
            companion object {
                /**
                 * One root field whose arguments are marked "kind" Variable, so their values come
                 * from this query's variables and are not stored as literals. Note that the
                 * argument key "id" is bound to the variable contestId, mirroring `id: $contestId`
                 * in QUERY_DOCUMENT.
                 */
                private val RESPONSE_FIELDS:kotlin.Array<ResponseField> =kotlin.arrayOf(
                        ResponseField.forObject("contest","contest",mapOf(
                            "site" to mapOf(
                            "kind" to "Variable",
                        "variableName" to "site"), "matchId" to mapOf(
                            "kind" to "Variable",
                        "variableName" to "matchId"), "tourId" to mapOf(
                            "kind" to "Variable",
                        "variableName" to "tourId"), "id" to mapOf(
                            "kind" to "Variable",
                        "variableName" to "contestId")),false,null)
                    )
                
                /**
                 * The contest field is declared non-optional (false), and the !! turns a null
                 * contest in the reply into a NullPointerException that aborts the whole parse.
                 */
                operator fun invoke(reader:ResponseReader):ContestShareQuery.Data {
                    val contest = reader.readObject<Contest>(RESPONSE_FIELDS[0]) { reader ->
                        Contest(reader)
                    }!!
                    return Data(contest)
                }

                /**
                 * Wraps invoke in a ResponseFieldMapper, so this type can be read wherever a
                 * mapper is expected.
                 */
                fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
  
            }
          
    }


    
    companion object {

        /**
         * Constant returned by operationId(); it is used as given and nothing here computes or
         * checks it.
         */
        const val OPERATION_ID:String = "7bb4f907c87916229e81e3e53daba0aef08f597d5a517e6ca3af0ef15d8381f0"
            
                /**
                 * ${'$'} puts a literal $ into the Kotlin raw string. Every field in this
                 * selection set must have a matching entry in the RESPONSE_FIELDS array, reader
                 * and marshaller of the class that maps it, and in the same order, or reads by
                 * index will pick up the wrong field.
                 */
                val QUERY_DOCUMENT:String = QueryDocumentMinifier.minify("""query ContestShare(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}tourId: Int!, ${'$'}contestId: ID!) {
  contest(site: ${'$'}site, matchId: ${'$'}matchId, tourId: ${'$'}tourId, id: ${'$'}contestId) {
    __typename
    inviteCode
    contestType
    id
    contestCategory
    entryFee {
      __typename
      amount
    }
    isPartnerContest
    isMultipleEntry
    isGuaranteed
    prizeAmount {
      __typename
      amount
    }
    contestSize
    contestName
    prizeDisplayText
    tour {
      __typename
      id
      sharedBanner {
        __typename
        src
      }
      name
    }
    behaviour
    match {
      __typename
      id
      startTime
      status
      name
      squads {
        __typename
        id
        shortName
        flagWithName {
          __typename
          src
        }
        flag {
          __typename
          src
        }
      }
    }
  }
}""")
            

                            /**
                             * Must equal the operation name declared in QUERY_DOCUMENT ("query
                             * ContestShare").
                             */
                            val OPERATION_NAME: OperationName = object : OperationName {
                override fun name(): String = "ContestShare"
            }
    
    }
    
    
   
    /**
     * The nullable properties are exactly the five whose RESPONSE_FIELDS entries are marked
     * optional (true): id, isPartnerContest, contestName, prizeDisplayText and behaviour. The
     * default "Contest" for __typename only applies to direct construction, because invoke always
     * passes the value read from the reply.
     */
    data  class Contest(
                val __typename:String = "Contest",
                
                val inviteCode:String,
                
                val contestType:String,
                
                val id:String?,
                
                val contestCategory:ContestCategory,
                
                val entryFee:EntryFee,
                
                val isPartnerContest:Boolean?,
                
                val isMultipleEntry:Boolean,
                
                val isGuaranteed:Boolean,
                
                val prizeAmount:PrizeAmount,
                
                val contestSize:Int,
                
                val contestName:String?,
                
                val prizeDisplayText:String?,
                
                val tour:Tour,
                
                val behaviour:Behaviour?,
                
                val match:Match
            ) {
        /**
         * Writes the fields in the same index order as RESPONSE_FIELDS. Enums are written as their
         * rawValue strings, and a null behaviour is written as null. The id entry is cast to
         * CustomTypeField because writeCustom needs the scalar type it carries.
         */
        fun marshaller() = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(ContestShareQuery.Contest.RESPONSE_FIELDS[0],__typename)
            writer.writeString(ContestShareQuery.Contest.RESPONSE_FIELDS[1],inviteCode)
            writer.writeString(ContestShareQuery.Contest.RESPONSE_FIELDS[2],contestType)
            // The cast only works because index 3 was built with forCustomType; putting a field of
            // another kind at that index would throw ClassCastException here and in invoke.
            writer.writeCustom(ContestShareQuery.Contest.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
            writer.writeString(ContestShareQuery.Contest.RESPONSE_FIELDS[4],contestCategory.rawValue)
            writer.writeObject(ContestShareQuery.Contest.RESPONSE_FIELDS[5],entryFee.marshaller())
            writer.writeBoolean(ContestShareQuery.Contest.RESPONSE_FIELDS[6],isPartnerContest)
            writer.writeBoolean(ContestShareQuery.Contest.RESPONSE_FIELDS[7],isMultipleEntry)
            writer.writeBoolean(ContestShareQuery.Contest.RESPONSE_FIELDS[8],isGuaranteed)
            writer.writeObject(ContestShareQuery.Contest.RESPONSE_FIELDS[9],prizeAmount.marshaller())
            writer.writeInt(ContestShareQuery.Contest.RESPONSE_FIELDS[10],contestSize)
            writer.writeString(ContestShareQuery.Contest.RESPONSE_FIELDS[11],contestName)
            writer.writeString(ContestShareQuery.Contest.RESPONSE_FIELDS[12],prizeDisplayText)
            writer.writeObject(ContestShareQuery.Contest.RESPONSE_FIELDS[13],tour.marshaller())
            writer.writeString(ContestShareQuery.Contest.RESPONSE_FIELDS[14],behaviour?.rawValue)
            writer.writeObject(ContestShareQuery.Contest.RESPONSE_FIELDS[15],match.marshaller())
        }
            
                companion object {
                /**
                 * Sixteen entries, indices 0 to 15. The fourth argument of each factory is the
                 * optional flag, which matches the nullability of the matching constructor
                 * property.
                 */
                private val RESPONSE_FIELDS:kotlin.Array<ResponseField> =kotlin.arrayOf(
                        ResponseField.forString("__typename","__typename",null,false,null),ResponseField.forString("inviteCode","inviteCode",null,false,null),ResponseField.forString("contestType","contestType",null,false,null),ResponseField.forCustomType("id","id",null,true,CustomType.ID,null),ResponseField.forEnum("contestCategory","contestCategory",null,false,null),ResponseField.forObject("entryFee","entryFee",null,false,null),ResponseField.forBoolean("isPartnerContest","isPartnerContest",null,true,null),ResponseField.forBoolean("isMultipleEntry","isMultipleEntry",null,false,null),ResponseField.forBoolean("isGuaranteed","isGuaranteed",null,false,null),ResponseField.forObject("prizeAmount","prizeAmount",null,false,null),ResponseField.forInt("contestSize","contestSize",null,false,null),ResponseField.forString("contestName","contestName",null,true,null),ResponseField.forString("prizeDisplayText","prizeDisplayText",null,true,null),ResponseField.forObject("tour","tour",null,false,null),ResponseField.forEnum("behaviour","behaviour",null,true,null),ResponseField.forObject("match","match",null,false,null)
                    )
                
                                /**
                                 * Reads the fields in array order. Each required value is asserted
                                 * with !!, so, for example, a reply that has inviteCode as null
                                 * fails the whole parse with a NullPointerException and does not
                                 * yield a partial Contest.
                                 */
                                operator fun invoke(reader:ResponseReader):ContestShareQuery.Contest {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val inviteCode = reader.readString(RESPONSE_FIELDS[1])!!
                    val contestType = reader.readString(RESPONSE_FIELDS[2])!!
                    // The ID scalar is decoded to a String through the active adapters. It has no
                    // !! because the field is optional.
                    val id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
                    // The raw string is asserted non-null before safeValueOf converts it, so a
                    // null category fails at the !! and never reaches the enum conversion.
                    val contestCategory = ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
                    val entryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[5]) { reader ->
                        EntryFee(reader)
                    }!!
                    // Optional field, so it is left nullable, unlike isMultipleEntry and
                    // isGuaranteed just below.
                    val isPartnerContest = reader.readBoolean(RESPONSE_FIELDS[6])
                    val isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[7])!!
                    val isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[8])!!
                    val prizeAmount = reader.readObject<PrizeAmount>(RESPONSE_FIELDS[9]) { reader ->
                        PrizeAmount(reader)
                    }!!
                    val contestSize = reader.readInt(RESPONSE_FIELDS[10])!!
                    val contestName = reader.readString(RESPONSE_FIELDS[11])
                    val prizeDisplayText = reader.readString(RESPONSE_FIELDS[12])
                    val tour = reader.readObject<Tour>(RESPONSE_FIELDS[13]) { reader ->
                        Tour(reader)
                    }!!
                    // safeValueOf runs only when a string is present, so a null behaviour stays
                    // null.
                    val behaviour = reader.readString(RESPONSE_FIELDS[14])?.let { Behaviour.safeValueOf(it) }
                    val match = reader.readObject<Match>(RESPONSE_FIELDS[15]) { reader ->
                        Match(reader)
                    }!!
                    // Positional arguments, so their order must match the constructor's
                    // declaration order.
                    return Contest(__typename, inviteCode, contestType, id, contestCategory, entryFee,
                            isPartnerContest, isMultipleEntry, isGuaranteed, prizeAmount, contestSize, contestName,
                            prizeDisplayText, tour, behaviour, match)
                }
                
                

                            /**
                             * Wraps invoke in a ResponseFieldMapper, so Contest can be read
                             * wherever a mapper is expected.
                             */
                            fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper { invoke(it) }
                        
                
  
            }
        
            
          
    }
    
    
   
    /**
     * Currency value for the entry fee. Its amount is required and read as a Double.
     */
    data  class EntryFee(
                val __typename:String = "Currency",
                
                val amount:Double
            ) {
        /**
         * Writes __typename and then amount, in the order of the array below.
         */
        fun marshaller() = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(ContestShareQuery.EntryFee.RESPONSE_FIELDS[0],__typename)
            writer.writeDouble(ContestShareQuery.EntryFee.RESPONSE_FIELDS[1],amount)
        }
            
                companion object {
                private val RESPONSE_FIELDS:kotlin.Array<ResponseField> =kotlin.arrayOf(
                        ResponseField.forString("__typename","__typename",null,false,null),ResponseField.forDouble("amount","amount",null,false,null)
                    )
                
                                operator fun invoke(reader:ResponseReader):ContestShareQuery.EntryFee {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    // A null amount in the reply fails the parse at the !!.
                    val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
                    return EntryFee(__typename, amount)
                }
                
                

                            /**
                             * Wraps invoke in a ResponseFieldMapper, so EntryFee can be read
                             * wherever a mapper is expected.
                             */
                            fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper { invoke(it) }
                        
                
  
            }
        
            
          
    }
    
    
   
    /**
     * Same shape as EntryFee, but kept as a separate class because it maps the separate
     * prizeAmount selection, and it has its own RESPONSE_FIELDS array.
     */
    data  class PrizeAmount(
                val __typename:String = "Currency",
                
                val amount:Double
            ) {
        /**
         * Writes __typename and then amount, in the order of the array below.
         */
        fun marshaller() = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(ContestShareQuery.PrizeAmount.RESPONSE_FIELDS[0],__typename)
            writer.writeDouble(ContestShareQuery.PrizeAmount.RESPONSE_FIELDS[1],amount)
        }
            
                companion object {
                private val RESPONSE_FIELDS:kotlin.Array<ResponseField> =kotlin.arrayOf(
                        ResponseField.forString("__typename","__typename",null,false,null),ResponseField.forDouble("amount","amount",null,false,null)
                    )
                
                                operator fun invoke(reader:ResponseReader):ContestShareQuery.PrizeAmount {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    // A null prize amount fails the parse at the !!.
                    val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
                    return PrizeAmount(__typename, amount)
                }
                
                

                            /**
                             * Wraps invoke in a ResponseFieldMapper, so PrizeAmount can be read
                             * wherever a mapper is expected.
                             */
                            fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper { invoke(it) }
                        
                
  
            }
        
            
          
    }
    
    
   
    /**
     * Tour data read for the contest: a required id, a name and a required list of banner
     * artworks.
     */
    data  class Tour(
                val __typename:String = "TourReqNodesForContest",
                
                val id:Int,
                
                val sharedBanner:List<SharedBanner>,
                
                val name:String
            ) {
        fun marshaller() = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(ContestShareQuery.Tour.RESPONSE_FIELDS[0],__typename)
            writer.writeInt(ContestShareQuery.Tour.RESPONSE_FIELDS[1],id)
            // The list callback writes each banner with its own marshaller. value?.forEach writes
            // no items when the value passed in is null.
            writer.writeList(ContestShareQuery.Tour.RESPONSE_FIELDS[2],sharedBanner){ 
        value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
            writer.writeString(ContestShareQuery.Tour.RESPONSE_FIELDS[3],name)
        }
            
                companion object {
                private val RESPONSE_FIELDS:kotlin.Array<ResponseField> =kotlin.arrayOf(
                        ResponseField.forString("__typename","__typename",null,false,null),ResponseField.forInt("id","id",null,false,null),ResponseField.forList("sharedBanner","sharedBanner",null,false,null),ResponseField.forString("name","name",null,false,null)
                    )
                
                                operator fun invoke(reader:ResponseReader):ContestShareQuery.Tour {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val id = reader.readInt(RESPONSE_FIELDS[1])!!
                    // The !! rejects a null list, and map { it!! } rejects any null element, so
                    // [banner, null] throws while [] gives an empty list.
                    val sharedBanner = reader.readList<SharedBanner>(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<SharedBanner> { reader -> SharedBanner(reader) }
                    }!!.map { it!! }
                    val name = reader.readString(RESPONSE_FIELDS[3])!!
                    return Tour(__typename, id, sharedBanner, name)
                }
                
                

                            /**
                             * Wraps invoke in a ResponseFieldMapper, so Tour can be read wherever
                             * a mapper is expected.
                             */
                            fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
                        
                
  
            }
        
            
          
    }
    
    
   
    /**
     * One banner artwork, holding only a required src string.
     */
    data  class SharedBanner(
                val __typename:String = "Artwork",
                
                val src:String
            ) {
        fun marshaller() = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(ContestShareQuery.SharedBanner.RESPONSE_FIELDS[0],__typename)
            writer.writeString(ContestShareQuery.SharedBanner.RESPONSE_FIELDS[1],src)
        }
            
                companion object {
                private val RESPONSE_FIELDS:kotlin.Array<ResponseField> =kotlin.arrayOf(
                        ResponseField.forString("__typename","__typename",null,false,null),ResponseField.forString("src","src",null,false,null)
                    )
                
                                operator fun invoke(reader:ResponseReader):ContestShareQuery.SharedBanner {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    // A missing or null src fails the parse at the !!.
                    val src = reader.readString(RESPONSE_FIELDS[1])!!
                    return SharedBanner(__typename, src)
                }
                
                

                            /**
                             * Wraps invoke in a ResponseFieldMapper, so SharedBanner can be read
                             * wherever a mapper is expected.
                             */
                            fun Mapper(): ResponseFieldMapper<SharedBanner> = ResponseFieldMapper { invoke(it) }
                        
                
  
            }
        
            
          
    }
    
    
   
    /**
     * Match data for the contest. startTime is the only custom scalar here and is typed as
     * java.util.Date through CustomType.DATE.
     */
    data  class Match(
                val __typename:String = "MatchReqNodesForContest",
                
                val id:Int,
                
                val startTime:Date,
                
                val status:MatchStatus,
                
                val name:String,
                
                val squads:List<Squad>
            ) {
        fun marshaller() = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(ContestShareQuery.Match.RESPONSE_FIELDS[0],__typename)
            writer.writeInt(ContestShareQuery.Match.RESPONSE_FIELDS[1],id)
            // The Date is encoded by whichever adapter is registered for CustomType.DATE in the
            // writer's adapter set.
            writer.writeCustom(ContestShareQuery.Match.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startTime)
            // The status enum is written as its rawValue string, the same form invoke reads back.
            writer.writeString(ContestShareQuery.Match.RESPONSE_FIELDS[3],status.rawValue)
            writer.writeString(ContestShareQuery.Match.RESPONSE_FIELDS[4],name)
            writer.writeList(ContestShareQuery.Match.RESPONSE_FIELDS[5],squads){ 
        value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
        }
            
                companion object {
                private val RESPONSE_FIELDS:kotlin.Array<ResponseField> =kotlin.arrayOf(
                        ResponseField.forString("__typename","__typename",null,false,null),ResponseField.forInt("id","id",null,false,null),ResponseField.forCustomType("startTime","startTime",null,false,CustomType.DATE,null),ResponseField.forEnum("status","status",null,false,null),ResponseField.forString("name","name",null,false,null),ResponseField.forList("squads","squads",null,false,null)
                    )
                
                                operator fun invoke(reader:ResponseReader):ContestShareQuery.Match {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val id = reader.readInt(RESPONSE_FIELDS[1])!!
                    // Decoded through the adapters given to parse. The field is required, so a
                    // null start time fails at the !!.
                    val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                    // The string is asserted non-null before MatchStatus.safeValueOf converts it.
                    val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
                    val name = reader.readString(RESPONSE_FIELDS[4])!!
                    // Same rules as the banner list: both a null list and a null element throw,
                    // and an empty list is accepted.
                    val squads = reader.readList<Squad>(RESPONSE_FIELDS[5]) { listItemReader ->
                        listItemReader.readObject<Squad> { reader -> Squad(reader) }
                    }!!.map { it!! }
                    return Match(__typename, id, startTime, status, name, squads)
                }
                
                

                            /**
                             * Wraps invoke in a ResponseFieldMapper, so Match can be read wherever
                             * a mapper is expected.
                             */
                            fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { invoke(it) }
                        
                
  
            }
        
            
          
    }
    
    
   
    /**
     * One squad in the match, holding two separate required lists of artworks, flagWithName and
     * flag.
     */
    data  class Squad(
                val __typename:String = "Squad",
                
                val id:Int,
                
                val shortName:String,
                
                val flagWithName:List<FlagWithName>,
                
                val flag:List<Flag>
            ) {
        fun marshaller() = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(ContestShareQuery.Squad.RESPONSE_FIELDS[0],__typename)
            writer.writeInt(ContestShareQuery.Squad.RESPONSE_FIELDS[1],id)
            writer.writeString(ContestShareQuery.Squad.RESPONSE_FIELDS[2],shortName)
            // Each list is written item by item with the item's own marshaller, in the order of
            // the array below.
            writer.writeList(ContestShareQuery.Squad.RESPONSE_FIELDS[3],flagWithName){ 
        value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
            writer.writeList(ContestShareQuery.Squad.RESPONSE_FIELDS[4],flag){ 
        value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
        }
            
                companion object {
                private val RESPONSE_FIELDS:kotlin.Array<ResponseField> =kotlin.arrayOf(
                        ResponseField.forString("__typename","__typename",null,false,null),ResponseField.forInt("id","id",null,false,null),ResponseField.forString("shortName","shortName",null,false,null),ResponseField.forList("flagWithName","flagWithName",null,false,null),ResponseField.forList("flag","flag",null,false,null)
                    )
                
                                operator fun invoke(reader:ResponseReader):ContestShareQuery.Squad {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val id = reader.readInt(RESPONSE_FIELDS[1])!!
                    val shortName = reader.readString(RESPONSE_FIELDS[2])!!
                    // The two lists are read one after the other by index; each rejects a null
                    // list and null elements in the same way as the other lists.
                    val flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.readObject<FlagWithName> { reader -> FlagWithName(reader) }
                    }!!.map { it!! }
                    val flag = reader.readList<Flag>(RESPONSE_FIELDS[4]) { listItemReader ->
                        listItemReader.readObject<Flag> { reader -> Flag(reader) }
                    }!!.map { it!! }
                    return Squad(__typename, id, shortName, flagWithName, flag)
                }
                
                

                            /**
                             * Wraps invoke in a ResponseFieldMapper, so Squad can be read wherever
                             * a mapper is expected.
                             */
                            fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }
                        
                
  
            }
        
            
          
    }
    
    
   
    /**
     * Artwork for the flagWithName selection. It has the same shape as Flag and SharedBanner but
     * is a separate class with its own array.
     */
    data  class FlagWithName(
                val __typename:String = "Artwork",
                
                val src:String
            ) {
        fun marshaller() = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(ContestShareQuery.FlagWithName.RESPONSE_FIELDS[0],__typename)
            writer.writeString(ContestShareQuery.FlagWithName.RESPONSE_FIELDS[1],src)
        }
            
                companion object {
                private val RESPONSE_FIELDS:kotlin.Array<ResponseField> =kotlin.arrayOf(
                        ResponseField.forString("__typename","__typename",null,false,null),ResponseField.forString("src","src",null,false,null)
                    )
                
                                operator fun invoke(reader:ResponseReader):ContestShareQuery.FlagWithName {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    // The src field is required, so a null fails the parse at the !!.
                    val src = reader.readString(RESPONSE_FIELDS[1])!!
                    return FlagWithName(__typename, src)
                }
                
                

                            /**
                             * Wraps invoke in a ResponseFieldMapper, so FlagWithName can be read
                             * wherever a mapper is expected.
                             */
                            fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper { invoke(it) }
                        
                
  
            }
        
            
          
    }
    
    
   
    /**
     * Artwork for the flag selection, read and written just like FlagWithName.
     */
    data  class Flag(
                val __typename:String = "Artwork",
                
                val src:String
            ) {
        fun marshaller() = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(ContestShareQuery.Flag.RESPONSE_FIELDS[0],__typename)
            writer.writeString(ContestShareQuery.Flag.RESPONSE_FIELDS[1],src)
        }
            
                companion object {
                private val RESPONSE_FIELDS:kotlin.Array<ResponseField> =kotlin.arrayOf(
                        ResponseField.forString("__typename","__typename",null,false,null),ResponseField.forString("src","src",null,false,null)
                    )
                
                                operator fun invoke(reader:ResponseReader):ContestShareQuery.Flag {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    // The src field is required, so a null fails the parse at the !!.
                    val src = reader.readString(RESPONSE_FIELDS[1])!!
                    return Flag(__typename, src)
                }
                
                

                            /**
                             * Wraps invoke in a ResponseFieldMapper, so Flag can be read wherever
                             * a mapper is expected.
                             */
                            fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { invoke(it) }
                        
                
  
            }
        
            
          
    }
    
}
