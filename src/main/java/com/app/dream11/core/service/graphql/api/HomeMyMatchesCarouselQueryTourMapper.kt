package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress(
    "INLINE_LIST_CREATION",
    "LocalVariableName",
    "UNCHECKED_CAST",
    "DEPRECATION"
)
class HomeMyMatchesCarouselQueryTourMapper : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Tour> {
    override
            /**
             * Reading is handed wholly to Tour.invoke, so field parsing for a tour lives there and
             * this mapper only adapts it to ResponseFieldMapper.
             */
            fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Tour = HomeMyMatchesCarouselQuery.Tour.invoke(responseReader)
}
