/*
 * Builds the GPlayer fragment data by passing the reader unchanged to GPlayer.invoke and returning
 * its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamPlayerFragmentsCompanionInvokeGPlayer : (ResponseReader) -> GPlayer {
  public override fun invoke(reader: ResponseReader): GPlayer = GPlayer.invoke(reader)
}
