/*
 * Writes numbers into an Apollo GraphQL input list as integers, in list order.
 */
package com.app.dream11.core.service.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldWriter

class IntListWriter(private val value: List<Number>) : InputFieldWriter.ListWriter {
    @Throws(IOException::class)
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        value.forEach {
            // toInt drops fractions, so 2.9 is written as 2.
            listItemWriter.writeInt(it.toInt())
        }
    }
}
