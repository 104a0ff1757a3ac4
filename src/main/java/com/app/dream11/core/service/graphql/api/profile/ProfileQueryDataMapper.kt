/*
 * Serves as the query's response mapper, turning a ResponseReader into ProfileQuery.Data by
 * delegating to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryDataMapper : ResponseFieldMapper<ProfileQuery.Data> {
  override
      fun map(responseReader: ResponseReader): ProfileQuery.Data = ProfileQuery.Data.invoke(responseReader)
}
