package com.alralin.graphql.api

import runtime.ResponseReader.NestedResponseReader

/**
 * Reads one list element as a plain string, one bullet point each.
 */
internal object ReadBulletPointer : Function1<NestedResponseReader, String> {
  override operator fun invoke(reader: NestedResponseReader): String = reader.readString()
}
