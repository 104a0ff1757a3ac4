/*
 * Singleton reader for one ContestItem.MyTeam object; MyTeamsReader reuses it for each element of
 * a team list.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyTeamReader : (ResponseReader) -> ContestItem.MyTeam {
  override fun invoke(reader: ResponseReader): ContestItem.MyTeam = ContestItem.MyTeam.invoke(reader)
}
