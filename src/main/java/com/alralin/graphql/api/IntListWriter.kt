/*
 * Writes each Int of a list as one list item, keeping list order; a null list writes no items.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter

internal object IntListWriter : (List<Int>?, InputFieldWriter.ListItemWriter) -> Unit {
    override operator fun invoke(
        t: List<Int>?,
        listItemWriter: InputFieldWriter.ListItemWriter
    ) {
        t?.forEach { listItemWriter.writeInt(it) }
    }
}
