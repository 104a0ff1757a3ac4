/*
 * Gives the query's Expiry by handing the ResponseReader to GetSavedCardDetailQuery.Expiry.invoke
 * and returning what that builds.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the card expiry details.
 */
internal object SavedCardExpiryReader : Function1<ResponseReader, GetSavedCardDetailQuery.Expiry> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Expiry =
      GetSavedCardDetailQuery.Expiry.invoke(reader)
}
