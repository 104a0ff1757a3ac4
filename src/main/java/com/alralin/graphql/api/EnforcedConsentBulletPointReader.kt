/*
 * Reads one list element as a string via readString, returning it unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object EnforcedConsentBulletPointReader : Function1<ListItemReader, String> {
  override fun invoke(reader: ListItemReader): String = reader.readString()
}
