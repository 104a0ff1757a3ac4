/*
 * Apollo ResponseFieldMapper for ContestItem.MyTeam that passes the reader to
 * ContestItem.MyTeam.invoke and returns the built team.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyTeamMapper : ResponseFieldMapper<ContestItem.MyTeam> {
  override fun map(responseReader: ResponseReader): ContestItem.MyTeam = ContestItem.MyTeam.invoke(responseReader)
}
