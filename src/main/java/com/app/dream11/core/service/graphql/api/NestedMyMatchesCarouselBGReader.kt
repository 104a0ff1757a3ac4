package com.app.dream11.core.service.graphql.api

import o.ResponseReader.ListItemReader

/**
 * Nested Data Reader for [MyMatchesCarouselQuery.MyMatchesCarouselBG] object
 */
internal object NestedMyMatchesCarouselBGReader : Function1<ListItemReader,
        MyMatchesCarouselQuery.MyMatchesCarouselBG> {
        /**
         * Each list element is opened as an object and then parsed by the plain object reader.
         */
        public override fun invoke(reader: ListItemReader): MyMatchesCarouselQuery.MyMatchesCarouselBG  =
            reader.readObject(MyMatchesCarouselBGReader)

    }
