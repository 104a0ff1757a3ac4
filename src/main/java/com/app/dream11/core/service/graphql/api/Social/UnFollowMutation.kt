/*
 * Defines an Apollo GraphQL mutation that sends a user identifier as the `guuid` variable to the
 * `unFollow` field and reads back a typed result. The operation object supplies the query
 * document, variables, name and id that Apollo uses to build the request body. Response bytes go
 * through `SimpleOperationResponseParser`, which hands a `ResponseReader` to `Data.invoke`, which
 * in turn builds the nested `UnFollow`. The marshallers run the same steps in reverse, writing
 * objects back out in the same field order.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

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

data class UnFollowMutation(
   val guuid: String
) : Mutation<UnFollowMutation.Data, UnFollowMutation.Data, Operation.Variables> {
   @Transient
   private val variables: Operation.Variables = object : Operation.Variables() {
      // The key must match the `$guuid` declared in `QUERY_DOCUMENT`, or the server sees an
      // unbound variable.
      override fun valueMap(): Map<String, Any?> = mutableMapOf(
         "guuid" to guuid
      )


      // Writes the same single value as `valueMap`, so both views of the variables agree.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
         writer.writeString("guuid", guuid)
      }
   }

   override fun queryDocument(): String = QUERY_DOCUMENT

   override fun variables(): Operation.Variables = variables

   override fun name(): OperationName = OPERATION_NAME

   override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data.invoke(it)
   }

   /**
    * The other three `parse` overloads all end up here: a `ByteString` is wrapped in a `Buffer`,
    * and a missing adapter set becomes `ScalarTypeAdapters.DEFAULT`.
    */
   override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

   override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

   override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

   override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

   /**
    * With `false` and `true`, the body omits automatic persisted queries and always carries the
    * full query text.
    */
   override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

   override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

   override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
   ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

   override fun operationId(): String = OPERATION_ID

   /**
    * Returns its input unchanged, because this operation uses `Data` for both its data type and
    * its wrapped type.
    */
   override fun wrapData(data: Data?): Data? = data

   data class Data(
      val unFollow: UnFollow
   ) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
         it.writeObject(RESPONSE_FIELDS[0], unFollow.marshaller())
      }

      companion object {
         /**
          * The arguments map binds the field argument `userGuid` to the operation variable `guuid`
          * at request time.
          */
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("unFollow", "unFollow", mapOf<String, Any?>(
   "userGuid" to mapOf<String, Any?>(
      "kind" to "Variable",
      "variableName" to "guuid"
   )
), false, null)
         )

         /**
          * The `!!` throws `NullPointerException` when the response has no `unFollow` object,
          * instead of building a partial `Data`.
          */
         operator fun invoke(reader: ResponseReader): Data {
            val unFollow = reader.readObject(RESPONSE_FIELDS[0]) {
               UnFollow.invoke(it)
            }!!
            return Data(unFollow)
         }

         fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
            invoke(it)
         }

      }
   }

   /**
    * The `__typename` default applies only when the constructor is called directly; `invoke`
    * always passes the value read from the response.
    */
   data class UnFollow(
      val __typename: String = "ActionResponse",
      val status: MyConnectionStatus,
      val responseMessage: String
   ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
         it.writeString(RESPONSE_FIELDS[0], __typename)
         // The enum is written as its `rawValue` string, the same form that `invoke` reads back.
         it.writeString(RESPONSE_FIELDS[1], status.rawValue)
         it.writeString(RESPONSE_FIELDS[2], responseMessage)
      }

      companion object {
         /**
          * Array positions are the indexes that `marshaller` and `invoke` use, so reordering
          * entries breaks both.
          */
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("status", "status", null, false, null),
            ResponseField.forString("responseMessage", "responseMessage", null, false, null)
         )

         operator fun invoke(reader: ResponseReader): UnFollow {
            // All three fields are declared non-optional, and each `!!` fails fast on a null
            // value.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val status = MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
            val responseMessage = reader.readString(RESPONSE_FIELDS[2])
            return UnFollow(__typename, status, responseMessage!!)
         }

         fun Mapper(): ResponseFieldMapper<UnFollow> = ResponseFieldMapper {
            invoke(it)
         }

      }
   }

   companion object {
      const val OPERATION_ID: String = "816f90541982fdee5dbd408e1437964fc4f1ea22ccf565919238fa7b0b038d4a"

      /**
       * Minified once, at class initialization, and shared by every instance through
       * `queryDocument()`.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation unFollowMutation(${'$'}guuid: String!) {\n"
            + "  unFollow(userGuid: ${'$'}guuid) {\n"
            + "    __typename\n"
            + "    status\n"
            + "    responseMessage\n"
            + "  }\n"
            + "}"
      )

      val OPERATION_NAME: OperationName = object : OperationName {
         // Matches the operation name inside `QUERY_DOCUMENT`.
         override fun name(): String = "unFollowMutation"
      }
   }
}
