/*
 * Supplies GUserTeam.PlayerType.Fragments as a ResponseFieldMapper, building the value from the
 * given reader through Fragments.invoke on each map call.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PlayerTypeFragmentsMapper : ResponseFieldMapper<GUserTeam.PlayerType.Fragments> {
  public override fun map(responseReader: ResponseReader): GUserTeam.PlayerType.Fragments =
      GUserTeam.PlayerType.Fragments.invoke(responseReader)
}
