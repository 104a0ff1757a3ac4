/*
 * Maps a ResponseReader to ProfileQuery.UserTeamPrivacy through its companion invoke, the same
 * construction that UserTeamPrivacyReader uses.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserTeamPrivacyMapper : ResponseFieldMapper<ProfileQuery.UserTeamPrivacy> {
  override
      fun map(responseReader: ResponseReader): ProfileQuery.UserTeamPrivacy = ProfileQuery.UserTeamPrivacy.invoke(responseReader)
}
