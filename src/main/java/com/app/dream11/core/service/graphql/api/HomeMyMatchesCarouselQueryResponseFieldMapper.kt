package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress(
    "INLINE_LIST_CREATION",
    "LocalVariableName",
    "UNCHECKED_CAST",
    "DEPRECATION"
)
class HomeMyMatchesCarouselQueryResponseFieldMapper : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Data> {
    override
            /**
             * The whole response is parsed by Data.invoke; this class only lets the query expose
             * that parser as a ResponseFieldMapper.
             */
            fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Data = HomeMyMatchesCarouselQuery.Data.invoke(responseReader)
}
