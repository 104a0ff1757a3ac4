/*
 * Adapts Apollo's ResponseFieldMapper contract to the Artwork types of four generated queries, and
 * each mapper passes the reader to that type's own factory, so all field reading happens there.
 * The outer class serves MyMatchesCarouselQuery, and the nested mappers need no outer instance.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ArtworkMapper : ResponseFieldMapper<Artwork> {
  override fun map(responseReader: ResponseReader): Artwork = Artwork(responseReader)

    public class Offers : ResponseFieldMapper<OffersQuery.Artwork> {
      override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.Artwork =
          OffersQuery.Artwork.invoke(responseReader)
    }

    public class PromotionalMatches : ResponseFieldMapper<PromotionalMatchesQuery.Artwork> {
      public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Artwork =
          PromotionalMatchesQuery.Artwork.invoke(responseReader)
    }

  /**
   * As an object, Shme is one shared, stateless instance rather than a class to construct.
   */
  object Shme : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork> {
   override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork =
      ShmeUpcomingMatchesQuery.Artwork.invoke(responseReader)
  }
}
