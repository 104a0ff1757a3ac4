/*
 * Reads one MyTeam list element: readObject opens the element as a nested object and MyTeamReader
 * builds it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyTeamsReader : (ResponseReader.ListItemReader) -> ContestItem.MyTeam {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestItem.MyTeam {
    return reader.readObject(MyTeamReader)
  }
}
