/*
 * Reads one response list item as a nullable Int and returns it unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CvvLengthReader : (ResponseReader.ListItemReader) -> Int? {
    override operator fun invoke(reader: ResponseReader.ListItemReader): Int? {
        val value = reader.readInt()
        return value
    }
}
