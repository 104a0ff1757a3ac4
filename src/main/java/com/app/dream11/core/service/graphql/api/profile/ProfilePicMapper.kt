/*
 * Implements Apollo's ResponseFieldMapper for ProfileQuery.ProfilePic by handing the response
 * reader to ProfileQuery.ProfilePic.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfilePicMapper : ResponseFieldMapper<ProfileQuery.ProfilePic> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.ProfilePic =
      ProfileQuery.ProfilePic.invoke(responseReader)

}
