/*
 * Writes the six variables of a GetSavedCardDetailQuery as string input fields, reading each value
 * from the query given at construction.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GetSavedCardDetailVariablesMarshaller(private val query: GetSavedCardDetailQuery): InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // Each key is the GraphQL variable name, so it must match the name declared in the query.
        writer.writeString("merchantKey", query.merchantKey)
        writer.writeString("accountKey", query.accountKey)
        writer.writeString("customerId", query.customerId)
        writer.writeString("token", query.token)
        writer.writeString("base64Request", query.base64Request)
        writer.writeString("checksum", query.checksum)
    }
}
