package com.alralin.graphql.api

import runtime.ListWriter

internal object IntListWriter : (List<Int>?, ListWriter.ListItemWriter) -> Unit {
    override operator fun invoke(
        t: List<Int>?,
        listItemWriter: ListWriter.ListItemWriter
    ) {
        // A null list writes no items at all, and an empty list writes none as well.
        t?.forEach { listItemWriter.writeInt(it) }
    }
}
