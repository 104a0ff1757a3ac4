/*
 * Parses one background entry of a list by reading the element as an object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested Data Reader for [MyMatchesCarouselQuery.MyMatchesCarouselBG] object
 */
internal object NestedMyMatchesCarouselBGReader : Function1<ResponseReader.ListItemReader,
        MyMatchesCarouselQuery.MyMatchesCarouselBG> {
        /**
         * readObject opens the element as an object and hands its reader to
         * MyMatchesCarouselBGReader.
         */
        public override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.MyMatchesCarouselBG  =
            reader.readObject(MyMatchesCarouselBGReader)

    }
