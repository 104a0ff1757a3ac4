/*
 * Wraps the ContestShareQuery.EntryFee reader factory as a singleton function object, for calls
 * that take a reader-to-EntryFee lambda.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestEntryFeeReader : Function1<ResponseReader, ContestShareQuery.EntryFee> {
  override fun invoke(reader: ResponseReader): ContestShareQuery.EntryFee {
    return ContestShareQuery.EntryFee.invoke(reader)
  }
}
