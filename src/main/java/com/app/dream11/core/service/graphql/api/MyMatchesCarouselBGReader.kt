/*
 * Function form of the MyMatchesCarouselBG companion invoke; NestedMyMatchesCarouselBGReader
 * passes it to readObject to parse each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Data Reader for [MyMatchesCarouselQuery.MyMatchesCarouselBG] object
 */
internal object MyMatchesCarouselBGReader : Function1<ResponseReader, MyMatchesCarouselQuery.MyMatchesCarouselBG> {
        /**
         * Same parse as MyMatchesCarouselBGMapper.map.
         */
        public override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.MyMatchesCarouselBG  =
            MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(reader)

    }
