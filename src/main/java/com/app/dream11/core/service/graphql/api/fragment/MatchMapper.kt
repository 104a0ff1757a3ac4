/*
 * Apollo ResponseFieldMapper for ContestItem.Match, turning a response reader into a Match through
 * ContestItem.Match.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchMapper : ResponseFieldMapper<ContestItem.Match> {
  override fun map(responseReader: ResponseReader): ContestItem.Match = ContestItem.Match.invoke(responseReader)
}
