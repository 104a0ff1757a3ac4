/*
 * Writes the query's eight variables into the request's input fields under fixed names, one writer
 * call per variable, with amount sent as a double.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(
  private val query: FetchSavedCardsV2Query
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter): Unit {
    writer.writeString("customerId", query.customerId)
    // paymentFlow and version go out as their rawValue strings, so the wire value is each enum's
    // raw string rather than its Kotlin constant name.
    writer.writeString("paymentFlow", query.paymentFlow.rawValue)
    writer.writeDouble("amount", query.amount)
    writer.writeString("checksum", query.checksum)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("base64Request", query.base64Request)
    writer.writeString("version", query.version.rawValue)
  }
}
