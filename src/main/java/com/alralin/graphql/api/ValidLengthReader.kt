/*
 * Reads one response list item as a nullable Int and returns it as is.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ValidLengthReader : (ResponseReader.ListItemReader) -> Int? {
    override operator fun invoke(reader: ResponseReader.ListItemReader): Int? {
        val value = reader.readInt()
        return value
    }
}
