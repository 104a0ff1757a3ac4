/*
 * Returns the current list element, read as a string by ListItemReader.readString.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object EnforcedConsentLongMessageReader : Function1<ListItemReader, String> {
  override fun invoke(reader: ListItemReader): String = reader.readString()
}
