/*
 * Yields the query's Type by handing the ResponseReader to GetSavedCardDetailQuery.Type.invoke;
 * nothing is read here beyond that delegation.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the saved card type details.
 */
internal object SavedCardTypeReader : Function1<ResponseReader, GetSavedCardDetailQuery.Type> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Type =
      GetSavedCardDetailQuery.Type.invoke(reader)
}
