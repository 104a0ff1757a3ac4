/*
 * Writes a list of integers as list items in their order, and a null list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TypeIntListWriter2 : Function2<List<Int>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach {
            listItemWriter.writeInt(it)
        }
    }
}
