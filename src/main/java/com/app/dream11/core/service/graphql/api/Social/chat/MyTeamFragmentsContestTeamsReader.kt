/*
 * Forwards a ResponseReader to ContestTeams.invoke, giving the ContestTeams fragment parser a
 * Function1 shape without any checks or transformation.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.apollographql.apollo.api.internal.ResponseReader

private object MyTeamFragmentsContestTeamsReader : Function1<ResponseReader, ContestTeams> {
  override fun invoke(reader: ResponseReader): ContestTeams = ContestTeams.invoke(reader)
}
