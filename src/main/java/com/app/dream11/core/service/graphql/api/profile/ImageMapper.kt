/*
 * Stateless ResponseFieldMapper that turns a response reader into a ProfileQuery.Image by
 * delegating entirely to ProfileQuery.Image.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImageMapper : ResponseFieldMapper<ProfileQuery.Image> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.Image =
      ProfileQuery.Image.invoke(responseReader)

}
