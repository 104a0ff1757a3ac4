/*
 * Builds DynamicContestChatCardQuery.MyTeam.Fragments from a ResponseReader; this
 * ResponseFieldMapper is typed Any, so callers must cast the returned value.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyTeamFragmentsMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = DynamicContestChatCardQuery.MyTeam.Fragments.invoke(responseReader)
}
