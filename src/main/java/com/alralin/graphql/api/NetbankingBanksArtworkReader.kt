/*
 * Singleton function that builds a PaymentSectionsQuery.Artwork1 from a ResponseReader, with all
 * field reading left to Artwork1's companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object NetbankingBanksArtworkReader : Lambda<PaymentSectionsQuery.Artwork1>(1), (ResponseReader) -> PaymentSectionsQuery.Artwork1 {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork1 {
    return PaymentSectionsQuery.Artwork1.Companion.invoke(reader)
  }
}
