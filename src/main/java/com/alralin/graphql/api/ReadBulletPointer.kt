package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.NestedResponseReader

/**
 * Reads one list element as a plain string, one bullet point each.
 */
internal object ReadBulletPointer : Function1<NestedResponseReader, String> {
  override operator fun invoke(reader: NestedResponseReader): String = reader.readString()
}
