package com.alralin.graphql.api

import runtime.ResponseReader.NestedResponseReader

/**
 * Reads one list element as a plain string, one message each.
 */
internal object ReadLongMessage : Function1<NestedResponseReader, String> {
  override operator fun invoke(reader: NestedResponseReader): String = reader.readString()
}
