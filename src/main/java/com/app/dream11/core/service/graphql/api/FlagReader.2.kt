package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * A Data Reader for [MyMatchesCarouselQuery.Flag] object
 */
internal object FlagReader : Function1<ResponseReader, MyMatchesCarouselQuery.Flag> {
        /**
         * Stateless singleton, so sharing one instance across responses is fine.
         */
        public override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Flag  =
            MyMatchesCarouselQuery.Flag.invoke(reader)

    }
