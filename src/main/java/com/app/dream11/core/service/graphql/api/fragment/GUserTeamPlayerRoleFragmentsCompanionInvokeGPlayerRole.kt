/*
 * Builds the GPlayerRole fragment data by passing the reader unchanged to GPlayerRole.invoke and
 * returning its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamPlayerRoleFragmentsCompanionInvokeGPlayerRole : (ResponseReader) ->
    GPlayerRole {
  public override fun invoke(reader: ResponseReader): GPlayerRole =
      GPlayerRole.invoke(reader)
}
