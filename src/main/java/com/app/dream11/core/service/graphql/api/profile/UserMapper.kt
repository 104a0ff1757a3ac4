/*
 * Stateless ResponseFieldMapper that turns a response reader into a ProfileQuery.User by
 * delegating entirely to ProfileQuery.User.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserMapper : ResponseFieldMapper<ProfileQuery.User> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.User =
      ProfileQuery.User.invoke(responseReader)

}
