package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the query's input variables; an unset shouldShowIW is omitted rather than written as
 * null.
 */
class ShowIWMarshaller(
    private val query: AccountQuery
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // The variable is sent only when it was set on the query.
        if (this.query.shouldShowIW.defined) {
            // The key must match the variable name declared in the query text.
            writer.writeBoolean("shouldShowIW", this.query.shouldShowIW.value
        )
        }
    }
}
