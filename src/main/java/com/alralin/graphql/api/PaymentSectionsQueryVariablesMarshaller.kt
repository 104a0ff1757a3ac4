/*
 * Writes the five string variables of the wrapped query into the request input, each under its own
 * key.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class PaymentSectionsQueryVariablesMarshaller(private val query: PaymentSectionsQuery) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {

        // Each key is the name the value is sent under, and all five values are read from the
        // query at the moment of marshalling.
        writer.writeString("merchantKey", query.merchantKey)

        writer.writeString("accountKey", query.accountKey)

        writer.writeString("customerId", query.customerId)

        writer.writeString("checksum", query.checksum)

        writer.writeString("base64Request", query.base64Request)
    }
}
