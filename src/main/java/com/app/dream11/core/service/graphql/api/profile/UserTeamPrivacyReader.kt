/*
 * Function-value form of ProfileQuery.UserTeamPrivacy parsing, which builds the object from a
 * ResponseReader just as UserTeamPrivacyMapper does.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object UserTeamPrivacyReader : Function1<ResponseReader, ProfileQuery.UserTeamPrivacy> {
  override fun invoke(reader: ResponseReader): ProfileQuery.UserTeamPrivacy =
      ProfileQuery.UserTeamPrivacy.invoke(reader)
}
