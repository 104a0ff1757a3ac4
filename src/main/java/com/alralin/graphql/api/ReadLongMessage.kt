package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.NestedResponseReader

/**
 * Reads one list element as a plain string, one message each.
 */
internal object ReadLongMessage : Function1<NestedResponseReader, String> {
  override operator fun invoke(reader: NestedResponseReader): String = reader.readString()
}
