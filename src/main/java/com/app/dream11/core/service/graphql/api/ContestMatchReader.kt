/*
 * Wraps the ContestShareQuery.Match reader factory as a singleton function object, for calls that
 * take a reader-to-Match lambda.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestMatchReader : Function1<ResponseReader, ContestShareQuery.Match> {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Match {
    return ContestShareQuery.Match.invoke(reader)
  }
}
