package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of the PageInfo factory, for reading the nested paging object.
 */
internal object PageInfoReader : Function1<ResponseReader, ContestListForGroupQuery.PageInfo?> {
    override fun invoke(reader: ResponseReader): ContestListForGroupQuery.PageInfo =
        ContestListForGroupQuery.PageInfo.invoke(reader)
}
