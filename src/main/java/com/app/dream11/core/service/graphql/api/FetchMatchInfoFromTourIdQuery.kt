/*
 * Defines an Apollo GraphQL query that looks up tours by site and tour id and returns, for each
 * tour, the id of its next active match. The `variables` object supplies `site` and `id` both as a
 * map and through a typed marshaller, and the `composeRequestBody` overloads pass the query to
 * `OperationRequestBodyComposer`. Every `parse` overload ends in `SimpleOperationResponseParser`,
 * which reads the response through `responseFieldMapper`, then `Data`, then `Tour`, then
 * `NextActiveMatchDetails`. Each nested class's `marshaller` writes its values back using the same
 * `RESPONSE_FIELDS` array that its `invoke` reads, so both sides depend on the same positions in
 * that array.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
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
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class FetchMatchInfoFromTourIdQuery(
    val site: String,
    val id: Int
) : Query<FetchMatchInfoFromTourIdQuery.Data, FetchMatchInfoFromTourIdQuery.Data, Operation.Variables> {
  /**
   * The JVM field is marked transient, so Java serialization skips it; the object reads `site` and
   * `id` from the enclosing query each time it is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // The keys must match the `$site` and `$id` variable names in `QUERY_DOCUMENT` and the
      // `variableName` entries in `Data.RESPONSE_FIELDS`.
      val result = mutableMapOf<String, Any>()
      result["site"] = this@FetchMatchInfoFromTourIdQuery.site
      result["id"] = this@FetchMatchInfoFromTourIdQuery.id
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // Writes the same two values as `valueMap`, using typed writers: `site` as a string and `id`
      // as an int.
      it.writeString("site", this@FetchMatchInfoFromTourIdQuery.site)
      it.writeInt("id", this@FetchMatchInfoFromTourIdQuery.id)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns its input unchanged, because `Data` serves as both the raw and the wrapped result
   * type.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * The `ByteString` overloads copy their bytes into an okio `Buffer` and end up here; the
   * overloads without adapters use `ScalarTypeAdapters.DEFAULT`.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes `autoPersistQueries` = false and `withQueryDocument` = true, the same values that the
   * no-argument overload uses.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val tours: List<Tour?>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // A null tour in the list is written as a null object, keeping the list's length and
      // positions.
      it.writeList(RESPONSE_FIELDS[0], tours) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    companion object {
      /**
       * The field's `tourId` argument takes its value from the operation variable `id`, not from a
       * variable named `tourId`; the field is not optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forList(
              "tours", "tours", mapOf<String, Any>(
              "site" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "site"
              ),

              "tourId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "id"
              )

          ),
              false, null
          )
      )

      /**
       * Each list item is read as an object and may be null, but `!!` throws a
       * `NullPointerException` if the whole `tours` list is missing.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(tours = reader.readList<Tour>(RESPONSE_FIELDS[0])
          {
            it.readObject<Tour> {
              Tour.invoke(it)
            }
          }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * The default `__typename` applies only when a `Tour` is built directly; `invoke` always sets it
   * from the response.
   */
  data class Tour(
    val __typename: String = "Tour",
    val nextActiveMatchDetails: NextActiveMatchDetails?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], nextActiveMatchDetails?.marshaller())
    }

    companion object {
      /**
       * The response name "NextActiveMatchDetails" must match the capitalized selection in
       * `QUERY_DOCUMENT`; the field is optional, so `readObject` can return null.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
              "NextActiveMatchDetails",
              "NextActiveMatchDetails",
              null,
              true,
              null
          )
      )

      /**
       * `__typename` is required, so `!!` throws if it is absent, while `nextActiveMatchDetails`
       * stays null when the tour has no next match.
       */
      operator fun invoke(reader: ResponseReader): Tour = Tour(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          nextActiveMatchDetails = reader.readObject<NextActiveMatchDetails>(RESPONSE_FIELDS[1])
          {
            NextActiveMatchDetails.invoke(it)
          }
      )

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke { Tour(it) }
    }
  }

  data class NextActiveMatchDetails(
    val __typename: String = "Match",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * Both fields are declared non-optional, so a missing `__typename` or `id` throws a
       * `NullPointerException` here.
       */
      operator fun invoke(reader: ResponseReader): NextActiveMatchDetails = NextActiveMatchDetails(__typename =
          reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<NextActiveMatchDetails> =
          ResponseFieldMapper.invoke { NextActiveMatchDetails(it) }
    }
  }

  companion object {
    /**
     * Returned by `operationId()`, and available to the request composer when a request identifies
     * the query by id.
     */
    const val OPERATION_ID: String =
        "64aef7ed0bcd1341c744e6635dbc0333e7b411275fdb442daeae070ebefa191b"

    /**
     * `${'$'}` puts a literal dollar sign into the raw string, `trimMargin` removes the `|`
     * prefixes, and `minify` shortens the whitespace before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query FetchMatchInfoFromTourIdQuery(${'$'}site: String!, ${'$'}id: Int!) {
        |  tours(site: ${'$'}site, tourId: ${'$'}id) {
        |    __typename
        |    NextActiveMatchDetails {
        |      __typename
        |      id
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returned by `name()`, and kept the same as the operation name declared in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchMatchInfoFromTourIdQuery"
    }
  }
}
