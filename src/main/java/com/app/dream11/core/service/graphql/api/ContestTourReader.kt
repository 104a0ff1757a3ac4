/*
 * Wraps the ContestShareQuery.Tour reader factory as a singleton function object, for calls that
 * take a reader-to-Tour lambda.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestTourReader : Function1<ResponseReader, ContestShareQuery.Tour> {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Tour {
    return ContestShareQuery.Tour.invoke(reader)
  }
}
