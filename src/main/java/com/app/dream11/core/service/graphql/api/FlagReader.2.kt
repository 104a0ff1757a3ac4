package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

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
