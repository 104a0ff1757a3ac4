/*
 * Stateless ResponseFieldMapper that turns a response reader into a ProfileQuery.Edge by
 * delegating entirely to ProfileQuery.Edge.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeMapper : ResponseFieldMapper<ProfileQuery.Edge> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.Edge =
      ProfileQuery.Edge.invoke(responseReader)

}
