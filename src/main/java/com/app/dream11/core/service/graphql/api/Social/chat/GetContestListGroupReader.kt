/*
 * Exposes the GetContestListGroup factory as a function value.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetContestListGroupReader : Function1<ResponseReader, ContestListForGroupQuery.GetContestListGroup?>
		{
    /**
     * Narrows the nullable declared return type to non-null and delegates unchanged.
     */
    override fun invoke(reader: ResponseReader): ContestListForGroupQuery.GetContestListGroup =
        ContestListForGroupQuery.GetContestListGroup.invoke(reader)
}
