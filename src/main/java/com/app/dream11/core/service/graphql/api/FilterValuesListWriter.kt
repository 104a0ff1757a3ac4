/*
 * Writes FilterValues items into an Apollo GraphQL input list as nested objects, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.FilterValues
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldWriter

class FilterValuesListWriter(private val value: List<FilterValues>) : InputFieldWriter.ListWriter {
    @Throws(IOException::class)
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        value.forEach {
            // Each element supplies its own marshaller for its fields.
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
