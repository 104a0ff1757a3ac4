/*
 * Wraps ProfileQuery.SkillScore parsing as a function value that builds it from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object UserSkillScoreReader : Function1<ResponseReader, ProfileQuery.SkillScore> {
  override fun invoke(reader: ResponseReader): ProfileQuery.SkillScore = ProfileQuery.SkillScore.invoke(reader)
}
