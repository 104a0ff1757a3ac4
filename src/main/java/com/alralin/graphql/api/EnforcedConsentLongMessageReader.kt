package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.NestedResponseReader

/**
 * Each list element is read as a plain string, one message line.
 */
internal object EnforcedConsentLongMessageReader : Function1<NestedResponseReader, String> {
  override fun invoke(reader: NestedResponseReader): String = reader.readString()
}
