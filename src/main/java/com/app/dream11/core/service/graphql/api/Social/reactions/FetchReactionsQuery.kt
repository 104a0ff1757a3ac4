/*
 * Defines an Apollo GraphQL query with no variables that fetches a list of reactions, each with an
 * id, a display name and a list of artwork sources. Requests are built from the minified query
 * document and the operation id. Responses pass through SimpleOperationResponseParser into
 * responseFieldMapper, which builds Data, which builds each FetchReaction, which builds each
 * Artwork from nested readers. The marshaller methods write the same objects back using the same
 * RESPONSE_FIELDS arrays, so each index must name the same field when reading and when writing.
 */
package com.app.dream11.core.service.graphql.api.Social.reactions

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class FetchReactionsQuery : Query<FetchReactionsQuery.Data, FetchReactionsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query takes no arguments, so the empty variables object is sent.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The parsed type and the wrapped type are the same Data, so it is passed through unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * ByteString input is copied into an okio Buffer and handed to the BufferedSource overload. The
   * overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both default bodies pass persistQueries false and includeQueryDocument true, so the full query
   * text goes with every request. Only the three-argument overload lets a caller choose otherwise.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    persistQueries: Boolean,
    includeQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, persistQueries, includeQueryDocument,
      scalarTypeAdapters)

  data class Data(val fetchReactions: List<FetchReaction?>) : Operation.Data {
    // A null entry in the list is written as a null object through it?.marshaller(), so entries
    // keep their positions.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], fetchReactions) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("fetchReactions", "fetchReactions", null, false, null))

      operator fun invoke(reader: ResponseReader): Data {
        // The list is declared non-null, so a missing fetchReactions throws a NullPointerException
        // through !!. Single entries may still be null.
        return Data(reader.readList(RESPONSE_FIELDS[0]) { listReader ->
          listReader.readObject<FetchReaction> { reactionReader ->
            FetchReaction.invoke(reactionReader)
          }
        }!!)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * The "Reactions" default only applies when the object is built in code. Parsing always stores
   * the __typename the server sent.
   */
  data class FetchReaction(
    val __typename: String = "Reactions",
    val id: Int,
    val displayName: String,
    val artwork: List<Artwork?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The id is written as an int but read as a double, so an integral id such as 7 keeps its
      // value on a round trip.
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], displayName)
      writer.writeList(RESPONSE_FIELDS[3], artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null))

      operator fun invoke(reader: ResponseReader): FetchReaction {
        // Every field is required, and !! throws if any is absent. The id is read as a double and
        // truncated by toInt, so 7.0 and 7.9 both become 7.
        return FetchReaction(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id =
            reader.readDouble(RESPONSE_FIELDS[1])!!.toInt(), displayName =
            reader.readString(RESPONSE_FIELDS[2])!!, artwork = reader.readList(RESPONSE_FIELDS[3]) {
            listReader -> listReader.readObject<Artwork> { artworkReader ->
          Artwork.invoke(artworkReader)
        }
        }!!)
      }

      fun Mapper(): ResponseFieldMapper<FetchReaction> = ResponseFieldMapper { responseReader ->
        FetchReaction.invoke(responseReader)
      }
    }
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader): Artwork {
        // A missing __typename or src makes !! throw, which fails parsing of the whole response.
        return Artwork(__typename = reader.readString(RESPONSE_FIELDS[0])!!, src =
            reader.readString(RESPONSE_FIELDS[1])!!)
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { responseReader ->
        Artwork.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * This value is returned by operationId() and identifies this query in persisted-query
     * requests.
     */
    const val OPERATION_ID: String =
        "1e3e798af2c7f1a93a1f49f74bfe2b173af89f143b141a28abb6974611488f84"

    /**
     * The text is minified once, when the companion object is initialised. Its selected fields
     * line up with the RESPONSE_FIELDS arrays that the readers index into.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query FetchReactions {
        |  fetchReactions {
        |    __typename
        |    id
        |    displayName
        |    artwork {
        |      __typename
        |      src
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * This name matches the name declared in the query document and is returned by name().
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchReactions"
    }
  }
}
