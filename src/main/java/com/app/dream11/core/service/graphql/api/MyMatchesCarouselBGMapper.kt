/*
 * Exposes MyMatchesCarouselBG parsing as an Apollo ResponseFieldMapper, for callers that take a
 * mapper rather than a function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Data Mapper class for [MyMatchesCarouselQuery.MyMatchesCarouselBG]
 */
public class MyMatchesCarouselBGMapper : ResponseFieldMapper<MyMatchesCarouselQuery.MyMatchesCarouselBG> {
  /**
   * Delegates to the companion invoke and keeps no state.
   */
  public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.MyMatchesCarouselBG =
      MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(responseReader)
}
