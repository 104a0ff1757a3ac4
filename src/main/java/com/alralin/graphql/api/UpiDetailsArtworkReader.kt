/*
 * Singleton function that builds a PaymentSectionsQuery.Artwork3 from a ResponseReader, with all
 * field reading left to Artwork3's companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object UpiDetailsArtworkReader : Lambda<PaymentSectionsQuery.Artwork3>(1), (ResponseReader) -> PaymentSectionsQuery.Artwork3 {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork3 {
    return PaymentSectionsQuery.Artwork3.Companion.invoke(reader)
  }
}
