package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

@Suppress(
    "INLINE_LIST_CREATION",
    "LocalVariableName",
    "UNCHECKED_CAST",
    "DEPRECATION"
)
class HomeMyMatchesCarouselQueryResponseFieldMapper : ResponseMapper<HomeMyMatchesCarouselQuery.Data> {
    override
            /**
             * The whole response is parsed by Data.invoke; this class only lets the query expose
             * that parser as a ResponseMapper.
             */
            fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Data = HomeMyMatchesCarouselQuery.Data.invoke(responseReader)
}
