/*
 * Runs a GraphQL query that sends five string variables to the otpReadConfig field and turns the
 * reply into a typed tree: Data holds one OtpReadConfig, which holds an optional list of
 * PaymentPage entries. The query object gives its variables, document text, name and id to the
 * Apollo request composer. Its parse overloads all lead into SimpleOperationResponseParser, which
 * calls responseFieldMapper and each nested invoke factory with a ResponseReader. Each nested
 * class keeps a RESPONSE_FIELDS array whose indexes must match both its reader factory and its
 * marshaller, so adding or reordering a field means changing all three together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, its equality and hashCode come from the five constructor values only; the
 * variables object declared in the body plays no part in them. Each value goes out as a non-null
 * string, matching the String! declarations in QUERY_DOCUMENT.
 */
data class GetOTPReadConfigQuery(val customerId: String, val checksum: String, val accountKey: String, val merchantKey: String, val base64Request: String) : Query<GetOTPReadConfigQuery.Data, GetOTPReadConfigQuery.Data, Operation.Variables> {
  /**
   * The backing field is excluded from Java serialization; the anonymous object reads the outer
   * query's properties each time it is asked for values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call, keyed by the exact $names used in QUERY_DOCUMENT; a key
    // spelled differently would leave that document variable unbound.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map["customerId"] = this@GetOTPReadConfigQuery.customerId
      map["checksum"] = this@GetOTPReadConfigQuery.checksum
      map["accountKey"] = this@GetOTPReadConfigQuery.accountKey
      map["merchantKey"] = this@GetOTPReadConfigQuery.merchantKey
      map["base64Request"] = this@GetOTPReadConfigQuery.base64Request
      return map
    }

    // Writes the same five values as valueMap, in the same order, through the library's input
    // writer, so the two methods must list identical keys.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("customerId", this@GetOTPReadConfigQuery.customerId)
        writer.writeString("checksum", this@GetOTPReadConfigQuery.checksum)
        writer.writeString("accountKey", this@GetOTPReadConfigQuery.accountKey)
        writer.writeString("merchantKey", this@GetOTPReadConfigQuery.merchantKey)
        writer.writeString("base64Request", this@GetOTPReadConfigQuery.base64Request)
      }
    }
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

  /**
   * The parser calls this mapper with a reader over the response data, and it defers to
   * Data.invoke, which reads the otpReadConfig field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
     return object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
          return Data.invoke(responseReader)
        }
     }
  }

  /**
   * The other three parse overloads end here. For example, parse(bytes) calls parse(bytes,
   * DEFAULT), which wraps the bytes in an Okio Buffer and calls this method, which hands off to
   * SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
     return SimpleOperationResponseParser.parse(source, this@GetOTPReadConfigQuery, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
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

  /**
   * Both short composeRequestBody forms pass autoPersist=false and withQueryDocument=true, so the
   * default request body carries the document text. The three-argument form lets the caller choose
   * both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
     return OperationRequestBodyComposer.compose(this@GetOTPReadConfigQuery, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
     return OperationRequestBodyComposer.compose(this@GetOTPReadConfigQuery, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
     return OperationRequestBodyComposer.compose(this@GetOTPReadConfigQuery, autoPersist, withQueryDocument, scalarTypeAdapters)
  }

  override fun operationId(): String {
     return OPERATION_ID
  }

  /**
   * Returns its input unchanged, because Data serves as both the raw and the wrapped type in this
   * Query's type parameters.
   */
  override fun wrapData(data: Data?): Data? {
     return data
  }

  /**
   * Holds the single non-null otpReadConfig result, and its equals and hashCode depend on that
   * value alone.
   */
  class Data(val otpReadConfig: OtpReadConfig) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], otpReadConfig.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      return otpReadConfig == other.otpReadConfig
    }

    override fun hashCode(): Int {
      return otpReadConfig.hashCode()
    }

    override fun toString(): String {
      return "Data(otpReadConfig=${otpReadConfig})"
    }

    companion object {
      /**
       * The arguments map mirrors the otpReadConfig arguments in the document: each Variable entry
       * names the query variable that supplies that argument, and version is the fixed literal V2.
       * The false flag marks the field as not optional.
       */
      private  val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forObject("otpReadConfig", "otpReadConfig", mapOf<String, Any?>(
              "customerId" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "customerId"
              ),
              "checksum" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "checksum"
              ),
              "base64Request" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "base64Request"
              ),
              "accountKey" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "accountKey"
              ),
              "merchantKey" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "merchantKey"
              ),
              "version" to "V2"
            ), false, null)
      )

      /**
       * readObject can return null; the !! turns a missing or null otpReadConfig into a
       * NullPointerException, so such a reply fails to parse instead of yielding a Data object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readObject<OtpReadConfig>(RESPONSE_FIELDS[0]) { reader ->
          OtpReadConfig.invoke(reader)
        }!!)
      }
    }
  }

  /**
   * paymentPages is the only nullable property, matching the optional flag set to true at
   * RESPONSE_FIELDS index 4.
   */
  class OtpReadConfig(val __typename: String, val autoReadOTP: Boolean, val autoSubmitOTP: Boolean, val otpSubmitTimeInSeconds: Int, val paymentPages: List<PaymentPage>?) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], autoReadOTP)
        writer.writeBoolean(RESPONSE_FIELDS[2], autoSubmitOTP)
        writer.writeInt(RESPONSE_FIELDS[3], otpSubmitTimeInSeconds)
        // The null check covers the case where paymentPages is null; otherwise each page is
        // written through its own marshaller.
        writer.writeList(RESPONSE_FIELDS[4], paymentPages) { items, listItemWriter ->
          if (items != null) {
            for (item in items) {
              listItemWriter.writeObject(item.marshaller())
            }
          }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OtpReadConfig) {
        return false
      }
      return __typename == other.__typename && autoReadOTP == other.autoReadOTP && autoSubmitOTP == other.autoSubmitOTP && otpSubmitTimeInSeconds == other.otpSubmitTimeInSeconds && paymentPages == other.paymentPages
    }

    override fun hashCode(): Int {
      // Booleans count as 1 or 0 and a null list as 0. For example, with a __typename hash of h,
      // autoReadOTP true, autoSubmitOTP false, 30 seconds and null pages, the result is
      // (((h*31+1)*31+0)*31+30)*31+0. Int arithmetic wraps silently on overflow.
      return (((__typename.hashCode() * 31 + (if (autoReadOTP) 1 else 0)
          ) * 31 + (if (autoSubmitOTP) 1 else 0)
          ) * 31 + otpSubmitTimeInSeconds
          ) * 31 + (paymentPages?.hashCode() ?: 0)
    }

    override fun toString(): String {
      return "OtpReadConfig(__typename=${__typename}, autoReadOTP=${autoReadOTP}, autoSubmitOTP=${autoSubmitOTP}, otpSubmitTimeInSeconds=${otpSubmitTimeInSeconds}, paymentPages=${paymentPages})"
    }

    companion object {
      private  val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forBoolean("autoReadOTP", "autoReadOTP", null, false, null),
         ResponseField.forBoolean("autoSubmitOTP", "autoSubmitOTP", null, false, null),
         ResponseField.forInt("otpSubmitTimeInSeconds", "otpSubmitTimeInSeconds", null, false, null),
         ResponseField.forList("paymentPages", "paymentPages", null, true, null)
      )

      /**
       * Reads the fields in RESPONSE_FIELDS order, and the !! on the first four makes an absent
       * value throw. Each list element is read as a PaymentPage object. The map { it!! } rejects
       * any null element, while a null list stays null.
       */
      operator fun invoke(reader: ResponseReader): OtpReadConfig {
        return OtpReadConfig(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1])!!, reader.readBoolean(RESPONSE_FIELDS[2])!!, reader.readInt(RESPONSE_FIELDS[3])!!, reader.readList<PaymentPage>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<PaymentPage> { reader ->
            PaymentPage.invoke(reader)
          }
        }?.map { it!! })
      }
    }
  }

  /**
   * issuer is the only nullable property; the other twelve must be present in every page the
   * server returns.
   */
  class PaymentPage(val __typename: String, val issuer: String?, val urlRegex: String, val otpInput: String, val submitButton: String, val resendLink: String, val senderRegex: String, val messageBodyRegex: String, val otpRegex: String, val showResendButton: Boolean, val timer: Int, val disableURLScan: Boolean, val resendLimit: Int) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], issuer)
        writer.writeString(RESPONSE_FIELDS[2], urlRegex)
        writer.writeString(RESPONSE_FIELDS[3], otpInput)
        writer.writeString(RESPONSE_FIELDS[4], submitButton)
        writer.writeString(RESPONSE_FIELDS[5], resendLink)
        writer.writeString(RESPONSE_FIELDS[6], senderRegex)
        writer.writeString(RESPONSE_FIELDS[7], messageBodyRegex)
        writer.writeString(RESPONSE_FIELDS[8], otpRegex)
        writer.writeBoolean(RESPONSE_FIELDS[9], showResendButton)
        writer.writeInt(RESPONSE_FIELDS[10], timer)
        writer.writeBoolean(RESPONSE_FIELDS[11], disableURLScan)
        writer.writeInt(RESPONSE_FIELDS[12], resendLimit)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is PaymentPage) {
        return false
      }
      return __typename == other.__typename && issuer == other.issuer && urlRegex == other.urlRegex && otpInput == other.otpInput && submitButton == other.submitButton && resendLink == other.resendLink && senderRegex == other.senderRegex && messageBodyRegex == other.messageBodyRegex && otpRegex == other.otpRegex && showResendButton == other.showResendButton && timer == other.timer && disableURLScan == other.disableURLScan && resendLimit == other.resendLimit
    }

    override fun hashCode(): Int {
      // Uses the same multiply-by-31 scheme as OtpReadConfig, across all thirteen properties in
      // declaration order, with a null issuer adding 0.
      return (((((((((((__typename.hashCode() * 31 + (issuer?.hashCode() ?: 0)
          ) * 31 + urlRegex.hashCode()
          ) * 31 + otpInput.hashCode()
          ) * 31 + submitButton.hashCode()
          ) * 31 + resendLink.hashCode()
          ) * 31 + senderRegex.hashCode()
          ) * 31 + messageBodyRegex.hashCode()
          ) * 31 + otpRegex.hashCode()
          ) * 31 + (if (showResendButton) 1 else 0)
          ) * 31 + timer
          ) * 31 + (if (disableURLScan) 1 else 0)
          ) * 31 + resendLimit
    }

    override fun toString(): String {
      return "PaymentPage(__typename=${__typename}, issuer=${issuer}, urlRegex=${urlRegex}, otpInput=${otpInput}, submitButton=${submitButton}, resendLink=${resendLink}, senderRegex=${senderRegex}, messageBodyRegex=${messageBodyRegex}, otpRegex=${otpRegex}, showResendButton=${showResendButton}, timer=${timer}, disableURLScan=${disableURLScan}, resendLimit=${resendLimit})"
    }

    companion object {
      private  val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forString("issuer", "issuer", null, true, null),
         ResponseField.forString("urlRegex", "urlRegex", null, false, null),
         ResponseField.forString("otpInput", "otpInput", null, false, null),
         ResponseField.forString("submitButton", "submitButton", null, false, null),
         ResponseField.forString("resendLink", "resendLink", null, false, null),
         ResponseField.forString("senderRegex", "senderRegex", null, false, null),
         ResponseField.forString("messageBodyRegex", "messageBodyRegex", null, false, null),
         ResponseField.forString("otpRegex", "otpRegex", null, false, null),
         ResponseField.forBoolean("showResendButton", "showResendButton", null, false, null),
         ResponseField.forInt("timer", "timer", null, false, null),
         ResponseField.forBoolean("disableURLScan", "disableURLScan", null, false, null),
         ResponseField.forInt("resendLimit", "resendLimit", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PaymentPage {
        // Arguments must follow RESPONSE_FIELDS indexes 0 to 12. Only index 1, issuer, is read
        // without !!, so any other field missing from a page raises a NullPointerException during
        // parsing.
        return PaymentPage(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!, reader.readString(RESPONSE_FIELDS[4])!!, reader.readString(RESPONSE_FIELDS[5])!!, reader.readString(RESPONSE_FIELDS[6])!!, reader.readString(RESPONSE_FIELDS[7])!!, reader.readString(RESPONSE_FIELDS[8])!!, reader.readBoolean(RESPONSE_FIELDS[9])!!, reader.readInt(RESPONSE_FIELDS[10])!!, reader.readBoolean(RESPONSE_FIELDS[11])!!, reader.readInt(RESPONSE_FIELDS[12])!!)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId(); the value stays the same whatever variables the query
     * carries.
     */
    const val OPERATION_ID: String = "1be964c8b0850df70c6133816fb94ad8d1169631a08ef98827fc2350e4550d73"

    /**
     * The raw text is minified once, when the companion object first initializes, and
     * queryDocument() returns this same string on every call. Its variable declarations and
     * selected fields must stay in step with the Variables object and the RESPONSE_FIELDS arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query getOTPReadConfig(\$customerId: String!, \$checksum: String!, \$accountKey: String!, \$merchantKey: String!, \$base64Request: String!) {\n  otpReadConfig(customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, version: V2) {\n    __typename\n    autoReadOTP\n    autoSubmitOTP\n    otpSubmitTimeInSeconds\n    paymentPages {\n      __typename\n      issuer\n      urlRegex\n      otpInput\n      submitButton\n      resendLink\n      senderRegex\n      messageBodyRegex\n      otpRegex\n      showResendButton\n      timer\n      disableURLScan\n      resendLimit\n    }\n  }\n}"
        )

    /**
     * Reports getOTPReadConfig, the operation name as written in the query document text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "getOTPReadConfig"
      }
    }
  }
}
