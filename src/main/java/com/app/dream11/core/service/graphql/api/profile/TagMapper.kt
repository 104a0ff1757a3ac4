/*
 * Stateless ResponseFieldMapper that turns a response reader into a ProfileQuery.Tag by delegating
 * entirely to ProfileQuery.Tag.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TagMapper : ResponseFieldMapper<ProfileQuery.Tag> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.Tag =
      ProfileQuery.Tag.invoke(responseReader)

}
