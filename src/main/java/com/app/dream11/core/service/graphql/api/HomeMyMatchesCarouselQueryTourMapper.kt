package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

@Suppress(
    "INLINE_LIST_CREATION",
    "LocalVariableName",
    "UNCHECKED_CAST",
    "DEPRECATION"
)
class HomeMyMatchesCarouselQueryTourMapper : ResponseMapper<HomeMyMatchesCarouselQuery.Tour> {
    override
            /**
             * Reading is handed wholly to Tour.invoke, so field parsing for a tour lives there and
             * this mapper only adapts it to ResponseMapper.
             */
            fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Tour = HomeMyMatchesCarouselQuery.Tour.invoke(responseReader)
}
