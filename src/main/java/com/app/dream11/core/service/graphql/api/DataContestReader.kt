/*
 * Does the same Contest parsing as ContestMapper, but as a Function1 singleton that can be passed
 * wherever a lambda is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataContestReader : Function1<ResponseReader, ContestShareQuery.Contest> {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Contest {
    return ContestShareQuery.Contest.invoke(reader)
  }
}
