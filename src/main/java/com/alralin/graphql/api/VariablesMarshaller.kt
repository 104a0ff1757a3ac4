/*
 * Writes the CardBinEligibilityQuery variables into a request: five string fields on every call,
 * then paymentFlow only when that optional input was defined.
 */
package com.alralin.graphql.api

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(
        private val query: CardBinEligibilityQuery
) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey",query.merchantKey)

        writer.writeString("accountKey",query.accountKey)

        writer.writeString("cardBin",query.cardBin)

        writer.writeString("checksum",query.checksum)

        writer.writeString("base64Request",query.base64Request)

        // paymentFlow is only written when the optional input was set
        query.paymentFlow.let {
            // An undefined input is left out entirely, while a defined null value is written as a
            // null string, so the two cases stay distinct in the request.
            if (it.defined) {
                writer.writeString("paymentFlow", it.value?.rawValue)
            }
        }

    }
}
