/*
 * Writes a nullable list of Int values as list items in order, and a null list writes no items.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter

internal object IntListFieldWriter :
        (List<Int>?, InputFieldWriter.ListItemWriter) -> Unit {
    override operator fun invoke(
            t: List<Int>?,
            listItemWriter: InputFieldWriter.ListItemWriter
    ) {
        t?.forEach { listItemWriter.writeInt(it) }
    }
}
