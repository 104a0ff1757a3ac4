/*
 * Stateless ResponseFieldMapper that builds ProfileQuery.Data by passing the given response reader
 * straight to ProfileQuery.Data.invoke, adding nothing else.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<ProfileQuery.Data> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.Data =
      ProfileQuery.Data.invoke(responseReader)

}
