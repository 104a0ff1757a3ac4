/*
 * Adapts Apollo's ResponseFieldMapper to MiniProfileQuery.SkillScoreTotal, so a caller holding a
 * ResponseReader gets a SkillScoreTotal built by its invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SkillScoreTotalCompanionMapper : ResponseFieldMapper<MiniProfileQuery.SkillScoreTotal> {
    override fun map(responseReader: ResponseReader): MiniProfileQuery.SkillScoreTotal {
        return MiniProfileQuery.SkillScoreTotal.invoke(responseReader)
    }
}
