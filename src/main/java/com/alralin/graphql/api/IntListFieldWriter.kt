package com.alralin.graphql.api

import runtime.ListWriter

internal object IntListFieldWriter :
        (List<Int>?, ListWriter.ListItemWriter) -> Unit {
    override operator fun invoke(
            t: List<Int>?,
            listItemWriter: ListWriter.ListItemWriter
    ) {
        // Identical to IntListWriter; a null list is skipped and each element is written in order.
        t?.forEach { listItemWriter.writeInt(it) }
    }
}
