/*
 * Reads one list element as an integer, giving null where the reader yields no value.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeCvvLengthReader : Function1<ResponseReader.ListItemReader, Int?> {
    override fun invoke(_reader: ResponseReader.ListItemReader): Int? = _reader.readInt()
}
