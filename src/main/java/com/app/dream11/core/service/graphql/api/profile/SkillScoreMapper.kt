/*
 * Implements Apollo's ResponseFieldMapper for ProfileQuery.SkillScore by handing the response
 * reader to ProfileQuery.SkillScore.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SkillScoreMapper : ResponseFieldMapper<ProfileQuery.SkillScore> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.SkillScore =
      ProfileQuery.SkillScore.invoke(responseReader)

}
