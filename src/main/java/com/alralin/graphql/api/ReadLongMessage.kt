/*
 * Reads one list element as a string, for use as a list item reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object ReadLongMessage : Function1<ListItemReader, String> {
  override operator fun invoke(reader: ListItemReader): String = reader.readString()
}
