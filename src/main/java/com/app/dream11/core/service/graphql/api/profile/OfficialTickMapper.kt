/*
 * Implements Apollo's ResponseFieldMapper for ProfileQuery.OfficialTick by handing the response
 * reader to ProfileQuery.OfficialTick.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OfficialTickMapper : ResponseFieldMapper<ProfileQuery.OfficialTick> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.OfficialTick =
      ProfileQuery.OfficialTick.invoke(responseReader)

}
