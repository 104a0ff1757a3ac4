/*
 * Stateless ResponseFieldMapper for ProfileQuery.Edge.Fragments, whose map adds no logic of its
 * own and returns whatever ProfileQuery.Edge.Fragments.invoke builds.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeFragmentsMapper : ResponseFieldMapper<ProfileQuery.Edge.Fragments> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.Edge.Fragments =
      ProfileQuery.Edge.Fragments.invoke(responseReader)

}
