/*
 * Implements Apollo's ResponseFieldMapper for ProfileQuery.CoverPic by forwarding the response
 * reader to ProfileQuery.CoverPic.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CoverPicMapper : ResponseFieldMapper<ProfileQuery.CoverPic> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.CoverPic =
      ProfileQuery.CoverPic.invoke(responseReader)

}
